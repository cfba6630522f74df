/*
 * Holds a store's name, phone, address and label, plus banner and details string lists. Values are
 * written only by reflection, so an absent key leaves null, and the getters return the held lists
 * themselves rather than copies.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.bean;

import java.util.List;

/**
 * Data of ApiService.storeManage (app.php?m=App&c=Store&a=store_manage).
 */
public class StoreSettingBean {

    private List<String> banner;
    private List<String> details;
    private String store_address;
    private String store_label;
    private String store_name;
    private String store_phone;

    public List<String> getBanner() {
        return banner;
    }

    public List<String> getDetails() {
        return details;
    }

    public String getStore_address() {
        return store_address;
    }

    public String getStore_label() {
        return store_label;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getStore_phone() {
        return store_phone;
    }
}
