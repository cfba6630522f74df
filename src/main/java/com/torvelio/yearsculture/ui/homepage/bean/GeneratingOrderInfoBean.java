/*
 * Result of the order creation step: balance, amount to pay, payment serial number and paypwd, all
 * held as strings behind getters only.
 */
package com.torvelio.yearsculture.ui.homepage.bean;

/**
 * Data of ApiService.GetGeneratingOrderXia (index.php?act=member_buy&op=buy_step2).
 */
public class GeneratingOrderInfoBean {

    private String balance;
    private String pay_money;
    private String pay_sn;
    private String paypwd;

    public String getBalance() {
        return balance;
    }

    public String getPay_money() {
        return pay_money;
    }

    public String getPay_sn() {
        return pay_sn;
    }

    public String getPaypwd() {
        return paypwd;
    }
}
