/*
 * Holds a page of orders plus a BadgeBean with two counter strings; each order in turn holds its
 * own list of GoodsListBean lines. All amounts, counts and states are Strings and are returned as
 * stored, so parsing and formatting are left to callers.
 */
package com.torvelio.yearsculture.ui.shopOrder.bean;

import java.util.List;

/**
 * Data of ApiService.getOrderList (index.php?act=member_order&op=store_order_list).
 */
public class OrderBean {

    /**
     * badge sits beside list rather than inside any order, so it is one value for the whole
     * response, not for one order.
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

        /**
         * Each order owns its own goods_list; its goods_num is a separate String with no code here
         * tying it to that list's size.
         */
        private List<GoodsListBean> goods_list;
        private String goods_num;
        private String order_amount;
        private String order_id;
        private String order_sn;
        private String order_state;
        /**
         * shipping_fee and order_amount are kept apart and never combined here, so any total that
         * includes shipping must be computed by the caller.
         */
        private String shipping_fee;

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public String getGoods_num() {
            return goods_num;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getOrder_state() {
            return order_state;
        }

        public String getShipping_fee() {
            return shipping_fee;
        }

        public static class GoodsListBean {

            private String goods_image;
            private String goods_name;
            private String goods_num;
            private String goods_pay_price;
            private String goods_spec;

            public String getGoods_image() {
                return goods_image;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_num() {
                return goods_num;
            }

            public String getGoods_pay_price() {
                return goods_pay_price;
            }

            public String getGoods_spec() {
                return goods_spec;
            }
        }
    }

    public static class BadgeBean {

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
