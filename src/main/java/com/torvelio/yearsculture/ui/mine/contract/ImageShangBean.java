/*
 * Holds an upload reply in two forms: img_url as a list of strings and img_url_str as one string,
 * both read-only.
 */
package com.torvelio.yearsculture.ui.mine.contract;

import java.util.List;

/**
 * Data of ApiService.GetShangImage (index.php?act=index&op=upload_imgs).
 */
public class ImageShangBean {

    private List<String> img_url;
    private String img_url_str;

    public List<String> getImg_url() {
        return img_url;
    }

    public String getImg_url_str() {
        return img_url_str;
    }
}
