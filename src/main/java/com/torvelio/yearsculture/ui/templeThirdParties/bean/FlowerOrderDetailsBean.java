/*
 * Holds one order's full detail as a flat set of 41 String fields: buyer contact and address, time
 * windows, requirement fields such as cake, flower, taste, age and dish values, money values,
 * merchant and store data, and status fields. All getters return the stored String unchanged. Only
 * remaining_pay_time and remaining_refund_time have setters, so they are the only values callers
 * can replace after the object exists.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.bean;

/**
 * Data of ApiService.getOrdersDetails (app.php?m=App&c=Member&a=getOrdersDetails).
 */
public class FlowerOrderDetailsBean {

    private String add_time;
    private String address;
    private String arrival_time;
    /**
     * available_predeposit and bidder are both Strings; comparing or subtracting them needs
     * parsing by the caller, who must handle empty or non-numeric text.
     */
    private String available_predeposit;
    private String bidder;
    private String cake_shape;
    private String cake_size;
    private String cake_taste;
    private String demand;
    private String describe;
    private String employee_sex;
    private String end_age;
    private String end_time;
    private String experience;
    private String flower_type;
    /**
     * id, oid, mid and store_id are four separate id Strings; nothing here checks them against one
     * another.
     */
    private String id;
    private String logo;
    private String meal_time;
    private String merchants_name;
    private String mid;
    private String mobile;
    private String name;
    private String number;
    private String oid;
    /**
     * order_status and status are two distinct fields with no link in this class; read each
     * through its own getter.
     */
    private String order_status;
    private String out_trade_no;
    private String pay_type;
    /**
     * pic is one String rather than a list, unlike the list-typed pic_info field in
     * RefundAfterDetailsBean.
     */
    private String pic;
    private String recipient;
    private String remaining_pay_time;
    private String remaining_refund_time;
    private String remark;
    private String side_dish;
    private String start_age;
    /**
     * start_time, end_time, arrival_time and meal_time are all plain Strings with no date parsing
     * or ordering check here.
     */
    private String start_time;
    private String status;
    private String store_id;
    private String store_name;
    private String store_phone;
    private String taste;
    private String type;

    public String getAdd_time() {
        return add_time;
    }

    public String getAddress() {
        return address;
    }

    public String getArrival_time() {
        return arrival_time;
    }

    public String getAvailable_predeposit() {
        return available_predeposit;
    }

    public String getBidder() {
        return bidder;
    }

    public String getCake_shape() {
        return cake_shape;
    }

    public String getCake_size() {
        return cake_size;
    }

    public String getCake_taste() {
        return cake_taste;
    }

    public String getDemand() {
        return demand;
    }

    public String getDescribe() {
        return describe;
    }

    public String getEmployee_sex() {
        return employee_sex;
    }

    public String getEnd_age() {
        return end_age;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getExperience() {
        return experience;
    }

    public String getFlower_type() {
        return flower_type;
    }

    public String getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public String getMeal_time() {
        return meal_time;
    }

    public String getMerchants_name() {
        return merchants_name;
    }

    public String getMid() {
        return mid;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getOid() {
        return oid;
    }

    public String getOrder_status() {
        return order_status;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public String getPay_type() {
        return pay_type;
    }

    public String getPic() {
        return pic;
    }

    public String getRecipient() {
        return recipient;
    }

    public String getRemaining_pay_time() {
        return remaining_pay_time;
    }

    public String getRemaining_refund_time() {
        return remaining_refund_time;
    }

    public String getRemark() {
        return remark;
    }

    public String getSide_dish() {
        return side_dish;
    }

    public String getStart_age() {
        return start_age;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getStatus() {
        return status;
    }

    public String getStore_id() {
        return store_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getStore_phone() {
        return store_phone;
    }

    public String getTaste() {
        return taste;
    }

    public String getType() {
        return type;
    }

    /**
     * Replaces the stored value with no check, so null or any text is accepted and later returned
     * as is by the getter.
     */
    public void setRemaining_pay_time(String remaining_pay_time) {
        this.remaining_pay_time = remaining_pay_time;
    }

    /**
     * Works like the setter above and does not touch status or order_status, so callers must keep
     * those consistent themselves.
     */
    public void setRemaining_refund_time(String remaining_refund_time) {
        this.remaining_refund_time = remaining_refund_time;
    }
}
