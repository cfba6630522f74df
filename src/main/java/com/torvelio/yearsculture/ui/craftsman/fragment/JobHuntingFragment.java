/*
 * Shows a paged list of job postings that can be filtered by a sub-industry and a distance chosen
 * in a panel that slides down from the header. The industry tree comes from a separate presenter,
 * and its callback also builds the distance list. Each distance row in that panel confirms the
 * filter for both the industry mode and the distance mode. A status string fetched on every resume
 * controls access: while it is "2", most actions show a dialog pointing to resume publishing
 * instead of acting. List loading goes through the base refresh class (startRefresh, requestData,
 * successAfter), and its results return through the presenter callbacks at the bottom of the
 * class.
 */
package com.torvelio.yearsculture.ui.craftsman.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.craftsman.activity.FootprintActivity;
import com.torvelio.yearsculture.ui.craftsman.activity.PositionMessageActivity;
import com.torvelio.yearsculture.ui.craftsman.activity.PublishResumeActivity;
import com.torvelio.yearsculture.ui.craftsman.bean.IndustryBean;
import com.torvelio.yearsculture.ui.craftsman.bean.JobHuntingBean;
import com.torvelio.yearsculture.ui.craftsman.bean.MyStatusBean;
import com.torvelio.yearsculture.ui.craftsman.contract.JobHuntingContract;
import com.torvelio.yearsculture.ui.craftsman.contract.SelectIndustryContract;
import com.torvelio.yearsculture.ui.craftsman.presenter.JobHuntingPresenter;
import com.torvelio.yearsculture.ui.craftsman.presenter.SelectIndustryPresenter;
import com.torvelio.yearsculture.ui.huan.address.CommonListener;
import com.torvelio.yearsculture.ui.huan.address.ViewHolder;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.utils.LoginDownlineUtil;
import com.torvelio.yearsculture.widget.utis.CommonDialog;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.torvelio.yearsculture.widget.utis.StringUtil;
import com.yang.base.adapter.CommonOnClickListener;
import com.yang.base.adapter.baseadapter.BaseCommonAdapter;
import com.yang.base.adapter.baseadapter.BaseViewHolder;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.MultiItemTypeAdapter;
import com.yang.base.adapter.rvadapter.utils.GridItemDecoration;
import com.yang.base.base.BaseFragmentRefresh;
import com.yang.base.base.SafeClickListener;
import com.yang.base.glide.GlideUtil;
import com.yang.base.utils.date.DateUtil;
import com.yang.base.widgets.RoundImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 找工作页面
 */
public class JobHuntingFragment extends BaseFragmentRefresh<JobHuntingContract.Presenter, RecyclerView> implements SelectIndustryContract.View, JobHuntingContract.View {

    /**
     * Adapter for the first-level industries in mLeftList; the entry whose isCheck is true is
     * drawn in red and decides which sub items the right list shows.
     */
    private com.torvelio.yearsculture.ui.huan.address.CommonAdapter<IndustryBean.ListBean> mLeftAdapter;
    private List<IndustryBean.ListBean> mLeftList;
    /**
     * Adapter for mRightList, the sub items of the checked first-level entry taken from
     * mTotalSubList; isShow marks the single picked sub item.
     */
    private com.torvelio.yearsculture.ui.huan.address.CommonAdapter<IndustryBean.ListBean.SubBean> mRightAdapter;
    private List<IndustryBean.ListBean.SubBean> mRightList;
    @BindView(R.id.lay_header)
    LinearLayout mHeader;
    @BindView(R.id.lay_select_header)
    LinearLayout mSelectHeader;
    @BindView(R.id.lay_content)
    LinearLayout mContent;
    @BindView(R.id.left_list_view)
    ListView mLeftListView;
    @BindView(R.id.right_list_view)
    ListView mRightListView;
    @BindView(R.id.frag_job_hun_industry_txt)
    TextView mIndustryTxt;
    @BindView(R.id.frag_job_hun_industry_img)
    ImageView mIndustryImg;
    @BindView(R.id.frag_job_hun_distance_txt)
    TextView mDistanceTxt;
    @BindView(R.id.frag_job_hun_distance_img)
    ImageView mDistanceImg;
    @BindView(R.id.appBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.act_search_compre)
    LinearLayout mCompre;
    /**
     * Fixed distance labels filled by setAdapterList, for example "5km"; the picked label becomes
     * the distance filter.
     */
    private List<String> mConpter;
    private BaseCommonAdapter<String> mConpterAdapter;
    @BindView(R.id.act_search_compre_listview)
    ListView compre_list;
    @BindView(R.id.main_content)
    CoordinatorLayout mMainContent;
    /**
     * Panel height read in onGlobalLayout when the panel is shown; hideRegion slides the panel up
     * by this amount, and it stays 0 until the first show has been laid out.
     */
    private int panelHeight;
    /**
     * True while the filter panel is open. showRegion sets it after it starts showing the panel,
     * and hideRegion clears it before its slide-out animation begins.
     */
    private boolean isShowOne = false;
    /**
     * Row of the distance list drawn in the theme colour; it starts at 0 and changes only when a
     * distance row is tapped.
     */
    int index = 0;
    private CommonAdapter<JobHuntingBean.ListBean> commonAdapter;
    /**
     * Chosen distance label such as "15km"; requestData sends it with "km" removed, and it is
     * empty until a row is picked.
     */
    private String distance = "";
    /**
     * sub_id of the highlighted sub item, copied when a distance row confirms the panel; if
     * nothing is highlighted it keeps its earlier value.
     */
    private String subId = "";
    @BindView(R.id.mRefreshView)
    RecyclerView mRefreshView;

    /**
     * While the panel is open, any touch on a view with this listener closes the panel and
     * consumes the event, so that view's own click does not fire. While the panel is closed, it
     * returns false and normal click handling goes on.
     */
    View.OnTouchListener listener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (isShowOne) {
                hideRegion();
                return true;
            } else {
                return false;
            }
        }
    };
    /**
     * Stays true until the first onResume. That first resume skips requestData because initView
     * has already called startRefresh; every later resume reloads the list.
     */
    boolean isLoadData = true;

    @Override
    public JobHuntingContract.Presenter initPresenter() {
        return new JobHuntingPresenter(this);
    }

    @Override
    public void initView() {
        super.setEmptyLayoutImgText(R.mipmap.work_no_data, "暂无数据，年宝宝建议扩大工作范围");
        mLeftList = new ArrayList<IndustryBean.ListBean>();
        mRightList = new ArrayList<IndustryBean.ListBean.SubBean>();
        // Tapping a left row marks only that row as checked. It then rebuilds mRightList from
        // mTotalSubList with the entries whose first_id equals the row's first_id, and it clears
        // isShow on each one so no sub item stays picked. For example, tapping the second industry
        // keeps only the subs that share its first_id. If mTotalSubList is empty, the right list
        // is left as it was.
        mLeftAdapter = new com.torvelio.yearsculture.ui.huan.address.CommonAdapter<IndustryBean.ListBean>(getContext(), mLeftList, R.layout.item_left_list_view) {
            @Override
            public void convert(ViewHolder holder, IndustryBean.ListBean t, final int position) {
                holder.setText(R.id.tv_title, t.getName());
                holder.setTextColor(R.id.tv_title, getResources().getColor(t.isCheck() ? R.color.mine_collect_text_red : R.color.black_333));
                holder.setOnClickListener(R.id.tv_title, position, new CommonListener() {
                    @Override
                    public void commonListener(View view, int position) {
                        for (int i = 0; i < mLeftList.size(); i++) {
                            mLeftList.get(i).setCheck(i == position);
                        }
                        if (StringUtil.isListNotEmpty(mTotalSubList)) {
                            mRightList.clear();
                            for (int i = 0; i < mTotalSubList.size(); i++) {
                                if (mLeftList.get(position).getFirst_id().equals(mTotalSubList.get(i).getFirst_id())) {
                                    mTotalSubList.get(i).setShow(false);
                                    mRightList.add(mTotalSubList.get(i));
                                }
                            }
                            mRightAdapter.notifyDataSetChanged();
                        }
                        mLeftAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
        // Single selection: a tap sets isShow on the tapped row only and clears it on every other
        // row.
        mRightAdapter = new com.torvelio.yearsculture.ui.huan.address.CommonAdapter<IndustryBean.ListBean.SubBean>(getContext(), mRightList, R.layout.item_right_list_view_type1) {
            @Override
            public void convert(ViewHolder holder, IndustryBean.ListBean.SubBean t, final int position) {
                holder.setText(R.id.goods_name_tv, t.getName());
                holder.setTextColor(R.id.goods_name_tv, getResources().getColor(t.isShow() ? R.color.mine_collect_text_red : R.color.black_333));
                holder.setOnClickListener(R.id.goods_name_tv, position, new CommonListener() {
                    @Override
                    public void commonListener(View view, int position) {
                        for (int i = 0; i < mRightList.size(); i++) {
                            mRightList.get(i).setShow(position == i);
                        }
                        mRightAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
        mLeftListView.setAdapter(mLeftAdapter);
        mRightListView.setAdapter(mRightAdapter);

        // Resume publishing opens without any status check, because it is the place the status
        // dialog sends users to.
        findViewById(R.id.lay_resume).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                PublishResumeActivity.show(getContext());
            }
        });
        findViewById(R.id.lay_footprint).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                if ("2".equals(status)) {
                    setDialog();
                } else {
                    FootprintActivity.show(getContext());
                }
            }
        });
        mRefreshView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRefreshView.addItemDecoration(new GridItemDecoration(mContext, 2.0F, R.color.layout_gray_bj));
        // One card per posting. The card shows the head count, type, an owner label chosen by
        // is_type "1" or not, the date, company, industry and avatar, and it has apply and call
        // buttons.
        commonAdapter = new CommonAdapter<JobHuntingBean.ListBean>(mContext, R.layout.cell_job_hubting) {
            @Override
            protected void convert(com.yang.base.adapter.rvadapter.base.ViewHolder holder, final JobHuntingBean.ListBean item, int position) {
                holder.setText(R.id.cell_job_hubting_zr, "招" + item.getRecruit_number() + "人");
                holder.setText(R.id.cell_job_hubting_type, item.getType());
                holder.setText(R.id.cell_job_hubting_company_type, "1".equals(item.getIs_type()) ? "企" : "个");
                // The distance range appears only when start_distance is non-empty. For example, a
                // start of 3 and an end of 10 gives "3km-10km".
                if (TextUtils.isEmpty(item.getStart_distance())) {
                    holder.setVisible(R.id.txt_distance, false);
                } else {
                    holder.setVisible(R.id.txt_distance, true);
                    holder.setText(R.id.txt_distance, item.getStart_distance() + "km-" + item.getEnd_distance() + "km");
                }
                holder.setText(R.id.cell_job_hubting_date, DateUtil.timeStampStrtimeType(item.getAdd_time(), false));
                holder.setText(R.id.cell_job_hubting_company, item.getName());
                holder.setText(R.id.cell_job_hubting_title, item.getIndustry_name());
                RoundImageView iconImg = (RoundImageView) holder.getView(R.id.round_icon);
                GlideUtil.loadImgHui(getContext(), item.getHead(), iconImg,3);

                // A hide value of "2" greys the call button, and its click handler then returns
                // without doing anything. Any other value shows it in red.
                holder.setBackgroundResource(R.id.cell_job_hubting_yjbd, "2".equals(item.getHide()) ? R.drawable.order_status_hui : R.drawable.order_status_red);
                holder.setTextColor(R.id.cell_job_hubting_yjbd, getResources().getColor("2".equals(item.getHide()) ? R.color.gray : R.color.red));

                // Apply button: unless status is "2", it sends a delivery request with type "1"
                // and the posting id, and deliverySuccess shows a toast.
                holder.setOnClickListener(R.id.cell_job_hubting_sqtd, position, new CommonOnClickListener() {
                    @Override
                    public void clickListener(View v, int position) {
                        if ("2".equals(status)) {
                            setDialog();
                        } else {
                            Map<String, Object> params = new HashMap<>();
                            params.put("key", SPConfig.isKey());
                            params.put("type", "1");
                            params.put("recruit_id", item.getId());
                            getPresenter().delivery(params);
                        }
                    }
                });
                // Call button: after a confirm dialog, it reports the call to the presenter with
                // type "2" and then opens the dialer for the posting's phone. Cancel only closes
                // the dialog.
                holder.setOnClickListener(R.id.cell_job_hubting_yjbd, position, new CommonOnClickListener() {
                    @Override
                    public void clickListener(View v, int position) {
                        if ("2".equals(status)) {
                            setDialog();
                        } else {
                            if ("2".equals(item.getHide())) {
                                return;
                            }
                            new CommonDialog(mContext, "您确定要拨打此电话吗？", new CommonDialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm) {
                                    if (confirm) {
                                        Map<String, Object> params = new HashMap<>();
                                        params.put("key", SPConfig.isKey());
                                        params.put("type", "2");
                                        params.put("recruit_id", item.getId());
                                        getPresenter().oneButtonDialing(params);
                                        call(item.getPhone());
                                        notifyDataSetChanged();
                                        dialog.dismiss();
                                    } else {
                                        dialog.dismiss();
                                    }
                                }
                            }).setPositiveButton("拨打").setNegativeButton("取消").show();
                        }
                    }
                });
            }
        };
        mRefreshView.setAdapter(commonAdapter);
        // Details open only when status is exactly "1". Any other value, not just "2", shows the
        // resume dialog.
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if ("1".equals(status)) {
                    PositionMessageActivity.show(getContext(), commonAdapter.getDataByPosition(position).getId());
                } else {
                    setDialog();
                }
            }
        });

        // The industry tree is loaded once per view creation through its own presenter. Its
        // callback selectIndustrySuccess also builds the distance list, so distance rows exist
        // only after that callback runs.
        Map<String, Object> map = new HashMap<>();
        map.put("key", SPConfig.isKey());
        new SelectIndustryPresenter(this).selectIndustry(map);

        // The same touch listener sits on four header areas, so touching any of them while the
        // panel is open closes the panel.
        findViewById(R.id.lay_select_header).setOnTouchListener(listener);
        findViewById(R.id.frag_job_hun_industry_lay).setOnTouchListener(listener);
        findViewById(R.id.frag_job_hun_distance_lay).setOnTouchListener(listener);
        findViewById(R.id.lay_mheader).setOnTouchListener(listener);

        startRefresh();
    }

    @Override
    public void onPause() {
        // The panel is closed before pausing, so it is not still open when the page comes back.
        if (isShowOne) {
            hideRegion();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // The status is requested on every resume. When it comes back "1", getMyStatusSuccess
        // calls startRefresh, which happens in addition to the requestData below.
        Map<String, Object> params = new HashMap<>();
        params.put("key", SPConfig.isKey());
        params.put("type", "1");
        getPresenter().getMyStatus(params);
        if (!isLoadData) {
            requestData();
        }
        isLoadData = false;
        super.onResume();
    }

    /**
     * Builds the seven distance labels, 5 to 35 km in steps of 5, and wires the list. The click
     * handler is attached only when compre_list is bound.
     */
    void setAdapterList() {
        mConpter = new ArrayList<>();
        mConpter.add("5km");
        mConpter.add("10km");
        mConpter.add("15km");
        mConpter.add("20km");
        mConpter.add("25km");
        mConpter.add("30km");
        mConpter.add("35km");

        mConpterAdapter = new BaseCommonAdapter<String>(mContext, R.layout.cell_select_distance) {
            @Override
            protected void convert(BaseViewHolder holder, String data, int pos) {
                holder.setText(R.id.item_list_search_conpter_name, data);
                TextView textView = (TextView) holder.getView(R.id.item_list_search_conpter_name);

                if (index == pos) {
                    textView.setTextColor(ContextCompat.getColor(mContext, R.color.theme_color));
                } else {
                    textView.setTextColor(ContextCompat.getColor(mContext, R.color.theme_font));
                }
            }
        };
        mConpterAdapter.addAllData(mConpter);
        if (compre_list != null) {
            compre_list.setAdapter(mConpterAdapter);
            compre_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int itemPosition, long id) {
                    // Tapping a row stores its label and index, then takes subId from the first
                    // right-list row whose isShow is set. For example, tapping the third row sets
                    // distance to "15km" and index to 2, and requestData later sends "15".
                    distance = mConpterAdapter.getDataByPosition(itemPosition);
                    index = itemPosition;
                    boolean flag = false;
                    if (StringUtil.isListNotEmpty(mRightList)) {
                        for (int i = 0; i < mRightList.size(); i++) {
                            if (mRightList.get(i).isShow()) {
                                flag = true;
                                subId = mRightList.get(i).getSub_id();
                                break;
                            }
                        }
                    }
                    // Picking a distance alone is enough; the industry panel needs a selected position
                    if (!isIndustry) {
                        flag = true;
                    }
                    // When the filter is accepted, the list reloads, the highlight moves and the
                    // panel closes. Otherwise the panel stays open and a toast asks for a position
                    // to be chosen first.
                    if (flag) {
                        startRefresh();
                        mConpterAdapter.notifyDataSetChanged();
                        hideRegion();
                    } else {
                        showToast("你还未选具体职位");
                    }
                }
            });
        }
    }

    /**
     * Builds the list query from the current filters and the base class's page and page size, then
     * hands it to the presenter. The result comes back in getJobHuntingSuccess or showErrorMsg.
     */
    @Override
    public void requestData() {
        Map<String, Object> params = new HashMap<>();
        params.put("key", SPConfig.isKey());
        // "20km" becomes "20", and an empty distance stays empty.
        params.put("distance", distance.replace("km", ""));
        params.put("sub_id", subId);
        params.put("page", getPage());
        params.put("pagesize", getPageSize());
        getPresenter().getJobHunting(params);
    }

    /**
     * The backdrop view closes the panel. The two header buttons collapse the app bar, set the
     * panel mode and then call showRegion. With status "2", each of them shows the resume dialog
     * instead.
     */
    @OnClick({R.id.act_search_compre_view, R.id.frag_job_hun_distance_lay, R.id.frag_job_hun_industry_lay})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_search_compre_view:
                if ("2".equals(status)) {
                    setDialog();
                } else {
                    hideRegion();
                }
                break;
            case R.id.frag_job_hun_industry_lay:
                if ("2".equals(status)) {
                    setDialog();
                } else {
                    mAppBarLayout.setExpanded(false);
                    isIndustry = true;
                    showRegion();
                }
                break;
            case R.id.frag_job_hun_distance_lay:
                if ("2".equals(status)) {
                    setDialog();
                } else {
                    mAppBarLayout.setExpanded(false);
                    isIndustry = false;
                    showRegion();
                }
                break;
        }
    }


    /**
     * Styles the header for the current mode first: the active title turns the theme colour and
     * its arrow points up. Then, if the panel is already open, it closes the panel instead of
     * opening it again. In distance mode, the industry lists are made INVISIBLE rather than GONE,
     * so they keep their space.
     */
    public void showRegion() {
        mLeftListView.setVisibility(isIndustry ? View.VISIBLE : View.INVISIBLE);
        mRightListView.setVisibility(isIndustry ? View.VISIBLE : View.INVISIBLE);

        mIndustryTxt.setTextColor(ContextCompat.getColor(mContext, isIndustry ? R.color.theme_color : R.color.theme_font));
        mDistanceTxt.setTextColor(ContextCompat.getColor(mContext, isIndustry ? R.color.theme_font : R.color.theme_color));
        mIndustryImg.setImageResource(isIndustry ? R.mipmap.work_screen_arrow_up_red : R.mipmap.work_screen_arrow_down_grey);
        mDistanceImg.setImageResource(isIndustry ? R.mipmap.work_screen_arrow_down_grey : R.mipmap.work_screen_arrow_up_red);
        if (isShowOne) {
            hideRegion();
            return;
        }
        if (!isShowOne) {
            mCompre.setVisibility(View.VISIBLE);
            // The height is read after layout because the panel has no measured size while it is
            // GONE. The listener removes itself first, so it runs once per show, and the panel
            // slides from minus its height down to 0 over 150 ms.
            mCompre.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @Override
                public void onGlobalLayout() {
                    mCompre.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    panelHeight = mCompre.getHeight();
                    ObjectAnimator.ofFloat(mCompre, "translationY", -panelHeight, 0).setDuration(150).start();
                }
            });
        }
        isShowOne = true;
    }

    /**
     * Resets both header titles and arrows every time, but animates only when the panel is open.
     * The flag is cleared before the 150 ms slide, and onAnimationEnd sets GONE only if the panel
     * is still closed, so reopening it during the slide leaves it visible.
     */
    public void hideRegion() {
        mIndustryTxt.setTextColor(ContextCompat.getColor(mContext, R.color.theme_font));
        mDistanceTxt.setTextColor(ContextCompat.getColor(mContext, R.color.theme_font));
        mIndustryImg.setImageResource(R.mipmap.work_screen_arrow_down_grey);
        mDistanceImg.setImageResource(R.mipmap.work_screen_arrow_down_grey);
        if (isShowOne) {
            isShowOne = false;
            ObjectAnimator animator = ObjectAnimator.ofFloat(mCompre, "translationY", 0, -panelHeight).setDuration(150);
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (mCompre != null && !isShowOne) {
                        mCompre.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            animator.start();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_job_hunting;
    }

    /**
     * Resume status from getMyStatusSuccess. It starts as "1", so actions are allowed until the
     * first answer arrives.
     */
    private String status = "1";

    /**
     * Tells the user no resume has been published yet. Confirming opens resume publishing, and
     * both buttons dismiss the dialog.
     */
    void setDialog() {
        new CommonDialog(mContext, "亲，很抱歉您还未发布简历哦", new CommonDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    PublishResumeActivity.show(getContext());
                    dialog.dismiss();
                } else {
                    dialog.dismiss();
                }
            }
        }).setPositiveButton("前往").setNegativeButton("取消").show();
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in and does not place the call.
     * NEW_TASK lets the dialer start as its own task.
     */
    private void call(String mobile) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Every sub item of every first-level entry in one flat list. Left-row taps and the first load
     * filter it by first_id into mRightList.
     */
    List<IndustryBean.ListBean.SubBean> mTotalSubList = new ArrayList<>();
    /**
     * Panel mode set by the header buttons. True shows the industry lists, and false lets a
     * distance pick confirm without a picked sub item.
     */
    boolean isIndustry = true;

    /**
     * Flattens all sub items, fills the right list with the subs of the first entry and marks that
     * entry checked, so the first industry is preselected. A null bean or empty list leaves both
     * lists unchanged, but setAdapterList still runs.
     */
    @Override
    public void selectIndustrySuccess(IndustryBean bean) {
        if (bean != null) {
            if (StringUtil.isListNotEmpty(bean.getList())) {
                mRightList.clear();
                mTotalSubList.clear();
                for (IndustryBean.ListBean item : bean.getList()) {
                    mTotalSubList.addAll(item.getSub());
                }
                if (StringUtil.isListNotEmpty(mTotalSubList)) {
                    for (int i = 0; i < mTotalSubList.size(); i++) {
                        if (bean.getList().get(0).getFirst_id().equals(mTotalSubList.get(i).getFirst_id())) {
                            mRightList.add(mTotalSubList.get(i));
                        }
                    }
                    mRightAdapter.notifyDataSetChanged();
                }
                mLeftList.clear();
                bean.getList().get(0).setCheck(true);
                mLeftList.addAll(bean.getList());
                mLeftAdapter.notifyDataSetChanged();
            }
        }

        setAdapterList();
    }

    /**
     * Back handling for the host: an open panel is closed first, and only when it is already
     * closed is the activity finished.
     */
    public void finishActivity() {
        if (isShowOne) {
            hideRegion();
        } else {
            getActivity().finish();
        }
    }

    /**
     * When the message says the account is logged in on another device, it goes to the
     * forced-logout flow. Any other error shows a toast, empties the job list and reports 0 items
     * to the base class.
     */
    @Override
    public void showErrorMsg(String errorMsg) {
        if ("账号已在其他设备登录".equals(errorMsg)){
            LoginDownlineUtil.downline(getActivity());
        } else {
            showToast(errorMsg);
            commonAdapter.clearData();
            commonAdapter.notifyDataSetChanged();
            successAfter(0);
        }
    }

    /**
     * A refresh clears old rows before appending, while a later page appends to them. A null list
     * adds nothing, and successAfter receives the total row count across all loaded pages.
     */
    @Override
    public void getJobHuntingSuccess(JobHuntingBean bean) {
        if (isRefresh()) {
            commonAdapter.clearData();
        }
        if (bean.getList() != null) {
            commonAdapter.addAllData(bean.getList());
        }
        successAfter(commonAdapter.getItemCount());
    }

    @Override
    public void oneButtonDialingSuccess(ResultBean bean) {

    }

    /**
     * Status "2" hides the content area. Status "1" reloads the list, and any other value shows
     * the resume dialog.
     */
    @Override
    public void getMyStatusSuccess(MyStatusBean bean) {
        status = bean.getStatus();
        mContent.setVisibility("2".equals(status) ? View.GONE : View.VISIBLE);
        if ("1".equals(status)){
            startRefresh();
        }else {
            setDialog();
        }
    }

    @Override
    public void deliverySuccess(ResultBean bean) {
        showToast("投递成功");
    }
}
