/*
 * Holds the login reply: key, member name and avatar as strings, with set_pay_password as an int.
 * It has no setters, so only reflection-based mapping can fill the fields.
 */
package com.torvelio.yearsculture.ui.loginandregister.bean;

/**
 * Data of ApiService.loginA (index.php?act=login&op=index).
 */
public class LoginABean {

    private String key;
    private String member_avatar;
    private String member_name;
    private int set_pay_password;

    public String getKey() {
        return key;
    }

    public String getMember_avatar() {
        return member_avatar;
    }

    public String getMember_name() {
        return member_name;
    }

    public int getSet_pay_password() {
        return set_pay_password;
    }
}
