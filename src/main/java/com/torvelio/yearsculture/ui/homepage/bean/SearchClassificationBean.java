/*
 * Holds a list of category rows, each a gc_id and gc_name string pair, two of the keys that
 * HomePageOtherBean's CateBean also uses.
 */
package com.torvelio.yearsculture.ui.homepage.bean;

import java.util.List;

/**
 * Data of ApiService.GetCommodityShopsClass (index.php?act=goods_search&op=store_goods_class).
 */
public class SearchClassificationBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String gc_id;
        private String gc_name;

        public String getGc_id() {
            return gc_id;
        }

        public String getGc_name() {
            return gc_name;
        }
    }
}
