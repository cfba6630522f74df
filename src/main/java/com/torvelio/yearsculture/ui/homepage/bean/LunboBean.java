package com.torvelio.yearsculture.ui.homepage.bean;

/**
 * One banner slide: content holds an image resource id as text, parameter goes to the
 * banner's goto listener.
 */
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
