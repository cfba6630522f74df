/*
 * Holds a list of message entries, each with text content, a time, a type and several state and id
 * Strings, returned unchanged.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.bean;

import java.util.List;

/**
 * Data of ApiService.getNews (app.php?m=App&c=Member&a=getNews).
 */
public class CivilianServiceNewBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String add_time;
        private String content;
        /**
         * status and state are two distinct fields; no code here relates them, so read each
         * through its own getter.
         */
        private String status;
        private String state;
        private String type;
        /**
         * news_id, id and oid are three separate id Strings, none checked against another.
         */
        private String news_id;
        private String id;
        private String oid;

        public String getAdd_time() {
            return add_time;
        }

        public String getContent() {
            return content;
        }

        public String getStatus() {
            return status;
        }

        public String getState() {
            return state;
        }

        public String getType() {
            return type;
        }

        public String getNews_id() {
            return news_id;
        }

        public String getId() {
            return id;
        }

        public String getOid() {
            return oid;
        }
    }
}
