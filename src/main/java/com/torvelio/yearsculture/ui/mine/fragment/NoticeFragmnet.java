/*
 * Shows a notice hub with four entries, two for logistics plus sign-in and coupons, along with a
 * count or state for each. Counts are fetched from the presenter both on requestData and on every
 * onResume. getMineNoticeinfoSucc clears a flag through SPConfig and, for each entry with a count,
 * shows either the plain label or a second view holding the number. Clicks open the matching
 * screens, and the two logistics entries share one activity, told apart by a type extra.
 */
package com.torvelio.yearsculture.ui.mine.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.mine.activity.LogisticsActivity;
import com.torvelio.yearsculture.ui.mine.activity.MineCouPonsActivity;
import com.torvelio.yearsculture.ui.mine.activity.SigninActivity;
import com.torvelio.yearsculture.ui.mine.bean.NoticeBean;
import com.torvelio.yearsculture.ui.mine.contract.MineNoticeConTract;
import com.torvelio.yearsculture.ui.mine.presenter.MineNoticePresenter;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.torvelio.yearsculture.widget.utis.StringUtil;
import com.yang.base.base.BaseFragment;

public class NoticeFragmnet extends BaseFragment<MineNoticeConTract.Presenter> implements MineNoticeConTract.View {
    /**
     * Each counted entry has a plain text view and a second view for the number; after a
     * successful load exactly one of each pair is visible.
     */
    @BindView(R.id.frg_notice_donation_text)
    TextView tv_Donation;
    @BindView(R.id.frg_notice_donation_text_two)
    TextView tv_Donation_two;
    @BindView(R.id.frg_notice_flexible_text)
    TextView tv_Flexible;
    @BindView(R.id.frg_notice_flexible_text_two)
    TextView tv_Flexible_two;
    @BindView(R.id.frg_notice_signin_text)
    TextView tv_Signin;
    @BindView(R.id.frg_notice_coupon_text)
    TextView tv_Coupon;
    @BindView(R.id.frg_notice_coupon_text_two)
    TextView mTwo;


    @Override
    public MineNoticePresenter initPresenter() {
        return new MineNoticePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.frg_notice;
    }


    @Override
    public void initView() {

    }

    @Override
    public void requestData() {
        getPresenter().getMineNoticeinfo();
    }

    @OnClick({R.id.frg_notice_donation, R.id.frg_notice_flexible, R.id.frg_notice_signin, R.id.frg_notice_coupon})
    public void onViewClicked(View view) {
        // The click goes through only when isFastClick returns true.
        if (!isFastClick()) {
            return;
        }
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.frg_notice_donation:
                // Both logistics entries open LogisticsActivity, and type "1" or "2" tells it
                // which list to show.
                bundle.putString("type","1");
                gotoActivity(LogisticsActivity.class,bundle);
                break;
            case R.id.frg_notice_flexible:
                bundle.putString("type","2");
                gotoActivity(LogisticsActivity.class,bundle);
                break;
            case R.id.frg_notice_signin:
                gotoActivity(SigninActivity.class);
                break;
            case R.id.frg_notice_coupon:
                gotoActivity(MineCouPonsActivity.class);
                break;

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching again here refreshes the counts each time the fragment resumes, such as after
        // returning from one of the opened screens.
        getPresenter().getMineNoticeinfo();
    }
    @Override
    public void showErrorMsg(String msg) {

        showToast(msg);
    }

    @Override
    public void getMineNoticeinfoSucc(NoticeBean bean) {
        // The flag is cleared on every successful load, before any count is read.
        SPConfig.setXiaoxi(false);
        String arrivalCount=bean.getList().getArrivalCount();
        String activeCount=bean.getList().getActiveCount();
        String signinCount=bean.getList().getSigninCount();
        String couponCount=bean.getList().getCouponCount();

        // An empty value or "0" shows the plain label and hides the count. For example, "3" hides
        // the label and shows 3 in the second view. Coupons use the same rule below.
        if(StringUtil.isEmpty(arrivalCount)||arrivalCount.equals("0")){
            tv_Donation.setVisibility(View.VISIBLE);
            tv_Donation_two.setVisibility(View.GONE);
        }else{
            tv_Donation.setVisibility(View.GONE);
            tv_Donation_two.setVisibility(View.VISIBLE);
            tv_Donation_two.setText(arrivalCount);
        }

        if(StringUtil.isEmpty(activeCount)||activeCount.equals("0")){
            tv_Flexible.setVisibility(View.VISIBLE);
            tv_Flexible_two.setVisibility(View.GONE);
        }else{
            tv_Flexible.setVisibility(View.GONE);
            tv_Flexible_two.setVisibility(View.VISIBLE);
            tv_Flexible_two.setText(activeCount);
        }
        if(StringUtil.isEmpty(couponCount)||couponCount.equals("0")){
            tv_Coupon.setVisibility(View.VISIBLE);
            mTwo.setVisibility(View.GONE);
        }else{
            tv_Coupon.setVisibility(View.GONE);
            mTwo.setVisibility(View.VISIBLE);
            mTwo.setText(couponCount);
        }


        // Sign-in has no count view: "1" shows the signed-in text, and any other value, null
        // included, shows the not-signed-in text.
        if("1".equals(signinCount)){
            tv_Signin.setText("已签到");
        }else{
            tv_Signin.setText("未签到");
        }
    }


}
