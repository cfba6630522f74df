/*
 * Holds the notice list response; each NoticeBean carries one article's image, time, title and
 * body, all as strings.
 */
package com.torvelio.yearsculture.ui.homepage.bean;

import java.util.List;

/**
 * Data of ApiService.GetHomeNotice (index.php?act=notice&op=list).
 */
public class HomeNoticeBean {

    private List<NoticeBean> notice;

    public List<NoticeBean> getNotice() {
        return notice;
    }

    public static class NoticeBean {

        private String article_img;
        private String article_time;
        private String article_title;
        /**
         * The body is returned as received; nothing here strips or decodes it.
         */
        private String article_content;

        public String getArticle_img() {
            return article_img;
        }

        public String getArticle_time() {
            return article_time;
        }

        public String getArticle_title() {
            return article_title;
        }

        public String getArticle_content() {
            return article_content;
        }
    }
}
