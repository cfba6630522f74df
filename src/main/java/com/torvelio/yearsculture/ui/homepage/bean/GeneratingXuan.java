/*
 * Carries an order_money string, a str string and a list of CouponListBean entries, each with an
 * amount, a status, a receive_id and a threshold price, all as strings. There is no logic: getters
 * return the stored references, including the list itself, and unset fields read null.
 */
package com.torvelio.yearsculture.ui.homepage.bean;

import java.util.List;

public class GeneratingXuan {

    private String order_money;
    private List<CouponListBean> coupon_list;
    private String str;

    public String getOrder_money() {
        return order_money;
    }

    public void setOrder_money(String order_money) {
        this.order_money = order_money;
    }

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }

    public List<CouponListBean> getCoupon_list() {
        return coupon_list;
    }

    public void setCoupon_list(List<CouponListBean> coupon_list) {
        this.coupon_list = coupon_list;
    }

    /**
     * Coupon entry with the same amount, receive_id and threshold fields as the coupon classes in
     * GeneratingOrderBean, plus a status string.
     */
    public static class CouponListBean {

        private String coupon_money;
        /**
         * status is a free-form string; nothing here limits which values it may hold.
         */
        private String status;
        private String receive_id;
        private String coupon_threshold_price;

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

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
