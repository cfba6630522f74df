/*
 * Shows four review-category tabs above a ViewPager, with each page an AllEvaFragment built from
 * the same sud_id and its tab index. newIntent packs the id and four count strings into the
 * arguments. initView reads them back, builds the titles such as "全部(n)" and "好评(n)", and then
 * calls initControls. initControls creates the pages and the adapter, swaps each tab's content for
 * a custom view from getTabView, and registers a listener that restyles tabs as the selection
 * changes. The titles must exist before initControls runs, because both the adapter and getTabView
 * read list_title by position.
 */
package com.torvelio.yearsculture.ui.homepage.fragment;

import android.graphics.Color;
import android.os.Bundle;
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

public class DetailsEvaluationFragment extends BaseFragment {

    @BindView(R.id.eqiandao_tablayout)
    TabLayout tabLayout;
    @BindView(R.id.eqiandao_viewpager)
    ViewPager viewPager;
    /**
     * Pages in tab order: index i matches list_title index i and the AllEvaFragment created with
     * index i.
     */
    private List<Fragment> fragments;
    private TabAdapter mTabAdapter;
    /**
     * Tab labels, each a category name followed by its count in parentheses; for example, two =
     * "12" gives "好评(12)".
     */
    private List<String> list_title;
    public String sud_id;
    /**
     * Counts shown in the four tab titles; initView overwrites the "0" defaults from the arguments
     * before any title is built.
     */
    private String one = "0";
    private String two = "0";
    private String three = "0";
    private String four = "0";

    @Override
    public int getLayoutId() {
        return R.layout.frg_details_evaluation;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initView() {
        list_title = new ArrayList<>();
        Bundle bundle = getArguments();
        // Each key read here must match a key written in newIntent.
        sud_id = bundle.getString("sud_id");
        one = bundle.getString("one");
        two = bundle.getString("two");
        three = bundle.getString("three");
        four = bundle.getString("four");
        // Appends the four titles in the fixed order 0 to 3, so list_title.get(i) lines up with
        // page i built in initControls.
        for (int i = 0; i < 4; i++) {
            if (i == 0) {
                list_title.add("全部(" + one + ")");
            } else if (i == 1) {
                list_title.add("好评(" + two + ")");
            } else if (i == 2) {
                list_title.add("中评(" + three + ")");
            } else if(i == 3){
                list_title.add("差评(" + four + ")");
            }
        }
        //初始化各控件
        initControls();
    }

    @Override
    public void requestData() {

    }

    private void initControls(){
        fragments = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            // Every page shares sud_id and differs only by the index i.
            AllEvaFragment allEvaFragment = AllEvaFragment.newIntent(i,sud_id);
            fragments.add(allEvaFragment);
        }

        // An offscreen limit equal to the page count (4) keeps every page alive once it is
        // created, so switching tabs does not rebuild a page.
        viewPager.setOffscreenPageLimit(fragments.size());
        // The child fragment manager ties the pages' lifecycle to this fragment rather than to the
        // activity.
        mTabAdapter = new TabAdapter(getChildFragmentManager(),fragments,list_title);
        viewPager.setAdapter(mTabAdapter);

        //将TabLayout和ViewPager关联起来。
        tabLayout.setupWithViewPager(viewPager);
        //设置tablayout显示模式

        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        //给Tabs添加自定义View

        setupTabIcons();
        // setupWithViewPager rebuilds the tabs from the adapter, so the custom views are installed
        // after it, and this listener is added after that. As a result every tab already has the
        // view that changeTabSelect and changeTabNormal look up.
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
     * 改变tab选中的选中状态
     * @param tab
     */
    private void changeTabSelect(TabLayout.Tab tab){
        // Relies on the custom view installed by setupTabIcons; getCustomView returns null for a
        // tab that has none.
        View view = tab.getCustomView();
        TextView pingjia_title = (TextView) view.findViewById(R.id.pingjia_title);
        TextView pingjia_number = (TextView) view.findViewById(R.id.pingjia_number);
        LinearLayout pingjia_layout = (LinearLayout) view.findViewById(R.id.pingjia_layout);
        // Compares the tab's displayed title with each entry of list_title and applies the
        // selected style on a match: the bg_round_white background with white title and number
        // text.
        for (int i=0;i<tabLayout.getTabCount();i++){
            String title = pingjia_title.getText().toString();
            if(title.equals(list_title.get(i))){
                pingjia_layout.setBackgroundResource(R.drawable.bg_round_white);
                pingjia_title.setTextColor(Color.parseColor("#ffffff"));
                pingjia_number.setTextColor(Color.parseColor("#ffffff"));
            }
        }
    }

    /**
     * 改变tab没选中的选中状态
     * @param tab
     */
    private void changeTabNormal(TabLayout.Tab tab){
        View view = tab.getCustomView();
        TextView pingjia_title = (TextView) view.findViewById(R.id.pingjia_title);
        TextView pingjia_number = (TextView) view.findViewById(R.id.pingjia_number);
        LinearLayout pingjia_layout = (LinearLayout) view.findViewById(R.id.pingjia_layout);
        // The counterpart of changeTabSelect: a matching title gets the bg_round_white_buxuan
        // background and black text.
        for (int i=0;i<tabLayout.getTabCount();i++){
            String title = pingjia_title.getText().toString();
            if(title.equals(list_title.get(i))){
                pingjia_layout.setBackgroundResource(R.drawable.bg_round_white_buxuan);
                pingjia_title.setTextColor(Color.parseColor("#000000"));
                pingjia_number.setTextColor(Color.parseColor("#000000"));
            }
        }
    }

    /**
     * After setupWithViewPager the tab count equals the adapter's page count (4), so tab i gets
     * the view built for title i.
     */
    private void setupTabIcons() {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            tabLayout.getTabAt(i).setCustomView(getTabView(i));
        }
    }

    /**
     * Inflates one tab view with no parent and sets only its title text. Position 0 gets the
     * selected style and the others the unselected style, matching the first tab being selected at
     * start and the styles the listener applies later.
     */
    public View getTabView(int position) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.ping_jia_layout, null);
        TextView pingjia_title = (TextView) view.findViewById(R.id.pingjia_title);
        TextView pingjia_number = (TextView) view.findViewById(R.id.pingjia_number);
        LinearLayout pingjia_layout = (LinearLayout) view.findViewById(R.id.pingjia_layout);
        pingjia_title.setText(list_title.get(position));
        if (position == 0) {
            pingjia_layout.setBackgroundResource(R.drawable.bg_round_white);
            pingjia_title.setTextColor(Color.parseColor("#ffffff"));
            pingjia_number.setTextColor(Color.parseColor("#ffffff"));
        } else {
            pingjia_layout.setBackgroundResource(R.drawable.bg_round_white_buxuan);
            pingjia_title.setTextColor(Color.parseColor("#000000"));
            pingjia_number.setTextColor(Color.parseColor("#000000"));
        }
        return view;
    }

    /**
     * Factory that builds the arguments. The counts are strings placed unchanged inside the
     * titles, so one = "35" gives "全部(35)".
     */
    public static DetailsEvaluationFragment newIntent(String sud_id,String one,String two,String three,String four){
        DetailsEvaluationFragment detailsEvaluationFragment = new DetailsEvaluationFragment();
        Bundle bundle = new Bundle();
        bundle.putString("sud_id",sud_id);
        bundle.putString("one",one);
        bundle.putString("two",two);
        bundle.putString("three",three);
        bundle.putString("four",four);
        detailsEvaluationFragment.setArguments(bundle);
        return detailsEvaluationFragment;
    }

}
