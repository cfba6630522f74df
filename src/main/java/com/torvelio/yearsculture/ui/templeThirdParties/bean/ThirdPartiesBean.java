package com.torvelio.yearsculture.ui.templeThirdParties.bean;

import java.util.List;

/**
 * One entry of the third-party library list read from an asset JSON file.
 */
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
