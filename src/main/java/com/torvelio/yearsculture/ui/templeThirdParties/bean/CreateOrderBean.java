/*
 * Holds five read-only Strings: available_predeposit, bidder, mid, out_trade_no and type; with no
 * setters, values cannot be changed through this class.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.bean;

/**
 * Data of ApiService.CreateOrder (app.php?m=app&c=member&a=CreateOrder).
 */
public class CreateOrderBean {

    private String available_predeposit;
    /**
     * bidder is text; parse before arithmetic.
     */
    private String bidder;
    private String mid;
    private String out_trade_no;
    private String type;

    public String getAvailable_predeposit() {
        return available_predeposit;
    }

    public String getBidder() {
        return bidder;
    }

    public String getMid() {
        return mid;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public String getType() {
        return type;
    }
}
