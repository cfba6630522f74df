/*
 * Top-level goods category list, with each entry carrying a gc_id and gc_name as strings.
 */
package com.torvelio.yearsculture.ui.homepage.bean;

import java.util.List;

/**
 * Data of ApiService.GetHomePage (index.php?act=goods_class&op=indexOne).
 */
public class HomeListBean {

    /**
     * Null when the response omits class_list, since the field has no default.
     */
    private List<ClassListBean> class_list;

    public List<ClassListBean> getClass_list() {
        return class_list;
    }

    public static class ClassListBean {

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
