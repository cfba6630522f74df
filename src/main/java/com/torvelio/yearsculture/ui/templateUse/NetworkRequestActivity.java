/*
 * Shows a paged, refreshable list of welfare entries loaded through TestPresenter. requestData
 * asks the presenter for the current page and page size, and results come back through
 * getWelfareSucc or showErrorMsg. On success a refresh replaces the rows while other loads append
 * them. Both outcomes then report the row count to the refresh base class.
 */
package com.torvelio.yearsculture.ui.templateUse;

import android.widget.ListView;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.TestContract;
import com.torvelio.yearsculture.TestPresenter;
import com.torvelio.yearsculture.ui.templateUse.bean.WelfareBean;
import com.yang.base.adapter.baseadapter.BaseCommonAdapter;
import com.yang.base.adapter.baseadapter.BaseViewHolder;
import com.yang.base.base.BaseActivityRefresh;

import java.util.ArrayList;
import java.util.List;

public class NetworkRequestActivity extends BaseActivityRefresh<TestContract.Presenter,ListView> implements TestContract.View {
    private BaseCommonAdapter<WelfareBean.ResultsBean> mLvAdapter;

    @Override
    public TestPresenter initPresenter() {

        return new TestPresenter(this);
    }

    @Override
    public void initView() {
        setTitleBar("网络请求");

        List<String> images = new ArrayList<>();
        images.add("https://avatar.example/user01/100");
        images.add("https://avatar.example/user02/100");
        images.add("https://avatar.example/user03/100");
        images.add("https://avatar.example/user04/100");
        images.add("https://avatar.example/user05/100");

        List<String> titles = new ArrayList<>();
        titles.add("100001");
        titles.add("100002");
        titles.add("100003");
        titles.add("100004");
        titles.add("100005");

        mLvAdapter = new BaseCommonAdapter<WelfareBean.ResultsBean>(mContext, R.layout.act_network_request_item) {
            @Override
            protected void convert(BaseViewHolder holder, WelfareBean.ResultsBean bean, int position) {
                // Each row shows the entry's image and two bullet lines, author and publish time,
                // split by a newline.
                holder.loadImage(mContext, bean.getUrl(), R.id.act_network_request_item_image);
                holder.setText(R.id.act_network_request_item_title, "• 作者：" + bean.getWho() + "\n" + "• 时间：" + bean.getPublishedAt());
            }
        };

        // mRefreshView is the ListView that the base class holds, as set by its second type
        // argument.
        mRefreshView.setAdapter(mLvAdapter);

    }

    @Override
    public void requestData() {
        // Page and page size come from the base class, so paging state lives there rather than
        // here.
        getPresenter().getWelfare(getPage(), getPageSize());
    }


    @Override
    public int getLayoutId() {
        return R.layout.act_network_request;
    }

    @Override
    public void getWelfareSucc(List<WelfareBean.ResultsBean> resultBeanList) {
        // On a refresh the old rows are dropped first, so the reload replaces them instead of
        // appending a copy.
        if (isRefresh()) {
            mLvAdapter.clearData();
        }
        mLvAdapter.addAllData(resultBeanList);
        // Reports the total row count, not this page's size: with full pages of 20, that is 20
        // after the first load and 40 after the next.
        successAfter(mLvAdapter.getAllData().size());
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
        // On failure the existing rows are kept and their count is still reported to the base
        // class.
        failureAfter(mLvAdapter.getAllData().size());
    }
}
