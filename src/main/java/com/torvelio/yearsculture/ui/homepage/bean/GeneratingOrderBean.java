/*
 * Holds one order as plain mutable fields: an AddressBean, a currency rule string and an int
 * currency, discount fields, a total price, and a list of ListBean entries. Each ListBean carries
 * its own goods list, two coupon lists and several money strings. Nothing is computed here and
 * every getter returns the stored field, but getDiscount_status, getDiscount_desc and
 * AddressBean.getArea_info turn null into an empty string, so only those three are free of null
 * checks. Setters store lists by reference and getters return that same reference, so changing a
 * returned list changes the bean. All amounts are kept as strings, so any arithmetic needs parsing
 * by the caller first.
 */
package com.torvelio.yearsculture.ui.homepage.bean;

import java.util.List;

public class GeneratingOrderBean {

    /**
     * The only nested object field; it stays null until setAddress is called, and getAddress
     * returns it unchanged.
     */
    private AddressBean address;
    private String currency_rule;
    /**
     * As a primitive int, currency reads 0 rather than null before any setter call, so 0 cannot be
     * told apart from "never set".
     */
    private int currency;
    /**
     * Entries are held in the caller's own List instance; null until setList is called.
     */
    private List<ListBean> list;

    private String discount_rate;
    private String discount_status;
    private String discount_desc;
    /**
     * getAll_price returns null when unset, unlike the discount status and description getters
     * below, which map null to "".
     */
    private String all_price;

    public String getDiscount_rate() {
        return discount_rate;
    }

    public void setDiscount_rate(String discount_rate) {
        this.discount_rate = discount_rate;
    }

    public String getDiscount_status() {
        // Maps null to "" so display or comparison code needs no null check; a stored "" also
        // comes back as "", so unset and empty read the same.
        return discount_status==null?"":discount_status;
    }

    public void setDiscount_status(String discount_status) {
        this.discount_status = discount_status;
    }

    public String getDiscount_desc() {
        // Same null-to-"" mapping as getDiscount_status, for example an unset description reads as
        // "".
        return discount_desc==null?"":discount_desc;
    }

    public void setDiscount_desc(String discount_desc) {
        this.discount_desc = discount_desc;
    }

    public String getAll_price() {
        return all_price;
    }

    public void setAll_price(String all_price) {
        this.all_price = all_price;
    }

    public AddressBean getAddress() {
        return address;
    }

    public void setAddress(AddressBean address) {
        this.address = address;
    }

    public String getCurrency_rule() {
        return currency_rule;
    }

    public void setCurrency_rule(String currency_rule) {
        this.currency_rule = currency_rule;
    }

    public int getCurrency() {
        return currency;
    }

    public void setCurrency(int currency) {
        this.currency = currency;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Address record of five strings. Only area_info is mapped from null to "" on read;
     * address_id, true_name, mob_phone and address return null when unset.
     */
    public static class AddressBean {

        private String address_id;
        private String true_name;
        private String mob_phone;
        private String address;
        private String area_info;

        public String getArea_info() {
            return area_info==null?"":area_info;
        }

        public void setArea_info(String area_info) {
            this.area_info = area_info;
        }

        public String getAddress_id() {
            return address_id;
        }

        public void setAddress_id(String address_id) {
            this.address_id = address_id;
        }

        public String getTrue_name() {
            return true_name;
        }

        public void setTrue_name(String true_name) {
            this.true_name = true_name;
        }

        public String getMob_phone() {
            return mob_phone;
        }

        public void setMob_phone(String mob_phone) {
            this.mob_phone = mob_phone;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }

    /**
     * One entry of the order list: store_id, name and img, freight and price sum, a goods list, a
     * coupon list and a separate pt_coupon list, plus several amount strings.
     */
    public static class ListBean {
        private String order_cun_id;
        private String dian_cun_id;
        private String store_id;
        private String etId;
        private String etContent;
        private String name;
        private String img;
        private String goods_freight;
        private String goods_price_sum;
        private List<GoodsListBean> goods_list;
        private List<CouponBean> coupon;

        /**
         * These three amounts start as "0" rather than null, so reading them before any setter
         * call gives "0". A setter called with null still replaces the default with null.
         */
        private String zong_mony = "0";
        private String jione_money = "0";
        private String jitwo_money = "0";

        /**
         * two_money and one_moeny have no default and read null until set. The spelling one_moeny
         * carries into getOne_moeny and setOne_moeny, so callers must use those exact names.
         */
        private String two_money;
        private String one_moeny;
        /**
         * type also defaults to "0", so an entry whose type is never set reads "0", not null.
         */
        private String type = "0";

        private List<PtCouponBean> pt_coupon;//平台优惠卷

        public String getOrder_cun_id() {
            return order_cun_id;
        }

        public void setOrder_cun_id(String order_cun_id) {
            this.order_cun_id = order_cun_id;
        }

        public String getDian_cun_id() {
            return dian_cun_id;
        }

        public void setDian_cun_id(String dian_cun_id) {
            this.dian_cun_id = dian_cun_id;
        }

        public String getZong_mony() {
            return zong_mony;
        }

        public void setZong_mony(String zong_mony) {
            this.zong_mony = zong_mony;
        }

        public String getJione_money() {
            return jione_money;
        }

        public void setJione_money(String jione_money) {
            this.jione_money = jione_money;
        }

        public String getJitwo_money() {
            return jitwo_money;
        }

        public void setJitwo_money(String jitwo_money) {
            this.jitwo_money = jitwo_money;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getOne_moeny() {
            return one_moeny;
        }

        public void setOne_moeny(String one_moeny) {
            this.one_moeny = one_moeny;
        }

        public String getTwo_money() {
            return two_money;
        }

        public void setTwo_money(String two_money) {
            this.two_money = two_money;
        }

        public String getEtId() {
            return etId;
        }

        public void setEtId(String etId) {
            this.etId = etId;
        }

        public String getEtContent() {
            return etContent;
        }

        public void setEtContent(String etContent) {
            this.etContent = etContent;
        }

        public String getStore_id() {
            return store_id;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getGoods_freight() {
            return goods_freight;
        }

        public void setGoods_freight(String goods_freight) {
            this.goods_freight = goods_freight;
        }

        public String getGoods_price_sum() {
            return goods_price_sum;
        }

        public void setGoods_price_sum(String goods_price_sum) {
            this.goods_price_sum = goods_price_sum;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public void setGoods_list(List<GoodsListBean> goods_list) {
            this.goods_list = goods_list;
        }

        public List<CouponBean> getCoupon() {
            return coupon;
        }

        public void setCoupon(List<CouponBean> coupon) {
            this.coupon = coupon;
        }

        public List<PtCouponBean> getPt_coupon() {
            return pt_coupon;
        }

        public void setPt_coupon(List<PtCouponBean> pt_coupon) {
            this.pt_coupon = pt_coupon;
        }

        /**
         * One goods line with id, name, count, image, price and sku name. All are strings with no
         * defaults, so goods_num and goods_price must be parsed before any arithmetic.
         */
        public static class GoodsListBean {
            private String goods_id;
            private String goods_name;
            private String goods_num;
            private String goods_image;
            private String goods_price;
            private String sku_name;

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getGoods_image() {
                return goods_image;
            }

            public void setGoods_image(String goods_image) {
                this.goods_image = goods_image;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getGoods_num() {
                return goods_num;
            }

            public void setGoods_num(String goods_num) {
                this.goods_num = goods_num;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public void setGoods_price(String goods_price) {
                this.goods_price = goods_price;
            }

            public String getSku_name() {
                return sku_name;
            }

            public void setSku_name(String sku_name) {
                this.sku_name = sku_name;
            }
        }

        /**
         * Coupon entry for a ListBean. Besides the amount, threshold and two ids it has a mutable
         * boolean flag, which is the only field here that is not a string.
         */
        public static class CouponBean {
            private String shang_id;
            private String cunpg_id;//购物卷id

            private String coupon_money;
            private String receive_id;//这个是优惠卷id
            private String coupon_threshold_price;
            /**
             * Starts false. Nothing in the bean ties it to other fields or to other coupons, so
             * setting it on one entry leaves every other entry's flag unchanged.
             */
            private boolean index = false;

            public String getShang_id() {
                return shang_id;
            }

            public void setShang_id(String shang_id) {
                this.shang_id = shang_id;
            }

            public String getCunpg_id() {
                return cunpg_id;
            }

            public void setCunpg_id(String cunpg_id) {
                this.cunpg_id = cunpg_id;
            }

            public boolean isIndex() {
                return index;
            }

            public void setIndex(boolean index) {
                this.index = index;
            }

            public String getReceive_id() {
                return receive_id;
            }

            public void setReceive_id(String receive_id) {
                this.receive_id = receive_id;
            }

            public String getCoupon_money() {
                return coupon_money;
            }

            public void setCoupon_money(String coupon_money) {
                this.coupon_money = coupon_money;
            }

            public String getCoupon_threshold_price() {
                return coupon_threshold_price;
            }

            public void setCoupon_threshold_price(String coupon_threshold_price) {
                this.coupon_threshold_price = coupon_threshold_price;
            }
        }

        /**
         * Shares coupon_money, receive_id and coupon_threshold_price with CouponBean, but has
         * guan_id in place of shang_id and cunpg_id and has no index flag.
         */
        public static class PtCouponBean {
            /**
             * The explicit null is already Java's default for a field, so this initializer changes
             * nothing.
             */
            private String guan_id = null;
            private String coupon_money;
            private String receive_id;
            private String coupon_threshold_price;

            public String getReceive_id() {
                return receive_id;
            }

            public void setReceive_id(String receive_id) {
                this.receive_id = receive_id;
            }

            public String getCoupon_money() {
                return coupon_money;
            }

            public void setCoupon_money(String coupon_money) {
                this.coupon_money = coupon_money;
            }

            public String getCoupon_threshold_price() {
                return coupon_threshold_price;
            }

            public void setCoupon_threshold_price(String coupon_threshold_price) {
                this.coupon_threshold_price = coupon_threshold_price;
            }

            public String getGuan_id() {
                return guan_id;
            }

            public void setGuan_id(String guan_id) {
                this.guan_id = guan_id;
            }
        }

    }
}
