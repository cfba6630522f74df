/*
 * Holds a store's refund orders: a list of refund rows and a badge record with two counters. Each
 * row gives the goods line, the refund amount and id, the seller state and the store name. All
 * values are text with getters only, so the badge counts need parsing before they are used as
 * numbers.
 */
package com.torvelio.yearsculture.ui.shopOrder.bean;

import java.util.List;

/**
 * Data of ApiService.getAfterSaleList (index.php?act=member_order&op=store_refund_order).
 */
public class AfterSaleBean {

    /**
     * Nested object; it is null unless assigned, so check it before reading either counter.
     */
    private BadgeBean badge;
    private List<ListBean> list;

    public BadgeBean getBadge() {
        return badge;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String goods_image;
        private String goods_name;
        private String goods_num;
        private String goods_price;
        private String goods_spec;
        /**
         * refund_amount sits beside goods_price and goods_num; this class derives none of them
         * from the others.
         */
        private String refund_amount;
        private String refund_id;
        private String seller_state;
        private String store_name;

        public String getGoods_image() {
            return goods_image;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_num() {
            return goods_num;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getGoods_spec() {
            return goods_spec;
        }

        public String getRefund_amount() {
            return refund_amount;
        }

        public String getRefund_id() {
            return refund_id;
        }

        public String getSeller_state() {
            return seller_state;
        }

        public String getStore_name() {
            return store_name;
        }
    }

    public static class BadgeBean {

        /**
         * Badge counters are text, for example "5"; parse them before testing whether a count is
         * above zero.
         */
        private String afterSaleBadge;
        private String senGoodsBadge;

        public String getAfterSaleBadge() {
            return afterSaleBadge;
        }

        public String getSenGoodsBadge() {
            return senGoodsBadge;
        }
    }
}
