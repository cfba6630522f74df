/*
 * Holds the order detail reply: store details, amounts and discounts, the delivery address and the
 * ordered goods. Apart from address_info and goods_list, every value is a string.
 */
package com.torvelio.yearsculture.ui.mine.bean;

import java.util.List;

/**
 * Data of ApiService.GetAllOrderInfo (index.php?act=member_order&op=order_detail).
 */
public class AllOrderInfoBean {

    private String add_time;
    /**
     * Inside this class the type is the nested AllOrderInfoBean.AddressInfoBean, not the package's
     * AddressInfoBean, because a member class shadows a same-named class of the package. The
     * detail reply is therefore read as sh_name, sh_phone and sh_address.
     */
    private AddressInfoBean address_info;
    /**
     * The three _dk fields are separate strings, and no total of them is computed here.
     */
    private String coupon_dk;
    private String currency_dk;
    /**
     * day and min are kept as plain strings, with no parsing or unit applied here.
     */
    private String day;
    private String goods_amount;
    private List<GoodsListBean> goods_list;
    private String min;
    private String order_amount;
    private String order_sn;
    private String pt_coupon_dk;
    private String shipping_fee;
    private String store_avatar;
    private String store_id;
    private String store_name;
    private String store_phone;
    private String zf_type;

    public String getAdd_time() {
        return add_time;
    }

    public AddressInfoBean getAddress_info() {
        return address_info;
    }

    public String getCoupon_dk() {
        return coupon_dk;
    }

    public String getCurrency_dk() {
        return currency_dk;
    }

    public String getDay() {
        return day;
    }

    public String getGoods_amount() {
        return goods_amount;
    }

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public String getMin() {
        return min;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getPt_coupon_dk() {
        return pt_coupon_dk;
    }

    public String getShipping_fee() {
        return shipping_fee;
    }

    public String getStore_avatar() {
        return store_avatar;
    }

    public String getStore_id() {
        return store_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getStore_phone() {
        return store_phone;
    }

    public String getZf_type() {
        return zf_type;
    }

    /**
     * Adds rec_id, refund_state, goods_state and goods_id to the order-list item fields, so each
     * goods line carries its own ids and states.
     */
    public static class GoodsListBean {

        private String goods_image;
        private String goods_name;
        private String goods_num;
        private String goods_pay_price;
        private String goods_spec;
        private String rec_id;
        private String refund_state;
        private String goods_state;
        private String goods_id;

        public String getGoods_image() {
            return goods_image;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_num() {
            return goods_num;
        }

        public String getGoods_pay_price() {
            return goods_pay_price;
        }

        public String getGoods_spec() {
            return goods_spec;
        }

        public String getRec_id() {
            return rec_id;
        }

        public String getRefund_state() {
            return refund_state;
        }

        public String getGoods_state() {
            return goods_state;
        }

        public String getGoods_id() {
            return goods_id;
        }
    }

    /**
     * Shares its name with the package's AddressInfoBean but has different fields, so code outside
     * this class must qualify it as AllOrderInfoBean.AddressInfoBean.
     */
    public static class AddressInfoBean {

        private String sh_address;
        private String sh_name;
        private String sh_phone;

        public String getSh_address() {
            return sh_address;
        }

        public String getSh_name() {
            return sh_name;
        }

        public String getSh_phone() {
            return sh_phone;
        }
    }
}
