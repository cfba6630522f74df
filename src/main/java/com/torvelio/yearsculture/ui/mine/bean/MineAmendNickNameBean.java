package com.torvelio.yearsculture.ui.mine.bean;

/**
 * 修改昵称
 */
public class MineAmendNickNameBean {
}
