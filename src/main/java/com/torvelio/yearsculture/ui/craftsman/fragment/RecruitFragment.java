/*
 * Shows a paged list of recruitment entries that can be filtered by an industry sub-category and a
 * distance, and gates browsing, dialing and filtering behind a status string fetched on every
 * resume. initView builds the industry tree adapters, requests the industry list and starts the
 * first refresh. The industry reply fills the two-level picker and then builds the distance list.
 * Choosing a distance sets the distance and sub_id values that requestData sends. One slide-down
 * panel holds both pickers; isShowOne tracks whether it is open, and showRegion and hideRegion
 * animate it with the measured panelHeight.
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
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.craftsman.activity.AuthenticationActivity;
import com.torvelio.yearsculture.ui.craftsman.activity.FootprintShopActivity;
import com.torvelio.yearsculture.ui.craftsman.activity.PublishRecruitActivity;
import com.torvelio.yearsculture.ui.craftsman.activity.RecruitListActivity;
import com.torvelio.yearsculture.ui.craftsman.activity.ResumeDetailsActivity;
import com.torvelio.yearsculture.ui.craftsman.activity.UploadStatusGJActivity;
import com.torvelio.yearsculture.ui.craftsman.bean.IndustryBean;
import com.torvelio.yearsculture.ui.craftsman.bean.MyStatusBean;
import com.torvelio.yearsculture.ui.craftsman.bean.RecruitBean;
import com.torvelio.yearsculture.ui.craftsman.contract.RecruitContract;
import com.torvelio.yearsculture.ui.craftsman.contract.SelectIndustryContract;
import com.torvelio.yearsculture.ui.craftsman.presenter.RecruitPresenter;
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
import com.yang.base.widgets.rclayout.RCImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the view for two presenters. RecruitPresenter comes from initPresenter and serves the
 * list, status and dial-report calls, while a SelectIndustryPresenter is created inside initView
 * only for the industry request.
 */
public class RecruitFragment extends BaseFragmentRefresh<RecruitContract.Presenter, RecyclerView> implements SelectIndustryContract.View, RecruitContract.View {
    /**
     * Measured from the panel's first layout after it opens, then reused as the slide-out distance
     * in hideRegion.
     */
    private int panelHeight;//筛选面板高度
    @BindView(R.id.frag_job_hun_industry_txt)
    TextView mIndustryTxt;
    @BindView(R.id.frag_job_hun_industry_img)
    ImageView mIndustryImg;
    @BindView(R.id.frag_job_hun_distance_txt)
    TextView mDistanceTxt;
    @BindView(R.id.frag_job_hun_distance_img)
    ImageView mDistanceImg;
    @BindView(R.id.lay_content)
    LinearLayout mLayContent;
    @BindView(R.id.mRefreshView)
    RecyclerView mRefreshView;
    @BindView(R.id.btn_submit)
    Button mSubmit;
    @BindView(R.id.main_content)
    CoordinatorLayout mMainContent;
    @BindView(R.id.act_search_compre_listview)
    ListView compre_list;
    @BindView(R.id.act_search_compre)
    LinearLayout mCompre;
    @BindView(R.id.lay_recruit)
    LinearLayout mLayRecruit;
    @BindView(R.id.appBarLayout)
    AppBarLayout mAppBarLayout;

    /**
     * Adapter and data for the fixed distance choices; both are created in setAdapterList, which
     * runs only after the industry reply arrives.
     */
    private BaseCommonAdapter<String> mConpterAdapter;
    private List<String> mConpter;
    /**
     * True while the filter panel is open; showRegion sets it, hideRegion clears it before the
     * closing animation starts.
     */
    private boolean isShowOne = false;

    /**
     * Adapter for the recruitment list; getRecruitSuccess appends pages to it and showErrorMsg
     * empties it.
     */
    private CommonAdapter<RecruitBean.ListBean> commonAdapter;

    @Override
    public RecruitContract.Presenter initPresenter() {
        return new RecruitPresenter(this);
    }

    @Override
    public void initView() {
        setEmptyLayoutImgText(R.mipmap.work_no_data, "暂无数据，年宝宝建议扩大招聘范围");
        // Must run before the industry request below, because selectIndustrySuccess writes into
        // the lists and adapters that initRegion creates.
        initRegion();

        findViewById(R.id.lay_resume).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                RecruitListActivity.show(getContext());
            }
        });
        findViewById(R.id.lay_footprint).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                FootprintShopActivity.show(getContext());
            }
        });


        // When the panel is open the button only closes it. Otherwise the current status picks the
        // screen: "2" opens the upload screen with "3", "3" opens authentication with "0", "0"
        // opens the upload screen with "1", and "4" opens the publish screen; any other status
        // does nothing.
        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowOne) {
                    hideRegion();
                } else {
                    if ("2".equals(status)) {
                        UploadStatusGJActivity.show(getContext(), "3");
                    } else if ("3".equals(status)) {
                        AuthenticationActivity.show(getContext(), "0");
                    } else if ("0".equals(status)) {
                        UploadStatusGJActivity.show(getContext(), "1");
                    } else if ("4".equals(status)) {
                        PublishRecruitActivity.show(getContext(), "");
                    }
                }
            }
        });

        mRefreshView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRefreshView.addItemDecoration(new GridItemDecoration(mContext, 2.0F, R.color.layout_gray_bj));
        commonAdapter = new CommonAdapter<RecruitBean.ListBean>(mContext, R.layout.cell_recruit_list) {

            @Override
            protected void convert(com.yang.base.adapter.rvadapter.base.ViewHolder holder, RecruitBean.ListBean item, int position) {
                // Shows the entry's distance range, for example start 3 and end 10 give
                // "3km-10km".
                holder.setText(R.id.txt_distance, item.getStart_distance() + "km-" + item.getEnd_distance() + "km");
                holder.setText(R.id.cell_job_hubting_date, DateUtil.timeStampStrtimeType(item.getAdd_time(), false));
                holder.setText(R.id.cell_job_hubting_company, item.getIndustry());

                RCImageView round_icon = holder.getView(R.id.round_icon);
                GlideUtil.loadImgHui(getContext(), item.getHead(), round_icon, 3);
                holder.setText(R.id.cell_job_hubting_title, item.getName());
                // An entry whose hide flag is "2" gets the grey button style and gray text, and
                // its distance text is hidden; any other value uses red.
                holder.setBackgroundResource(R.id.cell_job_hubting_yjbd, "2".equals(item.getHide()) ? R.drawable.order_status_hui : R.drawable.order_status_red);
                holder.setTextColor(R.id.cell_job_hubting_yjbd, getResources().getColor("2".equals(item.getHide()) ? R.color.gray : R.color.red));
                holder.setVisible(R.id.txt_distance, !"2".equals(item.getHide()));
                // For example sex "1", age 28 and status "2" give "男|28|在岗"; any sex other than
                // "1" shows 女 and any status other than "1" shows 在岗.
                holder.setText(R.id.txt_info, ("1".equals(item.getSex()) ? "男" : "女") + "|" + item.getAge() + "|" + ("1".equals(item.getStatus()) ? "待岗" : "在岗"));

                holder.setOnClickListener(R.id.cell_job_hubting_yjbd, position, new CommonOnClickListener() {
                    @Override
                    public void clickListener(View v, int position) {
                        // This check passes only when status is "1"; every other status, including
                        // the default before the status reply, is checked as written and otherwise
                        // falls to the toast.
                        if ("1".equals(status) && !"4".equals(status)) {
                            new CommonDialog(mContext, "您确定要拨打此电话吗？", new CommonDialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm) {
                                    if (confirm) {
                                        // The dial is reported to the presenter with type "4" and
                                        // this entry's id. The dialer is opened right after,
                                        // without waiting for the reply.
                                        Map<String, Object> map1 = new HashMap<>();
                                        map1.put("key", SPConfig.isKey());
                                        map1.put("type", "4");
                                        map1.put("recruit_id", item.getId());
                                        getPresenter().oneButtonDialing(map1);
                                        call(item.getPhone());
                                        dialog.dismiss();
                                    } else {
                                        dialog.dismiss();
                                    }
                                }
                            }).setPositiveButton("拨打").setNegativeButton("取消").show();
                        } else {
                            showToast("您还没有认证");
                        }
                    }
                });
            }
        };

        mRefreshView.setAdapter(commonAdapter);

        // Opening a detail screen follows the same status gate as dialing, and passes the id of
        // the entry at the clicked position.
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if ("1".equals(status) && !"4".equals(status)) {
                    ResumeDetailsActivity.show(getContext(), commonAdapter.getDataByPosition(position).getId());
                } else {
                    showToast("您还没有认证");
                }
            }
        });

        // These header areas share one touch listener, so a touch on any of them while the panel
        // is open closes it instead of doing its usual job.
        findViewById(R.id.lay_select_header).setOnTouchListener(listener);
        findViewById(R.id.frag_job_hun_industry_lay).setOnTouchListener(listener);
        findViewById(R.id.frag_job_hun_distance_lay).setOnTouchListener(listener);
        findViewById(R.id.lay_header).setOnTouchListener(listener);

        // The industry tree is fetched once per view creation; its reply fills the picker and then
        // builds the distance list.
        Map<String, Object> map = new HashMap<>();
        map.put("key", SPConfig.isKey());
        SelectIndustryPresenter presenter = new SelectIndustryPresenter(this);
        presenter.selectIndustry(map);

        // First page load. The first onResume skips requestData because isLoadData is still true
        // then, so the two do not repeat this load.
        startRefresh();
    }

    /**
     * Filter values sent by requestData, both empty until a distance row is tapped. status starts
     * as "1" so gated actions are allowed until getMyStatusSuccess replaces it.
     */
    private String distance = "", subId = "", status = "1";

    /**
     * Returning true consumes the touch, so while the panel is open a tap on a header only closes
     * it and the view's own click never fires. When the panel is closed the touch passes through.
     */
    View.OnTouchListener listener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (isShowOne) {
                hideRegion();
                return true;
            }
            return false;
        }
    };
    /**
     * Which picker the panel shows: true shows the two industry lists, false hides them for
     * distance-only choice.
     */
    boolean isIndustry = true;

    /**
     * Builds the two-level industry picker. The left list holds top categories with a single
     * checked item, and the right list holds the sub-categories of the checked category with at
     * most one shown as selected.
     */
    private void initRegion() {
        mRightList = new ArrayList<>();
        mLeftList = new ArrayList<>();

        mLeftAdapter = new com.torvelio.yearsculture.ui.huan.address.CommonAdapter<IndustryBean.ListBean>(getContext(), mLeftList, R.layout.item_left_list_view) {
            @Override
            public void convert(ViewHolder holder, final IndustryBean.ListBean mItem, final int position) {
                holder.setText(R.id.tv_title, mItem.getName());
                holder.setTextColor(R.id.tv_title, getResources().getColor(mItem.isCheck() ? R.color.mine_collect_text_red : R.color.black_333));
                holder.setOnClickListener(R.id.tv_title, position, new CommonListener() {
                    @Override
                    public void commonListener(View v, int p) {
                        // Checks only the tapped category, then refills the right list from
                        // mTotalSubList with the subs whose first_id matches it.
                        for (int idx = 0; idx < mLeftList.size(); idx++) {
                            mLeftList.get(idx).setCheck(idx == p);
                        }
                        if (StringUtil.isListNotEmpty(mTotalSubList)) {
                            mRightList.clear();
                            String firstId = mLeftList.get(p).getFirst_id();
                            for (int r = 0; r < mTotalSubList.size(); r++) {
                                if (firstId.equals(mTotalSubList.get(r).getFirst_id())) {
                                    // The sub's selection flag is cleared when it is moved into
                                    // the right list, so switching category drops any sub chosen
                                    // earlier.
                                    mTotalSubList.get(r).setShow(false);
                                    mRightList.add(mTotalSubList.get(r));
                                }
                            }
                            mRightAdapter.notifyDataSetChanged();
                        }
                        mLeftAdapter.notifyDataSetChanged();
                    }
                });
            }
        };

        // Tapping a sub only marks it; the choice reaches the request when a distance row is
        // tapped, which copies the marked sub's id into subId.
        mRightAdapter = new com.torvelio.yearsculture.ui.huan.address.CommonAdapter<IndustryBean.ListBean.SubBean>(getContext(), mRightList, R.layout.item_right_list_view_type1) {
            @Override
            public void convert(ViewHolder holder, final IndustryBean.ListBean.SubBean mItem, final int position) {
                holder.setText(R.id.goods_name_tv, mItem.getName());
                holder.setTextColor(R.id.goods_name_tv, getResources().getColor(mItem.isShow() ? R.color.mine_collect_text_red : R.color.black_333));
                holder.setOnClickListener(R.id.goods_name_tv, position, new CommonListener() {
                    @Override
                    public void commonListener(View v, int p) {
                        // Single selection: only the tapped position keeps its flag, all others
                        // are cleared.
                        for (int r = 0; r < mRightList.size(); r++) {
                            mRightList.get(r).setShow(p == r);
                        }
                        mRightAdapter.notifyDataSetChanged();
                    }
                });
            }
        };


        mLeftListView.setAdapter(mLeftAdapter);
        mRightListView.setAdapter(mRightAdapter);
    }

    /**
     * Position of the highlighted distance row; it starts at 0, so "5km" is highlighted before any
     * choice is made.
     */
    int index = 0;

    /**
     * Fills seven fixed choices from 5km to 35km in steps of 5 and wires the distance list. It
     * runs on each industry reply, replacing both the adapter and the click listener.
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
            protected void convert(BaseViewHolder holder, String item, int position) {
                holder.setText(R.id.item_list_search_conpter_name, item);
                TextView txt = holder.getView(R.id.item_list_search_conpter_name);
                // Only the row at index uses the theme colour; every other row uses the plain font
                // colour.
                if (index == position) {
                    txt.setTextColor(ContextCompat.getColor(mContext, R.color.theme_color));
                } else {
                    txt.setTextColor(ContextCompat.getColor(mContext, R.color.theme_font));
                }
            }
        };
        mConpterAdapter.addAllData(mConpter);
        if (compre_list != null) {
            compre_list.setAdapter(mConpterAdapter);
            compre_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Tapping a distance commits the filter: it stores the label and looks for the
                    // marked sub in the current right list.
                    index = position;
                    distance = mConpterAdapter.getDataByPosition(position);
                    boolean isSelect = false;
                    // Takes the first marked sub; if none is marked, subId keeps its earlier
                    // value.
                    for (int r = 0; r < mRightList.size(); r++) {
                        if (mRightList.get(r).isShow()) {
                            subId = mRightList.get(r).getSub_id();
                            isSelect = true;
                            break;
                        }
                    }
                    // 按行业筛选时必须先选中具体职位
                    if (!isIndustry || isSelect) {
                        startRefresh();
                        mConpterAdapter.notifyDataSetChanged();
                        hideRegion();
                    } else {
                        // The panel stays open and nothing is requested, so the user can still
                        // pick a sub-category.
                        showToast("你还未选具体职位");
                    }
                }
            });
        }
    }

    /**
     * Both tabs collapse the app bar and open the panel in their own mode, and the overlay view
     * closes it. All three are blocked with a toast unless status is "1".
     */
    @OnClick({R.id.frag_job_hun_industry_lay, R.id.frag_job_hun_distance_lay, R.id.act_search_compre_view})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.frag_job_hun_industry_lay:
                if ("1".equals(status) && !"4".equals(status)) {
                    mAppBarLayout.setExpanded(false);
                    isIndustry = true;
                    showRegion();
                } else {
                    showToast("您还没有认证");
                }
                break;
            case R.id.frag_job_hun_distance_lay:
                if ("1".equals(status) && !"4".equals(status)) {
                    mAppBarLayout.setExpanded(false);
                    isIndustry = false;
                    showRegion();
                } else {
                    showToast("您还没有认证");
                }
                break;
            case R.id.act_search_compre_view:
                if ("1".equals(status) && !"4".equals(status)) {
                    hideRegion();
                } else {
                    showToast("您还没有认证");
                }
                break;
        }
    }


    /**
     * Back-like behaviour for the host: an open panel is closed first, and only a closed panel
     * lets the host activity finish.
     */
    public void finishActivity() {
        if (isShowOne) {
            hideRegion();
        } else {
            getActivity().finish();
        }
    }


    @Override
    public void requestData() {
        Map<String, Object> map = new HashMap<>();
        map.put("key", SPConfig.isKey());
        // The unit is stripped from the label, for example "15km" becomes "15"; before any choice
        // the empty string is sent.
        map.put("distance", distance.replace("km", ""));
        map.put("sub_id", subId);
        map.put("page", getPage());
        map.put("pagesize", getPageSize());
        getPresenter().getRecruit(map);
    }
    /**
     * Becomes false after the first onResume, so later resumes reload the list while the first
     * relies on initView's refresh.
     */
    boolean isLoadData = true;

    /**
     * Status is requested again on every resume, so the button and gated content follow any change
     * made on the screens that the button opens.
     */
    @Override
    public void onResume() {
        Map<String, Object> map = new HashMap<>();
        map.put("key", SPConfig.isKey());
        map.put("type", "2");
        getPresenter().getMyStatus(map);
        if (!isLoadData) {
            requestData();
        }
        isLoadData = false;

        super.onResume();
    }

    /**
     * All sub-categories of every top category flattened into one list; the right list is always a
     * first_id-filtered view of it.
     */
    List<IndustryBean.ListBean.SubBean> mTotalSubList = new ArrayList<>();

    /**
     * Updates the tab colours and arrows for the current mode before deciding to open. If the
     * panel is already open it closes instead, so this acts as a toggle.
     */
    public void showRegion() {
        mLeftListView.setVisibility(isIndustry ? View.VISIBLE : View.INVISIBLE);
        mRightListView.setVisibility(isIndustry ? View.VISIBLE : View.INVISIBLE);
        mIndustryTxt.setTextColor(ContextCompat.getColor(mContext, isIndustry ? R.color.theme_color : R.color.theme_font));
        mDistanceTxt.setTextColor(ContextCompat.getColor(mContext, !isIndustry ? R.color.theme_color : R.color.theme_font));
        mIndustryImg.setImageResource(isIndustry ? R.mipmap.work_screen_arrow_up_red : R.mipmap.work_screen_arrow_down_grey);
        mDistanceImg.setImageResource(!isIndustry ? R.mipmap.work_screen_arrow_up_red : R.mipmap.work_screen_arrow_down_grey);
        if (isShowOne) {
            hideRegion();
            return;
        }
        if (!isShowOne) {
            mCompre.setVisibility(View.VISIBLE);
            // The panel height is known only after layout, so the slide-in waits for the next
            // global layout. The listener removes itself to run once per opening.
            mCompre.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    mCompre.getViewTreeObserver().removeGlobalOnLayoutListener(this);//防止重复调用
                    panelHeight = mCompre.getHeight();
                    // Slides the panel down from fully above its place to its place over 150 ms.
                    ObjectAnimator.ofFloat(mCompre, "translationY", -panelHeight, 0).setDuration(150).start();
                }
            });
        }
        isShowOne = true;
    }

    /**
     * 收起筛选面板
     */
    public void hideRegion() {
        // Tab colours and arrows are reset even when the panel is already closed, so the method is
        // also safe to call as a plain reset.
        mIndustryTxt.setTextColor(ContextCompat.getColor(mContext, R.color.theme_font));
        mDistanceTxt.setTextColor(ContextCompat.getColor(mContext, R.color.theme_font));
        mIndustryImg.setImageResource(R.mipmap.work_screen_arrow_down_grey);
        mDistanceImg.setImageResource(R.mipmap.work_screen_arrow_down_grey);
        if (isShowOne) {
            isShowOne = false;
            // Slides up by the last measured height. The flag is cleared before the animation, so
            // a reopen during the slide sets it again and keeps the panel visible.
            ObjectAnimator animator = ObjectAnimator.ofFloat(mCompre, "translationY", 0, -panelHeight).setDuration(150);
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The view may be cleared before the 150 ms animation finishes.
                    // The panel may have been reopened while it was sliding up.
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

    /**
     * Tells the user that no recruitment has been posted yet. Confirming closes the dialog and
     * opens the publish screen with an empty argument; cancelling only closes it.
     */
    void setDialog() {
        new CommonDialog(mContext, "亲，很抱歉您还未发布招聘哦", new CommonDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    dialog.dismiss();
                    PublishRecruitActivity.show(getContext(), "");
                } else {
                    dialog.dismiss();
                }
            }
        }).setPositiveButton("前往").setNegativeButton("取消").show();
    }

    /**
     * 行业左侧列表适配器
     */
    private com.torvelio.yearsculture.ui.huan.address.CommonAdapter<IndustryBean.ListBean> mLeftAdapter;
    /**
     * 行业右侧列表适配器
     */
    private com.torvelio.yearsculture.ui.huan.address.CommonAdapter<IndustryBean.ListBean.SubBean> mRightAdapter;
    /**
     * 左侧列表
     */
    @BindView(R.id.left_list_view)
    ListView mLeftListView;
    /**
     * 右侧列表
     */
    @BindView(R.id.right_list_view)
    ListView mRightListView;
    /**
     * 左侧列表数据
     */
    List<IndustryBean.ListBean> mLeftList;
    /**
     * 右侧列表数据
     */
    List<IndustryBean.ListBean.SubBean> mRightList;


    /**
     * Rebuilds the picker from the reply, with the first category checked and its subs in the
     * right list. On a null or empty reply the lists are left as they were.
     */
    @Override
    public void selectIndustrySuccess(IndustryBean baseBean) {
        if (baseBean != null && StringUtil.isListNotEmpty(baseBean.getList())) {
            mRightList.clear();
            mTotalSubList.clear();
            // Each category's sub list is appended in order, so mTotalSubList keeps the
            // categories' order.
            for (IndustryBean.ListBean mItem : baseBean.getList()) {
                mTotalSubList.addAll(mItem.getSub());
            }
            if (StringUtil.isListNotEmpty(mTotalSubList)) {
                for (int i = 0; i < mTotalSubList.size(); i++) {
                    // For example, with categories A and B, only subs whose first_id equals A's
                    // fill the right list at start.
                    if (baseBean.getList().get(0).getFirst_id().equals(mTotalSubList.get(i).getFirst_id())) {
                        mRightList.add(mTotalSubList.get(i));
                    }
                }
                mRightAdapter.notifyDataSetChanged();
            }
            mLeftList.clear();
            // The first category is marked checked on the reply object before it is copied in, so
            // the left list shows it highlighted.
            baseBean.getList().get(0).setCheck(true);
            mLeftList.addAll(baseBean.getList());
            mLeftAdapter.notifyDataSetChanged();
        }
        // Runs whether or not the reply had data, so the distance list is wired after any
        // successful industry reply.
        setAdapterList();
    }

    /**
     * One specific message logs the user out through LoginDownlineUtil. Any other error ends the
     * refresh with zero items, empties the list and shows the message.
     */
    @Override
    public void showErrorMsg(String errorMsg) {
        if ("账号已在其他设备登录".equals(errorMsg)) {
            LoginDownlineUtil.downline(getActivity());
        } else {
            successAfter(0);
            commonAdapter.clearData();
            commonAdapter.notifyDataSetChanged();
            showToast(errorMsg);
        }
    }

    /**
     * A refresh replaces the list while a load-more appends to it. A null page list adds nothing,
     * and the base class gets the total count after the page.
     */
    @Override
    public void getRecruitSuccess(RecruitBean recruitBean) {
        if (isRefresh()) {
            commonAdapter.clearData();
        }
        if (recruitBean.getList() != null) {
            commonAdapter.addAllData(recruitBean.getList());
        }
        successAfter(commonAdapter.getItemCount());
    }

    /**
     * Stores the status that gates every action in this fragment and labels the button: "0", "2",
     * "3" and "4" show it with their own text, and "1" hides it.
     */
    @Override
    public void getMyStatusSuccess(MyStatusBean myStatusBean) {

        status = myStatusBean.getStatus();
        if ("0".equals(status)) {
            mSubmit.setVisibility(View.VISIBLE);
            mSubmit.setText("审核中");
        } else if ("1".equals(status)) {
            mSubmit.setVisibility(View.GONE);
        } else if ("2".equals(status)) {
            mSubmit.setVisibility(View.VISIBLE);
            mSubmit.setText("审核失败");
        } else if ("3".equals(status)) {
            mSubmit.setVisibility(View.VISIBLE);
            mSubmit.setText("去认证");
        } else if ("4".equals(status)) {
            mSubmit.setVisibility(View.VISIBLE);
            mSubmit.setText("审核成功");
        }
        // The list content and the recruit area are shown only for status "1"; any other value,
        // including an unknown one, hides them.
        mLayContent.setVisibility("1".equals(status) ? View.VISIBLE : View.GONE);
        mLayRecruit.setVisibility("1".equals(status) ? View.VISIBLE : View.GONE);
        // Each status reply of "1" reloads the first page, which picks up any filter or status
        // change.
        if ("1".equals(status)){
            startRefresh();
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in, and the user still has to place the
     * call. The new-task flag is set on the intent before it is started.
     */
    private void call(String telcom) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telcom));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recruit;
    }

    @Override
    public void oneButtonDialingSuccess(ResultBean resultBean) {
    }
}
