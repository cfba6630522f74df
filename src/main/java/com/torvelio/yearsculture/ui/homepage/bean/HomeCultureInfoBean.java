/*
 * One culture article in full: content, image and title, wrapped in a single culture object rather
 * than a list.
 */
package com.torvelio.yearsculture.ui.homepage.bean;

/**
 * Data of ApiService.GetHomeCultureInfo (index.php?act=culture&op=details).
 */
public class HomeCultureInfoBean {

    private CultureBean culture;

    public CultureBean getCulture() {
        return culture;
    }

    public static class CultureBean {

        /**
         * Held unmodified; nothing here escapes or trims it.
         */
        private String article_content;
        private String article_img;
        private String article_title;

        public String getArticle_content() {
            return article_content;
        }

        public String getArticle_img() {
            return article_img;
        }

        public String getArticle_title() {
            return article_title;
        }
    }
}
