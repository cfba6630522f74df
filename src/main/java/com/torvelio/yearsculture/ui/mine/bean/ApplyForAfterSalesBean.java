/*
 * Holds the after-sales reply shared by both calls: a list of reason strings, plus refund_id and
 * refund_money as strings. Fields a reply lacks stay null.
 */
package com.torvelio.yearsculture.ui.mine.bean;

import java.util.List;

/**
 * Data of ApiService.GetApplyForAfterSales (index.php?act=member_refund&op=refund_go_before);
 * GetApplyForAfterSalesConfrim (index.php?act=member_refund&op=refund_go).
 */
public class ApplyForAfterSalesBean {

    private List<String> reason_list;
    private String refund_id;
    private String refund_money;

    public List<String> getReason_list() {
        return reason_list;
    }

    public String getRefund_id() {
        return refund_id;
    }

    public String getRefund_money() {
        return refund_money;
    }
}
