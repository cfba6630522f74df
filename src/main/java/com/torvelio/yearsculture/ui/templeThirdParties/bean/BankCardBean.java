/*
 * Holds a list of card entries, each with a bank_name, a card string and an id.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.bean;

import java.util.List;

/**
 * Data of ApiService.getBankCards (app.php?m=App&c=Member&a=getBankCards).
 */
public class BankCardBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String bank_name;
        private String card;
        private String id;

        public String getBank_name() {
            return bank_name;
        }

        public String getCard() {
            // card is returned exactly as stored, with no masking or formatting applied here.
            return card;
        }

        public String getId() {
            return id;
        }
    }
}
