package com.torvelio.yearsculture.ui.mine.bean;

/**
 * One row of the year-coin record list built on the screen.
 */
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
