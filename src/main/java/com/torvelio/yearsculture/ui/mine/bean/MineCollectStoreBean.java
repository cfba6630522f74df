/*
 * Holds the member's favourite stores as a list. Each entry gives the store's avatar URL, name and
 * id as text through getters only.
 */
package com.torvelio.yearsculture.ui.mine.bean;

import java.util.List;

/**
 * Data of ApiService.GetMineCollectStore (index.php?act=member_favorites_store&op=favorites_list).
 */
public class MineCollectStoreBean {

    /**
     * Null unless assigned; callers get this same list object, not a copy.
     */
    private List<FavoritesListBean> favorites_list;

    public List<FavoritesListBean> getFavorites_list() {
        return favorites_list;
    }

    public static class FavoritesListBean {

        private String store_avatar_url;
        private String store_name;
        private String store_id;

        public String getStore_avatar_url() {
            return store_avatar_url;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getStore_id() {
            return store_id;
        }
    }
}
