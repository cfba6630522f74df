/*
 * Wraps a single list of plain Strings, returned by getList with no copying or checks.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.bean;

import java.util.List;

/**
 * Data of ApiService.getBankCard (app.php?m=App&c=Member&a=getBankCard).
 */
public class BankCardInfoBean {

    private List<String> list;

    public List<String> getList() {
        return list;
    }
}
