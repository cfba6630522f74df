/*
 * Maps a response whose list key holds an array of records, each a set of string fields plus one
 * boolean. Gson fills every field by name, so each field name has to match its JSON key exactly,
 * and with no setters the objects are read-only once parsed.
 */
package com.torvelio.yearsculture.ui.craftsman.bean;

import java.util.List;

/**
 * Data of ApiService.footprint (app.php?m=App&c=Resume&a=getRecruitRecords).
 */
public class FootprintBean {

    /**
     * Null when the response lacks a list key and empty when the array is empty, so callers must
     * check for null before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String add_time;
        private String age;
        /**
         * start_distance and end_distance are separate strings; building any range from them is
         * left to the caller.
         */
        private String end_distance;
        private String hide;
        private String id;
        private String industry;
        private String industry_name;
        private String is_status;
        private String is_type;
        private String logo;
        private String name;
        private String operation_time;
        private String phone;
        private String recruit_number;
        private String sex;
        private String start_distance;
        private String status;
        private String type;
        /**
         * show has no setter, so it is false unless the response carries a show key.
         */
        private boolean show;

        public String getAdd_time() {
            return add_time;
        }

        public String getAge() {
            return age;
        }

        public String getEnd_distance() {
            return end_distance;
        }

        public String getHide() {
            return hide;
        }

        public String getId() {
            return id;
        }

        public String getIndustry() {
            return industry;
        }

        public String getIndustry_name() {
            return industry_name;
        }

        public String getIs_status() {
            return is_status;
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

        public String getOperation_time() {
            return operation_time;
        }

        public String getPhone() {
            return phone;
        }

        public String getRecruit_number() {
            return recruit_number;
        }

        public String getSex() {
            return sex;
        }

        public String getStart_distance() {
            return start_distance;
        }

        public String getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }

        public boolean isShow() {
            return show;
        }
    }
}
