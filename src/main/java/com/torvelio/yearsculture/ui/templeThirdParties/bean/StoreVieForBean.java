package com.torvelio.yearsculture.ui.templeThirdParties.bean;

/**
 * 商家提供项竞标的bean
 */
public class StoreVieForBean {
}
