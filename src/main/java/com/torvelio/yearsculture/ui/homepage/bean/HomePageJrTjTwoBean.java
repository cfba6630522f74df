package com.torvelio.yearsculture.ui.homepage.bean;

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
