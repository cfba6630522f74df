/*
 * Holds a list of merchant entries, each with names, contact, logo, price, rate, distance, two
 * style strings and several id strings, all as Strings returned unchanged.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.bean;

import java.util.List;

/**
 * Data of ApiService.getMerchantOrder (app.php?m=app&c=member&a=getMerchantOrder).
 */
public class BookListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        /**
         * applause_rate, distance and market_price are Strings, so sorting or arithmetic on them
         * needs parsing first, and empty or non-numeric values must be handled by the caller.
         */
        private String applause_rate;
        private String bidder;
        private String distance;
        private String eid;
        private String logo;
        private String market_price;
        private String merchants_name;
        private String mobile;
        /**
         * style1 and style2 are two fixed fields rather than a list, so an entry carries at most
         * two styles.
         */
        private String style1;
        private String style2;
        private String oid;
        private String mid;

        public String getApplause_rate() {
            return applause_rate;
        }

        public String getBidder() {
            return bidder;
        }

        public String getDistance() {
            return distance;
        }

        public String getEid() {
            return eid;
        }

        public String getLogo() {
            return logo;
        }

        public String getMarket_price() {
            return market_price;
        }

        public String getMerchants_name() {
            return merchants_name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getStyle1() {
            return style1;
        }

        public String getStyle2() {
            return style2;
        }

        public String getOid() {
            return oid;
        }

        public String getMid() {
            return mid;
        }
    }
}
