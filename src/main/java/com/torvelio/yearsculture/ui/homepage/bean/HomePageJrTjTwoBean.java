package com.torvelio.yearsculture.ui.homepage.bean;

/**
 * Row of the home page's second "today recommended" list: img is a drawable resource id.
 */
public class HomePageJrTjTwoBean {

    private int img;
    private String old_price;
    private String price;
    private String title;

    public int getImg() {
        return img;
    }

    public String getOld_price() {
        return old_price;
    }

    public String getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }
}
