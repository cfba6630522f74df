/*
 * Donation page model: one list object, not an array, holding adv entries with content and info
 * entries for each donation item.
 */
package com.torvelio.yearsculture.ui.homepage.bean;

import java.util.List;

/**
 * Data of ApiService.GetHoemLove (index.php?act=caring_donation&op=donation_list).
 */
public class HomeLoveBean {

    /**
     * Despite its name this is a single ListBean object, so it maps an object under that key, not
     * an array.
     */
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {

        private List<AdvBean> adv;
        private List<InfoBean> info;

        public List<AdvBean> getAdv() {
            return adv;
        }

        public List<InfoBean> getInfo() {
            return info;
        }

        public static class AdvBean {

            private String adv_content;

            public String getAdv_content() {
                return adv_content;
            }
        }

        /**
         * One donation item: title, amount, file name, id and detail link.
         */
        public static class InfoBean {

            /**
             * Amount, id and detail_url stay strings as received; nothing here checks or formats
             * them.
             */
            private String amount;
            private String file_name;
            private String title;
            private String id;
            private String detail_url;

            public String getAmount() {
                return amount;
            }

            public String getFile_name() {
                return file_name;
            }

            public String getTitle() {
                return title;
            }

            public String getId() {
                return id;
            }

            public String getDetail_url() {
                return detail_url;
            }
        }
    }
}
