/*
 * Builds a four-tab review screen in which each tab title joins a fixed label with a count taken
 * from the arguments. Each tab's page is an AllEvaBMFragment made from the tab's index and mid.
 * initView must fill list_title before initControls runs, because the adapter and getTabView both
 * read the titles. Tabs get custom views, and the tab listener swaps their background and text
 * colors between a red selected style and a white normal style.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.fragment;

import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.homepage.adapter.TabAdapter;
import com.yang.base.base.BaseFragment;
import com.yang.base.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class StoreManagmentEvaluateFragment extends BaseFragment {

    @BindView(R.id.eqiandao_tablayout)
    TabLayout tabLayout;
    @BindView(R.id.eqiandao_viewpager)
    ViewPager viewPager;
    public String typeid;
    private List<String> list_title;
    private List<Fragment> fragments;
    private TabAdapter mTabAdapter;
    /**
     * These counts are read as strings from the arguments and only feed the tab titles.
     */
    private String allCount, goodCount, inCount, differenceCount;
    String mid, type;
    /**
     * These keys must be used by whoever fills the arguments; any key left out reads back as null.
     */
    public static final String MID = "MID";
    public static final String TYPE = "TYPE";
    public static final String ALLCOUNT = "ALLCOUNT";
    public static final String GOODCOUNT = "GOODCOUNT";
    public static final String INCOUNT = "INCOUNT";
    public static final String DIFFERENCECOUNT = "DIFFERENCECOUNT";

    @Override
    public int getLayoutId() {
        return R.layout.frg_store_managment_evaluate_layout;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void requestData() {

    }

    @Override
    public void initView() {
        // With no arguments all fields stay null, and each title shows the text "null", for
        // example "全部(null)".
        if (getArguments() != null) {
            mid = getArguments().getString(MID);
            type = getArguments().getString(TYPE);
            allCount = getArguments().getString(ALLCOUNT);
            goodCount = getArguments().getString(GOODCOUNT);
            inCount = getArguments().getString(INCOUNT);
            differenceCount = getArguments().getString(DIFFERENCECOUNT);
        }
        list_title = new ArrayList<>();
        // Index 0 to 3 picks the label, so allCount "12" gives "全部(12)" at position 0. This order
        // must match the page indices used in initControls.
        for (int i = 0; i < 4; i++) {
            if (i == 0) {
                list_title.add("全部(" + allCount + ")");
            } else if (i == 1) {
                list_title.add("好评(" + goodCount + ")");
            } else if (i == 2) {
                list_title.add("中评(" + inCount + ")");
            } else {
                list_title.add("差评(" + differenceCount + ")");
            }
        }
        initControls();
    }

    private void initControls() {
        fragments = new ArrayList<>();
        // Page i gets index i, so the page under each tab matches the title at the same position
        // in list_title.
        for (int i = 0; i < 4; i++) {
            fragments.add(AllEvaBMFragment.newIntent(i, mid));
        }
        // A limit of 4 keeps every page alive once it has been created, instead of recreating
        // pages as the user swipes.
        viewPager.setOffscreenPageLimit(fragments.size());
        mTabAdapter = new TabAdapter(getChildFragmentManager(), fragments, list_title);
        viewPager.setAdapter(mTabAdapter);
        // The tabs are created here from the pager, so setupTabIcons has to run after this line to
        // find them through getTabCount.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        setupTabIcons();
        // The listener is added after the custom views are set, so getCustomView in the callbacks
        // returns the inflated tab view.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                changeTabSelect(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                changeTabNormal(tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 设置标题栏当选择时的背景颜色，标题颜色，
     */
    private void changeTabSelect(TabLayout.Tab tab) {
        // Styling applies when the tab's title text equals any entry of list_title, and it always
        // lands on this tab's own views.
        View view = tab.getCustomView();
        TextView natext = (TextView) view.findViewById(R.id.pingjia_title);
        TextView numbertext = (TextView) view.findViewById(R.id.pingjia_number);
        LinearLayout ll = (LinearLayout) view.findViewById(R.id.pingjia_layout);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            if (natext.getText().toString().equals(list_title.get(i))) {
                ll.setBackgroundResource(R.drawable.bg_round_red);
                natext.setTextColor(Color.parseColor("#ffffff"));
                numbertext.setTextColor(Color.parseColor("#ffffff"));
            }
        }
    }

    /**
     * 改变tab的背景色
     */
    private void changeTabNormal(TabLayout.Tab tab) {
        // Mirrors changeTabSelect but restores the white background and black text of an
        // unselected tab.
        View view = tab.getCustomView();
        TextView natext = (TextView) view.findViewById(R.id.pingjia_title);
        TextView numbertext = (TextView) view.findViewById(R.id.pingjia_number);
        LinearLayout ll = (LinearLayout) view.findViewById(R.id.pingjia_layout);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            if (natext.getText().toString().equals(list_title.get(i))) {
                ll.setBackgroundResource(R.drawable.bg_big_round_white);
                natext.setTextColor(Color.parseColor("#000000"));
                numbertext.setTextColor(Color.parseColor("#000000"));
            }
        }
    }

    private void setupTabIcons() {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            // getTabAt returns a tab for every index below getTabCount, so each tab gets a custom
            // view.
            tabLayout.getTabAt(i).setCustomView(getTabView(i));
        }
    }

    public View getTabView(int i) {
        // Inflated with no parent, so the TabLayout takes the view as the tab's custom view.
        View view = getActivity().getLayoutInflater().inflate(R.layout.ping_jia_layout, null);
        TextView natext = (TextView) view.findViewById(R.id.pingjia_title);
        TextView numbertext = (TextView) view.findViewById(R.id.pingjia_number);
        LinearLayout ll = (LinearLayout) view.findViewById(R.id.pingjia_layout);
        natext.setText(list_title.get(i));
        // Tab 0 starts in the selected style because the pager opens on page 0 and no selection
        // callback has fired yet.
        if (i == 0) {
            ll.setBackgroundResource(R.drawable.bg_round_red);
            natext.setTextColor(Color.parseColor("#ffffff"));
            numbertext.setTextColor(Color.parseColor("#ffffff"));
        } else {
            ll.setBackgroundResource(R.drawable.bg_big_round_white);
            natext.setTextColor(Color.parseColor("#000000"));
            numbertext.setTextColor(Color.parseColor("#000000"));
        }
        return view;
    }

}
