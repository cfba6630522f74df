/*
 * Shows the sub-industries of one category with tick marks and returns the ticked ones to the
 * caller. The category bean and the total number of picks across all categories arrive as extras
 * from show; that total becomes the bean's running count, which each tick raises and each untick
 * lowers, capped at five. The header counts ticks within this category only, as ticked/total.
 * Confirm returns the ticked sub-items under LIST with RESULT_OK, or stays with a toast when none
 * are ticked.
 */
package com.torvelio.yearsculture.ui.craftsman.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.craftsman.bean.IndustryBean;
import com.torvelio.yearsculture.utils.LogUtil;
import com.torvelio.yearsculture.widget.utis.StringUtil;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.MultiItemTypeAdapter;
import com.yang.base.adapter.rvadapter.base.ViewHolder;
import com.yang.base.adapter.rvadapter.utils.ListItemDecoration;
import com.yang.base.base.BaseActivity;
import com.yang.base.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class SelectIndustrySubActivity extends BaseActivity {

    /**
     * LIST has the same value as the key SelectIndustryActivity reads the result from.
     */
    private static final String LIST = "LIST";
    private static final String COUNT = "COUNT";
    /**
     * The category being edited; its count field holds the running total of picks across all
     * categories.
     */
    private IndustryBean.ListBean bean;
    @BindView(R.id.txt_select_work)
    TextView mSelectWork;
    @BindView(R.id.mRefreshView)
    RecyclerView mRecyclerView;
    private CommonAdapter<IndustryBean.ListBean.SubBean> mCommonAdapter;
    /*count 为已经选中的*/
    private int count = 0;

    /**
     * count is the caller's total of picks across all categories; requestCode comes back with the
     * result.
     */
    public static void show(Activity activity, IndustryBean.ListBean bean, int count, int requestCode) {
        Intent intent = new Intent(activity, SelectIndustrySubActivity.class);
        LogUtil.getInstance().e("" + bean.getCount());
        Bundle bundle = new Bundle();
        bundle.putParcelable(LIST, bean);
        bundle.putInt(COUNT, count);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_industry_sub;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initView() {
        setTitle("选择行业");
        if (getIntent() != null) {
            bean = getIntent().getParcelableExtra(LIST);
            count = getIntent().getIntExtra(COUNT, 0);
        }
        LogUtil.getInstance().e("" + count);
        // The explicit extra replaces whatever count the bean was parcelled with, so the cap works
        // from the passed total.
        bean.setCount(count);
        tv_right.setText("确定");
        tv_right.setTextColor(getResources().getColor(R.color.mine_collect_text_red));
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only ticked items are returned; with no sub-items at all the button does
                // nothing.
                if (StringUtil.isListNotEmpty(mCommonAdapter.getDatas())) {
                    List<IndustryBean.ListBean.SubBean> list = new ArrayList<>();
                    for (int i = 0; i < mCommonAdapter.getDatas().size(); i++) {
                        if ((mCommonAdapter.getDataByPosition(i)).isCheck()) {
                            list.add(mCommonAdapter.getDataByPosition(i));
                        }
                    }
                    if (StringUtil.isListNotEmpty(list)) {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        // The cast holds because list was created as an ArrayList.
                        bundle.putParcelableArrayList(LIST, (ArrayList<? extends Parcelable>) list);
                        intent.putExtras(bundle);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    } else {
                        showToast("请选择行业");
                    }
                }
            }
        });
        initAdapter();
    }

    private void initAdapter() {
        // Tick visibility follows each sub-item's check flag, which the caller set before opening
        // this screen.
        mCommonAdapter = new CommonAdapter<IndustryBean.ListBean.SubBean>(mContext, R.layout.cell_select_industry_sub) {
            @Override
            protected void convert(ViewHolder holder, IndustryBean.ListBean.SubBean item, final int position) {
                holder.setText(R.id.txt_name, item.getName());
                holder.setVisible(R.id.im_check, item.isCheck());
            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new ListItemDecoration(mContext, 1f, R.color.layout_gray_bj));
        mRecyclerView.setAdapter(mCommonAdapter);
        mCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, final int position) {
                // Ticking is refused once the total reaches five, while unticking is always
                // allowed: with a total of four, one more tick reaches five and the next is
                // refused, and unticking any item brings the total back to four.
                if (!mCommonAdapter.getDataByPosition(position).isCheck()) {//没选变选中
                    if (bean.getCount() >= 5) {
                        showToast("最多可选5个");
                        return;
                    }
                    bean.setCount(bean.getCount() + 1);
                } else {//选中变没选
                    bean.setCount(bean.getCount() - 1);
                }
                LogUtil.getInstance().e("count:" + bean.getCount());
                LogUtil.getInstance().e("选中:" + !mCommonAdapter.getDataByPosition(position).isCheck());
                // The flag flips after the count is adjusted, and only this row is redrawn.
                mCommonAdapter.getDataByPosition(position).setCheck(!mCommonAdapter.getDataByPosition(position).isCheck());
                mCommonAdapter.notifyItemChanged(position);
                // The header is recounted from the flags, for example "2/7" for two ticks among
                // seven sub-items, independent of the global total.
                int count = 0;
                for (int i = 0; i < mCommonAdapter.getDatas().size(); i++) {
                    if (mCommonAdapter.getDataByPosition(i).isCheck()) {
                        count++;
                    }
                }
                mSelectWork.setText(count + "/" + mCommonAdapter.getDatas().size());
            }
        });
        // A missing or empty sub list leaves the screen empty, and the header then reads "0/0".
        if (StringUtil.isListNotEmpty(bean.getSub())) {
            mCommonAdapter.addAllData(bean.getSub());
        }
        mCommonAdapter.notifyDataSetChanged();

        // Initial header, counted from the flags the caller set.
        int count = 0;
        for (int i = 0; i < mCommonAdapter.getDatas().size(); i++) {
            if (mCommonAdapter.getDataByPosition(i).isCheck()) {
                count++;
            }
        }
        mSelectWork.setText(count + "/" + mCommonAdapter.getDatas().size());
    }


    @Override
    public void requestData() {

    }
}
