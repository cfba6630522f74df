/*
 * Shows the confirmation screen after a comment is posted. It has no presenter, and its only
 * action is the complete button, which opens the order list screen and closes this one.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.activity;

import butterknife.OnClick;

import com.torvelio.yearsculture.R;
import com.yang.base.base.BaseActivity;
import com.yang.base.mvp.BasePresenter;

public class CivilianServiceCommentSuccessActivity extends BaseActivity {

    @Override
    public BasePresenter initPresenter() {
        // Returns no presenter; the screen loads no data of its own.
        return null;
    }

    @Override
    public void requestData() {

    }

    @Override
    public void initView() {
        setTitle("评价成功");
    }

    @OnClick(R.id.civilian_service_comment_success_complete_tv)
    public void onViewClicked() {
        // finish keeps the success screen out of the back stack.
        gotoActivity(CivilianServicePlaceMyOrderActivity.class);
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_civilian_service_comment_success;
    }
}
