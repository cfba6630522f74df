/*
 * Holds a list of time slots, each pairing a text string with a time string; neither is parsed
 * here.
 */
package com.torvelio.yearsculture.ui.homepage.bean;

import java.util.List;

/**
 * Data of ApiService.GetTimeLimitSeckill (index.php?act=goods&op=sectime&start=15).
 */
public class TimeLimitSeckillBean {

    private List<TimesBean> times;

    public List<TimesBean> getTimes() {
        return times;
    }

    public static class TimesBean {

        private String text;
        private String time;

        public String getText() {
            return text;
        }

        public String getTime() {
            return time;
        }
    }
}
