/*
 * Shows the signed-in user's job footprint list (all records, delivery records or call records),
 * with a slide-down filter panel for industry or distance above a paged RecyclerView. initView
 * builds the list adapter and the two-level industry lists, then asks SelectIndustryPresenter for
 * the industry tree; its success callback fills the industry lists and only then builds the
 * distance list. requestData sends the current type, sub_id and distance to FootprintPresenter,
 * and footprintSuccess or showErrorMsg report the result back to the refresh base class. The type
 * filter is changed through a bottom dialog opened from the title, and each change calls
 * startRefresh so requestData runs again with the new values.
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
 * describe:   我的足迹
 */
public class FootprintActivity extends BaseActivityRefresh<FootprintContract.Presenter, RecyclerView> implements FootprintContract.View, SelectIndustryContract.View {

    @BindView(R.id.mRefreshView)
    RecyclerView mRefreshView;
    private CommonAdapter<FootprintBean.ListBean> commonAdapter;
    //选择行业
    @BindView(R.id.frag_job_hun_industry_img)
    ImageView mIndustryImg;
    @BindView(R.id.frag_job_hun_industry_txt)
    TextView mIndustryTxt;
    //选择距离
    @BindView(R.id.frag_job_hun_distance_img)
    ImageView mDistanceImg;
    @BindView(R.id.frag_job_hun_distance_txt)
    TextView mDistanceTxt;
    @BindView(R.id.frag_job_hun_position_txt)
    TextView mPositionTxt;
    @BindView(R.id.act_search_compre)
    LinearLayout mCompre;
    @BindView(R.id.act_search_compre_listview)
    ListView compre_list;
    // 选择行业左右listview
    private com.torvelio.yearsculture.ui.huan.address.CommonAdapter<IndustryBean.ListBean> mLeftAdapter;
    private com.torvelio.yearsculture.ui.huan.address.CommonAdapter<IndustryBean.ListBean.SubBean> mRightAdapter;
    private List<IndustryBean.ListBean> mLeftList;
    private List<IndustryBean.ListBean.SubBean> mRightList;
    private List<String> mConpter;
    @BindView(R.id.left_list_view)
    ListView mLeftListView;
    @BindView(R.id.right_list_view)
    ListView mRightListView;
    private BaseCommonAdapter<String> mConpterAdapter;
    /**
     * Selected distance label such as "15km"; it stays empty until a row of the distance list is
     * tapped, so the first requests send an empty distance.
     */
    private String distance = "";
    /**
     * Sub-industry id sent as sub_id; it is set only from the distance click handler, taken from
     * whichever right-list item is marked shown at that moment.
     */
    private String subId = "";
    /**
     * True while the filter panel mCompre is open; showRegion, hideRegion, onPause and the hide
     * animation's end callback all read it to decide whether to open, close or keep the panel.
     */
    private boolean isShowOne = false;
    /**
     * Position of the highlighted distance row; it starts at 0, so the first row is drawn
     * highlighted before any choice is made.
     */
    int index = 0;
    /**
     * Measured height of mCompre, used as the slide distance for both the open and the close
     * animation; it stays 0 until the panel has been laid out once.
     */
    private int panelHeight;//弹出布局高度
    private Dialog dialog;
    /**
     * Record filter sent as "type": "0" all, "1" delivery records, "2" call records, matching the
     * three title texts set in showDialog.
     */
    private String type = "0";
    /**
     * Chooses which tab showRegion opens: true shows the two industry lists, false hides them so
     * the distance list underneath is visible.
     */
    boolean isIndustry = true;//是否显示行业筛选
    /**
     * Flat list of every sub-industry across all top-level industries; mRightList is rebuilt from
     * it by first_id whenever a top-level industry is chosen.
     */
    List<IndustryBean.ListBean.SubBean> mTotalSubList = new ArrayList<>();

    /**
     * Static launcher that starts this screen with no extras.
     */
    public static void show(Context context) {
        Intent intent = new Intent(context, FootprintActivity.class);
        context.startActivity(intent);

    }

    @Override
    public FootprintContract.Presenter initPresenter() {
        return new FootprintPresenter(this);
    }

    /**
     * The empty layout and title are set first, then the list adapter, then the industry adapters,
     * and the industry request is sent last so its callback finds mLeftAdapter and mRightAdapter
     * already created.
     */
    @Override
    public void initView() {
        setEmptyLayoutImgText(R.mipmap.work_footprint_null,"暂时还没有任何足迹哦～");
        setTitle("我的足迹(全部)");

        // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set to
        // its intrinsic minimum size before the arrow is attached to the right of the title.
        Drawable drawable = getResources().getDrawable(R.mipmap.work_nav_arrow_up);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv_title.setCompoundDrawables(null, null, drawable, null);

        tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });

        // The panel starts out of layout; showRegion makes it visible and hideRegion removes it
        // again when its slide-out ends.
        mCompre.setVisibility(View.GONE);
        setAdapterList();
        //行业
        mLeftList = new ArrayList<>();
        mRightList = new ArrayList<>();

        mLeftAdapter = new com.torvelio.yearsculture.ui.huan.address.CommonAdapter<IndustryBean.ListBean>(this, mLeftList, R.layout.item_left_list_view) {
            @Override
            public void convert(ViewHolder helper, IndustryBean.ListBean item, int position) {
                helper.setText(R.id.tv_title, item.getName());
                helper.setTextColor(R.id.tv_title, getResources().getColor(item.isCheck() ? R.color.mine_collect_text_red : R.color.black_333));

                // Tapping a top-level industry makes it the only checked entry, then rebuilds the
                // right list from mTotalSubList with the subs whose first_id matches it.
                helper.setOnClickListener(R.id.tv_title, position, new CommonListener() {
                    @Override
                    public void commonListener(View view, int position) {
                        for (int i = 0; i < mLeftList.size(); i++) {
                            mLeftList.get(i).setCheck(i == position);
                        }
                        if (StringUtil.isListNotEmpty(mTotalSubList)) {
                            mRightList.clear();
                            for (int i = 0; i < mTotalSubList.size(); i++) {
                                if (mLeftList.get(position).getFirst_id().equals(mTotalSubList.get(i).getFirst_id())) {
                                    // Each matching sub has its show flag cleared, so after
                                    // switching category no sub-industry is left selected; the
                                    // flag lives on the shared objects in mTotalSubList, so the
                                    // earlier category loses its choice too.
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
            public void convert(ViewHolder helper, IndustryBean.ListBean.SubBean item, int position) {
                helper.setText(R.id.goods_name_tv, item.getName());
                helper.setTextColor(R.id.goods_name_tv, getResources().getColor(item.isShow() ? R.color.mine_collect_text_red : R.color.black_333));
                helper.setOnClickListener(R.id.goods_name_tv, position, new CommonListener() {
                    @Override
                    public void commonListener(View view, int position) {
                        // Selecting a sub-industry only marks it; subId is read from these flags
                        // later, when a distance is picked.
                        for (int i = 0; i < mRightList.size(); i++) {//子行业单选
                            mRightList.get(i).setShow(position == i);
                        }
                        mRightAdapter.notifyDataSetChanged();
                    }
                });
            }
        };

        mLeftListView.setAdapter(mLeftAdapter);
        mRightListView.setAdapter(mRightAdapter);

        // The industry tree comes from a separate presenter that reports to this activity through
        // SelectIndustryContract.View; the answer arrives in selectIndustrySuccess.
        Map<String, Object> map = new HashMap<>();
        map.put("key", SPConfig.isKey());
        new SelectIndustryPresenter(this).selectIndustry(map);
    }


    @Override
    public void requestData() {
        Map<String, Object> map = new HashMap<>();
        map.put("key", SPConfig.isKey());
        map.put("type", type);
        map.put("sub_id", subId);
        map.put("status", "1");
        // The unit is stripped before sending, so "15km" is sent as "15", while the initial empty
        // distance stays "".
        map.put("distance", distance.replace("km", ""));
        getPresenter().footprint(map);
    }


    @Override
    public void onPause() {
        // Closes an open filter panel before pausing, so the screen does not come back with the
        // panel still down.
        if (isShowOne) {
            hideRegion();
        }
        super.onPause();
    }

    /**
     * Tapping the dim area behind the panel closes it; the two tab headers set isIndustry before
     * calling showRegion, which decides whether to open or close.
     */
    @OnClick({R.id.act_search_compre_view, R.id.frag_job_hun_distance_lay, R.id.frag_job_hun_industry_lay})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_search_compre_view:
                hideRegion();
                break;
            case R.id.frag_job_hun_industry_lay:
                isIndustry = true;
                showRegion();
                break;
            case R.id.frag_job_hun_distance_lay:
                isIndustry = false;
                showRegion();
                break;
        }
    }

    /***
     * 展示区域布局
     */
    public void showRegion() {
        // Tab colours and arrows are updated before the open check; when the panel is already
        // open, hideRegion then resets them to the idle state.
        mLeftListView.setVisibility(isIndustry ? View.VISIBLE : View.INVISIBLE);
        mRightListView.setVisibility(isIndustry ? View.VISIBLE : View.INVISIBLE);
        mIndustryTxt.setTextColor(ContextCompat.getColor(mContext, isIndustry ? R.color.theme_color : R.color.theme_font));
        mDistanceTxt.setTextColor(ContextCompat.getColor(mContext, (!isIndustry) ? R.color.theme_color : R.color.theme_font));

        mIndustryImg.setImageResource(isIndustry ? R
                .mipmap.work_screen_arrow_up_red : R.mipmap.work_screen_arrow_down_grey);
        mDistanceImg.setImageResource((!isIndustry) ? R.mipmap.work_screen_arrow_up_red : R.mipmap.work_screen_arrow_down_grey);

        // A second tap on either tab while the panel is open closes it rather than switching tabs.
        if (isShowOne) {
            hideRegion();
            return;
        }
        if (!isShowOne) {
            mCompre.setVisibility(View.VISIBLE);
            mCompre.requestLayout();
            //注意要获取compre的高度，要等它布局完成以后，所以要用以下方式获取
            ViewTreeObserver vto = mCompre.getViewTreeObserver();
            // The panel height is 0 until the view has been laid out, so the measurement and the
            // slide-in animation wait for the next global layout pass.
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                public void onGlobalLayout() {
                    // The listener removes itself first so it runs once per opening; otherwise
                    // every later layout pass would start the animation again.
                    mCompre.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    panelHeight = mCompre.getHeight();//获取compre的高度
                    // Slides the panel from fully above its position (-panelHeight) to 0 in 150
                    // ms, e.g. from -400 px to 0 for a 400 px tall panel.
                    ObjectAnimator.ofFloat(mCompre, "translationY", -panelHeight, 0)
                            .setDuration(150)
                            .start();
                }
            });
        }
        isShowOne = true;
    }

    /**
     * 隐藏所有的布局
     */
    public void hideRegion() {
        // Both tabs are reset to the idle colour and down arrow even when the panel is already
        // closed; the animation runs only when isShowOne is true.
        mIndustryTxt.setTextColor(ContextCompat.getColor(mContext, R.color.theme_font));
        mDistanceTxt.setTextColor(ContextCompat.getColor(mContext, R.color.theme_font));
        mIndustryImg.setImageResource(R.mipmap.work_screen_arrow_down_grey);
        mDistanceImg.setImageResource(R.mipmap.work_screen_arrow_down_grey);
        if (isShowOne) {
            // The flag is cleared before the animation starts, so a reopen during the 150 ms slide
            // sets it back to true.
            isShowOne = false;
            ObjectAnimator animator = ObjectAnimator.ofFloat(mCompre, "translationY", 0, -panelHeight).setDuration(150);
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The panel is removed from layout only if it was not reopened while sliding
                    // out; without this check a quick reopen would be hidden when the old
                    // animation ended.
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
     * 适配器
     */
    private void setAdapterList() {
        mRefreshView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRefreshView.addItemDecoration(new ListItemDecoration(mContext, 0, R.color.layout_gray_bj));

        // Binds each footprint record into cell_footprint; records are added and cleared through
        // footprintSuccess.
        commonAdapter = new CommonAdapter<FootprintBean.ListBean>(mContext, R.layout.cell_footprint) {

            @Override
            protected void convert(com.yang.base.adapter.rvadapter.base.ViewHolder holder, FootprintBean.ListBean item, int position) {
                holder.setText(R.id.cell_job_hubting_zr, "招" + item.getRecruit_number() + "人");
                holder.setText(R.id.cell_job_hubting_type, item.getType());
                // is_type "1" shows 企 (enterprise); any other value, including null, shows 个
                // (individual).
                holder.setText(R.id.cell_job_hubting_company_type, "1".equals(item.getIs_type()) ? "企" : "个");
                // Shows the job's distance range, e.g. start 0 and end 5 give "0km-5km".
                holder.setText(R.id.txt_distance, item.getStart_distance() + "km" + "-" + item.getEnd_distance() + "km");//距离
                holder.setText(R.id.cell_job_hubting_date, DateUtil.timeStampStrtimeType(item.getAdd_time(), false));
                holder.setText(R.id.cell_job_hubting_company, item.getName());
                holder.setText(R.id.cell_job_hubting_title, item.getIndustry_name());
                GlideUtil.loadImgHui(FootprintActivity.this, item.getLogo(), (ImageView) holder.getView(R.id.round_icon), 3);//头像
                // The one-click-dial button is drawn grey when the item's show flag is set and red
                // otherwise, with a matching text colour.
                holder.setBackgroundResource(R.id.cell_job_hubting_yjbd, item.isShow() ? R.drawable.order_status_hui : R.drawable.order_status_red);
                holder.setTextColor(R.id.cell_job_hubting_yjbd, getResources().getColor(item.isShow() ? R.color.gray : R.color.red));

                holder.setVisible(R.id.call_message, true);
                // The timestamp label reads delivery time when is_status is "1" and call time in
                // every other case.
                holder.setText(R.id.call_message, ("1".equals(item.getIs_status()) ? "投递时间：" : "拨打时间：") + DateUtil.timeStampStrtimeType(item.getOperation_time(), true));
                holder.setOnClickListener(R.id.cell_job_hubting_sqtd, position, new CommonOnClickListener() {
                    @Override
                    public void clickListener(View view, int position) {
                        showToast("投递成功");
                    }
                });

                holder.setOnClickListener(R.id.cell_job_hubting_yjbd, position, new CommonOnClickListener() {
                    @Override
                    public void clickListener(View view, int positions) {
                        new CommonDialog(mContext, "您确定要拨打此电话吗？", new CommonDialog.OnCloseListener() {
                            @Override

                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    // Opens the dialer with the number and, in the same step,
                                    // records the call on the server with type "2" and this job's
                                    // id.
                                    call(item.getPhone());

                                    Map<String, Object> map = new HashMap<>();
                                    map.put("key", SPConfig.isKey());
                                    map.put("type", "2");
                                    map.put("recruit_id", item.getId());
                                    // Its success callback, oneButtonDialingSuccess, refreshes the
                                    // list so the new call record shows up.
                                    getPresenter().oneButtonDialing(map);

                                    dialog.dismiss();
                                } else {
                                    dialog.dismiss();
                                }
                            }
                        })
                                .setPositiveButton("拨打").setNegativeButton("取消")
                                .show();
                    }
                });

            }
        };
        mRefreshView.setAdapter(commonAdapter);
        //点击事件
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Opens the job detail screen with the id of the tapped record, read from the
                // adapter's data by position.
                PositionMessageActivity.show(FootprintActivity.this, commonAdapter.getDataByPosition(position).getId());
            }
        });

        RvUtil.solveNestQuestion(mRefreshView);//解决嵌套面的问题
        RvUtil.getLayoutManager(mContext);
    }

    /**
     * Builds a new bottom dialog each time it is called and keeps it in the dialog field, so the
     * item handlers below close the instance they belong to.
     */
    private void showDialog() {
        View inflate = getLayoutInflater().inflate(R.layout.footprint_popup, null);
        dialog = new Dialog(this, R.style.dialog_below);
        dialog.setContentView(inflate, new
                ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();// 设置显示动画
        window.setWindowAnimations(R.style.DialogBottomAnim);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;//  设置显示位置
        // Pinned to the bottom; a y of the display height would put it below the screen.
        wl.gravity = Gravity.BOTTOM;
        // -1 and -2 are the values of MATCH_PARENT and WRAP_CONTENT: full screen width and the
        // popup's own height.
        wl.width = -1;// 设置宽度
        wl.height = -2;// 设置高度

        // Applies the changed position, gravity and size to the dialog's window before it is
        // shown.
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);// 点击Dialog外部时关闭
        dialog.show();

        TextView txt_all = inflate.findViewById(R.id.txt_all);//全部
        TextView txt_record_one = inflate.findViewById(R.id.txt_record_one);//投递记录
        TextView txt_record_two = inflate.findViewById(R.id.txt_record_two);//拨打记录
        TextView txt_cancel = inflate.findViewById(R.id.txt_cancel);

        // The option that matches the current type is drawn red and the others dark grey, so the
        // active filter is visible when the dialog opens.
        txt_all.setTextColor(getResources().getColor("0".equals(type) ? R.color.mine_collect_text_red : R.color.black_333));
        txt_record_one.setTextColor(getResources().getColor("1".equals(type) ? R.color.mine_collect_text_red : R.color.black_333));
        txt_record_two.setTextColor(getResources().getColor("2".equals(type) ? R.color.mine_collect_text_red : R.color.black_333));

        txt_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                tv_title.setText("我的足迹(全部)");
                type = "0";
                // type and the title are changed before startRefresh, so the new request carries
                // the chosen filter.
                startRefresh();
            }
        });
        txt_record_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                type = "1";
                tv_title.setText("我的足迹(投递记录)");
                startRefresh();
            }
        });
        txt_record_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                tv_title.setText("我的足迹(拨打记录)");
                type = "2";
                startRefresh();
            }
        });

        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }

    @Override
    public void selectIndustrySuccess(IndustryBean bean) {
        // Nothing is rebuilt when the bean or its list is null or empty; setAdapterTwoList still
        // runs in every case, so the distance list is built each time this callback arrives.
        if (bean != null && StringUtil.isListNotEmpty(bean.getList())) {
            mRightList.clear();//子行业
            mTotalSubList.clear();//总行业列表
            for (int i = 0; i < bean.getList().size(); i++) {
                // Flattens every category's sub list; e.g. categories A (first_id "1") with subs x
                // and y, and B ("2") with sub z, give [x, y, z].
                mTotalSubList.addAll(bean.getList().get(i).getSub());
            }

            if (StringUtil.isListNotEmpty(mTotalSubList)) {
                for (int i = 0; i < mTotalSubList.size(); i++) {
                    // Only the subs of the first category go to the right list; in the example
                    // above that is [x, y].
                    if (bean.getList().get(0).getFirst_id().equals(mTotalSubList.get(i).getFirst_id())) {
                        mRightList.add(mTotalSubList.get(i));
                    }
                }
                mRightAdapter.notifyDataSetChanged();
            }

            mLeftList.clear();
            // The first category is marked checked to match the right list shown, and the left
            // list is then replaced with the bean's categories.
            bean.getList().get(0).setCheck(true);
            mLeftList.addAll(bean.getList());

            mLeftAdapter.notifyDataSetChanged();
        }
        //设置距离列表
        setAdapterTwoList();
    }

    /**
     * 距离listview的设置
     */
    void setAdapterTwoList() {
        // Builds a fixed list of seven distances from 5km to 35km in 5 km steps, with a new
        // adapter each time.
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

                TextView textView = holder.getView(R.id.item_list_search_conpter_name);
                // Only the row at index is drawn in the theme colour; all other rows use the
                // normal font colour.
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
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a distance is what applies the whole filter: the distance label, the
                // chosen sub-industry and then a refresh.
                index = position;
                distance = mConpterAdapter.getDataByPosition(position);
                // The first right-list item marked shown gives subId; if none is marked, subId
                // keeps its previous value.
                for (int i = 0; i < mRightList.size(); i++) {
                    if (mRightList.get(i).isShow()) {
                        subId = mRightList.get(i).getSub_id();
                        break;
                    }
                }

                // The refresh starts first, the list is redrawn for the new index, and the panel
                // is closed last.
                startRefresh();
                mConpterAdapter.notifyDataSetChanged();
                hideRegion();
            }
        });

    }

    @Override
    public void showErrorMsg(String msg) {
        // Shows the message, then reports the number of rows already held to the base class.
        showToast(msg);
        failureAfter(commonAdapter.getItemCount());
    }

    @Override
    public void footprintSuccess(FootprintBean bean) {
        // A refresh replaces the rows while a later page appends to them; a null list adds
        // nothing, but the current count is still reported.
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
        // Reloads the list after a call has been recorded.
        startRefresh();
    }

    private void call(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_footprint;
    }
}
