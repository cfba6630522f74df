/*
 * Maps one article, smriti, with content, image and title, together with a country_goods list of
 * goods posters and ids. Gson fills each by key name.
 */
package com.torvelio.yearsculture.ui.culturalheritage.bean;

import java.util.List;

/**
 * Data of ApiService.GetTraditionalFestivalsInfo (index.php?act=smriti&op=details).
 */
public class TraditionalFestivalsInfoBean {

    /**
     * Null when the country_goods key is absent.
     */
    private List<CountryGoodsBean> country_goods;
    private SmritiBean smriti;

    public List<CountryGoodsBean> getCountry_goods() {
        return country_goods;
    }

    public SmritiBean getSmriti() {
        return smriti;
    }

    public static class CountryGoodsBean {

        private String goods_poster;
        private String goods_id;

        public String getGoods_poster() {
            return goods_poster;
        }

        public String getGoods_id() {
            return goods_id;
        }
    }

    public static class SmritiBean {

        /**
         * article_content is kept as the raw server string; this class does no formatting of it.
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
