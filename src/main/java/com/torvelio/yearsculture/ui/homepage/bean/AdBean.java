/*
 * Holds one detail-banner entry: an image source that DetailsBannerAdapter loads, plus a content
 * string.
 */
package com.torvelio.yearsculture.ui.homepage.bean;

public class AdBean {

    /**
     * content : 45
     */

    private String lunboimg;
    private String content;

    /**
     * DetailsBannerAdapter passes this value straight to GlideUtil.loadImg.
     */
    public String getLunboimg() {
        return lunboimg;
    }

    public void setLunboimg(String lunboimg) {
        this.lunboimg = lunboimg;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
