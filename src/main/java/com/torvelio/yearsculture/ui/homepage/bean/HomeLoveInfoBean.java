/*
 * Holds a single detail record under the key list, despite the name, with a list of image strings
 * and an integer like status.
 */
package com.torvelio.yearsculture.ui.homepage.bean;

import java.util.List;

/**
 * Data of ApiService.GetHoemLoveInfo (index.php?act=caring_donation&op=list_details).
 */
public class HomeLoveInfoBean {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {

        private List<String> images;
        /**
         * This is a primitive int, so an absent value reads as 0.
         */
        private int like_status;

        public List<String> getImages() {
            return images;
        }

        public int getLike_status() {
            return like_status;
        }
    }
}
