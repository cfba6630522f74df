package com.torvelio.yearsculture.ui.mine.bean;

public class MyYearCoinBean {

    private String mx;
    private String status;
    private String time;

    public void setMx(String mx) {
        this.mx = mx;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
