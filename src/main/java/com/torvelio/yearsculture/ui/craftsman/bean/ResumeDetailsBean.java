/*
 * Maps a response with two parts: row, one record of string fields, and industrys, a list whose
 * items carry only a name. Gson fills both by key name and nothing here is settable.
 */
package com.torvelio.yearsculture.ui.craftsman.bean;

import java.util.List;

/**
 * Data of ApiService.resumeDetails (app.php?m=App&c=Resume&a=getResumeDetails).
 */
public class ResumeDetailsBean {

    /**
     * Either part is null if its key is missing, so check both before reading row fields or
     * iterating industrys.
     */
    private List<IndustrysBean> industrys;
    private RowBean row;

    public List<IndustrysBean> getIndustrys() {
        return industrys;
    }

    public RowBean getRow() {
        return row;
    }

    public static class RowBean {

        private String add_time;
        private String age;
        private String desc;
        private String end_distance;
        private String expect_address;
        /**
         * Only long_head is mapped here, unlike ResumeInfoBean.RowBean, which also has head.
         */
        private String long_head;
        private String name;
        private String phone;
        private String sex;
        private String start_distance;
        private String status;

        public String getAdd_time() {
            return add_time;
        }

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

        public String getLong_head() {
            return long_head;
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

    /**
     * Items keep just the name, so no id is available to match them against IndustryBean.
     */
    public static class IndustrysBean {

        private String name;

        public String getName() {
            return name;
        }
    }
}
