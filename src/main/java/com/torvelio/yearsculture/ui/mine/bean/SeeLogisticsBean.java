/*
 * Holds shipment details for display: three top-level strings, a state string and a list of trace
 * entries, each entry carrying a time string and a station string. Every getter returns the stored
 * value as is, so any unset field reads as null.
 */
package com.torvelio.yearsculture.ui.mine.bean;

import java.util.List;

public class SeeLogisticsBean {

    private String express_name;
    private String shipping_code;
    private String goods_image;

    public String getShipping_code() {
        return shipping_code;
    }

    public void setShipping_code(String shipping_code) {
        this.shipping_code = shipping_code;
    }

    public String getExpress_name() {
        return express_name;
    }

    public void setExpress_name(String express_name) {
        this.express_name = express_name;
    }

    public String getGoods_image() {
        return goods_image;
    }

    public void setGoods_image(String goods_image) {
        this.goods_image = goods_image;
    }

    /**
     * These field names start with capital letters, so a mapper that binds by field name expects
     * keys spelled the same way.
     */
    private String State;
    private List<TracesBean> Traces;

    public String getState() {
        return State;
    }

    public void setState(String State) {
        this.State = State;
    }

    /**
     * Returns null, not an empty list, when no traces were set, so check it before iterating.
     */
    public List<TracesBean> getTraces() {
        return Traces;
    }

    public void setTraces(List<TracesBean> Traces) {
        this.Traces = Traces;
    }

    public static class TracesBean {

        private String AcceptTime;
        private String AcceptStation;

        public String getAcceptTime() {
            return AcceptTime;
        }

        public void setAcceptTime(String AcceptTime) {
            this.AcceptTime = AcceptTime;
        }

        public String getAcceptStation() {
            return AcceptStation;
        }

        public void setAcceptStation(String AcceptStation) {
            this.AcceptStation = AcceptStation;
        }
    }
}
