package com.torvelio.yearsculture.ui.templateUse.bean;

/**
 * Data of ApiService.getWelfare (http://gank.io/api/data/福利/{pagesize}/{page}).
 */
public class WelfareBean {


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

        public void setHeight(int height) {
            this.height = height;
        }
    }
}
