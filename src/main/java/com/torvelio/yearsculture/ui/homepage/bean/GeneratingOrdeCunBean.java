/*
 * Holds the list of coupons offered for an order. Each CouponListBean carries a receive id, the
 * coupon amount, the minimum order price and an optional guan_id. Money values are strings, so
 * callers must parse them before comparing, for example whether an order total reaches
 * coupon_threshold_price.
 */
package com.torvelio.yearsculture.ui.homepage.bean;

import java.util.List;

public class GeneratingOrdeCunBean {

    /**
     * Stays null until it is set, so callers must check for null before iterating.
     */
    private List<CouponListBean> coupon_list;

    public List<CouponListBean> getCoupon_list() {
        return coupon_list;
    }

    public void setCoupon_list(List<CouponListBean> coupon_list) {
        this.coupon_list = coupon_list;
    }

    /**
     * Declared static so that instances can be created without an enclosing GeneratingOrdeCunBean.
     */
    public static class CouponListBean {
        /**
         * receive_id : 16
         * coupon_money : 1.00
         * coupon_threshold_price : 10.00
         */

        private String receive_id;
        private String coupon_money;
        private String coupon_threshold_price;
        /**
         * Starts as null and is absent from the sample fields above, so it holds a value only
         * after setGuan_id is called.
         */
        private String guan_id = null;

        public String getGuan_id() {
            return guan_id;
        }

        public void setGuan_id(String guan_id) {
            this.guan_id = guan_id;
        }

        public String getReceive_id() {
            return receive_id;
        }

        public void setReceive_id(String receive_id) {
            this.receive_id = receive_id;
        }

        public String getCoupon_money() {
            return coupon_money;
        }

        public void setCoupon_money(String coupon_money) {
            this.coupon_money = coupon_money;
        }

        public String getCoupon_threshold_price() {
            return coupon_threshold_price;
        }

        public void setCoupon_threshold_price(String coupon_threshold_price) {
            this.coupon_threshold_price = coupon_threshold_price;
        }
    }
}
