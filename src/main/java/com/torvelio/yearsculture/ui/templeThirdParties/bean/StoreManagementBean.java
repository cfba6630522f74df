/*
 * Carries a shop's detail data: name, phone, sales, distance, applause_rate, four comment counts,
 * and the banner and details string lists. Every value, counts included, is a string or a list of
 * strings written only by reflection, since no setter exists; missing keys stay null.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Data of ApiService.getShopDetails (app.php?m=app&c=member&a=getShopDetails).
 */
public class StoreManagementBean {

    private String applause_rate;
    /**
     * getBanner and getDetails return the held list itself, so a caller's edits change the bean's
     * data.
     */
    private List<String> banner;
    private ArrayList<String> details;
    private String distance;
    /**
     * The counts are text, so parse them before adding or comparing them; as strings, "3" sorts
     * after "12".
     */
    private String goodCommentCount;
    private String negativeCommentCount;
    private String reviewCommentCount;
    private String store_name;
    private String store_phone;
    private String store_sales;
    private String totalCommentCount;

    public String getApplause_rate() {
        return applause_rate;
    }

    public List<String> getBanner() {
        return banner;
    }

    public ArrayList<String> getDetails() {
        return details;
    }

    public String getDistance() {
        return distance;
    }

    public String getGoodCommentCount() {
        return goodCommentCount;
    }

    public String getNegativeCommentCount() {
        return negativeCommentCount;
    }

    public String getReviewCommentCount() {
        return reviewCommentCount;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getStore_phone() {
        return store_phone;
    }

    public String getStore_sales() {
        return store_sales;
    }

    public String getTotalCommentCount() {
        return totalCommentCount;
    }
}
