/*
 * Lets the user pick up to five sub-industries across industry categories and returns them to the
 * caller as a parcelable list under LIST. requestData sends a stored key to the presenter, and
 * selectIndustrySuccess fills the category list; the first successful load also seeds the
 * selection from the launching intent. Tapping a category opens SelectIndustrySubActivity with the
 * current picks ticked, and onActivityResult merges that category's picks back. mSelectList is the
 * shared state: it backs the chip layout, feeds each category's selected count and drives the
 * "n/5" counter in mWork, so each change to it is followed by notifying both adapters.
 */
package com.torvelio.yearsculture.ui.craftsman.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.craftsman.bean.IndustryBean;
import com.torvelio.yearsculture.ui.craftsman.contract.SelectIndustryContract;
import com.torvelio.yearsculture.ui.craftsman.presenter.SelectIndustryPresenter;
import com.torvelio.yearsculture.utils.CollectionUtil;
import com.torvelio.yearsculture.utils.LogUtil;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.torvelio.yearsculture.widget.utis.StringUtil;
import com.yang.base.adapter.CommonOnClickListener;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.base.ViewHolder;
import com.yang.base.adapter.rvadapter.utils.ListItemDecoration;
import com.yang.base.base.BaseActivityRefresh;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectIndustryActivity extends BaseActivityRefresh<SelectIndustryContract.Presenter, RecyclerView> implements SelectIndustryContract.View {

    /**
     * Extra key used both for the incoming preselected list and for the result list sent back to
     * the caller.
     */
    public static final String LIST = "LIST";
    private List<IndustryBean.ListBean> mList = new ArrayList<>();
    private CommonAdapter<IndustryBean.ListBean> mCommonAdapter;
    /**
     * Current picks across all categories; it is created once in initAdapter and afterwards only
     * mutated (clear, addAll, remove), never reassigned, because the tag adapter was built over
     * this same list.
     */
    List<IndustryBean.ListBean.SubBean> mSelectList;
    @BindView(R.id.id_flowlayout)
    TagFlowLayout mFlowLayout;
    @BindView(R.id.txt_select_work)
    TextView mWork;
    TagAdapter<IndustryBean.ListBean.SubBean> tagAdapter;
    /**
     * True while the chip layout is collapsed; onClick flips it.
     */
    boolean isRight = true;
    /**
     * True until the first successful load, which seeds the selection from the intent; later loads
     * recount each category from the picks instead.
     */
    boolean isAddSubList = true;

    /**
     * Request code for the category screen, matched in onActivityResult.
     */
    public static final int FLAG = 100;

    /**
     * Starts the picker with no preselection; the result arrives in the caller's onActivityResult
     * under requestCode.
     */
    public static void show(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, SelectIndustryActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Starts the picker with list as the initial selection, which is applied on the first
     * successful load.
     */
    public static void show(Activity activity, ArrayList<IndustryBean.ListBean.SubBean> list, int requestCode) {
        Intent intent = new Intent(activity, SelectIndustryActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(LIST, list);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public SelectIndustryContract.Presenter initPresenter() {
        return new SelectIndustryPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_industry;
    }

    @Override
    public void initView() {
        setTitle("选择行业");
        tv_right.setText("确定");
        tv_right.setTextColor(getResources().getColor(R.color.mine_collect_text_red));
        // Confirm puts the whole current selection under LIST and finishes with RESULT_OK.
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList(LIST, CollectionUtil.toArrayList(mSelectList));
                intent.putExtras(bundle);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        initAdapter();
        mWork.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter reads "0/5" once the last chip is removed, so the chip layout is
                // hidden at that point.
                if (StringUtil.isNotEmpty(s.toString()) && "0/5".equals(s.toString())) {
                    mFlowLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initAdapter() {
        // The categories come in one load, so load-more is turned off.
        mRefreshLayout.setEnableLoadmore(false);
        initData();
        // Must exist before the tag adapter below is built over it and before any click handler
        // reads it.
        mSelectList = new ArrayList<>();
        mCommonAdapter = new CommonAdapter<IndustryBean.ListBean>(mContext, R.layout.cell_select_industry) {
            @Override
            protected void convert(ViewHolder holder, final IndustryBean.ListBean item, final int position) {
                holder.setText(R.id.txt_name, item.getName());
                // Shows, for example, "已选2个" for a category with two picks, and nothing for a
                // category with none.
                holder.setText(R.id.txt_select_work, (item.getSelectCount() == 0 ? "" : "已选" + item.getSelectCount() + "个"));
                holder.setOnClickListener(R.id.txt_select_work, position, new CommonOnClickListener() {
                    @Override
                    public void clickListener(View view, int position) {
                        // The limit is global: with five picks the category screen cannot be
                        // opened at all, so picks can then only be dropped through the chip close
                        // buttons.
                        if (mSelectList.size() >= 5) {
                            showToast("最多可选5个");
                            return;
                        }
                        boolean isCheck;
                        // Ticks each sub-item whose sub_id is already among the picks, so the
                        // category screen opens with them checked; a sub-item not picked is reset
                        // to unchecked.
                        for (int i = 0; i < item.getSub().size(); i++) {
                            isCheck = false;
                            for (int j = 0; j < mSelectList.size(); j++) {
                                if (mSelectList.get(j).getSub_id().equals(item.getSub().get(i).getSub_id())) {
                                    isCheck = true;
                                }
                            }
                            item.getSub().get(i).setCheck(isCheck);
                        }
                        // The category screen starts its running count from the total across all
                        // categories, so its cap of five stays global; three picks in total leave
                        // room for two more ticks.
                        item.setCount(mSelectList.size());
                        LogUtil.getInstance().e(String.valueOf(item.getCount()));
                        // The item travels as a parcelable extra, so changes made on that screen
                        // come back only through onActivityResult with FLAG.
                        SelectIndustrySubActivity.show(SelectIndustryActivity.this, item, item.getCount(), FLAG);
                    }
                });
            }
        };
        mRefreshView.setLayoutManager(new LinearLayoutManager(mContext));
        mRefreshView.addItemDecoration(new ListItemDecoration(mContext, 1f, R.color.layout_gray_bj));
        mRefreshView.setAdapter(mCommonAdapter);
        mCommonAdapter.addAllData(mList);
        mCommonAdapter.notifyDataSetChanged();
        tagAdapter = new TagAdapter<IndustryBean.ListBean.SubBean>(mSelectList) {
            @Override
            public View getView(FlowLayout parent, int position, final IndustryBean.ListBean.SubBean item) {
                View view = LayoutInflater.from(SelectIndustryActivity.this).inflate(R.layout.cell_select_industry_bg, mFlowLayout, false);
                TextView tv = (TextView) view.findViewById(R.id.txt_name);
                ImageView im = (ImageView) view.findViewById(R.id.im_close);
                tv.setText(item.getName());
                // Closing a chip lowers the count of the first category whose first_id matches,
                // drops the pick, then refreshes the list, the chips and the counter.
                im.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //修改选中标志
                        for (IndustryBean.ListBean bean : mCommonAdapter.getDatas()) {
                            if (bean.getFirst_id().equals(item.getFirst_id())) {
                                bean.setSelectCount(bean.getSelectCount() - 1);
                                break;
                            }
                        }
                        mSelectList.remove(item);
                        mCommonAdapter.notifyDataSetChanged();
                        tagAdapter.notifyDataChanged();
                        //设置选中个数
                        mWork.setText(mSelectList.size() + "/5");
                    }
                });
                tv.setText(item.getName());
                return view;
            }
        };
        mFlowLayout.setAdapter(tagAdapter);

    }

    @OnClick(R.id.ll_book_now_send_flowers_target)
    void onClick() {
        // Starts collapsed, so the first tap expands the chips and turns the arrow down, and the
        // next tap collapses them again.
        isRight = !isRight;
        if (isRight) {
            mFlowLayout.setVisibility(View.GONE);
            Drawable drawable = getResources().getDrawable(R.mipmap.application_arrow);
            // setCompoundDrawables needs explicit bounds, so the drawable's minimum size is used.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mWork.setCompoundDrawables(null, null, drawable, null);
        } else {
            mFlowLayout.setVisibility(View.VISIBLE);
            Drawable drawable = getResources().getDrawable(R.mipmap.work_industry_arrow_down);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mWork.setCompoundDrawables(null, null, drawable, null);
        }
    }

    private void initData() {

    }

    @Override
    public void requestData() {
        Map<String, Object> map = new HashMap<>();
        // The request carries only the stored key; the view callback for a successful load is
        // selectIndustrySuccess.
        map.put("key", SPConfig.isKey());
        getPresenter().selectIndustry(map);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the category screen are handled; a cancelled screen or an empty
        // returned list leaves the selection untouched.
        if (resultCode == Activity.RESULT_OK && requestCode == FLAG) {
            if (null != data) {
                LogUtil.getInstance().e("TAGTAGonActivityResult");
                // This local list shadows the field, which is reached as this.mSelectList below;
                // the code treats all returned picks as one category, identified by the first
                // element's first_id.
                List<IndustryBean.ListBean.SubBean> mSelectList = data.getParcelableArrayListExtra(LIST);
                LogUtil.getInstance().e(mSelectList.toString());
                if (StringUtil.isListNotEmpty(mSelectList)) {
                    //修改选中标志
                    for (IndustryBean.ListBean bean : mCommonAdapter.getDatas()) {
                        if (bean.getFirst_id().equals(mSelectList.get(0).getFirst_id())) {
                            bean.setSelectCount(mSelectList.size());
                            break;
                        }
                    }
                    /*把同一大类已有的标签消除*/
                    for (int i = this.mSelectList.size() - 1; i >= 0; i--) {
                        if (this.mSelectList.get(i).getFirst_id().equals(mSelectList.get(0).getFirst_id())) {
                            this.mSelectList.remove(i);
                        }
                    }

                    this.mSelectList.addAll(mSelectList);
                    tagAdapter.notifyDataChanged();
                    mCommonAdapter.notifyDataSetChanged();
                    //设置选中个数
                    mWork.setText(this.mSelectList.size() + "/5");
                }
            }
        }

    }

    @Override
    public void showErrorMsg(String msg) {

    }

    @Override
    public void selectIndustrySuccess(IndustryBean bean) {
        // A refresh replaces the list; otherwise the new data is appended.
        if (isRefresh()) {
            mCommonAdapter.clearData();
        }
        if (bean.getList() != null) {
            mCommonAdapter.addAllData(bean.getList());
        }
        // Freshly loaded categories carry their own counts, so after the first load they are
        // rebuilt from the picks: picks A1, A2, C1 give A a count of 2, C a count of 1 and every
        // other category 0.
        if (!isAddSubList) {
            for (IndustryBean.ListBean bean1 : mCommonAdapter.getDatas()) {
                int count = 0;
                for (IndustryBean.ListBean.SubBean sub : mSelectList) {
                    if (bean1.getFirst_id().equals(sub.getFirst_id())) {
                        count++;
                    }
                }
                bean1.setSelectCount(count);
            }
            mCommonAdapter.notifyDataSetChanged();
        }

        successAfter(mCommonAdapter.getItemCount());
        if (isAddSubList) {
            // Cleared first, so this seeding runs once, even when the intent carries no list.
            isAddSubList = false;
            /*添加进去*/
            if (getIntent() != null) {
                List<IndustryBean.ListBean.SubBean> mSelect = getIntent().getParcelableArrayListExtra(LIST);
                if (StringUtil.isListNotEmpty(mSelect)) {
                    LogUtil.getInstance().e(mSelect.toString());

                    //修改选中标志
                    for (IndustryBean.ListBean bean1 : mCommonAdapter.getDatas()) {
                        // Each category's count is raised once per preselected pick with the same
                        // first_id, on top of whatever count it was loaded with; each pick is also
                        // marked checked.
                        for (IndustryBean.ListBean.SubBean bean2 : mSelect) {
                            bean2.setCheck(true);
                            if (bean1.getFirst_id().equals(bean2.getFirst_id())) {
                                bean1.setSelectCount(bean1.getSelectCount() + 1);
                            }
                        }

                    }
                    // The initial selection replaces any picks made before this first load
                    // completed.
                    this.mSelectList.clear();
                    this.mSelectList.addAll(mSelect);
                    tagAdapter.notifyDataChanged();
                    mCommonAdapter.notifyDataSetChanged();
                    //设置选中个数
                    mWork.setText(this.mSelectList.size() + "/5");

                }
            }
        }

    }
}
