package com.torvelio.yearsculture.ui.shopOrder.bean;

/**
 * name：快递传递过来的数据bean
 */
public class FillnWaybillBean {
    }
