/*
 * Holds the goods list returned after payment, with each row's image, market price, name, price
 * and goods id as strings.
 */
package com.torvelio.yearsculture.ui.homepage.bean;

import java.util.List;

/**
 * Data of ApiService.GetPaymentSuccess (index.php?act=pay&op=pay_order_after).
 */
public class PaymentSuccessInfoBean {

    /**
     * Stays null if the response has no goods_list key, so check it before iterating.
     */
    private List<GoodsListBean> goods_list;

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public static class GoodsListBean {

        private String goods_image;
        /**
         * It has the same five fields as HomePageRecommBean's TodayGoodsBean, but is a separate
         * class.
         */
        private String goods_marketprice;
        private String goods_name;
        private String goods_price;
        private String goods_id;

        public String getGoods_image() {
            return goods_image;
        }

        public String getGoods_marketprice() {
            return goods_marketprice;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getGoods_id() {
            return goods_id;
        }
    }
}
