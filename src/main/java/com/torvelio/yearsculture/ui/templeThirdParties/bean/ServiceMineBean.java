/*
 * Holds nine read-only Strings about a store: its id, name, phone, label, status, balance,
 * business volume, order total and message count.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.bean;

/**
 * Data of ApiService.get_store_info (app.php?m=app&c=Store&a=get_store_info).
 */
public class ServiceMineBean {

    /**
     * balance, business_volume, message_count and total_order are numeric-looking but kept as
     * Strings, so counters or sums need parsing by the caller.
     */
    private String balance;
    private String business_volume;
    private String message_count;
    private String status;
    private String store_id;
    private String store_label;
    private String store_name;
    private String store_phone;
    private String total_order;

    public String getBalance() {
        return balance;
    }

    public String getBusiness_volume() {
        return business_volume;
    }

    public String getMessage_count() {
        return message_count;
    }

    public String getStatus() {
        return status;
    }

    public String getStore_id() {
        return store_id;
    }

    public String getStore_label() {
        return store_label;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getStore_phone() {
        return store_phone;
    }

    public String getTotal_order() {
        return total_order;
    }
}
