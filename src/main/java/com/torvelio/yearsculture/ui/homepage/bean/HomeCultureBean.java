/*
 * List of culture articles with id, cover image and title, read through getters only.
 */
package com.torvelio.yearsculture.ui.homepage.bean;

import java.util.List;

/**
 * Data of ApiService.GetHomeCulture (index.php?act=culture&op=list).
 */
public class HomeCultureBean {

    /**
     * Null when the response has no culture key, since the field has no default.
     */
    private List<CultureBean> culture;

    public List<CultureBean> getCulture() {
        return culture;
    }

    public static class CultureBean {

        private String article_id;
        private String article_img;
        private String article_title;

        public String getArticle_id() {
            return article_id;
        }

        public String getArticle_img() {
            return article_img;
        }

        public String getArticle_title() {
            return article_title;
        }
    }
}
