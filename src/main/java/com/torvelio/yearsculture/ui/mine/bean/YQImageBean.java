/*
 * Holds one share image address as a single text field with a getter.
 */
package com.torvelio.yearsculture.ui.mine.bean;

/**
 * Data of ApiService.getYQImage (index.php?act=invite&op=get_share_img).
 */
public class YQImageBean {

    private String url;

    public String getUrl() {
        return url;
    }
}
