/*
 * Shows the user's messages as two fixed tabs, notices and chat, over a ViewPager. initView builds
 * the pages and tabs through initControls, flags the home page for refresh, and registers
 * msgListener with the EMClient chat manager; onDestroy removes the same listener. Each tab gets a
 * custom view from getTabView, and selection changes recolour the title in that view. When new
 * messages arrive, the listener switches to the UI thread and calls sekls on the chat page's
 * fragment.
 */
package com.torvelio.yearsculture.ui.mine.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.homepage.HomePageFragment;
import com.torvelio.yearsculture.ui.huan.ConversationFragment;
import com.torvelio.yearsculture.ui.mine.fragment.NoticeFragmnet;
import com.yang.base.adapter.BaseFragmentPagerAdapter;
import com.yang.base.base.BaseActivity;
import com.yang.base.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的消息
 */
public class NewsActivity extends BaseActivity {

    /**
     * The tab titles in display order. Index i matches fragments.get(i), and the tab callbacks
     * compare custom-view text against these entries.
     */
    private List<String> list_title;  //列表名称

    private BaseFragmentPagerAdapter mTabAdapter;

    @BindView(R.id.pager)
    ViewPager viewPager;
    @BindView(R.id.tabsNow)
    TabLayout tabLayout;

    private List<Fragment> fragments = null;

    @Override
    public int getLayoutId() {
        return R.layout.act_news;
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
        setTitle("我的消息");
        initControls();
        /****标记首页需要刷新*****/
        HomePageFragment.isHomeRefresh = true;
        //注册消息监听者
        EMClient.getInstance().chatManager().addMessageListener(msgListener);
    }

    /**
     * Kept as a field so the message listener can reach the chat page after initControls has
     * created it.
     */
    private ConversationFragment conversationFragment;

    private void initControls() {
        conversationFragment = new ConversationFragment();
        list_title = new ArrayList<>();
        fragments = new ArrayList<>();
        list_title.add("通知");
        list_title.add("聊天");
        // Copies the two titles into the array form the pager adapter takes.
        String[] titles = new String[list_title.size()];
        for (int i = 0; i < list_title.size(); i++) {
            String yuansu = list_title.get(i);
            titles[i] = yuansu;
        }
        fragments.add(new NoticeFragmnet());
        fragments.add(conversationFragment);
        // The adapter pairs titles[i] with fragments.get(i), so both lists must keep the same size
        // and order.
        mTabAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), titles, fragments);
        viewPager.setAdapter(mTabAdapter);
        // This call creates the tabs from the adapter's pages, so setupTabIcons has to come after
        // it.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        setupTabIcons();
        // The listener is added after setupTabIcons because both callbacks call getCustomView and
        // need the view set there.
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

    private void changeTabSelect(TabLayout.Tab tab) {
        // Only this tab's own text view is recoloured. With the two distinct titles, exactly one
        // loop iteration matches.
        TextView mTextMessage = tab.getCustomView().findViewById(R.id.item_tablayout_name);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            if (mTextMessage.getText().toString().equals(list_title.get(i))) {
                mTextMessage.setTextColor(ContextCompat.getColor(mContext, R.color.theme_color));
            }
        }
    }

    private void changeTabNormal(TabLayout.Tab tab) {
        TextView mTextMessage = tab.getCustomView().findViewById(R.id.item_tablayout_name);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            if (mTextMessage.getText().toString().equals(list_title.get(i))) {
                mTextMessage.setTextColor(ContextCompat.getColor(mContext, R.color.theme_font));
            }
        }
    }

    private void setupTabIcons() {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(getTabView(i));
        }
    }

    public View getTabView(int position) {
        // Inflated without a parent; setCustomView attaches it to the tab later.
        View v = getLayoutInflater().inflate(R.layout.act_tablayout, null);
        TextView tv = v.findViewById(R.id.item_tablayout_name);
        TextView item_tablayout_number = v.findViewById(R.id.item_tablayout_number);
        tv.setText(list_title.get(position));

        // Tab 0 starts in the selected colour to match the pager's initial page. Both branches
        // hide the count view.
        if (position == 0) {
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.theme_color));
            item_tablayout_number.setVisibility(View.GONE);
        } else {
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.theme_font));
            item_tablayout_number.setVisibility(View.GONE);
        }
        return v;
    }

    /***********
     * 未读消息监听
     **********/
    EMMessageListener msgListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            //收到消息
            refreshUIWithMessage();

        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
            //收到透传消息
        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {
            //收到已读回执
        }

        @Override
        public void onMessageDelivered(List<EMMessage> message) {
            //收到已送达回执
        }

        @Override
        public void onMessageRecalled(List<EMMessage> messages) {
            //消息被撤回
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
            //消息状态变动
        }
    };

    private void refreshUIWithMessage() {
        // The SDK callback may arrive off the main thread, and runOnUiThread moves the fragment
        // call onto it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // conversationFragment is set in initControls before the listener is registered,
                // so it is non-null here.
                conversationFragment.sekls();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops the chat manager from calling into the
        // closing activity.
        EMClient.getInstance().chatManager().removeMessageListener(msgListener);
        super.onDestroy();
    }


}
