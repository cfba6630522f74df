/*
 * Holds the reply of an image upload as a list of results. Each result carries a saved name and a
 * saved path as text, and both are read through getters only.
 */
package com.torvelio.yearsculture.ui.mine.bean;

import java.util.List;

/**
 * Data of ApiService.GetMineHeadShang (imagine/upload.php).
 */
public class HendBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        private String save_name;
        private String save_path;

        public String getSave_name() {
            return save_name;
        }

        public String getSave_path() {
            return save_path;
        }
    }
}
