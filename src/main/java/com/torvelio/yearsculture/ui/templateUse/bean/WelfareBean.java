/*
 * Holds a list of ResultsBean items, each with a url, a publishedAt string, a who string and an
 * int height.
 */
package com.torvelio.yearsculture.ui.templateUse.bean;

import java.util.List;

/**
 * Data of ApiService.getWelfare (http://gank.io/api/data/福利/{pagesize}/{page}).
 */
public class WelfareBean {

    private List<ResultsBean> results;

    public List<ResultsBean> getResults() {
        return results;
    }

    public static class ResultsBean {

        private int height;
        private String publishedAt;
        private String url;
        private String who;

        public int getHeight() {
            return height;
        }

        public String getPublishedAt() {
            return publishedAt;
        }

        public String getUrl() {
            return url;
        }

        public String getWho() {
            return who;
        }

        /**
         * height is the only writable field, so callers can store a height they compute
         * themselves; as an int it defaults to 0 when nothing sets it.
         */
        public void setHeight(int height) {
            this.height = height;
        }
    }
}
