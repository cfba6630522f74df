/*
 * Hosts the five bottom-navigation tabs in a ViewPager, signs in to the chat service from saved
 * credentials and reacts to chat events. initView fixes the font scale and reads the starting tab
 * from the INDEX extra. It then signs in to chat when the key, user name and password are all
 * stored, builds the tabs, and registers the message and connection listeners that onDestroy
 * removes. The tab can change from a tap (tabs 3 and 4 require login), from INDEX in onNewIntent,
 * or from an EventBean posted on the main thread. A disconnect because the account logged in
 * elsewhere opens login, clears the saved key, logs out of chat and finishes all activities.
 */
package com.torvelio.yearsculture.ui.templateMain;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.ui.EaseConversationListFragment;
import com.hyphenate.util.NetUtils;
import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.culturalheritage.CulturalHeritageFragment;
import com.torvelio.yearsculture.ui.homepage.HomePageFragment;
import com.torvelio.yearsculture.ui.loginandregister.activity.LoginActivity;
import com.torvelio.yearsculture.ui.mine.MineFragment;
import com.torvelio.yearsculture.ui.mine.bean.EventBean;
import com.torvelio.yearsculture.ui.nationalmuseum.NationalMuseumFragment;
import com.torvelio.yearsculture.ui.templeThirdParties.fragment.ConvenientSerViceFragment;
import com.torvelio.yearsculture.utils.NotificationUtil;
import com.torvelio.yearsculture.widget.BottomNavBar;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.yang.base.annotation.BindEventBus;
import com.yang.base.base.BaseActivity;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.swipeBack.ActivityLifecycleManage;
import com.yang.base.utils.log.LogUtil;
import com.yang.base.widgets.NoScrollViewPager;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Describe 主页activity
 */
@BindEventBus
public class MainActivity extends BaseActivity {


    @BindView(R.id.act_main_vp)
    NoScrollViewPager act_main_vp;
    @BindView(R.id.act_main_bnb)
    BottomNavBar act_main_bnb;

    private static boolean isExit = false; // 双击退出程序 用
    /**
     * Time of the last back press that only showed the hint; starting at 0 means the first press
     * always falls outside the window.
     */
    private long lastTouchBackPressTime = 0;    //最后一次按键的时间（按下后抬起）
    /**
     * A second back press within this many milliseconds of the previous one exits.
     */
    public static final int EXIT_DELAY_TIME = 3000;  //指定双击多少毫秒内算双击
    protected MyHandler mMyHandler;
    /**
     * Tab requested through the INDEX extra; 0 leaves the ViewPager on its first page.
     */
    private int mIndex = 0;
    public static final String INDEX = "INDEX";
    /**
     * Set to the index every time a tab is offered to the listener, even when the switch is then
     * refused.
     */
    public static int index;

    /**
     * 设置字体大小不随系统改变
     */
    private void initFontScale() {
        Configuration configuration = getResources().getConfiguration();
        configuration.fontScale = (float) 1;     //0.85 小, 1 标准大小, 1.15 大，1.3 超大
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Setting fontScale to 1 and scaledDensity to fontScale × density makes sp equal dp, so
        // text ignores the system font setting; with density 3.0, scaledDensity becomes 3.0
        // whatever the user chose.
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        getBaseContext().getResources().updateConfiguration(configuration, metrics);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_main;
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
        setStatusBarDarkFont(false);
        initFontScale();
        if (getIntent() != null) {
            // A missing extra gives 0, the first tab.
            mIndex = getIntent().getIntExtra(INDEX, 0);
        }
        String registrationID = JPushInterface.getRegistrationID(mContext);
        Log.e("推送id", registrationID);
        conversationListFragment = new EaseConversationListFragment();
        // The chat login runs only when the key, user name and password are all non-empty; both
        // callbacks only log, so a failed login is not shown to the user.
        if (!TextUtils.isEmpty(SPConfig.isKey()) && !TextUtils.isEmpty(SPConfig.getUserName()) && !TextUtils.isEmpty(SPConfig.getUserPassword())) {
            EMClient.getInstance().login(SPConfig.getUserName(), SPConfig.getUserPassword(), new EMCallBack() {
                @Override
                public void onSuccess() {
                    LogUtil.e("登录聊天服务器成功！");
                    Log.d("main", "登录聊天服务器成功！");
                }

                @Override
                public void onProgress(int i, String s) {

                }

                @Override
                public void onError(int i, String s) {
                    LogUtil.e("登录聊天服务器失败！");
                    Log.d("main", "登录聊天服务器失败！");
                }
            });
        }


        //默认关闭左滑退出
        disableSwipeBack();

        // Tab indices follow this order: 0 home, 1 national museum, 2 cultural heritage, 3
        // convenient service, 4 mine. The listener, INDEX and EventBean all address tabs by these
        // numbers.
        act_main_bnb.setTextColor(R.color.white, R.color.gold);
        act_main_bnb.addTab(new HomePageFragment(), new BottomNavBar.TabParam("首页", R.mipmap.home_foot_home_hollow, R.mipmap.home_foot_home_solid));
        act_main_bnb.addTab(new NationalMuseumFragment(), new BottomNavBar.TabParam("全国馆", R.mipmap.home_foot_national_hollow, R.mipmap.home_foot_national_solid));
        // This tab has an empty label and uses the same image for both states.
        act_main_bnb.addTab(new CulturalHeritageFragment(), new BottomNavBar.TabParam("", R.mipmap.wh_sj, R.mipmap.wh_sj));
        act_main_bnb.addTab(new ConvenientSerViceFragment(), new BottomNavBar.TabParam("便民服务", R.mipmap.home_foot_service_hollow, R.mipmap.home_foot_service_solid));
        act_main_bnb.addTab(new MineFragment(), new BottomNavBar.TabParam("我的", R.mipmap.home_foot_my_hollow, R.mipmap.home_foot_my_solid));
        act_main_vp.setOffscreenPageLimit(1);
        act_main_bnb.setViewPager(getSupportFragmentManager(), act_main_vp, true, new BottomNavBar.OnSelectTabListener() {
            @Override
            public boolean isSelectTab(int index) {
                MainActivity.index = index;
                // For a logged-out user, tabs 4 and 3 open the login screen and return false,
                // which tells the bar not to select the tab; every other case returns true.
                if (!SPConfig.isLogin() && index == 4) {
                    gotoActivity(LoginActivity.class);
                    return false;
                } else if (!SPConfig.isLogin() && index == 3) {
                    gotoActivity(LoginActivity.class);
                    return false;

                }
                return true;

            }
        });
        // Index 0 is skipped because it is already the default page.
        if (mIndex != 0) {
            act_main_bnb.setCurrentItem(mIndex);
        }

        // These listeners are removed again in onDestroy; keep the calls paired.
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        EMClient.getInstance().addConnectionListener(connectionListener);
        // The notification-settings helper is only called on API 19 and above.
        if (Build.VERSION.SDK_INT >= 19) {
            NotificationUtil.toSetting(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getType(EventBean event) {
        // ThreadMode.MAIN delivers the event on the UI thread, so the bar can be touched here. The
        // event type is used as the tab index directly, without a range or login check in this
        // method.
        act_main_bnb.setCurrentItem(event.getType());
    }


    @Override
    public void onBackPressed() {
        // With lastTouch at 10000 ms, a press at 11500 gives a gap of 1500 < 3000 and falls
        // through to super, which exits. A press at 14000 gives a gap of 4000 ≥ 3000, so the time
        // is recorded, the hint shows again and the method returns.
        if ((System.currentTimeMillis() - lastTouchBackPressTime) >= EXIT_DELAY_TIME) {
            lastTouchBackPressTime = System.currentTimeMillis();
            showToast("双击退出程序");
            return;
        }
        super.onBackPressed();
    }

    @SuppressLint("HandlerLeak")
    protected class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                isExit = false;
            }
        }
    }

    private EaseConversationListFragment conversationListFragment;

    private final MyConnectionListener connectionListener = new MyConnectionListener();

    /**
     * Asks the chat SDK for the total unread count on every call; nothing is cached here.
     */
    public int getUnreadMsgCountTotal() {
        int unreadMsgCountTotal = 0;
        unreadMsgCountTotal = EMClient.getInstance().chatManager().getUnreadMsgsCount();
        return unreadMsgCountTotal;
    }

    /**
     * 全局的监听
     */
    EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> list) {
            refreshUIWithMessage();
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> list) {
            refreshUIWithMessage();
        }

        @Override
        public void onMessageRead(List<EMMessage> list) {

        }

        @Override
        public void onMessageDelivered(List<EMMessage> list) {

        }

        @Override
        public void onMessageRecalled(List<EMMessage> message) {

            refreshUIWithMessage();
        }

        @Override
        public void onMessageChanged(EMMessage emMessage, Object change) {
        }
    };

    /**
     * Order: open login, clear the stored key, start an asynchronous chat logout whose result is
     * ignored, then finish every activity tracked by ActivityLifecycleManage.
     */
    private void setTui() {
        gotoActivity(LoginActivity.class);
        SPConfig.clearKey();
        setTuiHuan();
        ActivityLifecycleManage.getInstance().finishAllActivity();
    }

    private void setTuiHuan() {
        EMClient.getInstance().logout(true, new EMCallBack() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
    }

    private class MyConnectionListener implements EMConnectionListener {
        @Override
        public void onConnected() {

        }

        @Override
        public void onDisconnected(final int error) {

            // The disconnect callback switches to the UI thread before showing toasts or
            // navigating.
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    // A removed account only gets a toast and is not logged out, unlike login on
                    // another device, which also runs setTui.
                    if (error == EMError.USER_REMOVED) {
                        showToast("该账号已被删除");
                    } else if (error == EMError.USER_LOGIN_ANOTHER_DEVICE) {
                        showToast("该账号已在其他手机登录");
                        setTui();
                    } else {
                        NetUtils.hasNetwork(MainActivity.this);
                    }
                }
            });
        }
    }

    /**
     * 刷新页面
     */
    private void refreshUIWithMessage() {
        // Posts to the UI thread before using the notifier, since message callbacks are not
        // assumed to run there.
        runOnUiThread(new Runnable() {
            public void run() {
                // 提示新消息
                EaseUI.getInstance().getNotifier().vibrateAndPlayTone(null);
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // A reused instance takes INDEX from the new intent; a missing extra resets mIndex to
            // 0, and then no switch happens.
            mIndex = intent.getIntExtra(INDEX, 0);
        }
        Log.e("TAGTAG", String.valueOf(mIndex));
        if (mIndex != 0) {
            act_main_bnb.setCurrentItem(mIndex);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the same listener instances that initView registered.
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        EMClient.getInstance().removeConnectionListener(connectionListener);
    }
}
