package com.torvelio.yearsculture.ui.shopOrder.bean;

/**
 * name：售后管理-返回数据bean
 */
public class AfterSaleEventBean {
}
