/*
 * Builds the home screen. requestData asks the presenter for the category list, and
 * getHomePageinfoSucc turns the result into a fixed first tab plus one tab per category. The same
 * title list feeds both the tab pager and a drop-down grid that jumps to a tab. The city picker
 * stores the chosen city, shows it and posts it as an EventBean, and the city also goes to the
 * first tab whenever tabs are rebuilt. An unread-message badge refreshes on each resume and on
 * incoming chat messages, and two public static flags gate a reload and the badge count.
 */
package com.torvelio.yearsculture.ui.homepage;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.homepage.activity.HomeSearchActivity;
import com.torvelio.yearsculture.ui.homepage.activity.HomeSigninActivity;
import com.torvelio.yearsculture.ui.homepage.adapter.MyFragmentPagerAdapter;
import com.torvelio.yearsculture.ui.homepage.bean.HomeListBean;
import com.torvelio.yearsculture.ui.homepage.bean.HomePageOtherBean;
import com.torvelio.yearsculture.ui.homepage.bean.HomePageRecommBean;
import com.torvelio.yearsculture.ui.homepage.contract.HomePageConTract;
import com.torvelio.yearsculture.ui.homepage.fragment.HomePageOtherFragment;
import com.torvelio.yearsculture.ui.homepage.fragment.HomePageRecommFragment;
import com.torvelio.yearsculture.ui.homepage.presenter.HomePagePresenter;
import com.torvelio.yearsculture.ui.loginandregister.activity.LoginActivity;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.mine.activity.NewsActivity;
import com.torvelio.yearsculture.ui.mine.bean.EventBean;
import com.torvelio.yearsculture.utils.EventBusUtil;
import com.torvelio.yearsculture.utils.LoginDownlineUtil;
import com.torvelio.yearsculture.utils.PickerViewUtil;
import com.torvelio.yearsculture.widget.MaterialTabLayout;
import com.torvelio.yearsculture.widget.MyViewPager;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.yang.base.base.BaseApp;
import com.yang.base.base.BaseFragment;
import com.yang.base.base.SafeClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页：顶部城市/搜索/签到/消息，分类 tab（第一个为推荐，其余为 GetHomePage 返回的分类）
 */
public class HomePageFragment extends BaseFragment<HomePageConTract.Presenter> implements HomePageConTract.View {
    /**
     * 标记首页需要刷新：下次 onResume 时重新加载分类
     */
    public static boolean isHomeRefresh = false;
    /**
     * 聊天服务器已登录，可以读取未读消息数
     */
    public static boolean isTrue = false;

    LinearLayout homepage_ll_address_select;
    TextView homepage_tv_city;
    MaterialTabLayout homepage_tl;
    MyViewPager homepage_tl_vp;
    ImageView home_tab_img;
    LinearLayout ll_signin;
    FrameLayout ll_news;
    LinearLayout search;
    LinearLayout ll_compre;
    GridView mGridView;
    ImageView iv_delete;
    View v_deldet;
    LinearLayout ll_error_layout;
    LinearLayout ll_null_layout;
    TextView tv_error;
    TextView mHeadNumber;

    /**
     * One list backs both the grid adapter and, from the first load, the pager adapter. It is
     * cleared and refilled in place, so positions in the grid and the pager stay equal.
     */
    private final List<String> mTitles = new ArrayList<>();
    /**
     * Null until the first successful load; showErrorMsg uses that to decide whether to show the
     * full-page error.
     */
    private MyFragmentPagerAdapter mAdapter;
    private ArrayAdapter<String> mGridAdapter;
    /**
     * Built on first use and reused, so its option lists are set only once.
     */
    private OptionsPickerView pvCity;
    /**
     * Starts empty while the label shows 全国; the chosen city is passed to the first tab each time
     * tabs are rebuilt.
     */
    private String city = "";

    @Override
    public int getLayoutId() {
        return R.layout.frag_home_page;
    }

    @Override
    public HomePagePresenter initPresenter() {
        return new HomePagePresenter(this);
    }

    @Override
    public void initView() {
        homepage_tv_city.setText("全国");
        homepage_tl.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Opaque ARGB colors: the first is for unselected tab text, and the second is for the
        // selected tab and is also used for the indicator.
        homepage_tl.setTabTextColors(0xFF666666, 0xFFD4A550);
        homepage_tl.setSelectedTabIndicatorColor(0xFFD4A550);
        mGridAdapter = new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, mTitles);
        mGridView.setAdapter(mGridAdapter);
        // A grid position maps straight to a pager page because both come from mTitles in the same
        // order. For example, titles [推荐, A, B] make item 2 select page B, and the panel then
        // closes.
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                homepage_tl_vp.setCurrentItem(position);
                ll_compre.setVisibility(View.GONE);
            }
        });
        ll_compre.setVisibility(View.GONE);
        home_tab_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the category panel; iv_delete and v_deldet share closeCompre, which only
                // hides it.
                ll_compre.setVisibility(ll_compre.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
        View.OnClickListener closeCompre = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_compre.setVisibility(View.GONE);
            }
        };
        iv_delete.setOnClickListener(closeCompre);
        v_deldet.setOnClickListener(closeCompre);
        homepage_ll_address_select.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                showCityPicker();
            }
        });
        search.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                bundle.putString("gc_id", "");
                gotoActivity(HomeSearchActivity.class, bundle);
            }
        });
        ll_signin.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // Signed-out users are sent to LoginActivity instead; the check runs at click
                // time, not when the listener is set.
                gotoActivity(SPConfig.isLogin() ? HomeSigninActivity.class : LoginActivity.class);
            }
        });
        ll_news.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                gotoActivity(SPConfig.isLogin() ? NewsActivity.class : LoginActivity.class);
            }
        });
        tv_error.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // Retry from the error layout repeats the same request as the first load.
                requestData();
            }
        });
        // Registered here and removed in onDestroy, so the listener stays registered only while
        // the fragment exists.
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    @Override
    public void requestData() {
        getPresenter().getHomePageinfo("1", BaseApp.getVersionCode(mContext));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before reloading, so each time another class sets it produces one
        // request.
        if (isHomeRefresh) {
            isHomeRefresh = false;
            requestData();
        }
        showUnreadNumber();
    }

    /**
     * 选择城市：推荐页按城市重新加载本地好物
     */
    private void showCityPicker() {
        // Without loaded city data the picker cannot be filled, so a toast is shown instead.
        if (!PickerViewUtil.isIsLoaded()) {
            showToast("城市数据加载失败");
            return;
        }
        if (pvCity == null) {
            pvCity = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // Only the first two wheels are set, so options3 is ignored. The city is the
                    // second-level entry under the chosen first-level index; for example, options1
                    // 2 and options2 0 take options2Items[2][0].
                    city = PickerViewUtil.options2Items.get(options1).get(options2);
                    homepage_tv_city.setText(city);
                    EventBean event = new EventBean(0);
                    event.setCity(city);
                    // The event carries the city to subscribers now, and the city field keeps it
                    // for tabs built later.
                    EventBusUtil.post(event);
                }
            }).setTitleText("请选择城市").build();
            pvCity.setPicker(PickerViewUtil.options1Items, PickerViewUtil.options2Items);
        }
        pvCity.show();
    }

    private void showUnreadNumber() {
        // The count is read only when logged in and when the chat login flag is set; otherwise it
        // is 0 and the badge hides.
        int count = SPConfig.isLogin() && isTrue ? EMClient.getInstance().chatManager().getUnreadMsgsCount() : 0;
        if (count > 0) {
            mHeadNumber.setVisibility(View.VISIBLE);
            // Counts above 99 are capped: 150 shows 99+, while 7 shows 7.
            mHeadNumber.setText(count > 99 ? "99+" : String.valueOf(count));
        } else {
            mHeadNumber.setVisibility(View.GONE);
        }
    }

    private final EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            // The badge update is posted to the UI thread. A fragment with no activity skips it,
            // and mHeadNumber is checked before use.
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mHeadNumber != null) {
                            showUnreadNumber();
                        }
                    }
                });
            }
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {
        }

        @Override
        public void onMessageDelivered(List<EMMessage> messages) {
        }

        @Override
        public void onMessageRecalled(List<EMMessage> messages) {
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
        }
    };

    @Override
    public void onDestroy() {
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        super.onDestroy();
    }

    @Override
    public void getHomePageinfoSucc(HomeListBean bean) {
        // Both placeholder layouts are hidden first, so a successful reload after an error shows
        // the tabs again.
        ll_error_layout.setVisibility(View.GONE);
        ll_null_layout.setVisibility(View.GONE);
        List<Fragment> fragments = new ArrayList<>();
        mTitles.clear();
        // The fixed first tab is always index 0, so category i from class_list lands at index i +
        // 1.
        mTitles.add("推荐");
        fragments.add(HomePageRecommFragment.newIntent("", city));
        // A null class_list leaves only the first tab.
        if (bean.getClass_list() != null) {
            for (HomeListBean.ClassListBean item : bean.getClass_list()) {
                mTitles.add(item.getGc_name());
                fragments.add(HomePageOtherFragment.newIntent(item.getGc_id()));
            }
        }
        mGridAdapter.notifyDataSetChanged();
        // The pager adapter and tab binding are created once. Later loads only swap the fragment
        // list, relying on mTitles having been refilled above.
        if (mAdapter == null) {
            mAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(), mTitles, fragments);
            homepage_tl_vp.setAdapter(mAdapter);
            homepage_tl.setupWithViewPager(homepage_tl_vp);
        } else {
            mAdapter.setFragments(fragments);
        }
    }

    @Override
    public void getHomePageinfoTwoSucc(HomePageOtherBean homePageOtherBean) {
    }

    @Override
    public void getHomePageinfoOneSucc(HomePageRecommBean homePageRecommBean) {
    }

    @Override
    public void getHomePageCouponoSucc(ResultBean result) {
    }

    @Override
    public void showErrorMsg(String msg) {
        // This exact message triggers LoginDownlineUtil.downline instead of a toast.
        if ("账号已在其他设备登录".equals(msg)) {
            LoginDownlineUtil.downline(getActivity());
        } else {
            showToast(msg);
            // The full-page error appears only when nothing has ever loaded; a failed refresh
            // keeps the existing tabs and shows just a toast.
            if (mAdapter == null) {
                ll_error_layout.setVisibility(View.VISIBLE);
            }
        }
    }
}
