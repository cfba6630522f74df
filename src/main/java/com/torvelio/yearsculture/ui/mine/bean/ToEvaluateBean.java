/*
 * Holds the goods of an order awaiting review as a list. Each entry gives an image, a name and
 * rec_id as text through getters.
 */
package com.torvelio.yearsculture.ui.mine.bean;

import java.util.List;

/**
 * Data of ApiService.GetToEvaluateInfo (index.php?act=member_order&op=order_evaluate_before).
 */
public class ToEvaluateBean {

    private List<GoodsListBean> goods_list;

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public static class GoodsListBean {

        private String goods_image;
        private String goods_name;
        /**
         * rec_id is the only id on each entry, so it is what identifies a line here.
         */
        private String rec_id;

        public String getGoods_image() {
            return goods_image;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getRec_id() {
            return rec_id;
        }

        public static class ImgUrlBean {
        }
    }
}
