package com.torvelio.yearsculture.ui.homepage.bean;

/**
 * A remark the buyer typed for one shop of an order being placed.
 */
public class RemarksInfoBean {

    private String id;
    private String info;

    public void setId(String id) {
        this.id = id;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
