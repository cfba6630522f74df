/*
 * Hosts two entry forms behind a two-part segment control: position 0 shows ApplyEnterShopFragment
 * and position 1 shows ApplyEnterPeopleFragment, swapped into lay_container. The sid extra chooses
 * the starting position. The FIRST flag reaches a fragment only when that fragment matches sid,
 * and every fragment receives type as "ID". mCurFragment and mPosition together track the shown
 * form, and triggerView toggles between the two.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.templeThirdParties.fragment.ApplyEnterPeopleFragment;
import com.torvelio.yearsculture.ui.templeThirdParties.fragment.ApplyEnterShopFragment;
import com.torvelio.yearsculture.widget.SegmentView;
import com.yang.base.base.BaseActivity;
import com.yang.base.mvp.BasePresenter;

public class ApplyEnterBellWorkerActivity extends BaseActivity implements SegmentView.OnSegmentViewClickListener {

    @BindView(R.id.segment)
    SegmentView mSegment;

    /**
     * mCurFragment always points to one of the other two. The people fragment is created on the
     * first switch and reused after that.
     */
    private Fragment mCurFragment;
    private Fragment mDynamicFragment;
    private Fragment mRegisterFragment;
    /**
     * Mirrors the segment selection, so onSegmentViewClick switches content only when the position
     * actually changes.
     */
    int mPosition = 0;
    boolean isFirst = false;

    private String type;
    public static final String TYPE = "TYPE";
    public static final String SID = "SID";
    /**
     * Starts as "1" but is overwritten by the extra when an Intent is present. getStringExtra
     * returns null if the extra is absent.
     */
    String sid = "1";
    public static final String FIRST = "FIRST";

    public static void show(Context context, String type, boolean isFirst, String sid) {
        Intent intent = new Intent(context, ApplyEnterBellWorkerActivity.class);
        intent.putExtra(TYPE, type);
        intent.putExtra(SID, sid);
        intent.putExtra(FIRST, isFirst);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_enter_bell_worker;
    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter is created; this screen only switches between the fragments.
        return null;
    }

    @Override
    public void initView() {
        if (getIntent() != null) {
            sid = getIntent().getStringExtra(SID);
            isFirst = getIntent().getBooleanExtra(FIRST, false);
            type = getIntent().getStringExtra(TYPE);
        }
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mSegment.setOnSegmentViewClickListener(this);
        mSegment.setSegmentText("企业入驻", 0);
        mSegment.setSegmentText("个人入驻", 1);
        mCurFragment = mDynamicFragment = new ApplyEnterShopFragment();
        Bundle bundle = new Bundle();
        // The first shop fragment gets FIRST only when sid is "1".
        if (isFirst && ("1".equals(sid))) {
            bundle.putBoolean(FIRST, true);
        }
        bundle.putString("ID", type);
        mCurFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.lay_container, mCurFragment).commit();
        // For sid "2", the segment moves to the right side and the content switches to the people
        // fragment. mPosition then records 1, so a later tap on position 1 does nothing.
        if ("2".equals(sid)) {
            mSegment.rightClick();
            triggerView();
            mPosition = 1;
        }
    }

    @Override
    public void requestData() {

    }

    @Override
    public void onSegmentViewClick(View v, int position) {
        switch (position) {
            case 0:
                // Tapping the side already selected leaves the content unchanged; for example,
                // mPosition 1 and a tap on 1 causes no switch.
                if (mPosition == 1) {
                    triggerView();
                }
                mPosition = 0;
                break;
            case 1:
                if (mPosition == 0) {
                    triggerView();
                }
                mPosition = 1;
                break;
        }
    }

    public void triggerView() {
        // Toggles rather than taking a target, so callers must call it only when the shown side
        // differs from the wanted one.
        Fragment to;
        if (mCurFragment == mDynamicFragment) {
            if (mRegisterFragment == null) {
                mRegisterFragment = new ApplyEnterPeopleFragment();
            }
            to = mRegisterFragment;
        } else {
            to = mDynamicFragment;
        }
        mCurFragment = to;
        // A fresh bundle replaces the fragment's previous arguments, so FIRST is absent unless the
        // check below adds it again.
        Bundle bundle = new Bundle();
        // FIRST goes to the people fragment when sid is "2" and to the shop fragment when sid is "1".
        if (isFirst && ((to == mRegisterFragment && "2".equals(sid))
                || (to == mDynamicFragment && "1".equals(sid)))) {
            bundle.putBoolean(FIRST, true);
        }
        bundle.putString("ID", type);

        to.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.lay_container, to).commit();
    }

    @OnClick(R.id.lay_left)
    void onLeftClick() {
        // The left button in the layout closes the screen.
        finish();
    }


}
