package com.torvelio.yearsculture.ui.homepage.bean;

/**
 * Data of ApiService.getLoveGoodsType (index.php?act=agent&op=commodity).
 */
public class GoodsTypeBean {
}
