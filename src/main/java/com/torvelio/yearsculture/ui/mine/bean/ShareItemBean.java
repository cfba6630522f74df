/*
 * Supplies four share-target titles from string resources and four icon ids as static arrays, plus
 * a bean pairing one description with one image id.
 */
package com.torvelio.yearsculture.ui.mine.bean;

import android.support.annotation.DrawableRes;

import com.torvelio.yearsculture.R;
import com.yang.base.base.BaseApp;

public class ShareItemBean {

    /**
     * Built in the static initializer, so BaseApp.getAppContext() must already return a context
     * when the class first loads; both arrays have four entries, so one index serves both.
     */
    public static final String[] TITLES = {
            BaseApp.getAppContext().getString(R.string.share_weichat_friends), BaseApp.getAppContext()
            .getString(R.string.share_weichat_friend_circle), BaseApp.getAppContext().getString(R.string
            .share_qq_friends), BaseApp.getAppContext().getString(R.string.share_qq_space)
    };
    public static final int[] IMGIDS = {R.mipmap.share_weixin, R.mipmap.share_pengyouquan,R.mipmap.share_qq, R.mipmap.share_qqkongjian};

    private String descr;
    private int imgId;

    public int getImgId() {
        return imgId;
    }

    public void setImgId(@DrawableRes int imgId) {
        this.imgId = imgId;
    }

    public String getDescr() {
        return descr;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }
}
