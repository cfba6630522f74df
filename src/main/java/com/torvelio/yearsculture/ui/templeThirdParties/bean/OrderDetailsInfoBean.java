package com.torvelio.yearsculture.ui.templeThirdParties.bean;

/**
 * One "label: value" row of an order's detail list.
 */
public class OrderDetailsInfoBean {

    private String title;
    private String content;

    public OrderDetailsInfoBean(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
