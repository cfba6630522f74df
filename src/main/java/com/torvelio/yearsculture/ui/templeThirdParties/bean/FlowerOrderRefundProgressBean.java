/*
 * Holds seven read-only Strings, among them refund_reason, refund_time, examine_time and status;
 * with no setters, nothing in this class changes them.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.bean;

/**
 * Data of ApiService.getRefundProgress (app.php?m=App&c=Member&a=getRefundProgress).
 */
public class FlowerOrderRefundProgressBean {

    private String bidder;
    /**
     * examine_time and refund_time are plain Strings; no parsing or ordering check between them is
     * done here.
     */
    private String examine_time;
    private String out_trade_no;
    private String pay_type;
    private String refund_reason;
    private String refund_time;
    private String status;

    public String getBidder() {
        return bidder;
    }

    public String getExamine_time() {
        return examine_time;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public String getPay_type() {
        return pay_type;
    }

    public String getRefund_reason() {
        return refund_reason;
    }

    public String getRefund_time() {
        return refund_time;
    }

    public String getStatus() {
        return status;
    }
}
