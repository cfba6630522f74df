/*
 * Shows the user's donations as a paged, refreshable vertical list. The base class drives paging:
 * requestData asks the presenter for the page given by getPage and getPageSize. Results arrive in
 * getMyDonationinfoSucc, which fills the adapter and reports the new row count through
 * successAfter. Failures reach showErrorMsg, where the message saying the account has logged in on
 * another device goes to LoginDownlineUtil instead of becoming a toast.
 */
package com.torvelio.yearsculture.ui.mine.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.mine.bean.MyDonationBean;
import com.torvelio.yearsculture.ui.mine.contract.MyDonationConTract;
import com.torvelio.yearsculture.ui.mine.presenter.MyDonationPresenter;
import com.torvelio.yearsculture.utils.LoginDownlineUtil;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.base.ViewHolder;
import com.yang.base.adapter.rvadapter.utils.ListItemDecoration;
import com.yang.base.base.BaseActivityRefresh;
import com.yang.base.glide.GlideUtil;

/**
 * 我的捐赠
 */
public class MyDonationActivity extends BaseActivityRefresh<MyDonationConTract.Presenter, RecyclerView>implements MyDonationConTract.View {

    /**
     * Created in initListView, which initView calls. The callbacks below dereference it, so
     * initView has to run before any result or error arrives.
     */
    private CommonAdapter<MyDonationBean.ListBean> list_adapter = null;  //捐赠列表

    @Override
    public int getLayoutId() {
        return R.layout.act_refresh_pubilc;
    }

    @Override
    public MyDonationPresenter initPresenter() {
        return new MyDonationPresenter(this);
    }

    @Override
    public void initView() {
        setTitle("我的捐赠");
        initListView();

        // Sets the picture and text the base class uses for its empty state.
        super.setEmptyLayoutImgText(R.mipmap.donation_empty, "你还没有献过爱心哦~");
    }

    /**
     * 初始化捐赠列表控件
     */
    private void initListView() {
        mRefreshView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRefreshView.addItemDecoration(new ListItemDecoration(mContext, 0.0F, R.color.layout_gray_bj));
        list_adapter = new CommonAdapter<MyDonationBean.ListBean>(mContext, R.layout.item_list_mydonation) {
            @Override
            protected void convert(ViewHolder holder, MyDonationBean.ListBean j_Info, int position) {
                ImageView img = holder.getView(R.id.item_order_list_two_img);
                GlideUtil.loadImgHui(mContext, j_Info.getGoods_image(),img,2);
                holder.setText(R.id.item_order_list_two_tv_title, j_Info.getGoods_name());
                holder.setText(R.id.item_order_list_two_tv_speci, j_Info.getGoods_spec());
                holder.setText(R.id.item_order_list_two_tv_price, j_Info.getGoods_pay_price());
                holder.setText(R.id.item_order_list_two_tv_number, j_Info.getGoods_num());
            }
        };

        mRefreshView.setAdapter(list_adapter);
    }

    @Override
    public void requestData() {
        getPresenter().getMyDonationinfo( getPage(),getPageSize());
    }

    @Override
    public void showErrorMsg(String msg) {
        if ("账号已在其他设备登录".equals(msg)) {
            // This exact message hands off to LoginDownlineUtil and skips both the toast and
            // failureAfter.
            LoginDownlineUtil.downline(this);
        } else {
            showToast(msg);
            // failureAfter receives the number of rows still in the adapter, since a failed load
            // leaves them untouched.
            failureAfter(list_adapter.getItemCount());  //这句要写在所有showErrorMsg方法里
        }
    }

    @Override
    public void getMyDonationinfoSucc(MyDonationBean list) {
        // The first page replaces the old rows; a later page is appended.
        if (isRefresh())
            list_adapter.clearData();
        // With 10 rows shown, a refresh that returns 3 leaves 3 rows, while a next page of 3
        // leaves 13.
        list_adapter.addAllData(list.getList());

        // The count passed on is taken after the merge, so it includes the rows just added.
        successAfter(list_adapter.getItemCount());
    }

}
