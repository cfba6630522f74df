/*
 * Carries a dialog's title and its body text, which is stored in the field spelled agument.
 */
package com.torvelio.yearsculture.ui.homepage.bean;

public class ArgumentDialogBean {

    /**
     * title : 致用户
     */

    private String agument;
    private String title;

    /**
     * The getter and setter keep the agument spelling.
     */
    public String getAgument() {
        return agument;
    }

    public void setAgument(String agument) {
        this.agument = agument;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
