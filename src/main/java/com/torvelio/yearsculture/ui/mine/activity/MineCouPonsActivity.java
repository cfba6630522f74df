/*
 * Shows the user's coupons in three tabs whose titles carry counts from the server. initView asks
 * the presenter for the counts, and tabs and pages are built only in getMineEvaluationinfoSucc, so
 * nothing appears until that request succeeds.
 */
package com.torvelio.yearsculture.ui.mine.activity;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.mine.adpter.MyCouponsFragmentPagerAdapter;
import com.torvelio.yearsculture.ui.mine.bean.YhqInfosBean;
import com.torvelio.yearsculture.ui.mine.contract.MineNoUseConTract;
import com.torvelio.yearsculture.ui.mine.fragment.NoUseFragment;
import com.torvelio.yearsculture.ui.mine.presenter.MineNoUsePresenter;
import com.torvelio.yearsculture.widget.MaterialTabLayout;
import com.yang.base.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券
 */

public class MineCouPonsActivity extends BaseActivity<MineNoUseConTract.Presenter> implements MineNoUseConTract.View {
    @BindView(R.id.coupons_tablayout)
    MaterialTabLayout coupons_tablayout;
    @BindView(R.id.coupons_viewpager)
    ViewPager coupons_viewpager;

    /**
     * Null until the success callback fills it with three labels; initTabViewPager relies on it
     * being set.
     */
    private String[] titles;
    private List<Fragment> fragments = new ArrayList<>();

    private String num1;
    private String num2;
    private String num3;

    @Override
    public MineNoUsePresenter initPresenter() {
        return new MineNoUsePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_mine_coupons;
    }

    @Override
    public void initView() {
        setTitle("我的优惠券");
        // requestData is empty, so this call is the screen's only load.
        getPresenter().getMineEvaluationinfo("1", "", "");
    }

    @Override
    public void requestData() {

    }

    private void initTabViewPager() {
        // One NoUseFragment per title, keyed by its index as a string: "0", "1", "2" for the three
        // tabs.
        for (int i = 0; i < titles.length; i++) {
            String refresh = String.valueOf(i);
            fragments.add(NoUseFragment.getIntent(refresh));
        }
        // With three pages the limit is 3, so every tab's fragment stays alive while switching.
        coupons_viewpager.setOffscreenPageLimit(fragments.size());
        coupons_viewpager.setAdapter(new MyCouponsFragmentPagerAdapter(getSupportFragmentManager(), titles, fragments));
        coupons_tablayout.setupWithViewPager(coupons_viewpager);
        coupons_tablayout.setSaveEnabled(false);
        coupons_tablayout.setTabMargin(25);
        coupons_tablayout.setBottomLineColor(Color.rgb(255, 255, 255));
        coupons_tablayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.red));
        coupons_tablayout.setTabTextColors(getResources().getColor(R.color.home_tab_nomal), getResources().getColor(R.color.red));
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void getMineEvaluationinfoSucc(YhqInfosBean yhqInfosBean) {
        // Each label joins a fixed prefix with a count in parentheses, e.g. an unused count of 4
        // gives the first tab 未使用(4).
        titles = new String[]{"未使用(" + yhqInfosBean.getData().getUnuse_count() + ")", "已使用(" + yhqInfosBean.getData().getIsused_count() + ")", "已过期(" + yhqInfosBean.getData().getIspast_count() + ")"};
        initTabViewPager();
    }
}
