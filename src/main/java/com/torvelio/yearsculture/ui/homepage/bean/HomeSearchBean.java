/*
 * Holds one page of search results as a flat list of goods rows, each with image, name, price,
 * sale count and goods id strings.
 */
package com.torvelio.yearsculture.ui.homepage.bean;

import java.util.List;

/**
 * Data of ApiService.GetHomeSearch (index.php?act=goods_search&op=search_list).
 */
public class HomeSearchBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String goods_image;
        private String goods_name;
        /**
         * Price and sale count are text, so sorting or comparing results by them needs parsing
         * first.
         */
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
}
