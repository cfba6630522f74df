/*
 * Holds one document body as text, read through its single getter.
 */
package com.torvelio.yearsculture.ui.mine.bean;

/**
 * Data of ApiService.GetMineInviteFriends (index.php?act=document&op=doc).
 */
public class MineInviteFriendsBean {

    private String doc_content;

    public String getDoc_content() {
        return doc_content;
    }
}
