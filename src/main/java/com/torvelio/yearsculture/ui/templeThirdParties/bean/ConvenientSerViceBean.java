/*
 * Wraps a list of ListBean entries, each holding string values for id, sc_logo, sc_poster,
 * sc_name, joinin_state, order_id and count_down. The outer getter returns the list reference that
 * was set, or null if none was. Every ListBean getter returns its field unchanged, so callers must
 * handle null at both levels. toString nests each entry's own text through the list's string form.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.bean;

import java.util.List;

public class ConvenientSerViceBean {
    /**
     * Null until setList is called, so an empty list and a missing list are different states here.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "ConvenientSerViceBean{" +
                "list=" + list +
                '}';
    }

    public static class ListBean {

        private String id;
        private String sc_logo;
        private String sc_poster;
        private String sc_name;
        private String joinin_state;
        private String order_id;
        private String count_down;

        /**
         * count_down is kept as a string, so any timer that uses it must parse it and cope with
         * null or non-numeric text.
         */
        public String getCount_down() {
            return count_down;
        }

        public void setCount_down(String count_down) {
            this.count_down = count_down;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSc_logo() {
            return sc_logo;
        }

        public void setSc_logo(String sc_logo) {
            this.sc_logo = sc_logo;
        }

        public String getSc_poster() {
            return sc_poster;
        }

        public void setSc_poster(String sc_poster) {
            this.sc_poster = sc_poster;
        }

        public String getSc_name() {
            return sc_name;
        }

        public void setSc_name(String sc_name) {
            this.sc_name = sc_name;
        }

        public String getJoinin_state() {
            return joinin_state;
        }

        public void setJoinin_state(String joinin_state) {
            this.joinin_state = joinin_state;
        }

        /**
         * Omits order_id and count_down, so logs of ListBean entries do not show those two values.
         */
        @Override
        public String toString() {
            return "ListBean{" +
                    "id='" + id + '\'' +
                    ", sc_logo='" + sc_logo + '\'' +
                    ", sc_poster='" + sc_poster + '\'' +
                    ", sc_name='" + sc_name + '\'' +
                    ", joinin_state='" + joinin_state + '\'' +
                    '}';
        }
    }
}
