/*
 * Shows flash-sale time slots as a grid of tabs above a ViewPager with one fragment per slot.
 * requestData asks the presenter for the slots. When the slot list arrives, initGridView and then
 * initViewPager build both views from the same mList. Both pick the slot whose text is "抢购中" as
 * the starting item. A grid tap changes the page, a page change moves the grid highlight, and
 * xian_adapter's current position is the shared selection.
 */
package com.torvelio.yearsculture.ui.homepage.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.homepage.adapter.MFragmentPagerAdapter;
import com.torvelio.yearsculture.ui.homepage.bean.TimeLimitSeckillBean;
import com.torvelio.yearsculture.ui.homepage.bean.TimeLimitSeckillTwoBean;
import com.torvelio.yearsculture.ui.homepage.contract.TimeLimitSeckillConTract;
import com.torvelio.yearsculture.ui.homepage.fragment.TimeLimitSeckillFragment;
import com.torvelio.yearsculture.ui.homepage.presenter.TimeLimitSeckillPresenter;
import com.torvelio.yearsculture.utils.LoginDownlineUtil;
import com.torvelio.yearsculture.widget.CommonAdapters;
import com.torvelio.yearsculture.widget.NoScrollGridView;
import com.torvelio.yearsculture.widget.ViewHolders;
import com.yang.base.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class TimeLimitSeckillActivity extends BaseActivity<TimeLimitSeckillConTract.Presenter> implements TimeLimitSeckillConTract.View {
    @BindView(R.id.time_limit_seckill__viewpager)
    ViewPager viewPager;//容纳fragment
    @BindView(R.id.time_limit_seckill_grid)
    NoScrollGridView gridView;
    @BindView(R.id.img_down)
    ImageView img_down;

    /**
     * Holds one fragment per entry of mList, in the same order, so grid position and page index
     * match.
     */
    private List<Fragment> fragments;
    private MFragmentPagerAdapter adapter;
    private List<TimeLimitSeckillBean.TimesBean> mList;
    private CommonAdapters<TimeLimitSeckillBean.TimesBean> xian_adapter;
    /**
     * 默认选中项
     */
    private int xuanIndex;

    @Override
    public TimeLimitSeckillPresenter initPresenter() {
        return new TimeLimitSeckillPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_time_limit_seckill;
    }

    @Override
    public void initView() {
        // The title is left blank; the img_down image is shown in its place.
        setTitle("");
        img_down.setVisibility(View.VISIBLE);
        img_down.setImageResource(R.mipmap.home_seconds_text);
        mList = new ArrayList<>();
        fragments = new ArrayList<>();
    }

    private void initGridView() {
        // The last slot whose text equals "抢購中" wins; if none matches, xuanIndex keeps its
        // previous value, 0 at first. Example: texts A, "抢购中", B give xuanIndex 1.
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getText().equals("抢购中")) {
                xuanIndex = i;
            }
        }
        xian_adapter = new CommonAdapters<TimeLimitSeckillBean.TimesBean>(this, mList, R.layout.frag_talyout_time_limit) {
            @Override
            public void convert(ViewHolders holder, TimeLimitSeckillBean.TimesBean timesBean) {
                // The views are looked up on every convert call, so each recycled row is restyled
                // for the item it now holds.
                TextView xianshi_title = (TextView) holder.getView(R.id.xianshi_title);
                TextView xianshi_time = (TextView) holder.getView(R.id.xianshi_time);
                LinearLayout ll_layout = (LinearLayout) holder.getView(R.id.xianshi_layout);
                xianshi_title.setText(timesBean.getText());
                xianshi_time.setText(timesBean.getTime());
                //判断是否是当前选择的项改变背景颜色
                if (xian_adapter.getCurPosition() == holder.getPosition()) {
                    // The selected cell gets the theme background and 22sp time text; every other
                    // cell gets black and 20sp.
                    ll_layout.setBackgroundResource(R.color.theme_color);
                    xianshi_time.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                } else {
                    ll_layout.setBackgroundResource(R.color.black);
                    xianshi_time.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                }
            }
        };
        // The start highlight is set before the adapter is attached, so the first draw already
        // marks xuanIndex.
        xian_adapter.setCurPosition(xuanIndex);
        gridView.setAdapter(xian_adapter);
        //GridView的点击事件，响应viewpager的切换
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //点击各个时间的时候响应团购页切换
                viewPager.setCurrentItem(position);
                // The highlight is also set here because setCurrentItem does not fire
                // onPageSelected when the tapped page is already current.
                xian_adapter.setCurPosition(position);
                xian_adapter.notifyDataSetChanged();
            }
        });
    }

    private void initViewPager() {
        for (int i = 0; i < mList.size(); i++) {
            // Each fragment gets its slot's time and text.
            fragments.add(TimeLimitSeckillFragment.newIntent(mList.get(i).getTime(), mList.get(i).getText()));
        }
        // This repeats the grid's rule, so the starting page matches the highlighted grid cell.
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getText().equals("抢购中")) {
                xuanIndex = i;
            }
        }
        viewPager.setOffscreenPageLimit(0);
        adapter = new MFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // The start page is set before the listener is added, so this initial jump does not call
        // back into the grid.
        viewPager.setCurrentItem(xuanIndex);
        //页面切换监听，同步选中的时间段
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                //定位当前位置
                xian_adapter.setCurPosition(position);
                // Swiping keeps the grid highlight on the page that is showing.
                xian_adapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void requestData() {
        getPresenter().getTimeLimitSeckillinfo();
    }

    @Override
    public void showErrorMsg(String msg) {
        if ("账号已在其他设备登录".equals(msg)) {
            LoginDownlineUtil.downline(this);
        } else {
            showToast(msg);
        }
    }

    @Override
    public void getTimeLimitSeckillSucc(TimeLimitSeckillBean bean) {
        // initGridView must run before initViewPager because the pager listener calls
        // xian_adapter; a null slot list leaves both views unbuilt.
        if (bean.getTimes() != null) {
            mList = bean.getTimes();
            initGridView();
            initViewPager();
        }
    }

    @Override
    public void getShopLimitSeckillSucc(TimeLimitSeckillTwoBean bean) {

    }
}
