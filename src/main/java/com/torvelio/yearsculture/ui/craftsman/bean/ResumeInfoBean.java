/*
 * Maps a response with a row record and an industrys list. Unlike ResumeDetailsBean, each industry
 * item keeps first_id and sub_id, and the row keeps id, coordinates and both head fields.
 */
package com.torvelio.yearsculture.ui.craftsman.bean;

import java.util.List;

/**
 * Data of ApiService.getMyResume (app.php?m=App&c=Resume&a=getMyResume).
 */
public class ResumeInfoBean {

    private List<IndustrysBean> industrys;
    private RowBean row;

    public List<IndustrysBean> getIndustrys() {
        return industrys;
    }

    public RowBean getRow() {
        return row;
    }

    /**
     * Items have the same three keys as IndustryBean.ListBean.SubBean, but they are a separate
     * type with no check or show flags. Turning them into SubBean objects is left to the caller.
     */
    public static class IndustrysBean {

        private String first_id;
        private String name;
        private String sub_id;

        public String getFirst_id() {
            return first_id;
        }

        public String getName() {
            return name;
        }

        public String getSub_id() {
            return sub_id;
        }
    }

    public static class RowBean {

        private String age;
        private String desc;
        private String end_distance;
        private String expect_address;
        /**
         * head and long_head are distinct keys, and both are kept.
         */
        private String head;
        /**
         * id is the only identifier in the row, and it is a string like every other field.
         */
        private String id;
        /**
         * latitude and longitude arrive as strings and stay that way here.
         */
        private String latitude;
        private String long_head;
        private String longitude;
        private String name;
        private String now_address;
        private String phone;
        private String sex;
        private String start_distance;
        private String status;

        public String getAge() {
            return age;
        }

        public String getDesc() {
            return desc;
        }

        public String getEnd_distance() {
            return end_distance;
        }

        public String getExpect_address() {
            return expect_address;
        }

        public String getHead() {
            return head;
        }

        public String getId() {
            return id;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLong_head() {
            return long_head;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getName() {
            return name;
        }

        public String getNow_address() {
            return now_address;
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
