/*
 * Store page search result in two parts: about, which holds the store header, and list, which
 * holds the goods shown beneath it. Both are getter-only models, and every value, including price
 * and sales count, is a string.
 */
package com.torvelio.yearsculture.ui.homepage.bean;

import java.util.List;

/**
 * Data of ApiService.GetCommodityShops (index.php?act=goods_search&op=search_list).
 */
public class CommodityShopsBean {

    private AboutBean about;
    /**
     * Null when the key is absent, since the field has no default list.
     */
    private List<ListBean> list;

    public AboutBean getAbout() {
        return about;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String goods_image;
        private String goods_name;
        private String goods_price;
        private String goods_salenum;
        private String goods_id;

        public String getGoods_image() {
            return goods_image;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getGoods_salenum() {
            return goods_salenum;
        }

        public String getGoods_id() {
            return goods_id;
        }
    }

    /**
     * Header data for the store; nothing here parses or checks a field, so a missing key reads as
     * null.
     */
    public static class AboutBean {

        /**
         * Kept as the raw string sent by the server; this class does not interpret it.
         */
        private String is_collect;
        private String mb_title_img;
        private String store_avatar;
        private String store_collect;
        private String store_name;
        private String store_presales;

        public String getIs_collect() {
            return is_collect;
        }

        public String getMb_title_img() {
            return mb_title_img;
        }

        public String getStore_avatar() {
            return store_avatar;
        }

        public String getStore_collect() {
            return store_collect;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getStore_presales() {
            return store_presales;
        }
    }
}
