/*
 * Shows a list of image URLs passed in through the arguments as one column of images inside a
 * WebView, or a placeholder image when there are none. getInstans stores the list under the "url"
 * key, and initView reads it back and calls joint. joint builds a small HTML page with one img tag
 * per URL, each stretched to full width. onDestroy then destroys the WebView.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.fragment;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.BindView;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.widget.utis.StringUtil;
import com.yang.base.base.BaseFragment;
import com.yang.base.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class StoreManagementDetailsFragment extends BaseFragment{

    @BindView(R.id.fragment_graphic_detail_webview)
    WebView fragment_graphic_detail_web;
    @BindView(R.id.im_portrait)
    ImageView mEmpty = null;
    private List<String> mList;

    /**
     * The bundle key "url" must match the key that initView reads back.
     */
    public static StoreManagementDetailsFragment getInstans(ArrayList<String> list) {
        StoreManagementDetailsFragment mFragment = new StoreManagementDetailsFragment();
        Bundle mBundle = new Bundle();
        mBundle.putStringArrayList("url", list);
        mFragment.setArguments(mBundle);
        return mFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frg_store_management_details_layout;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void requestData() {

    }

    @Override
    public void initView() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without arguments, mList stays null and is handed to StringUtil.isListEmpty in
            // joint.
            mList = arguments.getStringArrayList("url");
        }
        joint();
    }

    //拼接 html 字符串
    private void joint() {
        // No images: the placeholder is shown and the WebView is hidden, so nothing is loaded into
        // it.
        if (StringUtil.isListEmpty(mList)) {
            mEmpty.setVisibility(View.VISIBLE);
            fragment_graphic_detail_web.setVisibility(View.GONE);
            return;
        }
        mEmpty.setVisibility(View.GONE);
        // 图片列表的字符串
        String mJoint = "";
        // Each URL becomes one img tag followed by a line break, inserted as given; two URLs give
        // two stacked images.
        for (int i = 0; i < mList.size(); i++)
            mJoint = mJoint + "<img src=\"" + mList.get(i) + "\" /><br />";
        // 代码要拼接的地方
        String html = "<html><head>"
                + "<style type='text/css'>"
                + "img{width:100% !important;height:auto !important;}"
                + "</style>" + "</head>" + "<body style='margin:0;padding:0;'>"
                + mJoint + "</body>" + "</html>";
        // Relative image paths resolve against this base URL; the null last argument means no
        // history URL.
        fragment_graphic_detail_web.loadDataWithBaseURL(
                "http://www.shop-portal.example/bianmin/", html, "text/html", "utf-8",
                null);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field is null once the binding's unbind has cleared it, so destroy runs only while
        // the view is still bound.
        if (fragment_graphic_detail_web != null)
            fragment_graphic_detail_web.destroy();
    }
}
