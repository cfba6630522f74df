/*
 * Hosts three fragment tabs (robbing, order, mine) in a non-swiping pager driven by a bottom tab
 * bar. initView reads the ID, INDEX and NEWS_ID extras, and setTab builds the fragments and then
 * picks the starting tab. The screen has no presenter, and requestData does nothing.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import butterknife.BindView;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.templeThirdParties.fragment.ServiceMineFragment;
import com.torvelio.yearsculture.ui.templeThirdParties.fragment.ServiceOrderFragment;
import com.torvelio.yearsculture.ui.templeThirdParties.fragment.ServiceRobbingFragment;
import com.torvelio.yearsculture.widget.MainNavTabBar;
import com.yang.base.base.BaseActivity;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.widgets.NoScrollViewPager;

public class CivilianServiceActivity extends BaseActivity {


    @BindView(R.id.act_main_vp)
    NoScrollViewPager act_main_vp;
    @BindView(R.id.act_main_ntb)
    MainNavTabBar act_main_ntb;


    public static final String ID = "ID";
    public static final String INDEX = "INDEX";
    String id ;
    /**
     * Tab position to open at start: 0 is robbing, 1 is order, 2 is mine, following the order in
     * which the tabs are added. It defaults to 0 when the INDEX extra is absent.
     */
    int index=0;
    String newsId;

    public int getLayoutId() {
        return R.layout.act_civilianservice;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initView() {
        disableSwipeBack();
        id =getIntent().getStringExtra(ID);
        index=getIntent().getIntExtra(INDEX,0);
        Log.e("TAGTAG","index1"+String.valueOf(index));
        newsId =getIntent().getStringExtra("NEWS_ID");
        setTab();

    }
    private void setTab(){
        act_main_ntb.setTextColor(R.color.gray1,R.color.theme_color);
        ServiceRobbingFragment serviceRobbingFragment=new ServiceRobbingFragment();
        ServiceOrderFragment serviceOrderFragment=new ServiceOrderFragment();
        ServiceMineFragment serviceMineFragment=new ServiceMineFragment();
        // One Bundle object is given to all three fragments. It always holds ID, and it gets
        // NEWS_ID only when that extra is non-empty.
        Bundle bundle=new Bundle();
        bundle.putString(ID,id);
        serviceOrderFragment.setArguments(bundle);
        serviceMineFragment.setArguments(bundle);
        if(!TextUtils.isEmpty(newsId)){
            bundle.putString("NEWS_ID",newsId);
        }
        serviceRobbingFragment.setArguments(bundle);


        act_main_ntb.addTab(serviceRobbingFragment, new MainNavTabBar.TabParam(getString(R.string.civilian_service_one),R.mipmap.tab_rob_single_normal,R.mipmap.tab_rob_single_selected));
        act_main_ntb.addTab(serviceOrderFragment,new MainNavTabBar.TabParam(getString(R.string.civilian_service_two),R.mipmap.tab_order_normal,R.mipmap.tab_order_selected));
        act_main_ntb.addTab(serviceMineFragment,new MainNavTabBar.TabParam(getString(R.string.civilian_service_three),R.mipmap.tab_mine_normal,R.mipmap.tab_mine_selected));
        act_main_ntb.setCurrentItem(0);
        // isSelectTab returns true for every position, so no tab switch is ever blocked.
        act_main_ntb.setViewPager(getSupportFragmentManager(), act_main_vp, true, new MainNavTabBar.OnSelectTabListener() {
            @Override
            public boolean isSelectTab(int position) {
                return true;
            }
        });
         // The requested tab is applied only after setViewPager has linked the pager, and only
         // when it differs from the tab 0 already selected.
         if (index!=0){
             act_main_ntb.setCurrentItem(index);
         }
    }

    @Override
    public void requestData() {

    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        act_main_ntb.setCurrentItem(0);
    }
}
