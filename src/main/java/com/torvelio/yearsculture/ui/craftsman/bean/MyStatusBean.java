/*
 * Carries one string, status, read from the response by Gson and null when absent.
 */
package com.torvelio.yearsculture.ui.craftsman.bean;

/**
 * Data of ApiService.getMyStatus (app.php?m=App&c=Resume&a=getMyStatus).
 */
public class MyStatusBean {

    private String status;

    public String getStatus() {
        return status;
    }
}
