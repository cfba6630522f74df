/*
 * Holds the price and stock of one chosen SKU as two strings, the same shape as
 * HomePageGoodsDetailsBean.SkuDefaultBean.
 */
package com.torvelio.yearsculture.ui.homepage.bean;

/**
 * Data of ApiService.GetHomePageGoodsDetailsSuk (index.php?act=goods&op=get_sku).
 */
public class HomePageGoodsDetailsSukBean {

    private String goods_price;
    private String goods_storage;

    public String getGoods_price() {
        return goods_price;
    }

    public String getGoods_storage() {
        return goods_storage;
    }
}
