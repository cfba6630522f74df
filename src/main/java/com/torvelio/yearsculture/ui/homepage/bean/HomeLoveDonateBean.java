/*
 * Holds the decoded donation response: a list of ad entries and a list of donor rows, with each
 * row's amount, avatar and name kept as plain strings.
 */
package com.torvelio.yearsculture.ui.homepage.bean;

import java.util.List;

/**
 * Data of ApiService.GetHoemLoveDates (index.php?act=caring_donation&op=caring_list); GetAwesome
 * (index.php?act=caring_donation&op=set_like).
 */
public class HomeLoveDonateBean {

    /**
     * Stays null if the response has no adv key, so check it before iterating.
     */
    private List<AdvBean> adv;
    private List<ListBean> list;

    public List<AdvBean> getAdv() {
        return adv;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class AdvBean {

        private String adv_content;

        public String getAdv_content() {
            return adv_content;
        }
    }

    public static class ListBean {

        /**
         * The amount is kept as text, exactly as received, so any sum or comparison needs parsing
         * first.
         */
        private String amount;
        private String member_avatar;
        private String member_name;

        public String getAmount() {
            return amount;
        }

        public String getMember_avatar() {
            return member_avatar;
        }

        public String getMember_name() {
            return member_name;
        }
    }
}
