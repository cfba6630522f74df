/*
 * Shows a shop screen whose SegmentView switches one container between a goods list fragment and
 * an order center fragment. initView labels both segments, puts the goods list in the container
 * first and makes the back icon finish the activity. Segment taps reach onSegmentViewClick, which
 * calls triggerView only when the tapped index differs from mPosition. triggerView then flips to
 * the other cached fragment and replaces the container with it.
 */
package com.torvelio.yearsculture.ui.shopOrder.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.BindView;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.shopOrder.fragment.GoodsListFragment;
import com.torvelio.yearsculture.ui.shopOrder.fragment.OrderCenterFragment;
import com.torvelio.yearsculture.widget.SegmentView;
import com.yang.base.base.BaseActivity;
import com.yang.base.mvp.BasePresenter;

/**
 * name：店铺主页面(商品管理和订单管理)
 */
public class ShopHomeActivity extends BaseActivity implements SegmentView.OnSegmentViewClickListener {

    @BindView(R.id.segment)
    SegmentView mSegment;
    /**
     * The fragment now in the container; triggerView compares it by reference with
     * mDynamicFragment to pick the next one.
     */
    private Fragment mCurFragment;
    private Fragment mDynamicFragment, mRegisterFragment;
    /**
     * Index of the selected segment, starting at 0 to match the goods list added in initView; it
     * must stay in step with mCurFragment because triggerView toggles rather than choosing by
     * index.
     */
    int mPosition = 0;

    public static void show(Context context) {
        context.startActivity(new Intent(context, ShopHomeActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_home;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initView() {
        setStatusBarDarkFont(false);
        mSegment.setOnSegmentViewClickListener(this);
        mSegment.setSegmentText("商品列表", 0);
        mSegment.setSegmentText("订单中心", 1);

        // Both fields point at the same instance, so the first toggle sees them equal and switches
        // to the order center.
        mCurFragment = mDynamicFragment = new GoodsListFragment();
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.lay_container, mCurFragment)
                .commit();

        findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void requestData() {

    }

    @Override
    public void onSegmentViewClick(View view, int position) {
        switch (position) {
            case 0:
                // Toggling only on a real change keeps a second tap on the selected segment from
                // flipping to the wrong fragment.
                if (mPosition == 1)
                    triggerView();
                mPosition = 0;
                break;
            case 1:
                if (mPosition == 0)
                    triggerView();
                mPosition = 1;
                break;
            default:
        }
    }

    /**
     * Toggles between the goods list and the (lazily created) order center fragment.
     */
    public void triggerView() {
        Fragment fragment;
        if (mCurFragment == mDynamicFragment) {
            // Created on the first switch and reused afterwards, like the goods list instance, so
            // later toggles replace with existing objects.
            if (mRegisterFragment == null)
                mRegisterFragment = new OrderCenterFragment();
            fragment = mRegisterFragment;
        } else {
            fragment = mDynamicFragment;
        }
        mCurFragment = fragment;
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.lay_container, fragment)
                .commit();
    }
}
