/*
 * Holds a list of entries, each an add_time, a money amount and a status, all kept as Strings and
 * returned unchanged.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.bean;

import java.util.List;

/**
 * Data of ApiService.GetMineBalanceDetail (index.php?act=member_fund&op=predepositlog);
 * withdraw_record (app.php?m=app&c=Withdraw&a=withdraw_record).
 */
public class BalanceDetailBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String add_time;
        /**
         * money is a String, so sums or comparisons need parsing by the caller.
         */
        private String money;
        private String status;

        public String getAdd_time() {
            return add_time;
        }

        public String getMoney() {
            return money;
        }

        public String getStatus() {
            return status;
        }
    }
}
