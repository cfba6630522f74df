package com.torvelio.yearsculture.ui.homepage.bean;

/**
 * One tile of a local grid (type or payment choice): image is a drawable resource id.
 */
public class HomeTypeBean {

    private int image;
    private String name;

    public int getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }
}
