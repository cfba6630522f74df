/*
 * Maps a list of records that each hold ten server strings, plus a check flag that only the app
 * sets.
 */
package com.torvelio.yearsculture.ui.craftsman.bean;

import java.util.List;

/**
 * Data of ApiService.recruitList (app.php?m=App&c=Recruit&a=getStatusRecruit).
 */
public class RecruitListBean {

    /**
     * Null if the response has no list key.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String add_time;
        private String end_distance;
        private String id;
        private String industry_name;
        private String is_type;
        /**
         * logo is returned exactly as sent; no URL is built here.
         */
        private String logo;
        private String name;
        private String recruit_number;
        private String start_distance;
        private String type;
        /**
         * check is the one mutable field. It starts false after parsing unless the response has a
         * check key, and setCheck marks records in place on the parsed objects.
         */
        private boolean check;

        public String getAdd_time() {
            return add_time;
        }

        public String getEnd_distance() {
            return end_distance;
        }

        public String getId() {
            return id;
        }

        public String getIndustry_name() {
            return industry_name;
        }

        public String getIs_type() {
            return is_type;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public String getRecruit_number() {
            return recruit_number;
        }

        public String getStart_distance() {
            return start_distance;
        }

        public String getType() {
            return type;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
