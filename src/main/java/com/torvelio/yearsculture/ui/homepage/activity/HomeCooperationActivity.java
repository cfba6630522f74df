/*
 * Shows a back button and a three-tab pager, with one fragment per tab. initView wires the back
 * button to finish the activity, fills the tab title list and then calls initTab. initTab builds
 * the fragment list, hands titles and fragments to BaseFragmentPagerAdapter and links the
 * TabLayout to the ViewPager. No presenter is used, and requestData does nothing.
 */
package com.torvelio.yearsculture.ui.homepage.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.homepage.fragment.HomeCooperationOneFragment;
import com.torvelio.yearsculture.ui.homepage.fragment.HomeCooperationThreeFragment;
import com.torvelio.yearsculture.ui.homepage.fragment.HomeCooperationTwoFragment;
import com.yang.base.adapter.BaseFragmentPagerAdapter;
import com.yang.base.base.BaseActivity;
import com.yang.base.base.SafeClickListener;
import com.yang.base.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class HomeCooperationActivity extends BaseActivity {
    @BindView(R.id.home_coopera_tablayout)
    TabLayout                   mTablayout;
    @BindView(R.id.home_coopera_pager)
    ViewPager                   mPager;
    @BindView(R.id.home_coopera_back)
    ImageView            iv_back;
    private BaseFragmentPagerAdapter adapter;
    private List<String>             mdata;
    /**
     * Filled in initTab; the fragment at position i pairs with title i of mdata.
     */
    private List<Fragment>           mFragments=null;
    @Override
    public int getLayoutId() {
        return R.layout.act_home_cooperation;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initView() {
        softKeyboardAdaptive();
        iv_back.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                finish();
               }
        });

        mdata=new ArrayList<>();
        // Title order here must match the fragment order in initTab, since both are indexed by the
        // same position.
        mdata.add("十分钟开店");
        mdata.add("市代理商");
        mdata.add("省代理商");
        initTab();
    }

    private void initTab() {
        // Copies the titles into an array because the adapter constructor takes a String[].
        String[] menu = new String[mdata.size()];
        for (int i = 0; i <mdata.size(); i++) {
            menu[i]= mdata.get(i);
        }
        mFragments=new ArrayList<>();
        // Position 0 is HomeCooperationThreeFragment and position 2 is HomeCooperationOneFragment,
        // the reverse of the class names.
        mFragments.add(new HomeCooperationThreeFragment());
        mFragments.add(new HomeCooperationTwoFragment());
        mFragments.add(new HomeCooperationOneFragment());
        adapter=new BaseFragmentPagerAdapter(getSupportFragmentManager(),menu,mFragments);
        // With three pages, a limit of 3 covers more than the two neighbours any page can have, so
        // no page is torn down when switching tabs.
        mPager.setOffscreenPageLimit(mdata.size());
        mPager.setAdapter(adapter);
        // Runs after setAdapter so the tabs are created from the adapter's pages and titles.
        mTablayout.setupWithViewPager(mPager);

    }

    @Override
    public void requestData() {


    }
}
