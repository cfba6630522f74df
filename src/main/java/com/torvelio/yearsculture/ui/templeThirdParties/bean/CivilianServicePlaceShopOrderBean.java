/*
 * Holds a list of order entries with the same requirement and merchant fields as
 * CivilianServicePlaceMyOrderBean's entries except available_predeposit, mid and the two
 * remaining-time values. No setter exists, so every field is read-only through this class.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.bean;

import java.util.List;

/**
 * Data of ApiService.getBusinessOrders (app.php?m=app&c=member&a=getBusinessOrders).
 */
public class CivilianServicePlaceShopOrderBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String add_time;
        /**
         * bidder is a String; any numeric use requires the caller to parse it.
         */
        private String bidder;
        private String cake_size;
        private String cake_taste;
        private String demand;
        /**
         * start_age and end_age are two Strings with no check here that start is not above end.
         */
        private String end_age;
        private String experience;
        private String flower_style;
        private String flower_type;
        /**
         * id and oid are separate Strings; nothing here links one to the other.
         */
        private String id;
        private String logo;
        private String merchants_name;
        /**
         * out_trade_no is returned as the raw String with no trimming or validation.
         */
        private String out_trade_no;
        private String start_age;
        /**
         * states and status are distinct fields; code reading one must not assume it mirrors the
         * other.
         */
        private String states;
        private String status;
        private String taste;
        private String type;
        private String oid;

        public String getAdd_time() {
            return add_time;
        }

        public String getBidder() {
            return bidder;
        }

        public String getCake_size() {
            return cake_size;
        }

        public String getCake_taste() {
            return cake_taste;
        }

        public String getDemand() {
            return demand;
        }

        public String getEnd_age() {
            return end_age;
        }

        public String getExperience() {
            return experience;
        }

        public String getFlower_style() {
            return flower_style;
        }

        public String getFlower_type() {
            return flower_type;
        }

        public String getId() {
            return id;
        }

        public String getLogo() {
            return logo;
        }

        public String getMerchants_name() {
            return merchants_name;
        }

        public String getOut_trade_no() {
            return out_trade_no;
        }

        public String getStart_age() {
            return start_age;
        }

        public String getStates() {
            return states;
        }

        public String getStatus() {
            return status;
        }

        public String getTaste() {
            return taste;
        }

        public String getType() {
            return type;
        }

        public String getOid() {
            return oid;
        }
    }
}
