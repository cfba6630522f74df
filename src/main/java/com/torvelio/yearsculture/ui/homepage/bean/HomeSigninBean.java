/*
 * Holds sign-in data as a points string, a sign_today flag, a list of date strings and a msg
 * string, each with a plain getter and setter.
 */
package com.torvelio.yearsculture.ui.homepage.bean;

import java.util.List;

public class HomeSigninBean {

    private String member_points;
    /**
     * sign_today is a primitive boolean, so it reads false until set, while the string and list
     * fields read null.
     */
    private boolean sign_today;
    private List<String> sign_date;
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMember_points() {
        return member_points;
    }

    public void setMember_points(String member_points) {
        this.member_points = member_points;
    }

    public boolean isSign_today() {
        return sign_today;
    }

    public void setSign_today(boolean sign_today) {
        this.sign_today = sign_today;
    }

    public List<String> getSign_date() {
        return sign_date;
    }

    public void setSign_date(List<String> sign_date) {
        this.sign_date = sign_date;
    }

}
