/*
 * Holds the sign-in result: the points string and the sign time string that the response returns.
 */
package com.torvelio.yearsculture.ui.homepage.bean;

/**
 * Data of ApiService.GetHoemSigninQian (index.php?act=member_signin&op=signin_add).
 */
public class HomeSigninTwoBean {

    private String points;
    private String sign_time;

    public String getPoints() {
        return points;
    }

    public String getSign_time() {
        return sign_time;
    }
}
