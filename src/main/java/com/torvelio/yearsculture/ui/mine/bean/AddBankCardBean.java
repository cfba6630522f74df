/*
 * Wraps the bank card list reply; each entry holds a bank name.
 */
package com.torvelio.yearsculture.ui.mine.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * Data of ApiService.GetMineBankCardList (index.php?act=member_bank&op=bank_card_list).
 */
public class AddBankCardBean {

    private List<BankCardListBean> bank_card_list;

    public List<BankCardListBean> getBank_card_list() {
        return bank_card_list;
    }

    /**
     * Implements IPickerViewData so a picker can list the entries directly, showing bankname as
     * each option's text.
     */
    public static class BankCardListBean implements IPickerViewData {

        private String bankname;

        public String getBankname() {
            return bankname;
        }

        @Override
        public String getPickerViewText() {
            return bankname;
        }
    }
}
