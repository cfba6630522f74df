/*
 * Is filled through setters only, with no getters, and Gson reads the fields directly. What is
 * sent is exactly what the setters stored, and any setter not called leaves its field null.
 */
package com.torvelio.yearsculture.ui.craftsman.rbean;

import com.torvelio.yearsculture.ui.craftsman.bean.IndustryBean;

import java.util.ArrayList;

/**
 * Resume sent by setResume: Gson writes the whole bean, so the field names are the
 * server's keys.
 */
public class PublishResumeRequestBean {

    private String age;
    private String desc;
    private String end_distance;
    private String expect_address;
    private String head;
    /**
     * Each SubBean is written with all its fields, including the screen-side check and show
     * booleans, so changing SubBean's fields changes this request's JSON too.
     */
    private ArrayList<IndustryBean.ListBean.SubBean> industrys;
    /**
     * key, resume_id and type are sent like any other field; this class adds no logic around them.
     */
    private String key;
    /**
     * Coordinates are strings here, so a caller formatting doubles decides the precision that is
     * sent.
     */
    private String latitude;
    private String longitude;
    private String name;
    private String now_address;
    private String phone;
    private String resume_id;
    private String sex;
    private String start_distance;
    private String status;
    private String type;

    /**
     * Renaming any field, or changing its type, changes the key or value type the server receives.
     */
    public void setAge(String age) {
        this.age = age;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setEnd_distance(String end_distance) {
        this.end_distance = end_distance;
    }

    public void setExpect_address(String expect_address) {
        this.expect_address = expect_address;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setIndustrys(ArrayList<IndustryBean.ListBean.SubBean> industrys) {
        this.industrys = industrys;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNow_address(String now_address) {
        this.now_address = now_address;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setResume_id(String resume_id) {
        this.resume_id = resume_id;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setStart_distance(String start_distance) {
        this.start_distance = start_distance;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }
}
