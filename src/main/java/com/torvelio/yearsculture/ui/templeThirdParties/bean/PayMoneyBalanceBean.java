/*
 * Holds balance and pay_money Strings plus a single nested ListBean, not a list, carrying eid and
 * joinin_message.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.bean;

/**
 * Data of ApiService.getEmployessType (app.php?m=App&c=Store&a=get_employess_type);
 * getPayMoneyBalance (app.php?m=app&c=member&a=getPayMoneyBalance).
 */
public class PayMoneyBalanceBean {

    private String balance;
    /**
     * Despite its name, list is one ListBean object; getList returns that object, which is null
     * when nothing set it.
     */
    private ListBean list;
    private String pay_money;

    public String getBalance() {
        return balance;
    }

    public ListBean getList() {
        return list;
    }

    public String getPay_money() {
        return pay_money;
    }

    public static class ListBean {

        private String eid;
        private String joinin_message;

        public String getEid() {
            return eid;
        }

        public String getJoinin_message() {
            return joinin_message;
        }
    }
}
