/*
 * Holds the reply shared by both login calls: key, member name, avatar, type and userid, all as
 * strings. With no setters or constructor, the fields can only be filled through reflection.
 */
package com.torvelio.yearsculture.ui.loginandregister.bean;

/**
 * Data of ApiService.loginThree (index.php?act=login&op=is_authen); loginThreePhone
 * (index.php?act=login&op=auth_reg).
 */
public class LoginBangThreeBean {

    private String key;
    private String member_avatar;
    private String member_name;
    private String type;
    private String userid;

    public String getKey() {
        return key;
    }

    public String getMember_avatar() {
        return member_avatar;
    }

    public String getMember_name() {
        return member_name;
    }

    public String getType() {
        return type;
    }

    public String getUserid() {
        return userid;
    }
}
