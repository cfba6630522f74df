/*
 * Maps a list of records with twelve string fields each, filled by Gson from matching JSON keys.
 * The class has only getters, so nothing here changes after parsing.
 */
package com.torvelio.yearsculture.ui.craftsman.bean;

import java.util.List;

/**
 * Data of ApiService.getHomeRecruit (app.php?m=App&c=Resume&a=getResume).
 */
public class RecruitBean {

    /**
     * Null when the response has no list key.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String add_time;
        private String age;
        private String end_distance;
        private String head;
        private String hide;
        private String id;
        private String industry;
        private String name;
        private String phone;
        /**
         * age and sex are kept as raw strings, so any numeric or coded value must be interpreted
         * by the caller.
         */
        private String sex;
        private String start_distance;
        private String status;

        public String getAdd_time() {
            return add_time;
        }

        public String getAge() {
            return age;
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

        public String getIndustry() {
            return industry;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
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
    }
}
