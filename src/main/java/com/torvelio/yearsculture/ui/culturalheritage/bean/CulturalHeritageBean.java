/*
 * Maps a two-level response. smriti is a list of groups, each with ac_name, ac_id and its own
 * content list of articles holding image, title and id strings.
 */
package com.torvelio.yearsculture.ui.culturalheritage.bean;

import java.util.List;

/**
 * Data of ApiService.GetCulturalHeritage (index.php?act=smriti&op=list).
 */
public class CulturalHeritageBean {

    /**
     * Null when the smriti key is absent.
     */
    private List<SmritiBean> smriti;

    public List<SmritiBean> getSmriti() {
        return smriti;
    }

    public static class SmritiBean {

        private String ac_name;
        /**
         * content may be null for a group whose key is missing, so check it before iterating.
         */
        private List<ContentBean> content;
        private String ac_id;

        public String getAc_name() {
            return ac_name;
        }

        public List<ContentBean> getContent() {
            return content;
        }

        public String getAc_id() {
            return ac_id;
        }

        public static class ContentBean {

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
}
