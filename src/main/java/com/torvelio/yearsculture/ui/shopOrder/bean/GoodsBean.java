/*
 * Holds a list of goods entries whose fields, including price, sale count, state and storage, are
 * all kept as String, so callers must parse any numeric value themselves.
 */
package com.torvelio.yearsculture.ui.shopOrder.bean;

import java.util.List;

/**
 * Data of ApiService.getGoods (index.php?act=goods&op=user_goods_list).
 */
public class GoodsBean {

    /**
     * Nothing in this class assigns list, so getList returns null until the field is filled from
     * outside; callers should check for null before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String goods_commonid;
        private String goods_image_url;
        private String goods_name;
        private String goods_price;
        private String goods_salenum;
        private String goods_state;
        private String goods_storage;
        private String goods_id;

        public String getGoods_commonid() {
            return goods_commonid;
        }

        public String getGoods_image_url() {
            return goods_image_url;
        }

        public String getGoods_name() {
            return goods_name;
        }

        /**
         * Returned as the raw String, with no number formatting or rounding applied.
         */
        public String getGoods_price() {
            return goods_price;
        }

        public String getGoods_salenum() {
            return goods_salenum;
        }

        public String getGoods_state() {
            return goods_state;
        }

        public String getGoods_storage() {
            return goods_storage;
        }

        public String getGoods_id() {
            return goods_id;
        }
    }
}
