/*
 * Holds the member's team as a list. Each entry gives avatar, mobile number, member_time and
 * orderNum as text through getters.
 */
package com.torvelio.yearsculture.ui.mine.bean;

import java.util.List;

/**
 * Data of ApiService.GetMineMyTeam (index.php?act=member_index&op=myteam).
 */
public class MineMyTeamBean {

    private List<TeamListBean> teamList;

    public List<TeamListBean> getTeamList() {
        return teamList;
    }

    public static class TeamListBean {

        private String member_avatar;
        private String member_mobile;
        private String member_time;
        /**
         * Order count as text, for example "12"; parse it before summing across the team, so "12"
         * and "3" give 15.
         */
        private String orderNum;

        public String getMember_avatar() {
            return member_avatar;
        }

        public String getMember_mobile() {
            return member_mobile;
        }

        public String getMember_time() {
            return member_time;
        }

        public String getOrderNum() {
            return orderNum;
        }
    }
}
