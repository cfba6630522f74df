/*
 * Holds one store's join details as plain strings: store name, contact name and phone, address
 * with latitude and longitude, experience, free_time and good_at, and five document entries
 * (busines_license, health_certificate, police_certificate, idcard_front, idcard_back). Each
 * document entry is paired with its own *_long_url string. No constructor or setter writes any
 * field, so values can only arrive through reflection, as a JSON mapper does. A key missing from
 * the input leaves its field null, and every getter returns the stored string unchanged.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.bean;

/**
 * Data of ApiService.getStoreJoinInfo (app.php?m=App&c=Store&a=get_store_join_info).
 */
public class StoreJoinInfoBean {

    private String address;
    /**
     * Nothing here ties a document field to its *_long_url sibling; each one is read and returned
     * on its own.
     */
    private String busines_license;
    private String busines_license_long_url;
    private String contacts_name;
    private String contacts_phone;
    private String experience;
    private String free_time;
    private String good_at;
    private String health_certificate;
    private String health_certificate_long_url;
    /**
     * id is text, not a number, so compare it with equals rather than by numeric value.
     */
    private String id;
    private String idcard_back;
    private String idcard_back_long_url;
    private String idcard_front;
    private String idcard_front_long_url;
    /**
     * latitude and longitude are kept as text and must be parsed before any numeric use; a null or
     * blank value fails that parsing.
     */
    private String latitude;
    private String longitude;
    private String police_certificate;
    private String police_certificate_long_url;
    private String store_name;

    public String getAddress() {
        return address;
    }

    public String getBusines_license() {
        return busines_license;
    }

    public String getBusines_license_long_url() {
        return busines_license_long_url;
    }

    public String getContacts_name() {
        return contacts_name;
    }

    public String getContacts_phone() {
        return contacts_phone;
    }

    public String getExperience() {
        return experience;
    }

    public String getFree_time() {
        return free_time;
    }

    public String getGood_at() {
        return good_at;
    }

    public String getHealth_certificate() {
        return health_certificate;
    }

    public String getHealth_certificate_long_url() {
        return health_certificate_long_url;
    }

    public String getId() {
        return id;
    }

    public String getIdcard_back() {
        return idcard_back;
    }

    public String getIdcard_back_long_url() {
        return idcard_back_long_url;
    }

    public String getIdcard_front() {
        return idcard_front;
    }

    public String getIdcard_front_long_url() {
        return idcard_front_long_url;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getPolice_certificate() {
        return police_certificate;
    }

    public String getPolice_certificate_long_url() {
        return police_certificate_long_url;
    }

    public String getStore_name() {
        return store_name;
    }
}
