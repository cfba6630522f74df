/*
 * Shows a web page whose URL arrives in the "decir" argument set by getInstans. initView
 * configures the bound WebView and loads that URL, and the fragment passes its resume, pause and
 * destroy calls on to the WebView. Nothing is loaded when the argument is missing or empty.
 */
package com.torvelio.yearsculture.ui.homepage.fragment;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.torvelio.yearsculture.R;
import com.yang.base.base.BaseFragment;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.utils.check.CheckUtil;

public class GraphicDetailsFragment extends BaseFragment {

    @BindView(R.id.fragment_graphic_detail_webview)
    WebView fragment_graphic_detail_web;

    /**
     * URL to load; it stays null when the fragment has no arguments.
     */
    private String decir;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_graphic_detail;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    public static GraphicDetailsFragment getInstans(String decir) {
        GraphicDetailsFragment fragment = new GraphicDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("decir", decir);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            decir = bundle.getString("decir");
        }
        // The settings turn on JavaScript, a single-column layout and overview mode, so a wide
        // page is zoomed out to fit the screen width.
        if(!CheckUtil.isEmpty(decir)){
            fragment_graphic_detail_web.loadUrl(decir);
            fragment_graphic_detail_web.getSettings().setJavaScriptEnabled(true);

            WebSettings webSettings = fragment_graphic_detail_web.getSettings();
            fragment_graphic_detail_web.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webSettings.setLoadWithOverviewMode(true);
            fragment_graphic_detail_web.loadUrl(decir);
        }

    }

    @Override
    public void requestData() {

    }


    @Override
    public void onResume() {
        super.onResume();
        // The field is null until binding assigns it and again after unbind clears it, hence this
        // check and the matching ones in onPause and onDestroy.
        if (fragment_graphic_detail_web != null) {
            // Pairs with the WebView onPause call below, so the page's work is paused while the
            // fragment is not in the foreground.
            fragment_graphic_detail_web.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (fragment_graphic_detail_web != null) {
            fragment_graphic_detail_web.onPause();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (fragment_graphic_detail_web != null) {
            // destroy frees the WebView's internal resources, and the view must not be used after
            // this call.
            fragment_graphic_detail_web.destroy();
        }
    }
}
