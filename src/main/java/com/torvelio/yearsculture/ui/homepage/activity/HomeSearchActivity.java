/*
 * Runs the home product search screen: it reads the search mode and category/store ids from the
 * launching intent, then shows either the search-history tag cloud or a two-column grid of product
 * results. Every user action (typing, tapping a history tag, the search button, the sort list, the
 * price arrow, the two checkbox filters) ends in getSearchDate, which sends the current text plus
 * the four filter strings zong, price, chu and news to the presenter together with the base
 * class's page values. The presenter answers through the getHomeSearch*Succ callbacks, which
 * refill the grid or the tag cloud. The sort panel slides in and out via showRegion and
 * hideRegion, which share the isShowOne flag and the measured panelHeight.
 */
package com.torvelio.yearsculture.ui.homepage.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.homepage.bean.HomeSearchBean;
import com.torvelio.yearsculture.ui.homepage.bean.SearchBean;
import com.torvelio.yearsculture.ui.homepage.contract.HomeSearchConTract;
import com.torvelio.yearsculture.ui.homepage.presenter.HomeSearchPresenter;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.mine.activity.NewsActivity;
import com.torvelio.yearsculture.utils.LoginDownlineUtil;
import com.torvelio.yearsculture.widget.TUtil;
import com.torvelio.yearsculture.widget.utis.CommonDialog;
import com.torvelio.yearsculture.widget.utis.RvUtil;
import com.torvelio.yearsculture.widget.utis.StringUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yang.base.adapter.baseadapter.BaseCommonAdapter;
import com.yang.base.adapter.baseadapter.BaseViewHolder;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.MultiItemTypeAdapter;
import com.yang.base.adapter.rvadapter.base.ViewHolder;
import com.yang.base.adapter.rvadapter.utils.GridItemDecoration;
import com.yang.base.base.BaseActivityRefresh;
import com.yang.base.glide.GlideUtil;
import com.yang.base.utils.system.InputUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class HomeSearchActivity extends BaseActivityRefresh<HomeSearchConTract.Presenter, ListView> implements HomeSearchConTract.View {

    @BindView(R.id.act_searchnews_search)
    EditText mEtSearch;
    @BindView(R.id.act_searchnews_image)
    ImageView iv_type;
    @BindView(R.id.act_searchnews_delete)
    ImageView mIvDelete;
    @BindView(R.id.act_searchnews_compre_text)
    TextView tv_CompreText;
    @BindView(R.id.act_searchnews_price_iv_top)
    ImageView iv_top;
    @BindView(R.id.act_searchnews_price_iv_below)
    ImageView iv_below;
    @BindView(R.id.act_searchnews_compre_price)
    TextView tv_ComprePrice;

    @BindView(R.id.act_searchnews_compre_image)
    ImageView iv_image_one;
    @BindView(R.id.act_searchnews_compre_chu)
    TextView tv_CompreChu;
    @BindView(R.id.act_searchnews_compre_new)
    TextView tv_CompreNew;
    @BindView(R.id.act_searchnews_cancel)
    TextView tv_cancel;
    @BindView(R.id.search_layout)
    LinearLayout searchLayout;
    @BindView(R.id.id_flowlayout)
    TagFlowLayout mFlowLayout;

    @BindView(R.id.act_searchnews_suai_layout)
    LinearLayout ll_zhong;


    /**
     * Tag-cloud adapter over the history list; rebuilt by OnClick each time history arrives, and
     * cleared in place after history is deleted.
     */
    private TagAdapter<SearchBean.ListBean> mAdapter;
    private List<SearchBean.ListBean> mList;

    @BindView(R.id.act_search_compre_listview)
    ListView compre_list;
    @BindView(R.id.act_search_compre)
    LinearLayout ll_compre;

    @BindView(R.id.act_searchnews_history)
    LinearLayout ll_history;

    /**
     * True while the sort panel is open or opening; showRegion and hideRegion both toggle it and
     * the hide animation's end listener reads it.
     */
    private boolean isShowOne = false;
    /**
     * Height of the sort panel measured on its last opening, reused by hideRegion as the slide-out
     * distance.
     */
    private int panelHeight;

    /**
     * Row of the sort list drawn as selected; it starts at 0, matching zong "0".
     */
    private int index = 0;

    @BindView(R.id.cart_checkbox_chu)
    CheckBox mCheckboxChu;
    @BindView(R.id.cart_checkbox_new)
    CheckBox mCheckboxNew;

    private LayoutInflater mInflater;

    /**
     * Next-click flags for the price arrow and the two checkbox filters: true means the next click
     * turns the filter to "1", false means it turns it back to "0".
     */
    private boolean pirce_bole = true;
    private boolean chebok_new = true;
    private boolean chebok_chu = true;

    /**
     * Filter values sent with every search: zong is the sort row ("0", "1" or "2"), price is "1"
     * or "0" for the two arrow directions, and chu and news are "1" when their checkbox is on.
     */
    private String zong = "0";
    private String price = "0";
    private String chu = "0";
    private String news = "0";
    /**
     * Search mode from the intent extras; "1" and "3" open on the history view, any other value
     * starts an empty-text search at once.
     */
    private String type;
    private String name;

    //----新RecuclerView
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mRefreshView)
    RecyclerView mRefreshView;

    private List<SearchBean> mDate;
    private List<String> mConpter;
    private BaseCommonAdapter<String> mConpterAdapter;
    /**
     * Only filled from the "id" extra when type is "3"; otherwise an empty string goes to the
     * presenter.
     */
    private String store_id = "";
    private String gc_id = "";
    private CommonAdapter<HomeSearchBean.ListBean> commonAdapter;
    /**
     * Becomes true on the first successful search result, which allows requestData to send
     * follow-up requests.
     */
    private boolean fist = false;

    @Override
    public HomeSearchPresenter initPresenter() {
        return new HomeSearchPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_home_search;
    }

    @Override
    public void initView() {
        //增加软软键盘自适应
        softKeyboardAdaptive();

        super.setEmptyLayoutImgText(R.mipmap.search_empty,"还没有搜索到相关内容哦~");
        mInflater = LayoutInflater.from(mContext);

        // Mode and ids must be read before setAdapterList and the first search, because
        // getSearchDate reads gc_id and store_id.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            type = extras.getString("type");
            gc_id = extras.getString("gc_id");
            // Moves the cursor to the end of whatever text the field already holds.
            mEtSearch.setSelection(mEtSearch.length());
            if (type.equals("3")) {
                store_id = extras.getString("id");
            }
        }

        mList = new ArrayList<>();
        mDate = new ArrayList<>();
        mConpter = new ArrayList<>();

        setAdapterList();
        getHistory();

        // Modes "1" and "3" wait for the user to type or pick a history tag, so the result grid
        // and the message icon stay hidden. Other modes query straight away with empty words and
        // the default filters, and show the filter bar in place of the history.
        if (type.equals("1") || type.equals("3")) {
            mSmartRefreshLayout.setVisibility(View.GONE);
            iv_type.setVisibility(View.GONE);
            //开始就弹出键盘
            InputUtil.showKeyboard(mEtSearch);
        } else {
            getSearchDate("", zong, price, chu, news);
            mSmartRefreshLayout.setVisibility(View.VISIBLE);
            ll_history.setVisibility(View.GONE);
            mFlowLayout.setVisibility(View.GONE);
            ll_zhong.setVisibility(View.VISIBLE);
            mIvDelete.setVisibility(View.VISIBLE);
            //开始就隐藏键盘
            InputUtil.hideKeyboard(mEtSearch);
        }

        // Any edit relabels the right-hand button as the search action. Only the change to empty
        // text switches layouts.
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                tv_cancel.setText("搜索");
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                tv_cancel.setText("搜索");
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Keeps the cursor at the end after each change. setSelection leaves the text
                // alone, so this does not re-enter the watcher.
                mEtSearch.setSelection(editable.length());
                mIvDelete.setVisibility(View.VISIBLE);

                // Empty text puts the screen back in its starting state for the mode: history and
                // tag cloud for "1"/"3", the filter bar without history for the others. The result
                // grid is hidden only in the first case.
                if (mEtSearch.getText().toString().length() == 0) {
                    if (type.equals("1") || type.equals("3")) {
                        getHistory();
                        tv_cancel.setVisibility(View.VISIBLE);
                        iv_type.setVisibility(View.GONE);
                        ll_zhong.setVisibility(View.GONE);
                        mIvDelete.setVisibility(View.GONE);
                        mFlowLayout.setVisibility(View.VISIBLE);
                        mSmartRefreshLayout.setVisibility(View.GONE);
                        ll_history.setVisibility(View.VISIBLE);
                    } else {
                        tv_cancel.setVisibility(View.VISIBLE);
                        iv_type.setVisibility(View.GONE);
                        ll_zhong.setVisibility(View.VISIBLE);
                        mIvDelete.setVisibility(View.GONE);
                        mFlowLayout.setVisibility(View.GONE);
                        ll_history.setVisibility(View.GONE);
                    }

                }
            }
        });
    }

    private void getHistory() {
        getPresenter().getHomeSearchHistoryinfo();
    }

    private void getSearchDate(String words, String zong, String price, String chu, String news) {
        // gc_id may be null when the extra was absent, so it is normalised to "" before being
        // sent.
        if (StringUtil.isEmpty(gc_id)) {
            gc_id = "";
        }
        // Page size and page number come from the refresh base class, so the same call serves a
        // fresh search and a next-page load.
        getPresenter().getHomeSearchinfo(words, store_id, gc_id, zong, price, chu, news, getPageSize(), getPage());
    }

    @Override
    public void requestData() {
        // Before the first result arrives, nothing is re-queried. After that, a refresh or page
        // load repeats the search with the field's current trimmed text and filters.
        if(fist) {
            getSearchDate(mEtSearch.getText().toString().trim(), zong, price, chu, news);
        }
    }

    @OnClick({R.id.act_searchnews_cancel, R.id.searchnews_back, R.id.act_searchnews_delete, R.id.act_searchnews_compre_layout, R.id.act_searchnews_price_layout, R.id.act_searchnews_chu_layout, R.id.act_searchnews_new_layout, R.id.act_search_compre_view,R.id.act_searchnews_image,R.id.act_searchnews_history_delete, R.id.cart_checkbox_chu, R.id.cart_checkbox_new})
    public void onViewClicked(View view) {
        // Read once and trimmed, so every filter branch below searches with the same words the
        // user currently sees.
        String words = mEtSearch.getText().toString().trim();
        switch (view.getId()) {
            case R.id.searchnews_back:
                InputUtil.hideKeyboard(mEtSearch);
                finish();
                break;
            case R.id.act_searchnews_cancel:
                // A blank field only shows a toast and sends no request.
                if (StringUtil.isEmpty(words)){
                    showToast("请输入商品名称");
                    return;
                }
                getSearchDate(words, zong, price, chu, news);
                mFlowLayout.setVisibility(View.GONE);
                ll_history.setVisibility(View.GONE);
                mSmartRefreshLayout.setVisibility(View.VISIBLE);
                ll_zhong.setVisibility(View.VISIBLE);
                break;
            case R.id.act_searchnews_delete:
                // Clearing the text fires the watcher's empty-text branch, which restores the
                // mode's starting layout before history is requested.
                mEtSearch.setText("");
                getHistory();
                break;
            case R.id.act_searchnews_compre_layout:
                showRegion();
                // The panel is also made visible here. When showRegion has just toggled it closed,
                // isShowOne is false, so hideRegion's end listener still sets it GONE after the
                // slide.
                ll_compre.setVisibility(View.VISIBLE);

                break;
            case R.id.act_searchnews_price_layout:
                // The price sort closes the sort panel and takes the highlight from it. Example:
                // the first click sets price to "1" and selects the up arrow. The second click
                // sets "0" and selects the down arrow, and the third starts over.
                hideRegion();
                tv_ComprePrice.setTextColor(ContextCompat.getColor(mContext, R.color.theme_color));
                if (pirce_bole) {
                    price = "1";
                    iv_top.setImageResource(R.mipmap.search_screening_selected_upward);
                    iv_below.setImageResource(R.mipmap.search_screening_uncheck_down);
                    pirce_bole = false;
                } else {
                    price = "0";
                    iv_top.setImageResource(R.mipmap.search_screening_uncheck_upward);
                    iv_below.setImageResource(R.mipmap.search_screening_selected_down);
                    pirce_bole = true;
                }
                getSearchDate(words, zong, price, chu, news);
                break;
            case R.id.cart_checkbox_chu: // bound above with its row
            case R.id.act_searchnews_chu_layout:
                // Tapping either the checkbox or its row flips chu between "1" and "0". setChecked
                // keeps the box in step with the flag even when the row was tapped, then the
                // search is re-run.
                if (chebok_chu) {
                    chu = "1";
                    mCheckboxChu.setChecked(true);
                    chebok_chu = false;
                    tv_CompreChu.setTextColor(ContextCompat.getColor(mContext, R.color.theme_color));
                } else {
                    chu = "0";
                    mCheckboxChu.setChecked(false);
                    chebok_chu = true;
                    tv_CompreChu.setTextColor(ContextCompat.getColor(mContext, R.color.theme_font));
                }
                getSearchDate(words, zong, price, chu, news);
                break;
            case R.id.cart_checkbox_new:
            case R.id.act_searchnews_new_layout:
                // Same toggle as the row above, applied to news and its checkbox.
                if (chebok_new) {
                    news = "1";
                    mCheckboxNew.setChecked(true);
                    chebok_new = false;
                    tv_CompreNew.setTextColor(ContextCompat.getColor(mContext, R.color.theme_color));
                } else {
                    news = "0";
                    mCheckboxNew.setChecked(false);
                    chebok_new = true;
                    tv_CompreNew.setTextColor(ContextCompat.getColor(mContext, R.color.theme_font));
                }
                getSearchDate(words, zong, price, chu, news);
                break;
            case R.id.act_searchnews_image:
                gotoActivity(NewsActivity.class);
                break;
            case R.id.act_search_compre_view:
                hideRegion();
                break;
            case R.id.act_searchnews_history_delete:
                setDeleteDialog();
                break;
            default:
                break;
        }
    }

    private void OnClick() {
        // Builds a new adapter over whatever list mList refers to now, so it has to run after
        // mList is replaced with fresh history.
        mFlowLayout.setAdapter(mAdapter = new TagAdapter<SearchBean.ListBean>(mList) {
            @Override
            public View getView(FlowLayout parent, int position, SearchBean.ListBean listBean) {
                TextView tv = (TextView) mInflater.inflate(R.layout.liu_bu_layout_search,
                        mFlowLayout, false);
                tv.setText(listBean.getTitle());
                return tv;
            }
        });
        // Marks the first history tag as selected whenever the cloud is rebuilt.
        mAdapter.setSelectedList(0);
        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Tapping a tag searches for its title with the current filters. The title is then
                // put in the field; as it is not empty, the watcher only shows the delete icon and
                // relabels the button. The view then switches to results.
                String title = mList.get(position).getTitle();
                getSearchDate(title, zong, price, chu, news);

                mEtSearch.setText(title);
                mFlowLayout.setVisibility(View.GONE);
                ll_history.setVisibility(View.GONE);
                mSmartRefreshLayout.setVisibility(View.VISIBLE);
                ll_zhong.setVisibility(View.VISIBLE);
                return true;
            }
        });

        //点击选中位置
        mFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
            }
        });
    }

    /**
     * 初始化一些数据
     */
    private void setAdapterList() {
        // The three sort labels are added in the order that the list's click handler maps to zong
        // "0", "1" and "2".
        for (int i = 0; i < 10; i++) {
            SearchBean searchBean = new SearchBean();
            mDate.add(searchBean);
        }
        mConpter.add("综合排序");
        mConpter.add("销量优先");
        mConpter.add("好评优先");

        // Image height is half the screen width, matching the two-column grid. For example, a 1080
        // px wide screen gives 540 px tall images.
        int width = TUtil.getScreenWidth(mContext) / 2;
        final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, width);

        mRefreshView.setLayoutManager(new GridLayoutManager(this, 2));
        mRefreshView.addItemDecoration(new GridItemDecoration(mContext, 5f, R.color.layout_gray_bj));
        // Each result cell shows name, price with a currency sign, sold count and a Glide-loaded
        // image resized to the shared half-width height.
        commonAdapter = new CommonAdapter<HomeSearchBean.ListBean>(mContext, R.layout.item_homepage_local_picks) {

            @Override
            protected void convert(ViewHolder holder, HomeSearchBean.ListBean listBean, int position) {
                ImageView imageView = (ImageView) holder.getView(R.id.item_homepage_local_picks_img);
                holder.setText(R.id.item_homepage_local_picks_tv_title, listBean.getGoods_name());
                holder.setText(R.id.item_homepage_local_picks_tv_price, "￥" + listBean.getGoods_price());
                holder.setText(R.id.item_homepage_local_picks_tv_old_num, "已售: " + listBean.getGoods_salenum());
                GlideUtil.loadImgHui(mContext, listBean.getGoods_image(), imageView, 2);
                imageView.setLayoutParams(lp);
            }
        };
        mRefreshView.setAdapter(commonAdapter);
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Opens the goods detail screen for the tapped product, passing its goods id and
                // fixed status "2" and time "1".
                Bundle bundle = new Bundle();
                bundle.putString("status", "2");
                bundle.putString("time", "1");
                bundle.putString("good_id", commonAdapter.getDataByPosition(position).getGoods_id());
                gotoActivity(HomePageGoodsDetailsActivity.class, bundle);
            }
        });

        mConpterAdapter = new BaseCommonAdapter<String>(mContext, R.layout.item_list_search_conpter) {

            @Override
            protected void convert(BaseViewHolder holder, String item, final int position) {
                holder.setText(R.id.item_list_search_conpter_name, item);

                TextView name = (TextView) holder.getView(R.id.item_list_search_conpter_name);
                ImageView icon = (ImageView) holder.getView(R.id.item_list_search_conpter_image);

                // Only the row at index gets the check icon and theme colour; all other rows are
                // reset, because rows are reused.
                if (index == position) {
                    icon.setVisibility(View.VISIBLE);
                    name.setTextColor(ContextCompat.getColor(mContext, R.color.theme_color));
                } else {
                    icon.setVisibility(View.GONE);
                    name.setTextColor(ContextCompat.getColor(mContext, R.color.theme_font));
                }
            }
        };
        mConpterAdapter.addAllData(mConpter);
        compre_list.setAdapter(mConpterAdapter);
        compre_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Row 0 gives zong "0", row 1 gives "1", and any later row gives "2".
                if (i == 0) {
                    zong = "0";
                } else if (i == 1) {
                    zong = "1";
                } else {
                    zong = "2";
                }
                // index is updated before notifyDataSetChanged so the redraw moves the highlight.
                // The header then shows the chosen label, the panel closes, and the search re-runs
                // with the new sort.
                index = i;
                mConpterAdapter.notifyDataSetChanged();
                tv_CompreText.setText((CharSequence) mConpterAdapter.getItem(i));

                hideRegion();

                String words = mEtSearch.getText().toString().trim();

                getSearchDate(words, zong, price, chu, news);
            }
        });

        RvUtil.solveNestQuestion(mRefreshView);
        RvUtil.getLayoutManager(mContext);
    }

    /**
     * 显示筛选
     */
    public void showRegion() {
        // Highlights the sort header over the price header before deciding whether to open or
        // close.
        tv_ComprePrice.setTextColor(ContextCompat.getColor(mContext, R.color.theme_font));
        tv_CompreText.setTextColor(ContextCompat.getColor(mContext, R.color.theme_color));

        // A second tap while the panel is open closes it, so the header works as a toggle.
        if (isShowOne()) {
            hideRegion();
            return;
        }
        if (!isShowOne()) {
            ll_compre.setVisibility(View.VISIBLE);
            ll_compre.requestLayout();
            // The height is known only after layout, so the slide starts in a one-shot
            // global-layout callback. The listener removes itself first so later layouts do not
            // restart the animation. The panel then moves from one full height above its place
            // down to 0 over 150 ms.
            ll_compre.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @SuppressWarnings("deprecation")
                @Override
                public void onGlobalLayout() {
                    // 防止多次调用观察者模式
                    ll_compre.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    panelHeight = ll_compre.getHeight();
                    // 通过属性动画向上移动板块栏整个高度
                    ObjectAnimator.ofFloat(ll_compre, "translationY", -panelHeight, 0)
                            .setDuration(150).start();
                }
            });
            //箭头向上
            rotateArrowUpAnimation(iv_image_one);
        }
        // Set straight away rather than when the animation ends, so a quick second tap already
        // sees the panel as open.
        isShowOne = true;
    }

    /**
     * 隐藏筛选
     */
    public void hideRegion() {
        tv_CompreText.setTextColor(ContextCompat.getColor(mContext, R.color.theme_font));

        // Does nothing when the panel is already closed. The flag is cleared before the 150 ms
        // slide-up, which uses the height measured at opening.
        if (isShowOne()) {
            isShowOne = false;
            ObjectAnimator animator = ObjectAnimator.ofFloat(ll_compre,
                    "translationY", 0, -panelHeight).setDuration(150);
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // 整个板块栏隐藏
                    if (!isShowOne()) {
                        ll_compre.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            //箭头向下
            rotateArrowDownAnimation(iv_image_one);
            animator.start();
        }
    }

    /**
     * 箭头向上的动画
     */
    public void rotateArrowUpAnimation(ImageView image) {
        if (image == null) {
            return;
        }
        // Rotates the arrow 180 degrees about its centre over 200 ms. setFillAfter keeps it
        // flipped after the animation ends, and rotateArrowDownAnimation turns it back from 180 to
        // 0.
        RotateAnimation animation = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(200);
        animation.setFillAfter(true);
        image.startAnimation(animation);
    }

    /**
     * 箭头向下的动画
     */
    public void rotateArrowDownAnimation(ImageView image) {
        if (image == null) {
            return;
        }
        RotateAnimation animation = new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(200);
        animation.setFillAfter(true);
        image.startAnimation(animation);
    }

    /**
     * Single read point for the panel flag, used by both panel methods and the hide animation's
     * listener.
     */
    public boolean isShowOne() {
        return isShowOne;
    }

    @Override
    public void showErrorMsg(String msg) {
        // The message meaning the account is logged in on another device triggers the forced
        // logout. Any other error is shown and reported to the base class with the grid's current
        // item count.
        if ("账号已在其他设备登录".equals(msg)) {
            LoginDownlineUtil.downline(this);
        } else {
            showToast(msg);
            failureAfter(commonAdapter.getItemCount());
        }
    }

    @Override
    public void getHomeSearchinfoSucc(HomeSearchBean bean) {
        // The first success opens up requestData for refresh and paging. A refresh replaces the
        // grid while a page load appends, and a null list adds nothing. The resulting count is
        // passed to successAfter.
        fist = true;
        if(isRefresh()){
            commonAdapter.clearData();
        }
        if (bean.getList() != null) {
            commonAdapter.addAllData(bean.getList());
        }
        successAfter(commonAdapter.getItemCount());
    }

    @Override
    public void getHomeSearchHistoryinfoSucc(SearchBean bean) {
        // mList now points to the server's list, so OnClick must rebuild the tag adapter around
        // it.
        mList.clear();
        mList = bean.getList();
        OnClick();
    }

    @Override
    public void getHomeSearchDeleteHistoryinfoSucc(ResultBean bean) {
        // Empties the list the current tag adapter was built over and redraws the cloud.
        mList.clear();
        mAdapter.notifyDataChanged();
    }

    /**
     * 删除历史弹窗
     */
    private void setDeleteDialog() {
        // Deletion is sent to the presenter only on confirm. The dialog is dismissed either way,
        // and the cloud is emptied later by the success callback.
        new CommonDialog(mContext, "是否删除全部历史记录?", new CommonDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    getPresenter().getHomeSearchDeleteHistoryinfo();
                    dialog.dismiss();
                } else {
                    dialog.dismiss();
                }
            }
        }).show();
    }
}
