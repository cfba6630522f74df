/*
 * Hosts two screens, job seeking and recruiting, in one container. initView labels a two-segment
 * control, shows a JobHuntingFragment, and wires the back icon to the current fragment's
 * finishActivity. Segment taps go to onSegmentViewClick, which calls triggerView only when the
 * tapped position differs from mPosition. triggerView swaps mCurFragment between the two fragments
 * and creates the RecruitFragment on first use. mPosition and mCurFragment must change together,
 * because triggerView toggles by fragment identity, not by the requested position.
 */
package com.torvelio.yearsculture.ui.craftsman.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.BindView;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.craftsman.fragment.JobHuntingFragment;
import com.torvelio.yearsculture.ui.craftsman.fragment.RecruitFragment;
import com.torvelio.yearsculture.widget.SegmentView;
import com.yang.base.base.BaseActivity;
import com.yang.base.mvp.BasePresenter;

public class JobHuntingActivity extends BaseActivity implements SegmentView.OnSegmentViewClickListener {

    @BindView(R.id.segment)
    SegmentView mSegment;

    private Fragment mDynamicFragment;
    private Fragment mRegisterFragment;
    private Fragment mCurFragment;
    /**
     * Index of the segment currently shown: 0 for job seeking and 1 for recruiting. It starts at 0
     * to match the fragment added in initView.
     */
    int mPosition = 0;

    public static void show(Context context) {
        Intent intent = new Intent(context, JobHuntingActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void requestData() {
    }

    @Override
    public void initView() {
        mSegment.setOnSegmentViewClickListener(this);
        mSegment.setSegmentText("我找工作", 0);
        mSegment.setSegmentText("我要招聘", 1);
        // mDynamicFragment keeps this instance so that later toggles return to it instead of
        // building a new one.
        mCurFragment = mDynamicFragment = new JobHuntingFragment();
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.lay_container, mCurFragment)
                .commit();

        findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Back is delegated to whichever fragment is active; if it is neither type, the
                // icon does nothing.
                if(mCurFragment instanceof JobHuntingFragment){
                    ((JobHuntingFragment)mCurFragment).finishActivity();
                }else if(mCurFragment instanceof RecruitFragment){
                    ((RecruitFragment)mCurFragment).finishActivity();
                }
            }
        });
    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter is created, and requestData is empty, so this screen sends no requests of
        // its own.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_job_hunting;
    }

    @Override
    public void onSegmentViewClick(View v, int position) {
        switch (position) {
            case 0:

                // Tapping the already selected segment leaves mPosition unchanged and skips the
                // toggle; positions other than 0 and 1 are ignored.
                if(mPosition == 1){
                    triggerView();
                }
                mPosition = 0;
                break;
            case 1:
                if(mPosition == 0){
                    triggerView();
                }
                mPosition = 1;
                break;
        }
    }

    /**
     * 切换找工作和招聘的界面
     */
    public void triggerView() {

        Fragment to;
        // Example: starting on the job-seeking fragment, a tap on segment 1 takes this branch and
        // shows the RecruitFragment; a later tap on 0 takes the else branch and restores the first
        // fragment.
        if (mCurFragment == mDynamicFragment) {
            if (mRegisterFragment == null) {
                mRegisterFragment = new RecruitFragment();
            }
            to = mRegisterFragment;
        } else {
            to = mDynamicFragment;
        }

        mCurFragment = to;
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.lay_container, to)
                .commit();

    }

}
