/*
 * Hosts a horizontal pager of child fragments under a tab strip, currently one page
 * (HomeLoveGoodsGoodsFragment) with one title. initView fills the title list first, hides the tab
 * strip, then initControls wires the pager through TabAdapter, binds the tabs, swaps each tab for
 * an inflated custom view, and adds a listener that restyles those views. The title list is shared
 * state read by position in TabAdapter, getTabView and both restyling methods, so it must hold at
 * least one entry per page. No presenter or data request is involved.
 */
package com.torvelio.yearsculture.ui.homepage.fragment;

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

public class HomeLoveGoodsFragment extends BaseFragment {
    @BindView(R.id.love_goods_tablayout)
    TabLayout tabLayout;
    @BindView(R.id.love_goods_viewpager)
    ViewPager viewPager;

    private TabAdapter mTabAdapter;
    private List<Fragment> fragments;
    private List<String> list_title;


    @Override
    public void requestData() {

    }

    @Override
    public void initView() {

        // Titles line up with pages by index, so this must be filled before initControls builds
        // the adapter and tab views.
        list_title = new ArrayList();
        list_title.add("1234");
        // Only the strip is hidden; the pager and its page still show, and the tabs are still
        // built and styled below.
        tabLayout.setVisibility(View.GONE);
        initControls();
    }

    private void initControls() {
        fragments = new ArrayList<>();
        fragments.add(new HomeLoveGoodsGoodsFragment());

        // The limit equals the page count, so every page stays alive once created; with one page
        // the limit is 1.
        viewPager.setOffscreenPageLimit(fragments.size());
        // The child fragment manager makes the pages owned by this fragment rather than by the
        // activity.
        mTabAdapter = new TabAdapter(getChildFragmentManager(), fragments, list_title);
        viewPager.setAdapter(mTabAdapter);
        // Binding rebuilds the tabs from the adapter, so setupTabIcons has to run after this line
        // or its custom views would be replaced.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        setupTabIcons();

        // Added after the custom views exist, since both handlers call getCustomView and look up
        // views inside it.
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


    // 修改选中tab
    private void changeTabSelect(TabLayout.Tab tab) {
        View customView = tab.getCustomView();
        TextView textView = customView.findViewById(R.id.pingjia_title);
        TextView pingjia_number = customView.findViewById(R.id.pingjia_number);
        LinearLayout pingjia_layout = customView.findViewById(R.id.pingjia_layout);
        // The tab's shown title is matched against every stored title; with the single title
        // "1234" the match is at index 0, and duplicate titles would apply the same style again.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            if (textView.getText().toString().equals(list_title.get(i))) {
                pingjia_layout.setBackgroundResource(R.drawable.bg_round_white);
                textView.setTextColor(Color.parseColor("#ffffff"));
                pingjia_number.setTextColor(Color.parseColor("#ffffff"));
            }
        }
    }

    // 修改未选中tab
    private void changeTabNormal(TabLayout.Tab tab) {
        View customView_new = tab.getCustomView();
        TextView textView_1 = customView_new.findViewById(R.id.pingjia_title);
        TextView pingjia_number = customView_new.findViewById(R.id.pingjia_number);
        LinearLayout pingjia_layout = customView_new.findViewById(R.id.pingjia_layout);
        // Mirrors changeTabSelect, applying the unselected background and black text on a title
        // match.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            if (textView_1.getText().toString().equals(list_title.get(i))) {
                pingjia_layout.setBackgroundResource(R.drawable.bg_round_white_buxuan);
                textView_1.setTextColor(Color.parseColor("#000000"));
                pingjia_number.setTextColor(Color.parseColor("#000000"));
            }
        }
    }


    private void setupTabIcons() {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            // getTabAt is non-null for every index below getTabCount, so this covers each tab
            // exactly once.
            tabLayout.getTabAt(i).setCustomView(getTabView(i));
        }
    }

    public View getTabView(int position) {
        View v = getActivity().getLayoutInflater().inflate(R.layout.ping_jia_layout, null);
        TextView textView = v.findViewById(R.id.pingjia_title);
        TextView pingjia_number = v.findViewById(R.id.pingjia_number);
        LinearLayout pingjia_layout = v.findViewById(R.id.pingjia_layout);

        textView.setText(list_title.get(position));
        // Page 0 is styled as selected up front because the pager opens on it and the listener is
        // attached only after these views are built.
        if (position == 0) {
            pingjia_layout.setBackgroundResource(R.drawable.bg_round_white);
            textView.setTextColor(Color.parseColor("#ffffff"));
            pingjia_number.setTextColor(Color.parseColor("#ffffff"));
        } else {
            pingjia_layout.setBackgroundResource(R.drawable.bg_round_white_buxuan);
            textView.setTextColor(Color.parseColor("#000000"));
            pingjia_number.setTextColor(Color.parseColor("#000000"));
        }
        return v;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_home_love_goods;
    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter backs this fragment.
        return null;
    }

}
