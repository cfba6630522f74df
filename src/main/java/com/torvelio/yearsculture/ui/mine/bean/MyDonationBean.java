/*
 * Holds the member's donations as a list. Each entry gives the goods image, name, quantity, paid
 * price and spec as text through getters.
 */
package com.torvelio.yearsculture.ui.mine.bean;

import java.util.List;

/**
 * Data of ApiService.GetMyDonation (index.php?act=caring_donation&op=member_donation).
 */
public class MyDonationBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String goods_image;
        private String goods_name;
        /**
         * Quantity and paid price are both text. A total such as 2 × "9.50" = 19.00 needs both
         * parsed first.
         */
        private String goods_num;
        private String goods_pay_price;
        private String goods_spec;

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
    }
}
