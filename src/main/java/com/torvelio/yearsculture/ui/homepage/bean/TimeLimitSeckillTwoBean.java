/*
 * Holds one slot's sale goods together with a date object of hour, minute and second integers and
 * a status string. Each goods row carries goods_price, xianshi_price and lower_limit, all as
 * strings.
 */
package com.torvelio.yearsculture.ui.homepage.bean;

import java.util.List;

/**
 * Data of ApiService.GetShopLimitSeckill (index.php?act=goods&op=seclist&start=15&curpage=1).
 */
public class TimeLimitSeckillTwoBean {

    private DateBean date;
    private List<GoodsBean> goods;
    /**
     * The status is raw text; this class gives it no meaning.
     */
    private String status;

    public DateBean getDate() {
        return date;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public String getStatus() {
        return status;
    }

    public static class GoodsBean {

        private String goods_image_url;
        private String goods_name;
        private String goods_price;
        private String lower_limit;
        private String xianshi_price;
        private String goods_id;

        public String getGoods_image_url() {
            return goods_image_url;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getLower_limit() {
            return lower_limit;
        }

        public String getXianshi_price() {
            return xianshi_price;
        }

        public String getGoods_id() {
            return goods_id;
        }
    }

    /**
     * Unlike the other time fields shown here, h, m and s are ints, so they can be used in
     * arithmetic directly, and absent values read as 0.
     */
    public static class DateBean {

        private int h;
        private int m;
        private int s;

        public int getH() {
            return h;
        }

        public int getM() {
            return m;
        }

        public int getS() {
            return s;
        }
    }
}
