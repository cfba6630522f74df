/*
 * Wraps a list of ListBean entries, each carrying E_name, id and a check flag.
 */
package com.torvelio.yearsculture.ui.shopOrder.bean;

import java.util.List;

/**
 * Data of ApiService.getChooseLogistics (index.php?act=member_order&op=store_express).
 */
public class ChooseLogisticsBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String E_name;
        private boolean check;
        private String id;

        public String getE_name() {
            return E_name;
        }

        public boolean isCheck() {
            return check;
        }

        public String getId() {
            return id;
        }

        /**
         * check is the only field here with a setter, so it is the one value callers can change
         * after the object exists.
         */
        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
