/*
 * Holds a list of order entries plus one top-level mid String. Each entry carries requirement
 * fields, contact and address data, times, distance and market_price, all as Strings. Only miao
 * and robbing_status have setters, so they are the two values callers can change in place on an
 * entry.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.bean;

import java.util.List;

/**
 * Data of ApiService.getRobbing (app.php?m=App&c=Member&a=getRobbing).
 */
public class ServiceRobbingBean {

    private List<ListBean> list;
    /**
     * mid sits beside the list, not inside an entry, so it is one value for the whole response;
     * entries have their own oid and uid instead.
     */
    private String mid;

    public List<ListBean> getList() {
        return list;
    }

    public String getMid() {
        return mid;
    }

    public static class ListBean {

        private String address;
        private String arrival_time;
        private String bidder;
        private String cake_size;
        private String cake_taste;
        private String demand;
        /**
         * distance and market_price are Strings, so sorting by them needs parsing first, with
         * empty or non-numeric text handled by the caller.
         */
        private String distance;
        private String employee_sex;
        private String end_age;
        private String end_time;
        private String experience;
        private String flower_type;
        private String market_price;
        private String meal_time;
        /**
         * miao is kept as a String and has a setter; the getter returns whatever was last stored,
         * with no format check.
         */
        private String miao;
        private String mobile;
        private String name;
        private String number;
        private String pic;
        private String recipient;
        private String remark;
        /**
         * robbing_status is one of only two writable fields; changing it leaves every other field,
         * including miao, as it was.
         */
        private String robbing_status;
        private String side_dish;
        private String start_age;
        private String start_time;
        private String taste;
        private String type;
        private String oid;
        /**
         * oid and uid are separate id Strings with no check between them.
         */
        private String uid;

        public String getAddress() {
            return address;
        }

        public String getArrival_time() {
            return arrival_time;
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

        public String getDistance() {
            return distance;
        }

        public String getEmployee_sex() {
            return employee_sex;
        }

        public String getEnd_age() {
            return end_age;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getExperience() {
            return experience;
        }

        public String getFlower_type() {
            return flower_type;
        }

        public String getMarket_price() {
            return market_price;
        }

        public String getMeal_time() {
            return meal_time;
        }

        public String getMiao() {
            return miao;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public String getNumber() {
            return number;
        }

        public String getPic() {
            return pic;
        }

        public String getRecipient() {
            return recipient;
        }

        public String getRemark() {
            return remark;
        }

        public String getRobbing_status() {
            return robbing_status;
        }

        public String getSide_dish() {
            return side_dish;
        }

        public String getStart_age() {
            return start_age;
        }

        public String getStart_time() {
            return start_time;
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

        public String getUid() {
            return uid;
        }

        /**
         * Stores the new value directly with no check, so null or any text is accepted.
         */
        public void setMiao(String miao) {
            this.miao = miao;
        }

        /**
         * Same direct store as setMiao; neither setter updates the other field.
         */
        public void setRobbing_status(String robbing_status) {
            this.robbing_status = robbing_status;
        }
    }
}
