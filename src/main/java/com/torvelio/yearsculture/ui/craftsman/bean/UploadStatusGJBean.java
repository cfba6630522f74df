/*
 * Holds two strings, reason and type, set by Gson from the response and null when absent.
 */
package com.torvelio.yearsculture.ui.craftsman.bean;

/**
 * Data of ApiService.getReason (app.php?m=App&c=Ident&a=getReason).
 */
public class UploadStatusGJBean {

    private String reason;
    private String type;

    public String getReason() {
        return reason;
    }

    public String getType() {
        return type;
    }
}
