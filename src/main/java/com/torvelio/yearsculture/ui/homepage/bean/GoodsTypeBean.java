/*
 * Business category list; HomeUploadActivity shows each sc_name in its picker dialog and sends the
 * matching sc_id with the application.
 */
package com.torvelio.yearsculture.ui.homepage.bean;

import java.util.List;

/**
 * Data of ApiService.getLoveGoodsType (index.php?act=agent&op=commodity).
 */
public class GoodsTypeBean {

    /**
     * Null when absent; HomeUploadActivity checks for that before copying.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String sc_id;
        private String sc_name;

        public String getSc_id() {
            return sc_id;
        }

        public String getSc_name() {
            return sc_name;
        }
    }
}
