/*
 * Holds the message board response as a flat list of posts, each with a time, a text body and the
 * poster's avatar and name, all as strings.
 */
package com.torvelio.yearsculture.ui.homepage.bean;

import java.util.List;

/**
 * Data of ApiService.GetHoemLoveInfoGoods (index.php?act=caring_donation&op=message_board).
 */
public class HomeLoveGoodsGoodsBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        /**
         * The time stays in whatever text form the response sends; nothing here parses or formats
         * it.
         */
        private String add_time;
        private String content;
        private String member_avatar;
        private String member_name;

        public String getAdd_time() {
            return add_time;
        }

        public String getContent() {
            return content;
        }

        public String getMember_avatar() {
            return member_avatar;
        }

        public String getMember_name() {
            return member_name;
        }
    }
}
