package com.torvelio.yearsculture.ui.mine.bean;

/**
 * EventBus event. type is the tab MainActivity switches to; love and city carry text to the
 * screens that listen.
 */
public class EventBean {

    private int type;
    private String love;
    private String city = "";

    public EventBean(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public String getLove() {
        return love;
    }

    public void setLove(String love) {
        this.love = love;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
