/*
 * Holds the details of one refund: buyer data, a nested AddressInfoBean with sh_ fields, the goods
 * lines, a list of picture strings, and money and state values, all as Strings returned unchanged.
 */
package com.torvelio.yearsculture.ui.shopOrder.bean;

import com.torvelio.yearsculture.ui.mine.bean.RefundAfterInfoBean;

import java.util.List;

/**
 * Data of ApiService.getRefundDetails (index.php?act=member_order&op=refund_details).
 */
public class RefundAfterDetailsBean {

    private String add_time;
    private AddressInfoBean address_info;
    private String buyer_avatar;
    private String buyer_message;
    private String buyer_name;
    private String buyer_phone;
    /**
     * goods_list reuses the GoodsListBean type nested in RefundAfterInfoBean from the mine
     * package, so any change to that class also changes what this field holds.
     */
    private List<RefundAfterInfoBean.GoodsListBean> goods_list;
    private String order_sn;
    /**
     * pic_info is a List of plain Strings; nothing here checks them or limits their number, and
     * the list is null when nothing sets it.
     */
    private List<String> pic_info;
    private String reason_info;
    private String refund_amount;
    private String remarks;
    private String seller_message;
    private String seller_state;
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

    public String getBuyer_message() {
        return buyer_message;
    }

    public String getBuyer_name() {
        return buyer_name;
    }

    public String getBuyer_phone() {
        return buyer_phone;
    }

    public List<RefundAfterInfoBean.GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public List<String> getPic_info() {
        return pic_info;
    }

    public String getReason_info() {
        return reason_info;
    }

    public String getRefund_amount() {
        return refund_amount;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getSeller_message() {
        return seller_message;
    }

    public String getSeller_state() {
        return seller_state;
    }

    public String getZf_type() {
        return zf_type;
    }

    /**
     * Groups the three sh_ fields so getAddress_info returns them as one object; that object
     * itself is null when the field is never set.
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
