/*
 * Holds a list of refund reasons, each with a mutable index flag.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.bean;

import java.util.List;

/**
 * Data of ApiService.getPersonApplyRefund (app.php?m=app&c=member&a=getRefundReason).
 */
public class PersonApplyRefundBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String refund_reason;
        /**
         * index is a boolean flag, not a position; it defaults to false and setIndex is the only
         * way this class changes it.
         */
        private boolean index;

        public String getRefund_reason() {
            return refund_reason;
        }

        public boolean isIndex() {
            return index;
        }

        public void setIndex(boolean index) {
            this.index = index;
        }
    }
}
