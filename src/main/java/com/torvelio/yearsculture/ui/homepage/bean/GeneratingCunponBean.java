/*
 * Holds a pair of ids, shang_id and cunpon_id, both as strings, with a getter and setter for each.
 */
package com.torvelio.yearsculture.ui.homepage.bean;

public class GeneratingCunponBean {

    /**
     * shang_id : 1
     * cunpon_id : 1
     */

    private String shang_id;
    private String cunpon_id;

    public String getShang_id() {
        return shang_id;
    }

    public void setShang_id(String shang_id) {
        this.shang_id = shang_id;
    }

    public String getCunpon_id() {
        return cunpon_id;
    }

    public void setCunpon_id(String cunpon_id) {
        this.cunpon_id = cunpon_id;
    }
}
