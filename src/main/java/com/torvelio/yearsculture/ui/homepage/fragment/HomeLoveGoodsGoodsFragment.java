/*
 * Shows a paged list of entries, each with member name, avatar, formatted time and content, for an
 * id passed in the arguments. requestData sends id, page and page size to
 * HomeLoveGoodsGoodsPresenter, whose results come back through getHomeLoveGoodsGoodsinfoSucc or
 * showErrorMsg. Either path ends with successAfter and the current row count. An EventBean with a
 * non-empty love value calls startRefresh on the main thread. HomeLoveGoodsFragment creates it
 * without arguments, so id stays null there.
 */
package com.torvelio.yearsculture.ui.homepage.fragment;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.homepage.bean.HomeLoveGoodsGoodsBean;
import com.torvelio.yearsculture.ui.homepage.contract.HomeLoveGoodsGoodsConTract;
import com.torvelio.yearsculture.ui.homepage.presenter.HomeLoveGoodsGoodsPresenter;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.mine.bean.EventBean;
import com.torvelio.yearsculture.utils.LoginDownlineUtil;
import com.torvelio.yearsculture.widget.utis.StringUtil;
import com.yang.base.adapter.baseadapter.BaseCommonAdapter;
import com.yang.base.adapter.baseadapter.BaseViewHolder;
import com.yang.base.annotation.BindEventBus;
import com.yang.base.base.BaseFragmentRefresh;
import com.yang.base.glide.GlideUtil;
import com.yang.base.utils.date.DateUtil;
import com.yang.base.widgets.CircleImageView;
import com.yang.base.widgets.ListViewScroll;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class HomeLoveGoodsGoodsFragment extends BaseFragmentRefresh<HomeLoveGoodsGoodsConTract.Presenter, ListViewScroll>
        implements HomeLoveGoodsGoodsConTract.View {
    @BindView(R.id.home_love_goodsgoods_grid)
    ListViewScroll home_love_goodsgoods_grid;

    private BaseCommonAdapter<HomeLoveGoodsGoodsBean.ListBean> adapter = null;

    @Override
    public void requestData() {
        // id is null when no arguments were set; it is passed on unchanged.
        getPresenter().getHomeLoveGoodsGoodsinfo(id, getPage(), getPageSize());
    }

    private String id;

    @Override
    public HomeLoveGoodsGoodsPresenter initPresenter() {
        return new HomeLoveGoodsGoodsPresenter(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getType(EventBean eventbean) {
        // An event whose love value is empty is ignored.
        if (!StringUtil.isEmpty(eventbean.getLove()))
            startRefresh();
    }

    @Override
    public void initView() {
        initGrid();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Only the "id" key is read, as put in by newIntent callers.
            id = bundle.getString("id");
        }
    }

    private void initGrid() {
        adapter = new BaseCommonAdapter<HomeLoveGoodsGoodsBean.ListBean>(mContext, R.layout.item_grid_home_love) {

            @Override
            protected void convert(BaseViewHolder holder, HomeLoveGoodsGoodsBean.ListBean item, int position) {
                TextView name = holder.getView(R.id.item_grid_love_info_name);
                TextView ondate = holder.getView(R.id.item_grid_love_info_time);
                TextView details = holder.getView(R.id.item_grid_love_info_content);
                name.setText(item.getMember_name());
                // add_time goes through DateUtil as a timestamp string with the flag set to true.
                ondate.setText(DateUtil.timeStampStrtimeType(item.getAdd_time(), true));
                details.setText(item.getContent());
                CircleImageView circleImageView = holder.getView(R.id.item_grid_love_info_avatar);
                GlideUtil.loadImgHui(mContext, item.getMember_avatar(), circleImageView, 3);
            }
        };
        home_love_goodsgoods_grid.setAdapter(adapter);
    }


    @Override
    public int getLayoutId() {
        return R.layout.frag_home_love_goodsgoods;
    }

    @Override
    public void showErrorMsg(String msg) {
        // Comparing from the constant keeps a null msg from throwing; this one server message
        // calls the downline helper and returns before the toast.
        if ("账号已在其他设备登录".equals(msg)) {
            LoginDownlineUtil.downline(getActivity());
            return;
        }
        showToast(msg);
        // The row count is reported unchanged, so rows already shown stay after a failed page.
        successAfter(adapter.getCount());
    }

    @Override
    public void getHomeLoveGoodsGoodsinfoSucc(HomeLoveGoodsGoodsBean data) {
        // A refresh replaces the rows; otherwise the new page is appended, for example 20 rows
        // plus a page of 20 gives 40.
        if (isRefresh()) {
            adapter.clearData();
        }
        // A null list adds nothing but still reports the count.
        if (data.getList() != null) {
            adapter.addAllData(data.getList());
        }
        successAfter(adapter.getCount());
    }

    /**
     * The bundle should carry "id", which initView reads into the request parameter.
     */
    public static HomeLoveGoodsGoodsFragment newIntent(Bundle bundle) {
        HomeLoveGoodsGoodsFragment fragment = new HomeLoveGoodsGoodsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Publishing results are not handled here.
     */
    @Override
    public void getHomeLoveGoodsGoodsFabuinfo(ResultBean data) {

    }
}
