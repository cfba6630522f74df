/*
 * Shows the business's orders as five swipeable tabs. The "ID" argument is read once and passed on
 * unchanged to every page. Each page is a ServiceOrderOneFragment whose type is its tab index as a
 * string, "0" through "4", matching the titles in order. This fragment loads nothing itself, and
 * its back arrow closes the hosting activity.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.torvelio.yearsculture.R;
import com.yang.base.adapter.BaseFragmentPagerAdapter;
import com.yang.base.base.BaseFragment;
import com.yang.base.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class ServiceOrderFragment extends BaseFragment {


    @BindView(R.id.home_signin_back)
    ImageView iv_back;
    @BindView(R.id.tabsNow)
    TabLayout mTablayout;
    @BindView(R.id.pager)
    ViewPager mPager;

    private List<String> mdata;
    private BaseFragmentPagerAdapter adapter;
    private List<Fragment> mFragments = null;

    private String id;

    @Override
    public int getLayoutId() {
        return R.layout.frg_serviceorder;
    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter; the pages fetch their own data.
        return null;
    }

    @Override
    public void initView() {
        // The arguments must be set and must carry "ID"; this fragment is read with no null check,
        // so initView fails if it was created without arguments.
        id = getArguments().getString("ID");
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        mdata = new ArrayList<>();
        // The titles are all, preparing, delivering, completed and refund; a title's position is
        // the type string its page receives in initTab.
        mdata.add("全部");
        mdata.add("备货中");
        mdata.add("配送中");
        mdata.add("已完成");
        mdata.add("退款");
        initTab();
        mPager.setCurrentItem(0);
    }

    @Override
    public void requestData() {

    }
    private void initTab() {
        String[] titles = new String[mdata.size()];
        for (int i = 0; i < mdata.size(); i++) {
            titles[i] = mdata.get(i);
        }
        mFragments = new ArrayList<>();
        // The page count is fixed at five rather than taken from mdata, so adding or removing a
        // title needs a matching change here to keep titles and pages aligned.
        for (int i = 0; i < 5; i++) {
            // For example, the third tab, "配送中", gets type "2".
            mFragments.add(ServiceOrderOneFragment.getIntent(id, String.valueOf(i)));
        }


        // Using the child fragment manager makes the pages belong to this fragment rather than to
        // the activity.
        adapter = new BaseFragmentPagerAdapter(getChildFragmentManager(), titles, mFragments);
        mPager.setAdapter(adapter);
        // Keeps one page on each side of the visible one alive, so a neighbouring tab keeps its
        // list when the user swipes back to it.
        mPager.setOffscreenPageLimit(1);
        // The tab labels come from the adapter's titles, and selecting a tab moves the pager.
        mTablayout.setupWithViewPager(mPager);
    }
}
