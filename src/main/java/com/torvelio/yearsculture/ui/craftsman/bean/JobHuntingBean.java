/*
 * Maps a list response of flat records whose fields are all strings. Gson fills them by field name
 * and there are no setters; a null list means the key was missing.
 */
package com.torvelio.yearsculture.ui.craftsman.bean;

import java.util.List;

/**
 * Data of ApiService.getJobHunting (app.php?m=App&m=App&c=Recruit&a=getRecruitList).
 */
public class JobHuntingBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String add_time;
        private String end_distance;
        /**
         * head holds the raw string from the server; this class builds no URL from it.
         */
        private String head;
        private String hide;
        private String id;
        private String industry_name;
        private String is_type;
        private String name;
        private String phone;
        private String recruit_number;
        /**
         * Both distance values stay strings, and no number parsing happens here.
         */
        private String start_distance;
        private String type;

        public String getAdd_time() {
            return add_time;
        }

        public String getEnd_distance() {
            return end_distance;
        }

        public String getHead() {
            return head;
        }

        public String getHide() {
            return hide;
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

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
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
    }
}
