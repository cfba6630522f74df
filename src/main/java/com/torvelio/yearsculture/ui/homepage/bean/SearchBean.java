/*
 * Holds the search history list; each entry has only a title string, which has a setter and so can
 * change after decoding.
 */
package com.torvelio.yearsculture.ui.homepage.bean;

import java.util.List;

/**
 * Data of ApiService.GetHomeSearchHistory (index.php?act=goods_search&op=search_history).
 */
public class SearchBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
