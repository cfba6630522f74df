/*
 * Holds a single text field whose getter returns an empty string rather than null when unset.
 */
package com.torvelio.yearsculture.ui.mine.bean;

public class AboutusBean {

    /**
     * doc_content : <p>啊啊啊啊</p>
     */

    private String doc_content;

    public String getDoc_content() {
        return doc_content == null ? "" : doc_content;
    }

    public void setDoc_content(String doc_content) {
        this.doc_content = doc_content;
    }
}
