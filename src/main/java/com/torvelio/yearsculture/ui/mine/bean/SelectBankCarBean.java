package com.torvelio.yearsculture.ui.mine.bean;

/**
 * 可选择的银行卡列表
 */
public class SelectBankCarBean {
}
