/*
 * Holds the order list reply: each order carries its store, state, totals and a nested list of
 * goods. All amounts, counts and states arrive as strings, so any arithmetic or comparison needs
 * parsing first. getOrder_list and getGoods_list return null when the reply had no such list,
 * since nothing here initializes them.
 */
package com.torvelio.yearsculture.ui.mine.bean;

import java.util.List;

/**
 * Data of ApiService.GetAllOrder (index.php?act=member_order&op=order_list).
 */
public class AllOrderBean {

    private List<OrderListBean> order_list;

    public List<OrderListBean> getOrder_list() {
        return order_list;
    }

    public static class OrderListBean {

        private String evaluation_state;
        private List<GoodsListBean> goods_list;
        /**
         * Order-level count, kept apart from each item's own goods_num.
         */
        private String goods_num;
        private String order_amount;
        /**
         * order_state and evaluation_state are kept as raw text, and this class gives them no
         * meaning.
         */
        private String order_state;
        private String shipping_fee;
        private String store_avatar;
        private String store_name;
        private String order_id;
        private String store_id;

        public String getEvaluation_state() {
            return evaluation_state;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public String getGoods_num() {
            return goods_num;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public String getOrder_state() {
            return order_state;
        }

        public String getShipping_fee() {
            return shipping_fee;
        }

        public String getStore_avatar() {
            return store_avatar;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getStore_id() {
            return store_id;
        }

        /**
         * Separate from AllOrderInfoBean.GoodsListBean, which adds id and state fields; the two
         * types are not interchangeable.
         */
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
}
