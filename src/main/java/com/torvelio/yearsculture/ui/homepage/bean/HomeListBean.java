package com.torvelio.yearsculture.ui.homepage.bean;

/**
 * Data of ApiService.GetHomePage (index.php?act=goods_class&op=indexOne).
 */
public class HomeListBean {
}
