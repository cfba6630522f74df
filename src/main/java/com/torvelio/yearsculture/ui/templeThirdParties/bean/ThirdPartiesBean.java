package com.torvelio.yearsculture.ui.templeThirdParties.bean;

import java.util.List;

public class ThirdPartiesBean {

    private List<String> imgs;
    private String label;
    private String name;
    private String url;

    public List<String> getImgs() {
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
