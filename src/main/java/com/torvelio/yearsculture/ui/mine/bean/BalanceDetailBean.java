/*
 * Holds a balance log reply: info with a points value, and a list of entries each with time,
 * amount, a direction flag, title and tip. The same shape serves both calls, so fields that one
 * reply lacks stay null.
 */
package com.torvelio.yearsculture.ui.mine.bean;

import java.util.List;

/**
 * Data of ApiService.GetMineBalanceDetail (index.php?act=member_fund&op=predepositlog);
 * withdraw_record (app.php?m=app&c=Withdraw&a=withdraw_record).
 */
public class BalanceDetailBean {

    private InfoBean info;
    private List<ListBean> list;

    public InfoBean getInfo() {
        return info;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String lg_add_time;
        private String lg_av_amount;
        /**
         * lg_is_in is a string flag, so it must be compared as text.
         */
        private String lg_is_in;
        private String tip;
        private String title;

        public String getLg_add_time() {
            return lg_add_time;
        }

        public String getLg_av_amount() {
            return lg_av_amount;
        }

        public String getLg_is_in() {
            return lg_is_in;
        }

        public String getTip() {
            return tip;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class InfoBean {

        private String points;

        public String getPoints() {
            return points;
        }
    }
}
