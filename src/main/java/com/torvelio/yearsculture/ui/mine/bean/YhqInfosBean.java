/*
 * Models a three-level response: a message and an outer data object with three count strings,
 * which wraps a page object carrying paging fields and a list of coupon entries. All classes are
 * plain getter/setter beans with no logic. Getters return whatever was stored, which is null for
 * unset object fields and 0 or false for unset primitives.
 */
package com.torvelio.yearsculture.ui.mine.bean;

import java.util.List;

public class YhqInfosBean {

    private String msg;
    /**
     * Null until set; callers reach the page and coupon list through getData().getData(), so both
     * levels need null checks.
     */
    private DataBeanX data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * Second level: three count strings plus its own data field, which holds the paging object
     * rather than the coupon list itself.
     */
    public static class DataBeanX {

        /**
         * Counts are strings, so arithmetic needs parsing first: "3" and "2" give 5 only after
         * Integer.parseInt, while concatenating them gives "32".
         */
        private String unuse_count;
        private String isused_count;
        private String ispast_count;
        /**
         * Holds the paging object, not a list; the coupons sit one level further down.
         */
        private DataBean data;

        public String getUnuse_count() {
            return unuse_count;
        }

        public void setUnuse_count(String unuse_count) {
            this.unuse_count = unuse_count;
        }

        public String getIsused_count() {
            return isused_count;
        }

        public void setIsused_count(String isused_count) {
            this.isused_count = isused_count;
        }

        public String getIspast_count() {
            return ispast_count;
        }

        public void setIspast_count(String ispast_count) {
            this.ispast_count = ispast_count;
        }

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        /**
         * Paging level: count, page and page_size are strings, has_count and pages are ints, and
         * the two flags are booleans, so convert before comparing, e.g. parse page "2" before
         * testing it against pages 3.
         */
        public static class DataBean {

            private String count;
            private String page;
            private String page_size;
            /**
             * Primitive fields default to 0 or false when never set, so an absent value cannot be
             * told apart from a real 0 or false.
             */
            private int has_count;
            private boolean has_nextpage;
            private boolean has_lastpage;
            /**
             * Null when unset; a missing list and an empty list are separate cases for the caller.
             */
            private List<CouponlistBean> couponlist;
            private int pages;

            public int getPages() {
                return pages;
            }

            public void setPages(int pages) {
                this.pages = pages;
            }

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public String getPage() {
                return page;
            }

            public void setPage(String page) {
                this.page = page;
            }

            public String getPage_size() {
                return page_size;
            }

            public void setPage_size(String page_size) {
                this.page_size = page_size;
            }

            public int getHas_count() {
                return has_count;
            }

            public void setHas_count(int has_count) {
                this.has_count = has_count;
            }

            public boolean isHas_nextpage() {
                return has_nextpage;
            }

            public void setHas_nextpage(boolean has_nextpage) {
                this.has_nextpage = has_nextpage;
            }

            public boolean isHas_lastpage() {
                return has_lastpage;
            }

            public void setHas_lastpage(boolean has_lastpage) {
                this.has_lastpage = has_lastpage;
            }

            public List<CouponlistBean> getCouponlist() {
                return couponlist;
            }

            public void setCouponlist(List<CouponlistBean> couponlist) {
                this.couponlist = couponlist;
            }

            /**
             * One coupon entry with ten fields, all strings except coupon_is_time.
             */
            public static class CouponlistBean {

                private String coupon_titel;
                private String coupon_type;
                private String coupon_storeid;
                private String coupon_storename;
                private String coupon_setting_type;
                /**
                 * Amounts such as coupon_threshold_price and coupon_money are strings; compare
                 * them numerically, e.g. with BigDecimal, because string comparison puts "100"
                 * before "20".
                 */
                private String coupon_threshold_price;
                private String coupon_money;
                /**
                 * Stored as int, so an unset value reads as 0 rather than null.
                 */
                private int coupon_is_time;
                /**
                 * coupon_life and coupon_soon are returned exactly as stored; no parsing or
                 * formatting happens here.
                 */
                private String coupon_life;
                private String coupon_soon;

                public String getCoupon_titel() {
                    return coupon_titel;
                }

                public void setCoupon_titel(String coupon_titel) {
                    this.coupon_titel = coupon_titel;
                }

                public String getCoupon_type() {
                    return coupon_type;
                }

                public void setCoupon_type(String coupon_type) {
                    this.coupon_type = coupon_type;
                }

                public String getCoupon_storeid() {
                    return coupon_storeid;
                }

                public void setCoupon_storeid(String coupon_storeid) {
                    this.coupon_storeid = coupon_storeid;
                }

                public String getCoupon_storename() {
                    return coupon_storename;
                }

                public void setCoupon_storename(String coupon_storename) {
                    this.coupon_storename = coupon_storename;
                }

                public String getCoupon_setting_type() {
                    return coupon_setting_type;
                }

                public void setCoupon_setting_type(String coupon_setting_type) {
                    this.coupon_setting_type = coupon_setting_type;
                }

                public String getCoupon_threshold_price() {
                    return coupon_threshold_price;
                }

                public void setCoupon_threshold_price(String coupon_threshold_price) {
                    this.coupon_threshold_price = coupon_threshold_price;
                }

                public String getCoupon_money() {
                    return coupon_money;
                }

                public void setCoupon_money(String coupon_money) {
                    this.coupon_money = coupon_money;
                }

                public int getCoupon_is_time() {
                    return coupon_is_time;
                }

                public void setCoupon_is_time(int coupon_is_time) {
                    this.coupon_is_time = coupon_is_time;
                }

                public String getCoupon_life() {
                    return coupon_life;
                }

                public void setCoupon_life(String coupon_life) {
                    this.coupon_life = coupon_life;
                }

                public String getCoupon_soon() {
                    return coupon_soon;
                }

                public void setCoupon_soon(String coupon_soon) {
                    this.coupon_soon = coupon_soon;
                }
            }
        }
    }
}
