/*
 * Holds one nested ListBean with three String lists: b_imgs, m_imgs and prices.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.bean;

import java.util.List;

/**
 * Data of ApiService.getPhotoData (app.php?m=App&c=member&a=selectPic).
 */
public class PhotoDataBean {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {

        /**
         * Nothing here checks that the three lists have the same length, so pairing entries by
         * index must guard against a shorter list.
         */
        private List<String> b_imgs;
        private List<String> m_imgs;
        private List<String> prices;

        public List<String> getB_imgs() {
            return b_imgs;
        }

        public List<String> getM_imgs() {
            return m_imgs;
        }

        public List<String> getPrices() {
            return prices;
        }
    }
}
