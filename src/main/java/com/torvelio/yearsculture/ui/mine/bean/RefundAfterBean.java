/*
 * Holds the member's refund list. Each entry joins the goods (image, name, quantity, price, spec),
 * the refund amount and seller state, the store's name and avatar, and a refund id. Every field is
 * text with a getter only, so the list is read through this class, not edited.
 */
package com.torvelio.yearsculture.ui.mine.bean;

import java.util.List;

/**
 * Data of ApiService.GetRefundAfter (index.php?act=member_refund&op=refund_list).
 */
public class RefundAfterBean {

    private List<ListBean> list;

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
         * The refund amount is its own field beside goods_price and goods_num. Nothing here
         * derives one from the others.
         */
        private String refund_amount;
        private String seller_state;
        private String store_avatar;
        private String store_name;
        private String refund_id;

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

        public String getSeller_state() {
            return seller_state;
        }

        public String getStore_avatar() {
            return store_avatar;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getRefund_id() {
            return refund_id;
        }
    }
}
