package com.torvelio.yearsculture.ui.templeThirdParties.bean;

public class ThirdPartiesBean {

    private String imgs;
    private String label;
    private String name;
    private String url;

    public String getImgs() {
        return imgs;
    }

    public String getLabel() {
        return label;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
