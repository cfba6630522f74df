/*
 * Lists recruitment postings fetched with status "1" and lets the user tick rows and delete the
 * ticked ids after a confirm dialog. RecruitListPresenter receives request maps and answers
 * through recruitListSuccess, deleteRecruitSuccess and showErrorMsg. These callbacks fill the
 * shared CommonAdapter, report to BaseFragmentRefresh, and show the bottom bar mBottom only while
 * the list has rows. Checkbox visibility follows the host RecruitListActivity's isShow flag, and
 * initView must run first so that commonAdapter exists.
 */
package com.torvelio.yearsculture.ui.craftsman.fragment;

import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.craftsman.activity.PublishRecruitActivity;
import com.torvelio.yearsculture.ui.craftsman.activity.RecruitListActivity;
import com.torvelio.yearsculture.ui.craftsman.bean.RecruitListBean;
import com.torvelio.yearsculture.ui.craftsman.contract.RecruitListContract;
import com.torvelio.yearsculture.ui.craftsman.presenter.RecruitListPresenter;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.utils.LoginDownlineUtil;
import com.torvelio.yearsculture.widget.utis.CommonDialog;
import com.torvelio.yearsculture.widget.utis.RvUtil;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.torvelio.yearsculture.widget.utis.StringUtil;
import com.yang.base.adapter.CommonOnClickListener;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.MultiItemTypeAdapter;
import com.yang.base.adapter.rvadapter.base.ViewHolder;
import com.yang.base.adapter.rvadapter.utils.ListItemDecoration;
import com.yang.base.base.BaseFragmentRefresh;
import com.yang.base.glide.GlideUtil;
import com.yang.base.utils.date.DateUtil;
import com.yang.base.widgets.RoundImageView;

import java.util.HashMap;
import java.util.Map;

public class EnableRecruitFragment extends BaseFragmentRefresh<RecruitListContract.Presenter, RecyclerView> implements RecruitListContract.View {


    public static final int MINX_CODE = 17;


    private CommonAdapter<RecruitListBean.ListBean> commonAdapter;
    private int index;
    private String status;
    @BindView(R.id.mRefreshView)
    RecyclerView mRefreshView;
    @BindView(R.id.btn_publish)
    Button mPublish;
    @BindView(R.id.lay_bottom)
    LinearLayout mBottom;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_enable_recruit;
    }

    @Override
    public RecruitListContract.Presenter initPresenter() {
        return new RecruitListPresenter(this);
    }


    @Override
    public void initView() {

        // Sets the image and text handed to the base class for its empty-list layout.
        super.setEmptyLayoutImgText(R.mipmap.recruit_null, "你还没有发布招聘哦～");

        // Both publish buttons open PublishRecruitActivity with an empty id, while a row click
        // passes that posting's id.
        findViewById(R.id.txt_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PublishRecruitActivity.show(getContext(), "");
            }
        });

        findViewById(R.id.btn_publish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PublishRecruitActivity.show(getContext(), "");
            }
        });

        // The adapter is built here, so later callbacks always have commonAdapter to fill.
        setAdapterList();
    }

    @Override
    public void onResume() {
        // Reloads the list with status "1" each time the fragment resumes, before the base
        // onResume runs.
        Map<String, Object> map = new HashMap<>();
        map.put("key", SPConfig.isKey());
        map.put("status", "1");
        getPresenter().recruitList(map);
        super.onResume();
    }

    /**
     * requestData skips its first call and sends a request only from the second call on, so the
     * first load comes from onResume.
     */
    boolean isMyFirst = false;

    @Override
    public void requestData() {
        if (isMyFirst) {
            Map<String, Object> map = new HashMap<>();
            map.put("key", SPConfig.isKey());
            map.put("status", "1");
            getPresenter().recruitList(map);
        }
        isMyFirst = true;

    }


    private void setAdapterList() {
        mRefreshView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Vertical list with a 1-unit divider in the layout_gray_bj colour.
        mRefreshView.addItemDecoration(new ListItemDecoration(mContext, 1, R.color.layout_gray_bj));
        commonAdapter = new CommonAdapter<RecruitListBean.ListBean>(mContext, R.layout.cell_recruit) {
            @Override
            protected void convert(ViewHolder holder, final RecruitListBean.ListBean item, int index) {
                // For example, a recruit_number of 3 shows as "招3人".
                holder.setText(R.id.cell_job_hubting_zr, "招" + item.getRecruit_number() + "人");
                holder.setText(R.id.cell_job_hubting_type, item.getType());
                // Only an is_type of exactly "1" shows "企"; any other value, including null, shows
                // "个".
                holder.setText(R.id.cell_job_hubting_company_type, "1".equals(item.getIs_type()) ? "企" : "个");
                // For example, start 2 and end 15 give "2km-15km".
                holder.setText(R.id.txt_distance, item.getStart_distance() + "km-" + item.getEnd_distance() + "km");
                holder.setText(R.id.cell_job_hubting_date, DateUtil.timeStampStrtimeType(item.getAdd_time(), false));
                holder.setText(R.id.cell_job_hubting_company, item.getName());
                holder.setText(R.id.cell_job_hubting_title, item.getIndustry_name());
                RoundImageView view = (RoundImageView) holder.getView(R.id.round_icon);

                GlideUtil.loadImgHui(getContext(), item.getLogo(), view, 3);
                // The checked state lives on the bean, so it is restored whenever a recycled row
                // is bound.
                holder.setChecked(R.id.check_box, item.isCheck());

                // The cast assumes the host is a RecruitListActivity. With no activity attached,
                // the checkbox is hidden.
                RecruitListActivity activity = (RecruitListActivity) getActivity();
                if (activity != null) {
                    holder.setVisible(R.id.check_box, activity.isShow);
                } else {
                    holder.setVisible(R.id.check_box, false);
                }

                holder.setOnClickListener(R.id.check_box, index, new CommonOnClickListener() {
                    @Override
                    public void clickListener(View view, int position) {
                        // Flips the bean's flag and redraws just that row at the index passed to
                        // setOnClickListener.
                        item.setCheck(!item.isCheck());
                        notifyItemChanged(position);
                    }
                });

            }

        };
        mRefreshView.setAdapter(commonAdapter);
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Opens the editor for the tapped posting, using the id of the bean at that
                // position.
                PublishRecruitActivity.show(getContext(), commonAdapter.getDataByPosition(position).getId());
            }
        });
        commonAdapter.notifyDataSetChanged();
        RvUtil.solveNestQuestion(mRefreshView);
        RvUtil.getLayoutManager(mContext);
    }


    /**
     * Collects the ids of all checked beans, e.g. ids 4 and 8 give "4,8," and then "4,8" once the
     * last comma is removed. With nothing checked, it only redraws the rows and opens no dialog.
     */
    public void deleteRecruit() {
        StringBuilder idArr = new StringBuilder();
        if (StringUtil.isListNotEmpty(commonAdapter.getAllData())) {

            for (RecruitListBean.ListBean bean : commonAdapter.getAllData()) {
                if (bean.isCheck()) {
                    idArr.append(bean.getId() + ",");
                }
            }
        }

        if (idArr.length() == 0)
            commonAdapter.notifyDataSetChanged();
        else {

            idArr.deleteCharAt(idArr.length() - 1);
            setDialog(idArr.toString());
        }

    }

    /**
     * Re-binds every row, so convert reads activity.isShow again and checkbox visibility follows
     * it.
     */
    public void refreshAdapter() {
        commonAdapter.notifyDataSetChanged();
    }

    /**
     * 是否删除
     */
    private void setDialog(String id) {
        // On confirm, sends status "3" with the comma-joined ids as recruit_id. The dialog is
        // dismissed on either button.
        new CommonDialog(mContext, "你确定删除该条发布？", new CommonDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {

                    Map<String, Object> map = new HashMap<>();
                    map.put("key", SPConfig.isKey());
                    map.put("status", "3");

                    map.put("recruit_id", id);
                    getPresenter().deleteRecruit(map);

                    dialog.dismiss();
                } else {
                    dialog.dismiss();
                }
            }
        }).setPositiveButton("删除").setNegativeButton("取消").show();

    }

    @Override
    public void showErrorMsg(String msg) {
        // An exact match on this message text sends the user through LoginDownlineUtil.downline.
        // Any other message is toasted, reported with a count of 0, and hides the bottom bar.
        if ("账号已在其他设备登录".equals(msg)) {
            LoginDownlineUtil.downline(getActivity());
        } else {
            showToast(msg);
            failureAfter(0);
            mBottom.setVisibility(View.GONE);
        }
    }

    @Override
    public void recruitListSuccess(RecruitListBean bean) {
        // Existing rows are dropped only when isRefresh() is true; otherwise the new list is
        // appended.
        if (isRefresh()) {
            commonAdapter.clearData();
        }
        if (bean.getList() != null)
            commonAdapter.addAllData(bean.getList());
        successAfter(commonAdapter.getItemCount());

        // The bottom bar shows only when the adapter holds at least one row after the merge, so an
        // empty result hides it.
        mBottom.setVisibility(commonAdapter.getDatas().size() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void deleteRecruitSuccess(ResultBean bean) {
        showToast("删除成功");
        // Reloads the list after the server accepts the delete.
        startRefresh();
    }


}
