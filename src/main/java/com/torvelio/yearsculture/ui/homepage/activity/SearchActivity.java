/*
 * Builds a search screen that toggles between a start state and a results state. The start state
 * shows fixed tag chips, a history area and a cancel/search button; the results state shows a
 * two-column grid of placeholder items and a category icon. Typing in the box resets the button
 * label. Emptying the box, by hand or with the delete icon, returns the start state. The
 * cancel/search button switches to results. Grid taps open a goods-detail page, and the icon opens
 * the category picker.
 */
package com.torvelio.yearsculture.ui.homepage.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.homepage.bean.SearchBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.MultiItemTypeAdapter;
import com.yang.base.adapter.rvadapter.base.ViewHolder;
import com.yang.base.adapter.rvadapter.utils.GridItemDecoration;
import com.yang.base.base.BaseActivityRefresh;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.utils.system.InputUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Page state lives in view visibility, not in fields: which group of views is visible decides
 * whether the start or results state is showing.
 */
public class SearchActivity extends BaseActivityRefresh {


    /**
     * 热门搜索标签
     */
    private String[] mVals = new String[]{"零食", "辣条", "小龙虾", "车厘子", "卡片"};

    @BindView(R.id.id_flowlayout)
    TagFlowLayout mFlowLayout;
    @BindView(R.id.act_searchnews_search)
    EditText mEtSearch;
    @BindView(R.id.act_searchnews_delete)
    ImageView mIvDelete;
    @BindView(R.id.act_searchnews_cancel)
    TextView tv_cancel;
    @BindView(R.id.search_layout)
    LinearLayout searchLayout;
    @BindView(R.id.mRefreshView)
    RecyclerView mRefreshView;
    @BindView(R.id.act_searchnews_image)
    ImageView iv_type;
    @BindView(R.id.act_searchnews_history)
    LinearLayout ll_history;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Used by the tag adapter's getView, so it must be set before the flow layout first lays out
     * its tags.
     */
    private LayoutInflater mInflater;
    private TagAdapter<SearchBean.ListBean> mAdapter;
    /**
     * One bean per entry of mVals, filled in OnClick and handed to the tag adapter.
     */
    private List<SearchBean.ListBean> mList;
    private CommonAdapter<SearchBean> commonAdapter;
    /**
     * Ten empty SearchBean objects used only to give the grid something to show.
     */
    private List<SearchBean> mDate;

    @Override
    public BasePresenter initPresenter() {
        // The page has no presenter; everything it shows is built locally in initView.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_search;
    }


    /**
     * 初始化页面
     */
    @Override
    public void initView() {

        // Both lists are created before OnClick() and setAdapterList() because those methods add
        // into them.
        mInflater = LayoutInflater.from(mContext);
        mList = new ArrayList<>();
        mDate = new ArrayList<>();
        OnClick();

        // Start state: the results grid and the category icon stay hidden until the cancel/search
        // button is tapped.
        mSmartRefreshLayout.setVisibility(View.GONE);
        iv_type.setVisibility(View.GONE);

        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Every edit sets the button label to "搜索", so once text exists the button reads
                // as a search action.
                tv_cancel.setText("搜索");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tv_cancel.setText("搜索");
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the cursor at the end of the text after every change.
                mEtSearch.setSelection(s.length());
                mIvDelete.setVisibility(View.VISIBLE);
                // Empty text restores the start state. Example: tapping the delete icon calls
                // setText(""), this branch runs, the delete icon hides, and the tags and history
                // show again.
                if (mEtSearch.getText().toString().length() == 0) {
                    tv_cancel.setVisibility(View.VISIBLE);
                    iv_type.setVisibility(View.GONE);
                    mIvDelete.setVisibility(View.GONE);
                    mFlowLayout.setVisibility(View.VISIBLE);
                    mSmartRefreshLayout.setVisibility(View.GONE);
                    ll_history.setVisibility(View.VISIBLE);
                }
            }
        });
        // Only sets the keyboard action key to search; no editor action listener is attached here.
        mEtSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        InputUtil.showKeyboard(mEtSearch);

        setAdapterList();
    }

    @Override
    public void requestData() {
        // No request is made; it only calls the inherited successAfter with 10.
        successAfter(10);
    }

    @OnClick({R.id.act_searchnews_cancel, R.id.act_searchnews_delete, R.id.act_searchnews_image, R.id.searchnews_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.searchnews_back://返回
                finish();
                break;
            // Switches to the results state by swapping the visible view groups; the typed text
            // itself is not read.
            case R.id.act_searchnews_cancel://显示搜索结果
                tv_cancel.setVisibility(View.GONE);
                mFlowLayout.setVisibility(View.GONE);
                ll_history.setVisibility(View.GONE);
                iv_type.setVisibility(View.VISIBLE);
                mSmartRefreshLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.act_searchnews_delete:
                // Clearing the text runs afterTextChanged with length 0, which resets the rest of
                // the screen.
                mEtSearch.setText("");
                break;
            case R.id.act_searchnews_image:
                gotoActivity(SearchClassificationActivity.class);
                break;
        }
    }

    /**
     * Turns each mVals string into a tag bean, then attaches an adapter that inflates one TextView
     * per tag.
     */
    private void OnClick() {
        for (int i = 0; i < mVals.length; i++) {
            SearchBean.ListBean search = new SearchBean.ListBean() ;
            search.setTitle(mVals[i]);
            mList.add(search);
        }
        mFlowLayout.setAdapter(mAdapter = new TagAdapter<SearchBean.ListBean>(mList) {
            @Override
            public View getView(FlowLayout parent, int position, SearchBean.ListBean bean) {
                TextView tv = (TextView) mInflater.inflate(R.layout.liu_bu_layout_search, mFlowLayout, false);
                tv.setText(bean.getTitle());

                return tv;
            }

        });
        // Marks the first tag, index 0, as selected when the page opens.
        mAdapter.setSelectedList(0);
        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return true;
            }
        });
        mFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
            }
        });

    }

    private void setAdapterList() {
        // Ten items in two columns give five grid rows.
        for (int i = 0; i < 10; i++) {
            SearchBean studyBean = new SearchBean();
            mDate.add(studyBean);
        }
        mRefreshView.setLayoutManager(new GridLayoutManager(this, 2));   //设置布局管理器（宫格布局）
        GridItemDecoration gridItemDecoration = new GridItemDecoration(mContext, 5.0F, R.color.layout_gray_bj);  //添加分割线
        mRefreshView.addItemDecoration(gridItemDecoration);     //添加分割线
        commonAdapter = new CommonAdapter<SearchBean>(mContext, R.layout.item_homepage_local_picks) {     //创建适配器
            @Override
            protected void convert(ViewHolder holder, SearchBean dataBean, final int position) {


            }
        };
        // The data is added before the adapter is attached, so the first layout already has all
        // ten cells.
        commonAdapter.addAllData(mDate);  //添加数据进适配器
        mRefreshView.setAdapter(commonAdapter);
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The extras are the same fixed values ("2" and "1") for every cell, whatever
                // position was tapped.
                Bundle bundle = new Bundle();
                bundle.putString("status", "2");
                bundle.putString("time", "1");
                gotoActivity(HomePageGoodsDetailsActivity.class, bundle);
            }
        });
    }

}
