/*
 * Shows the user's coupons for one state, chosen by the "type" argument that getIntent puts into
 * the fragment. initView turns type into the status value that requestData sends with page and
 * page size, and type also picks each row's background. getMineEvaluationinfoSucc unwraps the
 * nested reply, fills the adapter and passes the item count to the base refresh class.
 */
package com.torvelio.yearsculture.ui.mine.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.mine.bean.YhqInfosBean;
import com.torvelio.yearsculture.ui.mine.contract.MineNoUseConTract;
import com.torvelio.yearsculture.ui.mine.presenter.MineNoUsePresenter;
import com.torvelio.yearsculture.widget.utis.RvUtil;
import com.torvelio.yearsculture.widget.utis.StringUtil;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.base.ViewHolder;
import com.yang.base.adapter.rvadapter.utils.ListItemDecoration;
import com.yang.base.base.BaseFragmentRefresh;
import com.yang.base.utils.log.LogUtil;

public class NoUseFragment extends BaseFragmentRefresh<MineNoUseConTract.Presenter, RecyclerView> implements MineNoUseConTract.View {

    /**
     * Rows are the coupon list items from the innermost level of the reply.
     */
    private CommonAdapter<YhqInfosBean.DataBeanX.DataBean.CouponlistBean> list_adapter = null;
    /**
     * type is the argument as given; status is the value sent to the presenter. Both are set only
     * from the arguments in initView.
     */
    private String type;
    private String status;

    @Override
    public MineNoUsePresenter initPresenter() {
        return new MineNoUsePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_coupons_nouse;
    }

    @Override
    public void initView() {
        super.setEmptyLayoutImgText(R.mipmap.coupons_coupons,"你还没有优惠券哦~");
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getString("type");
            // Mapping from type to status: "0" gives "1", "1" gives "2", and any other value gives
            // "3".
            if (type.equals("0")) {
                status = "1";
            } else if (type.equals("1")) {
                status = "2";
            } else {
                status = "3";
            }
        }
        initListView();

    }

    @Override
    public void requestData() {
        getPresenter().getMineEvaluationinfo(status,getPage(),getPageSize());
    }

    private void initListView() {
        mRefreshView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRefreshView.addItemDecoration(new ListItemDecoration(mContext, 0.0F, R.color.layout_gray_bj));
        list_adapter = new CommonAdapter<YhqInfosBean.DataBeanX.DataBean.CouponlistBean>(mContext, R.layout.item_nouse_list) {

            @Override
            protected void convert(ViewHolder holder, YhqInfosBean.DataBeanX.DataBean.CouponlistBean bean, int i) {
                LinearLayout ll_view = holder.getView(R.id.homepage_coupons_ll_background);
                // Type "0" rows get the selected background; every other type gets the unchecked
                // one.
                if(type.equals("0")){

                 //未使用
                ll_view.setBackgroundResource(R.mipmap.coupons_bg_selected);

            }else{

                 //已使用或已过期
                ll_view.setBackgroundResource(R.mipmap.coupons_bg_uncheck);
            }
                holder.setText(R.id.coupons_item_price,bean.getCoupon_money());
                holder.setText(R.id.item_nouse_tv_title,bean.getCoupon_titel());
                holder.setText(R.id.item_nouse_tv_time,bean.getCoupon_life());
                // The threshold price sits between two fixed text pieces with a line break, so
                // this label spans two lines.
                holder.setText(R.id.lq_coupons_tv_sytj,"满"+bean.getCoupon_threshold_price()+"\n可用");
            }



        };
        mRefreshView.setAdapter(list_adapter);
        RvUtil.solveNestQuestion(mRefreshView);
        // The layout manager returned here is not used; the list keeps the vertical
        // LinearLayoutManager set above.
        RvUtil.getLayoutManager(mContext);
    }

    /**
     * Factory that stores type in the fragment arguments, where initView reads it back.
     */
    public static NoUseFragment getIntent(String type) {
        NoUseFragment frag = new NoUseFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
        failureAfter(list_adapter.getItemCount());
    }

    @Override
    public void getMineEvaluationinfoSucc(YhqInfosBean bean) {
        LogUtil.e("z走了");
        // A refresh clears old rows first; a later page appends to them.
        if (isRefresh()){
            list_adapter.clearData();
        }
        // Each nesting level is checked, so a missing outer data object, a missing inner one or a
        // null coupon list adds nothing; the count is still reported either way.
        if (!StringUtil.isEmptyObject(bean.getData())
                &&!StringUtil.isEmptyObject(bean.getData().getData())
                && bean.getData().getData().getCouponlist()!=null){
            list_adapter.addAllData(bean.getData().getData().getCouponlist());
        }
        successAfter(list_adapter.getItemCount());

    }
}
