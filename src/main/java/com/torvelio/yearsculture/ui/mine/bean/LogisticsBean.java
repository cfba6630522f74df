/*
 * Holds a page of member messages as a list of rows. Each row pairs a title and time with the
 * goods and order it refers to. Every field is text and has only a getter, so other classes read
 * the rows but do not change them.
 */
package com.torvelio.yearsculture.ui.mine.bean;

import java.util.List;

/**
 * Data of ApiService.GetMineLogistics (index.php?act=member_message&op=list_page).
 */
public class LogisticsBean {

    /**
     * Null until assigned, since it has no initializer; the getter hands back this same list
     * object, not a copy.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String an_addtime;
        private String evaluation_state;
        private String goods_image;
        private String goods_name;
        private String order_status;
        private String title;
        private String order_id;
        private String goods_id;

        public String getAn_addtime() {
            return an_addtime;
        }

        public String getEvaluation_state() {
            return evaluation_state;
        }

        public String getGoods_image() {
            return goods_image;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getOrder_status() {
            return order_status;
        }

        public String getTitle() {
            return title;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getGoods_id() {
            return goods_id;
        }
    }
}
