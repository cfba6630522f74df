/*
 * Carries the string fields of an order form, from cake and staffing fields through meal, flower
 * and delivery fields, along with store and merchant names. Every value is kept as text with no
 * parsing or validation, including ages, times, counts and prices. Getters differ in how they
 * treat null. Most of those above getRemark return an empty string for null, while getLogo and
 * every getter from getRemark onward return the stored value, so those may yield null.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.bean;

public class CivilianServicePlaceOrderBean {
    private String logo;
    private String cake_size;
    private String cake_taste;
    private String cake_tier;
    private String cake_shape;
    private String demand;
    /**
     * start_age and end_age, like start_time and end_time, are paired strings, and nothing here
     * checks that the start comes before the end or that either value parses as a number or a
     * time.
     */
    private String start_age;
    private String end_age;
    private String start_time;
    private String end_time;
    private String employee_sex;
    private String taste;
    private String experience;
    /**
     * number and market_price are also plain strings, so any arithmetic must parse them and handle
     * an empty or null value first.
     */
    private String number;
    private String meal_time;
    private String side_dish;
    private String remark;
    private String arrival_time;
    private String bidder;
    private String market_price;
    private String name;
    private String address;
    private String mobile;
    private String flower_type;
    private String flower_style;
    private String recipient;
    private String store_name;
    private String pic;
    private String merchants_name;

    /**
     * Returns "" in place of null, as getMerchants_name and getStore_name below also do.
     */
    public String getPic() {
        return pic == null ? "" : pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getMerchants_name() {
        return merchants_name == null ? "" : merchants_name;
    }

    public void setMerchants_name(String merchants_name) {
        this.merchants_name = merchants_name;
    }

    public String getStore_name() {
        return store_name == null ? "" : store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    /**
     * Unlike most getters above remark, this returns logo unchanged, so a caller may receive null.
     */
    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getCake_size() {
        return cake_size == null ? "" : cake_size;
    }

    public void setCake_size(String cake_size) {
        this.cake_size = cake_size;
    }

    public String getCake_taste() {
        return cake_taste == null ? "" : cake_taste;
    }

    public void setCake_taste(String cake_taste) {
        this.cake_taste = cake_taste;
    }

    public String getCake_tier() {
        return cake_tier == null ? "" : cake_tier;
    }

    public void setCake_tier(String cake_tier) {
        this.cake_tier = cake_tier;
    }

    public String getCake_shape() {
        return cake_shape == null ? "" : cake_shape;
    }

    public void setCake_shape(String cake_shape) {
        this.cake_shape = cake_shape;
    }

    public String getDemand() {
        return demand == null ? "" : demand;
    }

    public void setDemand(String demand) {
        this.demand = demand;
    }

    public String getStart_age() {
        return start_age == null ? "" : start_age;
    }

    public void setStart_age(String start_age) {
        this.start_age = start_age;
    }

    public String getEnd_age() {
        return end_age == null ? "" : end_age;
    }

    public void setEnd_age(String end_age) {
        this.end_age = end_age;
    }

    public String getStart_time() {
        return start_time == null ? "" : start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time == null ? "" : end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    /**
     * Stores employee_sex as free text with no set of allowed values enforced here, and null reads
     * back as an empty string.
     */
    public String getEmployee_sex() {
        return employee_sex == null ? "" : employee_sex;
    }

    public void setEmployee_sex(String employee_sex) {
        this.employee_sex = employee_sex;
    }

    public String getTaste() {
        return taste == null ? "" : taste;
    }

    public void setTaste(String taste) {
        this.taste = taste;
    }

    public String getExperience() {
        return experience == null ? "" : experience;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public String getNumber() {
        return number == null ? "" : number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getMeal_time() {
        return meal_time == null ? "" : meal_time;
    }

    public void setMeal_time(String meal_time) {
        this.meal_time = meal_time;
    }

    public String getSide_dish() {
        return side_dish == null ? "" : side_dish;
    }

    public void setSide_dish(String side_dish) {
        this.side_dish = side_dish;
    }

    /**
     * From here to the end, getters return the field unchanged, so code that chains calls such as
     * getRemark().length() must handle null first.
     */
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getArrival_time() {
        return arrival_time;
    }

    public void setArrival_time(String arrival_time) {
        this.arrival_time = arrival_time;
    }

    public String getBidder() {
        return bidder;
    }

    public void setBidder(String bidder) {
        this.bidder = bidder;
    }

    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    /**
     * name, address and mobile are returned raw too, so an unset contact value reads back as null
     * rather than an empty string.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * flower_type, flower_style and recipient follow the same raw pattern, and the class has no
     * toString, so logging an instance shows only the default Object text.
     */
    public String getFlower_type() {
        return flower_type;
    }

    public void setFlower_type(String flower_type) {
        this.flower_type = flower_type;
    }

    public String getFlower_style() {
        return flower_style;
    }

    public void setFlower_style(String flower_style) {
        this.flower_style = flower_style;
    }

    public String getRecipient() {
        return recipient;
    }

    public void setRecipient(String recipient) {
        this.recipient = recipient;
    }
}
