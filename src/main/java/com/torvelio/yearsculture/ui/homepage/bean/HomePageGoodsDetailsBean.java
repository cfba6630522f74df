/*
 * Holds everything the goods detail response carries for one item in a single object: store
 * fields, images, coupons, review counts, cart count, favourite flag, specification data and a
 * default SKU price and stock pair. Nested static classes mirror the nested response objects.
 * Every scalar is a string except CouponBean's is_receive and is_get, so callers must parse any
 * numeric value. Only CouponBean.is_get and SpecBean.ValueBean's two fields can change after
 * decoding; ValueBean can also be built directly through its constructor.
 */
package com.torvelio.yearsculture.ui.homepage.bean;

import java.util.List;

/**
 * Data of ApiService.GetHomePageGoodsDetails (index.php?act=goods&op=goods_detail).
 */
public class HomePageGoodsDetailsBean {

    private String area;
    /**
     * The cart count arrives as text, so convert it before any arithmetic.
     */
    private String cart_num;
    /**
     * This is a single nested object, not a list, and it holds the review tallies.
     */
    private CountListBean count_list;
    /**
     * Stays null if the response has no coupon key; otherwise each element can be marked through
     * CouponBean.setIs_get.
     */
    private List<CouponBean> coupon;
    private GoodsInfoBean goods_info;
    private String goods_info_url;
    private List<String> img_list;
    /**
     * This is a string, not a boolean, so deciding the favourite state means comparing its text;
     * no conversion happens here.
     */
    private String is_favorate;
    /**
     * It has the same two fields as HomePageGoodsDetailsSukBean, so a later SKU lookup yields a
     * price and stock of the same shape.
     */
    private SkuDefaultBean sku_default;
    /**
     * Each entry pairs a specification name with a list of ValueBean values.
     */
    private List<SpecBean> spec;
    /**
     * Holds flat key/value string pairs, separate from spec; nothing in this class links the two
     * lists.
     */
    private List<SpecListBean> spec_list;
    private String store_avatar;
    private String store_name;
    private String store_presales;

    public String getArea() {
        return area;
    }

    public String getCart_num() {
        return cart_num;
    }

    public CountListBean getCount_list() {
        return count_list;
    }

    public List<CouponBean> getCoupon() {
        return coupon;
    }

    public GoodsInfoBean getGoods_info() {
        return goods_info;
    }

    public String getGoods_info_url() {
        return goods_info_url;
    }

    public List<String> getImg_list() {
        return img_list;
    }

    public String getIs_favorate() {
        return is_favorate;
    }

    public SkuDefaultBean getSku_default() {
        return sku_default;
    }

    public List<SpecBean> getSpec() {
        return spec;
    }

    public List<SpecListBean> getSpec_list() {
        return spec_list;
    }

    public String getStore_avatar() {
        return store_avatar;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getStore_presales() {
        return store_presales;
    }

    public static class CouponBean {

        private String coupon_end_time;
        private String coupon_money;
        private String coupon_start_time;
        private String coupon_threshold_price;
        private String coupon_titel;
        private String coupon_validity_time;
        /**
         * This is a primitive int read from the response, so an absent value reads as 0.
         */
        private int is_receive;
        /**
         * Unlike the other coupon fields, this one has a setter, so it can change after decoding;
         * as a primitive boolean it starts as false.
         */
        private boolean is_get;
        private String coupon_id;

        public String getCoupon_end_time() {
            return coupon_end_time;
        }

        public String getCoupon_money() {
            return coupon_money;
        }

        public String getCoupon_start_time() {
            return coupon_start_time;
        }

        public String getCoupon_threshold_price() {
            return coupon_threshold_price;
        }

        public String getCoupon_titel() {
            return coupon_titel;
        }

        public String getCoupon_validity_time() {
            return coupon_validity_time;
        }

        public int getIs_receive() {
            return is_receive;
        }

        /**
         * The accessor is named is_get() rather than following the getX/isX pattern, so it does
         * not pair with setIs_get by naming convention.
         */
        public boolean is_get() {
            return is_get;
        }

        public String getCoupon_id() {
            return coupon_id;
        }

        public void setIs_get(boolean is_get) {
            this.is_get = is_get;
        }
    }

    public static class GoodsInfoBean {

        private String goods_addtime;
        /**
         * Holds name/value text pairs for the item's attribute list.
         */
        private List<GoodsAttrBean> goods_attr;
        private String goods_commonid;
        private String goods_freight;
        private String goods_image;
        /**
         * Inventory is text like the other counts here, so parse it before comparing stock.
         */
        private String goods_inventory;
        private String goods_jingle;
        private String goods_marketprice;
        private String goods_name;
        private String goods_price;
        private String goods_salenum;
        private String store_id;

        public String getGoods_addtime() {
            return goods_addtime;
        }

        public List<GoodsAttrBean> getGoods_attr() {
            return goods_attr;
        }

        public String getGoods_commonid() {
            return goods_commonid;
        }

        public String getGoods_freight() {
            return goods_freight;
        }

        public String getGoods_image() {
            return goods_image;
        }

        public String getGoods_inventory() {
            return goods_inventory;
        }

        public String getGoods_jingle() {
            return goods_jingle;
        }

        public String getGoods_marketprice() {
            return goods_marketprice;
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

        public String getStore_id() {
            return store_id;
        }

        public static class GoodsAttrBean {

            private String name;
            private String value;

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }
        }
    }

    public static class SpecBean {

        private String name;
        private List<ValueBean> value;

        public String getName() {
            return name;
        }

        public List<ValueBean> getValue() {
            return value;
        }

        public static class ValueBean {

            private String name;
            private String sp_value_id;

            /**
             * Takes the id first and the name second, the reverse of the field order; both are
             * strings, so swapped arguments still compile.
             */
            public ValueBean(String sp_value_id, String name) {
                this.sp_value_id = sp_value_id;
                this.name = name;
            }

            public String getName() {
                return name;
            }

            public String getSp_value_id() {
                return sp_value_id;
            }

            /**
             * Both fields are mutable, so a constructed or decoded value can be updated in place.
             */
            public void setName(String name) {
                this.name = name;
            }

            public void setSp_value_id(String sp_value_id) {
                this.sp_value_id = sp_value_id;
            }
        }
    }

    public static class SpecListBean {

        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }

    public static class CountListBean {

        /**
         * Holds the review tallies for all, good, normal and bad; as strings, nothing here checks
         * that the parts add up to all.
         */
        private String all;
        private String bad;
        private String good;
        private String normal;

        public String getAll() {
            return all;
        }

        public String getBad() {
            return bad;
        }

        public String getGood() {
            return good;
        }

        public String getNormal() {
            return normal;
        }
    }

    public static class SkuDefaultBean {

        private String goods_price;
        private String goods_storage;

        public String getGoods_price() {
            return goods_price;
        }

        public String getGoods_storage() {
            return goods_storage;
        }
    }
}
