/*
 * Read-only model of a goods evaluation response: a list of reviews, each with time, text,
 * reviewer avatar and name, chosen spec, images and score.
 */
package com.torvelio.yearsculture.ui.homepage.bean;

import java.util.List;

/**
 * Data of ApiService.GetAllEva (index.php?act=goods&op=goods_evaluate).
 */
public class AllEvaBean {

    /**
     * Never initialized here, so it is null when the response lacks the key, and callers must
     * handle that.
     */
    private List<GoodsEvalListBean> goods_eval_list;

    public List<GoodsEvalListBean> getGoods_eval_list() {
        return goods_eval_list;
    }

    public static class GoodsEvalListBean {

        private String geval_addtime;
        private String geval_content;
        private String geval_frommemberimg;
        private String geval_frommembername;
        private String geval_goodsspec;
        /**
         * One image address per entry; may be null when a review has none.
         */
        private List<String> geval_image;
        /**
         * Score and add time are strings as received, so any arithmetic or formatting needs
         * parsing by the caller.
         */
        private String geval_scores;

        public String getGeval_addtime() {
            return geval_addtime;
        }

        public String getGeval_content() {
            return geval_content;
        }

        public String getGeval_frommemberimg() {
            return geval_frommemberimg;
        }

        public String getGeval_frommembername() {
            return geval_frommembername;
        }

        public String getGeval_goodsspec() {
            return geval_goodsspec;
        }

        public List<String> getGeval_image() {
            return geval_image;
        }

        public String getGeval_scores() {
            return geval_scores;
        }
    }
}
