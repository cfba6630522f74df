/*
 * Holds the address list reply, a list of entries with recipient name, phone, area text, detail
 * address, id and default flag. Every field is a string, including is_default, so the default flag
 * must be compared as text rather than read as a boolean.
 */
package com.torvelio.yearsculture.ui.mine.bean;

import java.util.List;

/**
 * Data of ApiService.GetMineAddress (index.php?act=member_address&op=address_list).
 */
public class AddressInfoBean {

    private List<AddressListBean> address_list;

    public List<AddressListBean> getAddress_list() {
        return address_list;
    }

    public static class AddressListBean {

        private String address;
        private String area_info;
        private String is_default;
        private String mob_phone;
        private String true_name;
        private String address_id;

        public String getAddress() {
            return address;
        }

        public String getArea_info() {
            return area_info;
        }

        public String getIs_default() {
            return is_default;
        }

        public String getMob_phone() {
            return mob_phone;
        }

        public String getTrue_name() {
            return true_name;
        }

        public String getAddress_id() {
            return address_id;
        }
    }
}
