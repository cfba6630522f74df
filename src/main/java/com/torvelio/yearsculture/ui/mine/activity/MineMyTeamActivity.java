/*
 * Lists the user's team members in a RecyclerView, with pull-to-refresh and load-more both turned
 * off. requestData asks the presenter for the team. getMineMyTeamSucc appends the returned members
 * to the adapter and reports the new count to successAfter. Errors either run the forced-downline
 * path, for the exact "logged in elsewhere" message, or show a toast and call failureAfter. Each
 * row masks the member's phone number and shows the join time, order count and avatar.
 */
package com.torvelio.yearsculture.ui.mine.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.mine.bean.MineMyTeamBean;
import com.torvelio.yearsculture.ui.mine.contract.MineMyTeamConTract;
import com.torvelio.yearsculture.ui.mine.presenter.MineMyTeamPresenter;
import com.torvelio.yearsculture.utils.LoginDownlineUtil;
import com.torvelio.yearsculture.widget.utis.StringUtil;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.base.ViewHolder;
import com.yang.base.adapter.rvadapter.utils.ListItemDecoration;
import com.yang.base.base.BaseActivityRefresh;
import com.yang.base.glide.GlideUtil;
import com.yang.base.widgets.CircleImageView;

/**
 *我的团队
 */

public class MineMyTeamActivity extends BaseActivityRefresh<MineMyTeamConTract.Presenter, RecyclerView> implements MineMyTeamConTract.View {
   /**
    * Created in initListView and read by both presenter callbacks, so initView must run before any
    * result arrives.
    */
   private CommonAdapter<MineMyTeamBean.TeamListBean> commonAdapter;


    @Override
    public MineMyTeamPresenter initPresenter() {
        return new MineMyTeamPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_refresh_pubilc;
    }


    @Override
    public void initView() {
        setTitle("我的团队");
        // Refresh and load-more are both off, so no page arguments are sent.
        mRefreshLayout.setEnableLoadmore(false);
        mRefreshLayout.setEnableRefresh(false);
        super.setEmptyLayoutImgText(R.mipmap.no_data,"亲，你还没有团队呢~");
        initListView();
    }

    private void initListView() {
        mRefreshView.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        mRefreshView.addItemDecoration(new ListItemDecoration(mContext,R.color.layout_gray_bj));
        commonAdapter = new CommonAdapter<MineMyTeamBean.TeamListBean>(mContext, R.layout.item_mine_my_team) {
            @Override
            protected void convert(ViewHolder holder, MineMyTeamBean.TeamListBean teamListBean, int position) {
                CircleImageView item_mine_my_team_img = holder.getView(R.id.item_mine_my_team_img);
                TextView item_mine_my_tv_title = holder.getView(R.id.item_mine_my_tv_title);
                TextView item_mine_my_team_tv_time = holder.getView(R.id.item_mine_my_team_tv_time);
                TextView item_mine_my_team_tv_number = holder.getView(R.id.item_mine_my_team_tv_number);
                // The phone shown keeps the first three and last four digits, so "13812345678"
                // becomes "138****5678". An empty number shows "未查询到".
                if (StringUtil.isEmpty( teamListBean.getMember_mobile())){
                    item_mine_my_tv_title.setText("未查询到");
                }else {
                    String phone = teamListBean.getMember_mobile().substring(0, 3) + "****" + teamListBean.getMember_mobile().substring(teamListBean.getMember_mobile().length() - 4, teamListBean.getMember_mobile().length());
                    item_mine_my_tv_title.setText(phone);
                }
                item_mine_my_team_tv_time.setText(teamListBean.getMember_time());
                item_mine_my_team_tv_number.setText(teamListBean.getOrderNum());
                GlideUtil.loadImgHui(mContext,teamListBean.getMember_avatar(),item_mine_my_team_img,3);
            }
        };
        mRefreshView.setAdapter(commonAdapter);
    }

    @Override
    public void requestData() {
        getPresenter().getMineMyTeaminfo();
    }

    @Override
    public void showErrorMsg(String s) {
        // Only this exact message triggers LoginDownlineUtil.downline. Every other message shows a
        // toast and passes the current row count to failureAfter.
        if ("账号已在其他设备登录".equals(s)){
            LoginDownlineUtil.downline(this);
        }else {
            showToast(s);
            failureAfter(commonAdapter.getItemCount());
        }

    }

    @Override
    public void getMineMyTeamSucc(MineMyTeamBean bean) {
        // addAllData appends without clearing first. A null team list adds nothing, but
        // successAfter still receives the current count, and a count of 0 can show the empty
        // layout set in initView.
        if (bean.getTeamList()!=null){
            commonAdapter.addAllData(bean.getTeamList());
        }
        successAfter(commonAdapter.getItemCount());
    }
}
