/*
 * Holds options for a booking form: several lists of named choices (rebate, sender, style, type,
 * robTime), a count_down int, and unit, unit_price and min_bidder Strings.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.bean;

import java.util.List;

/**
 * Data of ApiService.getSpec (app.php?m=app&c=member&a=reserve_type).
 */
public class BookNowBean {

    /**
     * count_down is the one int in this class and is 0 when never set; the other numeric-looking
     * values are Strings.
     */
    private int count_down;
    private String min_bidder;
    private List<RebateBean> rebate;
    private List<ReserveSenderBean> reserve_sender;
    private List<ReserveStyleBean> reserve_style;
    private List<ReserveTypeBean> reserve_type;
    /**
     * Four of the nested item types hold just one String each, name or style, so each of those
     * lists is in effect a list of labels.
     */
    private List<RobTimeBean> robTime;
    private String unit;
    private String unit_price;

    public int getCount_down() {
        return count_down;
    }

    public String getMin_bidder() {
        return min_bidder;
    }

    public List<RebateBean> getRebate() {
        return rebate;
    }

    public List<ReserveSenderBean> getReserve_sender() {
        return reserve_sender;
    }

    public List<ReserveStyleBean> getReserve_style() {
        return reserve_style;
    }

    public List<ReserveTypeBean> getReserve_type() {
        return reserve_type;
    }

    public List<RobTimeBean> getRobTime() {
        return robTime;
    }

    public String getUnit() {
        return unit;
    }

    public String getUnit_price() {
        return unit_price;
    }

    /**
     * ReserveTypeBean pairs each name with its own unit_price, separate from the top-level
     * unit_price field; nothing here relates the two.
     */
    public static class ReserveTypeBean {

        private String unit_price;
        private String name;

        public String getUnit_price() {
            return unit_price;
        }

        public String getName() {
            return name;
        }
    }

    public static class RebateBean {

        private String name;

        public String getName() {
            return name;
        }
    }

    public static class ReserveSenderBean {

        private String name;

        public String getName() {
            return name;
        }
    }

    public static class ReserveStyleBean {

        private String style;

        public String getStyle() {
            return style;
        }
    }

    public static class RobTimeBean {

        private String name;

        public String getName() {
            return name;
        }
    }
}
