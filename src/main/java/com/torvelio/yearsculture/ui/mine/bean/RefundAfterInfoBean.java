/*
 * Holds one refund's details. At the top level are the time, amount, number and zf_type, plus the
 * store's id, name, avatar and phone. A nested address record and a list of goods lines sit beside
 * them. Callers reach the receiver's name, phone and address through getAddress_info(), and each
 * goods line through getGoods_list(). Every value is text and read through getters only.
 */
package com.torvelio.yearsculture.ui.mine.bean;

import java.util.List;

/**
 * Data of ApiService.GetRefundAfterInfo (index.php?act=member_refund&op=refund_details).
 */
public class RefundAfterInfoBean {

    private String add_time;
    /**
     * Nested object; it is null unless assigned, so check it before reading the receiver fields.
     */
    private AddressInfoBean address_info;
    /**
     * Null unless assigned. The getter returns this same list, so any change a caller makes shows
     * here too.
     */
    private List<GoodsListBean> goods_list;
    private String refund_amount;
    private String refund_sn;
    private String store_avatar;
    private String store_id;
    private String store_name;
    private String store_phone;
    /**
     * Payment type as text; its values are not interpreted here.
     */
    private String zf_type;

    public String getAdd_time() {
        return add_time;
    }

    public AddressInfoBean getAddress_info() {
        return address_info;
    }

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public String getRefund_amount() {
        return refund_amount;
    }

    public String getRefund_sn() {
        return refund_sn;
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

    public static class GoodsListBean {

        private String goods_image;
        private String goods_name;
        private String goods_num;
        private String goods_price;
        private String goods_spec;
        /**
         * Each goods line has its own state, apart from the refund-level fields above.
         */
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

        public String getGoods_price() {
            return goods_price;
        }

        public String getGoods_spec() {
            return goods_spec;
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
