package com.torvelio.yearsculture.ui.craftsman.bean;

/**
 * Data of ApiService.selectIndustry (app.php?m=app&c=member&a=setCancelOrder).
 */
public class SelectIndustryBean {
}
