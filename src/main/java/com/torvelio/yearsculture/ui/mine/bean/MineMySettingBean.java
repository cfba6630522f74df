/*
 * Holds the member's settings reply as one nested record with two text fields, member_passwd and
 * member_pqypwd, each exposed through a getter only.
 */
package com.torvelio.yearsculture.ui.mine.bean;

/**
 * Data of ApiService.GetMineSet (index.php?act=member_index&op=member_set).
 */
public class MineMySettingBean {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {

        private String member_passwd;
        private String member_pqypwd;

        public String getMember_passwd() {
            return member_passwd;
        }

        public String getMember_pqypwd() {
            return member_pqypwd;
        }
    }
}
