/*
 * Holds three read-only Strings, count, order_id and type, with no setters.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.bean;

/**
 * Data of ApiService.immediateReservation (app.php?m=app&c=member&a=user_reserve);
 * getShopRobbingNumber (app.php?m=app&c=member&a=getRobbingMemberNumber).
 */
public class PredefinedSuccessBean {

    /**
     * count is text; convert it before any numeric use.
     */
    private String count;
    private String order_id;
    private String type;

    public String getCount() {
        return count;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getType() {
        return type;
    }
}
