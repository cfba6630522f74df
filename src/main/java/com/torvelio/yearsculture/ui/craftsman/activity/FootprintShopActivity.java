/*
 * Screen that lists the user's footprint records and lets them filter the list by record type, by
 * industry and sub-industry, and by distance. requestData assembles the current filters (typeId,
 * subId, distance) into one request for FootprintPresenter, and footprintSuccess and showErrorMsg
 * feed the result back into the refreshing RecyclerView. The industry tree comes from a separate
 * SelectIndustryPresenter fired in initView, and the distance list is only built once that
 * industry reply arrives. The industry and distance choices live in a slide-down panel (mCompre)
 * toggled by showRegion and hideRegion through the shared isShowOne flag, while the record type is
 * picked from a bottom dialog opened by tapping the title.
 */
package com.torvelio.yearsculture.ui.craftsman.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.craftsman.bean.FootprintBean;
import com.torvelio.yearsculture.ui.craftsman.bean.IndustryBean;
import com.torvelio.yearsculture.ui.craftsman.contract.FootprintContract;
import com.torvelio.yearsculture.ui.craftsman.contract.SelectIndustryContract;
import com.torvelio.yearsculture.ui.craftsman.presenter.FootprintPresenter;
import com.torvelio.yearsculture.ui.craftsman.presenter.SelectIndustryPresenter;
import com.torvelio.yearsculture.ui.huan.address.CommonListener;
import com.torvelio.yearsculture.ui.huan.address.ViewHolder;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.widget.utis.CommonDialog;
import com.torvelio.yearsculture.widget.utis.RvUtil;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.torvelio.yearsculture.widget.utis.StringUtil;
import com.yang.base.adapter.CommonOnClickListener;
import com.yang.base.adapter.baseadapter.BaseCommonAdapter;
import com.yang.base.adapter.baseadapter.BaseViewHolder;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.MultiItemTypeAdapter;
import com.yang.base.adapter.rvadapter.utils.ListItemDecoration;
import com.yang.base.base.BaseActivityRefresh;
import com.yang.base.glide.GlideUtil;
import com.yang.base.utils.date.DateUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的足迹
 */

public class FootprintShopActivity extends BaseActivityRefresh<FootprintContract.Presenter, RecyclerView> implements FootprintContract.View, SelectIndustryContract.View {

    /**
     * Distance options; its adapter and click handler are attached in setAdapterTwoList, which
     * runs only after the industry request has succeeded.
     */
    @BindView(R.id.act_search_compre_listview)
    ListView compre_list;
    /**
     * Filter panel that slides down from above; it starts GONE and is animated through its
     * translationY.
     */
    @BindView(R.id.act_search_compre)
    LinearLayout mCompre;// 显示地区
    @BindView(R.id.mRefreshView)  RecyclerView mRefreshView;
    private Dialog dialog;
    /**
     * Measured height of mCompre, captured on the first layout after it becomes visible and reused
     * by hideRegion as the slide-out distance.
     */
    private int panelHeight;// 显示的高度
    /**
     * True while the filter panel is open or opening; showRegion uses it to toggle and the hide
     * animation checks it before setting the panel GONE.
     */
    private boolean isShowOne = false;
    private CommonAdapter<FootprintBean.ListBean> commonAdapter;
    private List<String> mConpter;
    private BaseCommonAdapter<String> mConpterAdapter;
    /**
     * Row of compre_list drawn in the theme colour; updated when a distance is chosen.
     */
    int index = 0;

    @BindView(R.id.frag_job_hun_industry_txt)
    TextView mIndustryTxt;
    @BindView(R.id.frag_job_hun_distance_txt)
    TextView mDistanceTxt;
    @BindView(R.id.frag_job_hun_position_txt)
    TextView mPositionTxt;
    @BindView(R.id.frag_job_hun_industry_img)
    ImageView mIndustryImg;
    @BindView(R.id.frag_job_hun_distance_img)
    ImageView mDistanceImg;
    @BindView(R.id.left_list_view)
    ListView mLeftListView;
    @BindView(R.id.right_list_view)
    ListView mRightListView;
    /**
     * Left column holds top-level industries with a single checked entry; right column holds only
     * the sub-industries of that entry, with a single entry marked by its show flag.
     */
    private List<IndustryBean.ListBean> mLeftList;
    private List<IndustryBean.ListBean.SubBean> mRightList;
    private com.torvelio.yearsculture.ui.huan.address.CommonAdapter<IndustryBean.ListBean> mLeftAdapter;
    private com.torvelio.yearsculture.ui.huan.address.CommonAdapter<IndustryBean.ListBean.SubBean> mRightAdapter;

    /**
     * Request filters sent by requestData; distance keeps the "km" suffix of the chosen row, an
     * empty subId means no sub-industry chosen, and typeId "0" is the "all" choice of the bottom
     * dialog.
     */
    private String distance ="";
    private String subId ="";
    private String typeId ="0";

    /**
     * Launches this screen from any context with no extras.
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, FootprintShopActivity.class));
    }

    @Override
    public FootprintContract.Presenter initPresenter() {
        return new FootprintPresenter(this);
    }

    /**
     * Sets up the empty state, the title with its dropdown arrow, both list adapters and the
     * industry request; the panel is hidden here so the first showRegion call starts from a known
     * state.
     */
    @Override
    public void initView() {
        super.setEmptyLayoutImgText(R.mipmap.work_footprint_null, "暂时还没有任何足迹哦～");
        setTitle("我的足迹(全部)");
        mCompre.setVisibility(View.GONE);
        Map<String, Object> stringMap = new HashMap<>();
        stringMap.put("key", SPConfig.isKey());
        // The industry tree is loaded by its own presenter, with this activity as view; its reply
        // lands in selectIndustrySuccess.
        SelectIndustryPresenter selectIndustryPresenter = new SelectIndustryPresenter(this);
        selectIndustryPresenter.selectIndustry(stringMap);
        Drawable drawable = getResources().getDrawable(R.mipmap.work_nav_arrow_up);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set to
        // its intrinsic minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv_title.setCompoundDrawables(null, null, drawable, null);
        tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });
        setAdapterList();
        mLeftList = new ArrayList<>();
        mRightList = new ArrayList<>();

        mLeftAdapter = new com.torvelio.yearsculture.ui.huan.address.CommonAdapter<IndustryBean.ListBean>(this, mLeftList, R.layout.item_left_list_view) {
            @Override
            public void convert(ViewHolder holder, IndustryBean.ListBean orderSub, int position) {
                holder.setText(R.id.tv_title, orderSub.getName());
                holder.setTextColor(R.id.tv_title, getResources()
                        .getColor(orderSub.isCheck() ? R.color.mine_collect_text_red : R.color.black_333));
                // Selecting a top-level industry makes it the only checked entry and rebuilds the
                // right column from mTotalSubList, keeping only entries with the same first_id and
                // clearing their check and show flags so no old sub-choice survives.
                holder.setOnClickListener(R.id.tv_title, position, new CommonListener() {
                    @Override
                    public void commonListener(View v, int position) {
                        for (int i = 0; i < mLeftList.size(); i++) {
                            mLeftList.get(i).setCheck(i == position);
                        }

                        // If the industry reply produced no sub-industries the right column is
                        // left as it was, but the left check still moves.
                        if (StringUtil.isListNotEmpty(mTotalSubList)) {
                            mRightList.clear();
                            for (int i = 0; i < mTotalSubList.size(); i++) {
                                if (mLeftList.get(position).getFirst_id().equals(mTotalSubList.get(i).getFirst_id())) {
                                    mTotalSubList.get(i).setCheck(false);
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

        mRightAdapter = new com.torvelio.yearsculture.ui.huan.address.CommonAdapter<IndustryBean.ListBean.SubBean>(this, mRightList, R.layout.item_right_list_view_type1) {
            @Override
            public void convert(ViewHolder holder, IndustryBean.ListBean.SubBean orderSub, int position) {
                holder.setText(R.id.goods_name_tv, orderSub.getName());
                holder.setTextColor(R.id.goods_name_tv, getResources()
                        .getColor(orderSub.isShow() ? R.color.mine_collect_text_red : R.color.black_333));
                // Tapping a sub-industry only marks it as the single chosen entry; no request is
                // sent until a distance row is tapped.
                holder.setOnClickListener(R.id.goods_name_tv, position, new CommonListener() {
                    @Override
                    public void commonListener(View v, int position1) {

                        for (int i = 0; i < mRightList.size(); i++) {
                            mRightList.get(i).setShow(position1 == i);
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
     * Flat list of every sub-industry from all top-level entries, filled in selectIndustrySuccess
     * and filtered by first_id to fill the right column.
     */
    List<IndustryBean.ListBean.SubBean> mTotalSubList = new ArrayList<>();
    @Override
    public void requestData() {
        Map<String, Object> map = new HashMap<>();
        map.put("key", SPConfig.isKey());
        map.put("type", typeId);
        map.put("sub_id", subId);
        map.put("status","2");
        map.put("distance", distance.replace("km", ""));
        getPresenter().footprint(map);
    }

    @Override
    public void onPause() {
        // Closes an open filter panel when the screen is paused so it is not left half-shown.
        if (isShowOne) {
            hideRegion();
        }
        super.onPause();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_footprint_shop;
    }

    /**
     * 控件点击事件
     *
     * @param view 控件
     */
    @OnClick({R.id.act_search_compre_view, R.id.frag_job_hun_industry_lay, R.id.frag_job_hun_distance_lay})
    void onClick(View view) {
        // Both filter tabs open the same panel, with isIndustry deciding whether the industry
        // columns are visible; the overlay view closes it.
        switch (view.getId()) {

            case R.id.frag_job_hun_industry_lay:
                isIndustry = true;
                showRegion();
                break;
            case R.id.frag_job_hun_distance_lay:
                isIndustry = false;
                showRegion();
                break;
            case R.id.act_search_compre_view:
                hideRegion();
                break;


        }
    }


    boolean isIndustry = true;

    public void showRegion() {

        // INVISIBLE rather than GONE keeps the two industry columns taking their space when the
        // distance tab is active.
        mLeftListView.setVisibility(isIndustry ? View.VISIBLE : View.INVISIBLE);
        mRightListView.setVisibility(isIndustry ? View.VISIBLE : View.INVISIBLE);
        mIndustryTxt.setTextColor(ContextCompat.getColor(mContext, isIndustry ? R.color.theme_color : R.color.theme_font));
        mDistanceTxt.setTextColor(ContextCompat.getColor(mContext, !isIndustry ? R.color.theme_color : R.color.theme_font));
        mIndustryImg.setImageResource(isIndustry ? R.mipmap.work_screen_arrow_up_red : R.mipmap.work_screen_arrow_down_grey);
        mDistanceImg.setImageResource(!isIndustry ? R.mipmap.work_screen_arrow_up_red : R.mipmap.work_screen_arrow_down_grey);

        // A second tap while the panel is open closes it; hideRegion then overwrites the tab
        // colours and arrows just set above.
        if (isShowOne) {
            hideRegion();
            return;
        } else if (!isShowOne) {
            mCompre.setVisibility(View.VISIBLE);
            mCompre.requestLayout();
            // The height is not known until the panel has been laid out, so the slide-in animation
            // waits for the next global layout pass.
            ViewTreeObserver vto2 = mCompre.getViewTreeObserver();
            vto2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @SuppressWarnings("deprecation")
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself so the slide-in runs once per opening and not on
                    // every later layout.
                    mCompre.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    panelHeight = mCompre.getHeight();//height is ready
                    // Slides the panel from fully above its position (minus its height) to its
                    // resting place over 150 ms.
                    ObjectAnimator persent = ObjectAnimator.ofFloat(mCompre, "translationY", -panelHeight, 0).setDuration(150);
                    persent.start();
                }
            });
        }
        isShowOne = true;
    }

    /**
     * Resets both tabs to their idle colour and down arrow, and animates the panel out only if it
     * is open.
     */
    public void hideRegion() {

        mIndustryTxt.setTextColor(ContextCompat.getColor(mContext, R.color.theme_font));
        mDistanceTxt.setTextColor(ContextCompat.getColor(mContext, R.color.theme_font));
        mIndustryImg.setImageResource(R.mipmap.work_screen_arrow_down_grey);
        mDistanceImg.setImageResource(R.mipmap.work_screen_arrow_down_grey);

        if (isShowOne) {

            // The flag is cleared before the animation so a quick reopen can be noticed when the
            // animation ends.
            isShowOne = false;
            ObjectAnimator persent = ObjectAnimator.ofFloat(mCompre, "translationY", 0, -panelHeight).setDuration(150);
            persent.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // The panel is set GONE only if no showRegion call reopened it while it was
                    // sliding out.
                    if (mCompre != null && !isShowOne) {
                        mCompre.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            persent.start();
        }
    }

    /**
     * Configures the footprint RecyclerView and its row binding; rows are appended by
     * footprintSuccess through commonAdapter.
     */
    private void setAdapterList() {
        mRefreshView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRefreshView.addItemDecoration(new ListItemDecoration(mContext, 1, R.color.layout_gray_bj));
        commonAdapter = new CommonAdapter<FootprintBean.ListBean>(mContext, R.layout.cell_footprint_shop) {
            @Override
            protected void convert(com.yang.base.adapter.rvadapter.base.ViewHolder holder, final FootprintBean.ListBean item, final int position) {
                // Distance range shown as, for example, start 3 and end 8 giving "3km-8km".
                holder.setText(R.id.txt_distance, item.getStart_distance() + "km-" + item.getEnd_distance() + "km");
                holder.setText(R.id.cell_job_hubting_date, DateUtil.timeStampStrtimeType(item.getAdd_time(), false));
                holder.setText(R.id.cell_job_hubting_company, item.getIndustry());
                holder.setText(R.id.cell_job_hubting_title, item.getName());
                // Sex "1" shows 男, anything else 女; status "1" shows 待岗, anything else 在岗, joined
                // with the age by "|".
                holder.setText(R.id.txt_info, ("1".equals(item.getSex()) ? "男" : "女") + "|" + item.getAge() + "|" + ("1".equals(item.getStatus()) ? "待岗" : "在岗"));
                // Records with hide "2" get the grey badge and grey text, all others red.
                holder.setBackgroundResource(R.id.cell_job_hubting_yjbd, "2".equals(item.getHide()) ? R.drawable.order_status_hui : R.drawable.order_status_red);
                holder.setTextColor(R.id.cell_job_hubting_yjbd, getResources().getColor("2".equals(item.getHide()) ? R.color.gray : R.color.red));
                holder.setVisible(R.id.call_message, true);
                // Is_status "1" labels the operation time as a delivery time, any other value as a
                // dialling time.
                holder.setText(R.id.call_message, ("1".equals(item.getIs_status()) ? "投递时间：" : "拨打时间：") +DateUtil.timeStampStrtimeType(item.getOperation_time(), true));
                GlideUtil.loadImgHui(FootprintShopActivity.this, item.getLogo(), (ImageView) holder.getView(R.id.round_icon), 3);


                // The call badge asks for confirmation first; on confirm it opens the dialer and
                // reports the call as type "4" with the record id, which later triggers a refresh.
                holder.setOnClickListener(R.id.cell_job_hubting_yjbd, position, new CommonOnClickListener() {
                    @Override
                    public void clickListener(View view, int position) {
                        new CommonDialog(mContext, "您确定要拨打此电话吗？", new CommonDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    call(item.getPhone());
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("key", SPConfig.isKey());
                                    map.put("type", "4");
                                    map.put("recruit_id", item.getId());
                                    getPresenter().oneButtonDialing(map);
                                    dialog.dismiss();
                                } else dialog.dismiss();
                            }
                        }).setPositiveButton("拨打").setNegativeButton("取消").show();
                    }
                });
            }
        };
        mRefreshView.setAdapter(commonAdapter);
        // Tapping the row itself, not the call badge, opens the resume details for that record's
        // id.
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                ResumeDetailsActivity.show(FootprintShopActivity.this, commonAdapter.getDataByPosition(position).getId());
            }
        });
        RvUtil.solveNestQuestion(mRefreshView);
        RvUtil.getLayoutManager(mContext);
    }

    /**
     * 选择筛选数据
     */
    private void showDialog() {
        View inflate = getLayoutInflater().inflate(R.layout.footprint_popup, null);
        dialog = new Dialog(this, R.style.dialog_below);
        dialog.setContentView(inflate, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.DialogBottomAnim);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.x = 0;
        // Pinned to the bottom, with full width and wrapped height; an offset of the display
        // height would put it below the screen.
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Applies the changed gravity and size attributes to the already created window.
        dialog.onWindowAttributesChanged(attributes);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        TextView txt_all = (TextView) inflate.findViewById(R.id.txt_all);
        TextView txt_record_one = (TextView) inflate.findViewById(R.id.txt_record_one);
        TextView txt_record_two = (TextView) inflate.findViewById(R.id.txt_record_two);
        TextView txt_cancel = (TextView) inflate.findViewById(R.id.txt_cancel);

        txt_record_one.setText("简历列表");

        // The entry matching the current typeId is drawn red so the active filter is visible when
        // the sheet reopens.
        txt_all.setTextColor(getResources().getColor("0".equals(typeId) ? R.color.mine_collect_text_red : R.color.black_333));
        txt_record_one.setTextColor(getResources().getColor("3".equals(typeId) ? R.color.mine_collect_text_red : R.color.black_333));
        txt_record_two.setTextColor(getResources().getColor("4".equals(typeId) ? R.color.mine_collect_text_red : R.color.black_333));

        txt_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                typeId = "0";
                tv_title.setText("我的足迹(全部)");
                startRefresh();
            }
        });

        txt_record_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                typeId = "3";
                tv_title.setText("我的足迹(简历列表)");
                startRefresh();
            }
        });
        txt_record_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                typeId = "4";
                tv_title.setText("我的足迹(拨打记录)");
                startRefresh();
            }
        });
        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


    @Override
    public void selectIndustrySuccess(IndustryBean result) {
        if (result != null && StringUtil.isListNotEmpty(result.getList())) {

            mRightList.clear();
            mTotalSubList.clear();

            for (IndustryBean.ListBean listBean : result.getList()) {
                // Each top-level entry contributes its whole sub list, so mTotalSubList holds
                // sub-industries of all categories, in the reply's order.
                mTotalSubList.addAll(listBean.getSub());
            }
            if (StringUtil.isListNotEmpty(mTotalSubList)) {
                for (int i = 0; i < mTotalSubList.size(); i++) {
                    if (result.getList().get(0).getFirst_id().equals(mTotalSubList.get(i).getFirst_id())) {
                        mRightList.add(mTotalSubList.get(i));
                    }
                }
                mRightAdapter.notifyDataSetChanged();
            }

            mLeftList.clear();
            result.getList().get(0).setCheck(true);
            mLeftList.addAll(result.getList());
            mLeftAdapter.notifyDataSetChanged();
        }
        // Runs whether or not the reply had data, so the distance options exist even with an empty
        // industry tree.
        setAdapterTwoList();
    }

    /**
     * Builds the fixed distance choices from 5km to 35km in steps of 5km, and the click handler
     * that applies the industry and distance filters together.
     */
    void setAdapterTwoList() {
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
            protected void convert(BaseViewHolder holder, String bean, int position) {
                holder.setText(R.id.item_list_search_conpter_name, bean);
                TextView textView = (TextView) holder.getView(R.id.item_list_search_conpter_name);
                if (index == position) {
                    textView.setTextColor(ContextCompat.getColor(mContext, R.color.theme_color));
                } else {
                    textView.setTextColor(ContextCompat.getColor(mContext, R.color.theme_font));
                }
            }
        };
        mConpterAdapter.addAllData(mConpter);
        compre_list.setAdapter(mConpterAdapter);
        compre_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                index = position;
                // Stores the row text with its unit, for example "20km"; requestData strips the
                // unit when sending.
                distance = mConpterAdapter.getDataByPosition(position);

                boolean isUpdate = false;

                // Takes the first sub-industry marked as chosen in the right column; if none is
                // marked, subId keeps its previous value.
                for (int i = 0; i < mRightList.size(); i++) {
                    if (mRightList.get(i).isShow()){
                        subId = mRightList.get(i).getSub_id();
                        isUpdate = true;
                        break;
                    }
                }

                // On the distance tab a distance choice alone is enough, so the refresh goes ahead
                // even with no sub-industry picked.
                if (!isIndustry) isUpdate =true;

                // On the industry tab the refresh, highlight update and panel close happen only
                // when a sub-industry was picked; otherwise the panel stays open and a hint is
                // shown.
                if (isUpdate){
                    startRefresh();
                    mConpterAdapter.notifyDataSetChanged();
                    hideRegion();
                } else {
                    showToast("你还未选具体职位");
                }
            }
        });
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
        failureAfter(commonAdapter.getItemCount());
    }

    @Override
    public void footprintSuccess(FootprintBean bean) {
        if (isRefresh()){
            commonAdapter.clearData();
        }
        if (bean.getList() != null){
            commonAdapter.addAllData(bean.getList());
        }
        successAfter(commonAdapter.getItemCount());
    }

    @Override
    public void oneButtonDialingSuccess(ResultBean resultBean) {
        startRefresh();
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so the user still places the
     * call themselves.
     */
    private void call(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
