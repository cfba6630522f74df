/*
 * Hosts the order-center screen: a search box, a tab strip and a pager of five child order lists,
 * four ShopOrderAllFragment pages keyed by order-state code and one AfterSaleFragment page. The
 * public name field holds the current search keyword. Children read it from their parent when they
 * request data, so a search works by setting name and then calling refreshData on every child. The
 * badge views mOne and mTwo are public because the child pages write counts into them. initView
 * must run after the views are bound, since it positions the badges and builds the pager.
 */
package com.torvelio.yearsculture.ui.shopOrder.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.widget.utis.StringUtil;
import com.yang.base.adapter.BaseFragmentPagerAdapter;
import com.yang.base.base.BaseFragment;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单中心
 */
public class OrderCenterFragment extends BaseFragment {
    /**
     * Badge counts, laid out in initView and then shown, hidden and filled by ShopOrderAllFragment
     * from each list response.
     */
    @BindView(R.id.txt_one)
    public TextView mOne;
    @BindView(R.id.txt_two)
    public TextView mTwo;
    @BindView(R.id.tl_coupon)
    TabLayout tlCoupon;
    @BindView(R.id.vp_coupon)
    ViewPager vpCoupon;
    @BindView(R.id.edit_search)
    EditText mSearch;
    @BindView(R.id.lay_one)
    LinearLayout mLayOne;
    @BindView(R.id.lay_two)
    LinearLayout mLayTwo;

    /**
     * Tab titles in pager order: awaiting payment, awaiting shipment, shipped, completed and
     * after-sales. This order must match the order in which initTabViewPager adds the fragments.
     */
    private String[] mTitles = {"待付款", "待发货", "已发货", "已完成", "售后"};

    private BaseFragmentPagerAdapter mAdapter;
    List<Fragment> mFragments = new ArrayList<>();

    /**
     * Current search keyword, read by the child pages in their requestData; it starts empty, so
     * the first loads are unfiltered.
     */
    public String name = "";
    /**
     * Selected page index; starting at 1 opens the pager on the awaiting-shipment tab.
     */
    private int pos = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_center;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initView() {
        int width = DisplayUtil.getScreenWidth(mContext);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mOne.getLayoutParams();
        // Places the first badge at 40% of the screen width less 16dp, e.g. on a 1080px-wide
        // screen that is 432px minus 16dp in pixels.
        params.leftMargin = (int) (width * 0.4) - DisplayUtil.dip2px(mContext, 16);
        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) mTwo.getLayoutParams();
        params2.leftMargin = width - DisplayUtil.dip2px(mContext, 20);  //靠右

        mSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only clearing the box triggers a refresh here, resetting name to empty so every
                // page reloads unfiltered; non-empty text is applied only by the search button.
                if (TextUtils.isEmpty(editable.toString())) {
                    name = editable.toString();
                    if (StringUtil.isListNotEmpty(mFragments)) {
                        for (int j = 0; j < mFragments.size(); j++) {
                            if (mFragments.get(j) instanceof ShopOrderAllFragment)
                                ((ShopOrderAllFragment) mFragments.get(j)).refreshData();
                            else if (mFragments.get(j) instanceof AfterSaleFragment)
                                ((AfterSaleFragment) mFragments.get(j)).refreshData();
                        }
                    }
                }
            }
        });
        initTabViewPager();
    }

    @Override
    public void requestData() {

    }

    @OnClick(R.id.txt_search)
    void OnSearchClick() {
        // Copies the box text into name before refreshing, because each child reads name at the
        // moment it builds its request.
        name = mSearch.getText().toString();
        if (StringUtil.isListNotEmpty(mFragments)) {
            for (int i = 0; i < mFragments.size(); i++) {
                if (mFragments.get(i) instanceof ShopOrderAllFragment)
                    ((ShopOrderAllFragment) mFragments.get(i)).refreshData();
                else if (mFragments.get(i) instanceof AfterSaleFragment)
                    ((AfterSaleFragment) mFragments.get(i)).refreshData();
            }
        }
    }

    private void initTabViewPager() {
        // Clearing first keeps a repeated call from appending a second set of pages.
        mFragments.clear();
        mFragments.add(ShopOrderAllFragment.newInstance(ShopOrderAllFragment.TYPE_ONE, name));
        mFragments.add(ShopOrderAllFragment.newInstance(ShopOrderAllFragment.TYPE_TWO, name));
        mFragments.add(ShopOrderAllFragment.newInstance(ShopOrderAllFragment.TYPE_THREE, name));
        mFragments.add(ShopOrderAllFragment.newInstance(ShopOrderAllFragment.TYPE_FOUR, name));
        mFragments.add(AfterSaleFragment.newInstance(name));

        mAdapter = new BaseFragmentPagerAdapter(getChildFragmentManager(), mTitles, mFragments);

        // Keeps all five pages alive when off screen, so the refresh loops reach each one and
        // every page can still answer with badge counts.
        vpCoupon.setOffscreenPageLimit(mFragments.size());
        vpCoupon.setAdapter(mAdapter);
        vpCoupon.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Tracked so that initTabViewPager reopens this page if it runs again.
                pos = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        tlCoupon.setupWithViewPager(vpCoupon);
        tlCoupon.setTabMode(TabLayout.MODE_FIXED);
        // Selects the page at pos after the tabs are linked, so the tab strip highlights it too.
        vpCoupon.setCurrentItem(pos);
    }
}
