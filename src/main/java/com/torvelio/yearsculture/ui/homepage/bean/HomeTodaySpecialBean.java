/*
 * Holds the today-special page as a list of banner strings and a list of goods rows. Unlike
 * similar goods rows in the other response classes, the image field here is named goods_image_url,
 * so the response key must match that name.
 */
package com.torvelio.yearsculture.ui.homepage.bean;

import java.util.List;

/**
 * Data of ApiService.GetHomeTodaySpecial (index.php?act=goods&op=commend&curpage=1).
 */
public class HomeTodaySpecialBean {

    private List<AdvBean> adv;
    private List<GoodsBean> goods;

    public List<AdvBean> getAdv() {
        return adv;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public static class AdvBean {

        private String adv_content;

        public String getAdv_content() {
            return adv_content;
        }
    }

    public static class GoodsBean {

        private String goods_image_url;
        /**
         * Market price and current price are both strings, so any discount derived from them must
         * be computed after parsing.
         */
        private String goods_marketprice;
        private String goods_name;
        private String goods_price;
        private String goods_id;

        public String getGoods_image_url() {
            return goods_image_url;
        }

        public String getGoods_marketprice() {
            return goods_marketprice;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getGoods_id() {
            return goods_id;
        }
    }
}
