/*
 * Holds a store's figures as strings, store_id, store_sales, total_order and balance, plus a
 * nested TodayEarningsBean with order_number and order_earnings. The outer getters return fields
 * unchanged and may yield null, while the nested getters turn null into an empty string.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.bean;

/**
 * 用户店铺的收益
 */
public class StoreRevenueBean {

    private String store_id;
    private String store_sales;
    private String total_order;
    private String balance;
    /**
     * Null until set, so code reading getToday_earnings().getOrder_earnings() must check the outer
     * object first, because the nested null-to-empty rule does not cover a missing object.
     */
    private TodayEarningsBean today_earnings;

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getStore_sales() {
        return store_sales;
    }

    public void setStore_sales(String store_sales) {
        this.store_sales = store_sales;
    }

    public String getTotal_order() {
        return total_order;
    }

    public void setTotal_order(String total_order) {
        this.total_order = total_order;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public TodayEarningsBean getToday_earnings() {
        return today_earnings;
    }

    public void setToday_earnings(TodayEarningsBean today_earnings) {
        this.today_earnings = today_earnings;
    }

    /**
     * Static, so it can be created without a StoreRevenueBean instance.
     */
    public static class TodayEarningsBean {

        private String order_number;
        private String order_earnings;

        public String getOrder_earnings() {
            return order_earnings == null ? "" : order_earnings;
        }

        public void setOrder_earnings(String order_earnings) {
            this.order_earnings = order_earnings;
        }

        public String getOrder_number() {
            return order_number == null ? "" : order_number;
        }

        public void setOrder_number(String order_number) {
            this.order_number = order_number;
        }

    }
}
