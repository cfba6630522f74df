/*
 * Screen that switches lay_container between a personal and an enterprise authentication fragment
 * through a two-segment control. The TYPE extra passed to show() is forwarded as an argument to
 * whichever fragment is shown, and type "1" opens on the enterprise segment. mCurFragment tracks
 * the shown fragment and mPosition the selected segment; triggerView only flips between the two
 * fragments, so onSegmentViewClick must keep both in step.
 */
package com.torvelio.yearsculture.ui.craftsman.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.BindView;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.craftsman.fragment.EnterpriseAuthenticationFragment;
import com.torvelio.yearsculture.ui.craftsman.fragment.PersonalAuthenticationFragment;
import com.torvelio.yearsculture.widget.SegmentView;
import com.yang.base.base.BaseActivity;
import com.yang.base.mvp.BasePresenter;

public class AuthenticationActivity extends BaseActivity implements SegmentView.OnSegmentViewClickListener{

    /**
     * Key of the intent extra and of the argument given to each fragment.
     */
    public static final String TYPE = "TYPE";
    @BindView(R.id.segment)
    SegmentView mSegment;
    private Fragment mCurFragment;
    private PersonalAuthenticationFragment mDynamicFragment;
    private EnterpriseAuthenticationFragment mRegisterFragment;
    /**
     * 0 means the personal segment, 1 the enterprise segment.
     */
    int mPosition = 0;
    /**
     * Overwritten in initView with the intent extra, which is null when show() was not used to
     * start the screen.
     */
    String type = "1";

    public static void show(Context mContext , String type) {
        Intent intent = new Intent(mContext, AuthenticationActivity.class);
        intent.putExtra(TYPE, type);
        mContext.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_authentication;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initView() {
        findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        type = getIntent().getStringExtra(TYPE);
        mSegment.setOnSegmentViewClickListener(this);

        mSegment.setSegmentText("　个人　", 0);
        mSegment.setSegmentText("　企业　", 1);

        // The personal fragment is always committed first, even when the screen then switches to
        // enterprise.
        mCurFragment = mDynamicFragment = new PersonalAuthenticationFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TYPE , type);
        mCurFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.lay_container, mCurFragment).commit();

        // For type "1" the segment is moved right, the fragment flipped to enterprise, and
        // mPosition set to 1 so the next click compares against the right state.
        if ("1".equals(type)){
            mSegment.rightClick();
            triggerView();
            mPosition = 1;
        }
    }

    @Override
    public void requestData() {

    }

    @Override
    public void onSegmentViewClick(View view, int position) {
        // Only a change of segment calls triggerView; tapping the segment already selected does
        // nothing, because triggerView toggles rather than selects.
        switch (position) {
            case 0:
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
            default:
                break;
        }
    }

    /**
     * Flips mCurFragment to the other fragment, creating the enterprise one on first use and
     * reusing both afterwards, sets the current type as its argument, and replaces the container
     * content with it.
     */
    public void triggerView() {
        Fragment mFragment;
        if (mCurFragment == mDynamicFragment) {
            if (mRegisterFragment == null) {
                mRegisterFragment = new EnterpriseAuthenticationFragment();

            }
            mFragment = mRegisterFragment;
        } else {
            mFragment = mDynamicFragment;
        }
        Bundle bundle = new Bundle();
        bundle.putString(TYPE , type);
        mFragment.setArguments(bundle);
        mCurFragment = mFragment;
        getSupportFragmentManager().beginTransaction().replace(R.id.lay_container, mCurFragment).commit();

    }
}
