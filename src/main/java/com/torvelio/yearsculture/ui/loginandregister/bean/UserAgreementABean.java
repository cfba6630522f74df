package com.torvelio.yearsculture.ui.loginandregister.bean;

/**
 * Data of ApiService.xieYiOne (index.php?act=document&op=agreement); xieYiTwo
 * (index.php?act=document&op=open).
 */
public class UserAgreementABean {

    private String doc_content;

    public String getDoc_content() {
        return doc_content;
    }
}
