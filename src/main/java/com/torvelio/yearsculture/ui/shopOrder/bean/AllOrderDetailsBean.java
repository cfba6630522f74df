/*
 * Holds one order's full detail. It gives the order number, state, time, payment type and remarks;
 * the buyer's name, phone and avatar; the money fields; a nested receiver address; and a list of
 * goods lines. The money fields goods_amount, shipping_fee, the three dk fields and order_amount
 * are all text, so any sum on the screen needs each one parsed. Every field has a getter only.
 */
package com.torvelio.yearsculture.ui.shopOrder.bean;

import java.util.List;

/**
 * Data of ApiService.getAllOrderDetails (index.php?act=member_order&op=order_detail).
 */
public class AllOrderDetailsBean {

    private String add_time;
    private AddressInfoBean address_info;
    private String buyer_avatar;
    private String buyer_name;
    private String buyer_phone;
    /**
     * coupon_dk, currency_dk and pt_coupon_dk are three separate text amounts. Nothing here
     * combines them with goods_amount, shipping_fee or order_amount, so any check of how they
     * relate is left to the caller.
     */
    private String coupon_dk;
    private String currency_dk;
    private String goods_amount;
    private List<GoodsListBean> goods_list;
    private String order_amount;
    private String order_sn;
    /**
     * Order state as text. Its possible values are not listed here, so comparisons must match the
     * reply's strings exactly.
     */
    private String order_state;
    private String pt_coupon_dk;
    private String remarks;
    private String shipping_fee;
    private String zf_type;

    public String getAdd_time() {
        return add_time;
    }

    public AddressInfoBean getAddress_info() {
        return address_info;
    }

    public String getBuyer_avatar() {
        return buyer_avatar;
    }

    public String getBuyer_name() {
        return buyer_name;
    }

    public String getBuyer_phone() {
        return buyer_phone;
    }

    public String getCoupon_dk() {
        return coupon_dk;
    }

    public String getCurrency_dk() {
        return currency_dk;
    }

    public String getGoods_amount() {
        return goods_amount;
    }

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getOrder_state() {
        return order_state;
    }

    public String getPt_coupon_dk() {
        return pt_coupon_dk;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getShipping_fee() {
        return shipping_fee;
    }

    public String getZf_type() {
        return zf_type;
    }

    public static class GoodsListBean {

        private String goods_image;
        private String goods_name;
        private String goods_num;
        /**
         * Paid price per line as text; a line total such as 2 × "30.00" = 60.00 needs it parsed.
         */
        private String goods_pay_price;
        private String goods_spec;
        /**
         * Each goods line has its own refund_state and goods_state, apart from the order-level
         * state.
         */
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
