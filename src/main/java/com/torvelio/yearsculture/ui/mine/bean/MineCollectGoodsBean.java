/*
 * Holds the member's favourite goods as a list. Each entry gives an image URL, a name, a price and
 * two separate ids, fav_id and goods_id, all as text through getters.
 */
package com.torvelio.yearsculture.ui.mine.bean;

import java.util.List;

/**
 * Data of ApiService.GetMineCollectGoods (index.php?act=member_favorites&op=favorites_list).
 */
public class MineCollectGoodsBean {

    private List<FavoritesListBean> favorites_list;

    public List<FavoritesListBean> getFavorites_list() {
        return favorites_list;
    }

    public static class FavoritesListBean {

        private String goods_image_url;
        private String goods_name;
        /**
         * Price as text; parse it before adding or comparing, for example "12.50" becomes 12.50.
         */
        private String goods_price;
        private String fav_id;
        private String goods_id;

        public String getGoods_image_url() {
            return goods_image_url;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getFav_id() {
            return fav_id;
        }

        public String getGoods_id() {
            return goods_id;
        }
    }
}
