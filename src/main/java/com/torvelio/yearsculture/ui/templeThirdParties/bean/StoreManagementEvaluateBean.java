/*
 * Wraps a list of comments, where each ListBean holds add_time, content, an img list, star_num,
 * user_head and user_name, all written only by reflection. A missing list or img key gives null
 * rather than an empty list, so check for null before iterating.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.bean;

import java.util.List;

/**
 * Data of ApiService.getComments (app.php?m=app&c=member&a=getComments).
 */
public class StoreManagementEvaluateBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String add_time;
        private String content;
        private List<String> img;
        /**
         * star_num stays a string and needs parsing before any numeric use.
         */
        private String star_num;
        private String user_head;
        private String user_name;

        public String getAdd_time() {
            return add_time;
        }

        public String getContent() {
            return content;
        }

        public List<String> getImg() {
            return img;
        }

        public String getStar_num() {
            return star_num;
        }

        public String getUser_head() {
            return user_head;
        }

        public String getUser_name() {
            return user_name;
        }
    }
}
