/*
 * Maps one flat record of twenty-two string fields, not a list, which Gson fills by key name. It
 * has getters only, so every value is what the server sent, and any field the response omits stays
 * null.
 */
package com.torvelio.yearsculture.ui.craftsman.bean;

/**
 * Data of ApiService.getRecruit (app.php?m=App&c=Recruit&a=getRecruit).
 */
public class RecruitInfoBean {

    private String add_time;
    private String address;
    private String company_address;
    private String desc;
    private String end_distance;
    /**
     * first_id and sub_id share their key names with IndustryBean.ListBean and its SubBean.
     */
    private String first_id;
    private String hide;
    private String industry_name;
    private String is_status;
    private String is_type;
    /**
     * latitude and longitude are strings and need parsing before use as coordinates.
     */
    private String latitude;
    /**
     * logo and long_logo are two separate server values; this class never derives one from the
     * other.
     */
    private String logo;
    private String long_logo;
    private String longitude;
    private String name;
    /**
     * Times such as add_time and operation_time stay in whatever string form the server sends.
     */
    private String operation_time;
    private String phone;
    private String recruit_number;
    private String start_distance;
    private String status;
    private String sub_id;
    private String type;

    public String getAdd_time() {
        return add_time;
    }

    public String getAddress() {
        return address;
    }

    public String getCompany_address() {
        return company_address;
    }

    public String getDesc() {
        return desc;
    }

    public String getEnd_distance() {
        return end_distance;
    }

    public String getFirst_id() {
        return first_id;
    }

    public String getHide() {
        return hide;
    }

    public String getIndustry_name() {
        return industry_name;
    }

    public String getIs_status() {
        return is_status;
    }

    public String getIs_type() {
        return is_type;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLogo() {
        return logo;
    }

    public String getLong_logo() {
        return long_logo;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public String getOperation_time() {
        return operation_time;
    }

    public String getPhone() {
        return phone;
    }

    public String getRecruit_number() {
        return recruit_number;
    }

    public String getStart_distance() {
        return start_distance;
    }

    public String getStatus() {
        return status;
    }

    public String getSub_id() {
        return sub_id;
    }

    public String getType() {
        return type;
    }
}
