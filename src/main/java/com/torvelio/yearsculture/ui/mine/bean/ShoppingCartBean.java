/*
 * Holds the server cart in two lists. failureList holds lines that give only an image, name and
 * cart id; normalList groups goods lines by store. Each store and each goods line has a selection
 * flag with a setter, and a goods line's quantity can also be set, so the screen marks and edits
 * these objects in place. All other fields are read-only.
 */
package com.torvelio.yearsculture.ui.mine.bean;

import java.util.List;

/**
 * Data of ApiService.GetMineShopCar (index.php?act=member_cart&op=cart_list).
 */
public class ShoppingCartBean {

    private List<FailureListBean> failureList;
    private List<NormalListBean> normalList;

    public List<FailureListBean> getFailureList() {
        return failureList;
    }

    public List<NormalListBean> getNormalList() {
        return normalList;
    }

    public static class FailureListBean {

        private String goods_image_url;
        private String goods_name;
        private String cart_id;

        public String getGoods_image_url() {
            return goods_image_url;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getCart_id() {
            return cart_id;
        }
    }

    public static class NormalListBean {

        private List<GoodsBean> goods;
        private String store_avatar;
        private String store_name;
        /**
         * Store-level selection flag. It is not tied to the goods' own flags, so select-all logic
         * must set it and each GoodsBean's select flag separately.
         */
        private boolean shopSelect;
        private String store_id;

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public String getStore_avatar() {
            return store_avatar;
        }

        public String getStore_name() {
            return store_name;
        }

        public boolean isShopSelect() {
            return shopSelect;
        }

        public String getStore_id() {
            return store_id;
        }

        public void setShopSelect(boolean shopSelect) {
            this.shopSelect = shopSelect;
        }

        public static class GoodsBean {

            private String cart_id;
            /**
             * goods_image and goods_image_url are two separate image fields; nothing here checks
             * one against the other.
             */
            private String goods_image;
            private String goods_image_url;
            private String goods_name;
            /**
             * Quantity is text but can be set, so a caller changing the amount writes it back as
             * text, for example "2" becomes "3".
             */
            private String goods_num;
            private String goods_price;
            private String goods_spec;
            /**
             * False unless assigned, since a boolean field defaults to false.
             */
            private boolean select;
            private String goods_id;

            public String getCart_id() {
                return cart_id;
            }

            public String getGoods_image() {
                return goods_image;
            }

            public String getGoods_image_url() {
                return goods_image_url;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_num() {
                return goods_num;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public String getGoods_spec() {
                return goods_spec;
            }

            public boolean isSelect() {
                return select;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public void setGoods_num(String goods_num) {
                this.goods_num = goods_num;
            }
        }
    }
}
