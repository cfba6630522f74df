/*
 * Maps a flat list, smriti_list, of articles whose image, title and id keys match
 * CulturalHeritageBean's inner ContentBean.
 */
package com.torvelio.yearsculture.ui.culturalheritage.bean;

import java.util.List;

/**
 * Data of ApiService.GetCulturalHeritageInfo (index.php?act=smriti&op=list).
 */
public class CulturalHeritageTwoBean {

    /**
     * Null when smriti_list is missing, so check it before iterating.
     */
    private List<SmritiListBean> smriti_list;

    public List<SmritiListBean> getSmriti_list() {
        return smriti_list;
    }

    public static class SmritiListBean {

        private String article_img;
        private String article_title;
        private String article_id;

        public String getArticle_img() {
            return article_img;
        }

        public String getArticle_title() {
            return article_title;
        }

        public String getArticle_id() {
            return article_id;
        }
    }
}
