/*
 * Holds the member's personal details as one nested record with code, avatar, birthday, mobile,
 * name and sex, all as text. No setters exist, so this object only carries what was received.
 */
package com.torvelio.yearsculture.ui.mine.bean;

/**
 * Data of ApiService.GetMinePersona (index.php?act=member_index&op=user_index).
 */
public class MinePersonalnformationBean {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {

        private String code;
        private String member_avatar;
        private String member_birthday;
        private String member_mobile;
        private String member_name;
        /**
         * Sex is kept as text, so its values are whatever the reply sends. Nothing here maps them
         * to labels.
         */
        private String member_sex;

        public String getCode() {
            return code;
        }

        public String getMember_avatar() {
            return member_avatar;
        }

        public String getMember_birthday() {
            return member_birthday;
        }

        public String getMember_mobile() {
            return member_mobile;
        }

        public String getMember_name() {
            return member_name;
        }

        public String getMember_sex() {
            return member_sex;
        }
    }
}
