/*
 * Holds a list of country entries. Each entry gives an alias, article image, article title and
 * article id as text through getters.
 */
package com.torvelio.yearsculture.ui.nationalmuseum.bean;

import java.util.List;

/**
 * Data of ApiService.GetNationalMuseum (index.php?act=country&op=list).
 */
public class NationalMuseumBean {

    private List<CountryBean> country;

    public List<CountryBean> getCountry() {
        return country;
    }

    public static class CountryBean {

        private String alias;
        private String article_img;
        private String article_title;
        /**
         * The id is kept as text, so compare it with equals, since two equal ids may be different
         * String objects.
         */
        private String article_id;

        public String getAlias() {
            return alias;
        }

        public String getArticle_img() {
            return article_img;
        }

        public String getArticle_title() {
            return article_title;
        }

        public String getArticle_id() {
            return article_id;
        }
    }
}
