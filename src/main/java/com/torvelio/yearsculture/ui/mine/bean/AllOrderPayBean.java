/*
 * Holds the pre-payment reply: balance, pay_sn and paypwd, all as strings with no setters.
 */
package com.torvelio.yearsculture.ui.mine.bean;

/**
 * Data of ApiService.GetAllOrderPay (index.php?act=pay&op=pay_order_before).
 */
public class AllOrderPayBean {

    private String balance;
    private String pay_sn;
    private String paypwd;

    public String getBalance() {
        return balance;
    }

    public String getPay_sn() {
        return pay_sn;
    }

    public String getPaypwd() {
        return paypwd;
    }
}
