/*
 * Holds one refund's progress as flat text fields. These cover the goods line, the refund number,
 * the times of adding, cancelling and seller handling, and the seller's state and message. There
 * are no nested objects or lists, so every value is read straight through its getter.
 */
package com.torvelio.yearsculture.ui.mine.bean;

/**
 * Data of ApiService.GetRefundAfterJindu (index.php?act=member_refund&op=refund_speed).
 */
public class RefundProgressBean {

    private String add_time;
    /**
     * Times are kept as text, so parse them before comparing. Expect null for any time the reply
     * left out.
     */
    private String cancel_time;
    private String goods_image;
    private String goods_name;
    private String goods_num;
    private String goods_price;
    private String goods_spec;
    private String refund_sn;
    private String seller_message;
    private String seller_state;
    private String seller_time;
    private String zf_type;

    public String getAdd_time() {
        return add_time;
    }

    public String getCancel_time() {
        return cancel_time;
    }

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

    public String getRefund_sn() {
        return refund_sn;
    }

    public String getSeller_message() {
        return seller_message;
    }

    public String getSeller_state() {
        return seller_state;
    }

    public String getSeller_time() {
        return seller_time;
    }

    public String getZf_type() {
        return zf_type;
    }
}
