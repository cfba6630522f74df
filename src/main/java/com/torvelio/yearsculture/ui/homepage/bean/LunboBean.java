package com.torvelio.yearsculture.ui.homepage.bean;

public class LunboBean {

    private String content;
    private String parameter;

    public String getContent() {
        return content;
    }

    public String getParameter() {
        return parameter;
    }
}
