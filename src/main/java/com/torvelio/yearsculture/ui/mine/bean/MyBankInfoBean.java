/*
 * Holds the member's bank cards as a list. Each card gives account, bank name and id as text
 * through getters.
 */
package com.torvelio.yearsculture.ui.mine.bean;

import java.util.List;

/**
 * Data of ApiService.GetMineBankCardManage (index.php?act=member_bank&op=bank_list).
 */
public class MyBankInfoBean {

    private List<BankListBean> bankList;

    public List<BankListBean> getBankList() {
        return bankList;
    }

    public static class BankListBean {

        private String bank_account;
        private String bankname;
        /**
         * The id is text, not a number, so compare it with equals rather than ==.
         */
        private String id;

        public String getBank_account() {
            return bank_account;
        }

        public String getBankname() {
            return bankname;
        }

        public String getId() {
            return id;
        }
    }
}
