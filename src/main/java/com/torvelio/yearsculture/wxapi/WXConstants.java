/*
 * Holds WeChat app constants and a static recharge amount that WXPayEntryActivity resets to "0.00"
 * after a failed payment.
 */
package com.torvelio.yearsculture.wxapi;

public class WXConstants {
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    public static final String APP_SECRET = "YOUR_WECHAT_APP_SECRET";

    //记录充值金额
    public static String RECHARGE_MONEY = "0.00";
}
