/*
 * Holds the member's home-screen data as one nested record: name, avatar, balance, points, code,
 * tell, mess, five status values and a coupon sub-record. Counts and amounts are kept as text, so
 * a caller doing arithmetic must parse them first. Every field is read through its getter only.
 */
package com.torvelio.yearsculture.ui.mine.bean;

/**
 * Data of ApiService.GetMine (index.php?act=member_index&op=user_index).
 */
public class MineBean {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {

        private String available_predeposit;
        private String code;
        /**
         * This is a nested object rather than text. It stays null unless assigned, so reading the
         * unused count means checking it first.
         */
        private CouponBean coupon;
        private String member_avatar;
        private String member_name;
        private String member_points;
        private String mess;
        private String status;
        /**
         * status and status1 to status4 are five separate text values. Nothing here links them or
         * gives them meaning beyond their getters.
         */
        private String status1;
        private String status2;
        private String status3;
        private String status4;
        private String tell;

        public String getAvailable_predeposit() {
            return available_predeposit;
        }

        public String getCode() {
            return code;
        }

        public CouponBean getCoupon() {
            return coupon;
        }

        public String getMember_avatar() {
            return member_avatar;
        }

        public String getMember_name() {
            return member_name;
        }

        public String getMember_points() {
            return member_points;
        }

        public String getMess() {
            return mess;
        }

        public String getStatus() {
            return status;
        }

        public String getStatus1() {
            return status1;
        }

        public String getStatus2() {
            return status2;
        }

        public String getStatus3() {
            return status3;
        }

        public String getStatus4() {
            return status4;
        }

        public String getTell() {
            return tell;
        }

        public static class CouponBean {

            /**
             * Count as text, for example "3"; parse it before comparing it with a number.
             */
            private String unuse_count;

            public String getUnuse_count() {
                return unuse_count;
            }
        }
    }
}
