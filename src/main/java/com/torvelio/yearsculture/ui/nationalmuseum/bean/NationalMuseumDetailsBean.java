/*
 * Holds one country's detail: a nested article record with content, image and title, and a list of
 * goods entries. Each goods entry gives a poster image and a goods id. The two parts are separate,
 * so the article and the goods are read through different getters.
 */
package com.torvelio.yearsculture.ui.nationalmuseum.bean;

import java.util.List;

/**
 * Data of ApiService.GetNationalMuseumDetails (index.php?act=country&op=details).
 */
public class NationalMuseumDetailsBean {

    private CountryBean country;
    /**
     * Null unless assigned; iterate only after a null check.
     */
    private List<CountryGoodsBean> country_goods;

    public CountryBean getCountry() {
        return country;
    }

    public List<CountryGoodsBean> getCountry_goods() {
        return country_goods;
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

    public static class CountryBean {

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
