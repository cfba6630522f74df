/*
 * Holds the withdrawal replies: balance, cash and type at the top, one bank account under bankList
 * and one card under list. Despite their names, bankList and list each map to a single object, not
 * an array.
 */
package com.torvelio.yearsculture.ui.mine.bean;

/**
 * Data of ApiService.GetCashWithdrawa (index.php?act=member_bank&op=bank_cash);
 * GetCashWithdrawaInfo (index.php?act=member_bank&op=index); getBankCardBalance
 * (app.php?m=app&c=member&a=getBankCardBalance).
 */
public class CashWithdrawalBean {

    private String balance;
    /**
     * The nested types name the bank differently: bankname here and bank_name in ListBean.
     */
    private BankListBean bankList;
    private String cash;
    private ListBean list;
    /**
     * type appears both here and in ListBean as separate fields.
     */
    private String type;

    public String getBalance() {
        return balance;
    }

    public BankListBean getBankList() {
        return bankList;
    }

    public String getCash() {
        return cash;
    }

    public ListBean getList() {
        return list;
    }

    public String getType() {
        return type;
    }

    public static class BankListBean {

        private String bank_account;
        private String bankname;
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

    public static class ListBean {

        private String balance;
        private String bank_name;
        private String card;
        private String id;
        private String type;

        public String getBalance() {
            return balance;
        }

        public String getBank_name() {
            return bank_name;
        }

        public String getCard() {
            return card;
        }

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }
    }
}
