/*
 * Wraps one nested object holding five counts, each kept as a string, in plain getter/setter beans
 * that follow the JSON shape in the field comments. The coupon count getter is the only one that
 * guards against null.
 */
package com.torvelio.yearsculture.ui.mine.bean;

public class NoticeBean {

    /**
     * list : {"couponCount":"0","arrivalCount":"0","activeCount":"0","signinCount":"0","signinConfirmCount":"0"}
     */

    private ListBean list;

    /**
     * Returns null when the nested object was never set, so callers must check it before reading
     * any count.
     */
    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * couponCount : 0
         * arrivalCount : 0
         * activeCount : 0
         * signinCount : 0
         * signinConfirmCount : 0
         */

        private String couponCount;
        private String arrivalCount;
        private String activeCount;
        private String signinCount;
        private String signinConfirmCount;

        /**
         * Substitutes an empty string for a missing value, unlike the other four getters, which
         * return the stored value even when it is null.
         */
        public String getCouponCount() {
            return couponCount == null ? "" : couponCount;
        }

        public void setCouponCount(String couponCount) {
            this.couponCount = couponCount;
        }

        public String getArrivalCount() {
            // Returns null when unset, and Integer.parseInt(null) throws NumberFormatException,
            // while "0" parses to 0.
            return arrivalCount;
        }

        public void setArrivalCount(String arrivalCount) {
            this.arrivalCount = arrivalCount;
        }

        public String getActiveCount() {
            return activeCount;
        }

        public void setActiveCount(String activeCount) {
            this.activeCount = activeCount;
        }

        public String getSigninCount() {
            return signinCount;
        }

        public void setSigninCount(String signinCount) {
            this.signinCount = signinCount;
        }

        public String getSigninConfirmCount() {
            return signinConfirmCount;
        }

        public void setSigninConfirmCount(String signinConfirmCount) {
            this.signinConfirmCount = signinConfirmCount;
        }

    }
}
