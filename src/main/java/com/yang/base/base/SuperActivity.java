/*
 * Base activity for subclasses to extend. Once a subclass calls setLayoutResId after onCreate, the
 * layout is inflated, ButterKnife binds the views, ImmersionBar styles the status bar, and the
 * instance registers with EventBus when its class carries BindEventBus. Touch events go to a
 * lazily created SwipeBackUtil that calls back onFinish, and finish detaches it before playing the
 * reverse slide animation. Helpers cover navigation, toasts, loading dialogs, title bars and
 * Handler creation, and onDestroy undoes the bindings, registration and handlers made earlier.
 */
package com.yang.base.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;
import com.yang.base.R;
import com.yang.base.annotation.BindEventBus;
import com.yang.base.swipeBack.SwipeBackUtil;
import com.yang.base.utils.check.CheckUtil;
import com.yang.base.utils.toast.ToastUitl;
import com.yang.base.widgets.StatusBarView;

import org.greenrobot.eventbus.EventBus;

/**
 * SuperActivity
 * <p>
 * 所有Activity的根基类，封装了一些通用处理；
 * <p>
 *
 */
public class SuperActivity extends AppCompatActivity implements SwipeBackUtil.OnFinishListener {
    // 用于Handler处理回调的hanlder工厂
    protected HandlerFactory mHandlerFactory = new HandlerFactoryImpl();
    // 滑动退出工具
    private SwipeBackUtil mSwipeBackUtil;
    // loading弹窗
    private LoadingDialogInter mLoadingDialogInter = new LoadingDialogInterImpl();
    // 是否支持滑动退出
    private boolean isSupportSlideBack = true;
    // butterknife的Unbinder
    private Unbinder mUnbinder;
    //快速点击间隔判断
    private static long lastClickTime;
    private static final int MIN_CLICK_DELAY_TIME = 300;
    /**
     * Assigned in onCreate and nulled in onDestroy; showToast and the loading dialog methods pass
     * it on, so they depend on that window.
     */
    protected Context mContext;

    protected LinearLayout lr_right;
    protected TextView tv_title;
    public TextView tv_right;
    protected ImageView iv_right;
    protected LinearLayout iv_left;
    //status bar tint compat
    private ImmersionBar mImmersionBar;
    //状态栏view
    private StatusBarView title_bar_status_bar;
    //返回键view
    private ImageView title_bar_back;
    //标题view
    private TextView title_bar_title;
    //右边按钮ImageView
    private ImageView title_bar_right_img;
    //右边按钮TextView
    private TextView title_bar_right_tv;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    protected void setLayoutResId(@LayoutRes int layoutResID) {
        setContentView(layoutResID);
        // Binding has to follow setContentView, because ButterKnife looks up the annotated views
        // in the inflated layout.
        mUnbinder = ButterKnife.bind(this);
        // This is the only place mImmersionBar is assigned, so setStatusBarDarkFont and the
        // keyboard branch of softKeyboardAdaptive depend on this method having run.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true, 0.2f);
        mImmersionBar.init();
        // Only classes annotated with BindEventBus register here; onDestroy repeats the same
        // check, so each registration gets one matching unregister.
        if (this.getClass().isAnnotationPresent(BindEventBus.class)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Needs mImmersionBar from setLayoutResId; the new font setting takes effect only when init
     * runs.
     */
    public void setStatusBarDarkFont(boolean isDarkFont) {
        mImmersionBar.statusBarDarkFont(isDarkFont, 0.2f);
        mImmersionBar.flymeOSStatusBarFontColor(R.color.white);
        mImmersionBar.init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissLoadingDialog();
        mContext = null;
        // Releases the view bindings made in setLayoutResId.
        mUnbinder.unbind();
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
        // Asks the factory to drop the Handlers it handed out through obtainHandler.
        mHandlerFactory.clearAll();
        if (this.getClass().isAnnotationPresent(BindEventBus.class)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The SwipeBackUtil is built on the first touch and then sees every event before normal
        // dispatch; after disableSwipeBack no more events reach it, and the event is still
        // dispatched normally either way.
        if (isSupportSlideBack) {
            if (mSwipeBackUtil == null) {
                mSwipeBackUtil = new SwipeBackUtil(this);
            }
            mSwipeBackUtil.handleTouchEvent(event);
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onFinish() {
        finish();
    }

    /**
     * 获取工厂化获取的Hanlder对象
     * <p>
     * 防止内存泄漏，所以需要传入一个原始的Callback对象才行；
     *
     * @param baseCallback Hanlder回调
     * @return Hanlder
     */
    protected Handler obtainHandler(Handler.Callback baseCallback) {
        return mHandlerFactory.get(baseCallback);
    }

    /**
     * 禁用右手侧滑退出
     */
    protected void disableSwipeBack() {
        isSupportSlideBack = false;
    }

    /**
     * 页面跳转
     *
     * @param targetActivity 目标Activity
     * @param data           传递数据
     * @param requestCode    请求码
     */
    protected void gotoActivity(Class<?> targetActivity, @Nullable Bundle data, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(this, targetActivity);
        if (data != null) {
            intent.putExtras(data);
        }
        // Any negative code means no result is wanted. The shorter overloads pass -1, so
        // gotoActivity(X) uses startActivity, while gotoActivity(X, 0) goes through
        // startActivityForResult with code 0.
        if (requestCode < 0) {
            startActivity(intent);
        } else {
            startActivityForResult(intent, requestCode);
        }
        // Called right after starting the new activity so the slide in from the right replaces the
        // default transition.
        overridePendingTransition(R.anim.act_enter_right, R.anim.act_exit_left);
    }

    /**
     * 页面跳转
     *
     * @param targetActivity 目标Activity
     * @param data           传递数据
     */
    protected void gotoActivity(Class<?> targetActivity, @Nullable Bundle data) {
        gotoActivity(targetActivity, data, -1);
    }

    /**
     * 页面跳转
     *
     * @param targetActivity 目标Activity
     * @param requestCode    请求码
     */
    protected void gotoActivity(Class<?> targetActivity, int requestCode) {
        gotoActivity(targetActivity, null, requestCode);
    }

    /**
     * 页面跳转
     *
     * @param targetActivity 目标Activity
     */
    protected void gotoActivity(Class<?> targetActivity) {
        gotoActivity(targetActivity, null, -1);
    }

    @Override
    public void finish() {
        // 解除SwipeBackListener
        if (mSwipeBackUtil != null) {
            mSwipeBackUtil.removeListener();
            mSwipeBackUtil = null;
        }
        super.finish();
        // Must follow super.finish() to replace the closing transition with the reverse slide.
        overridePendingTransition(R.anim.act_enter_left, R.anim.act_exit_right);
    }

    /**
     * 弹出对应提示
     *
     * @param msg 提示信息
     */
    protected void showToast(String msg) {
        // Messages that CheckUtil.isNotEmpty rejects are dropped without a toast.
        if (CheckUtil.isNotEmpty(msg)) {
            ToastUitl.showShort(mContext, msg);
        }
    }

    /**
     * 软键盘自适应处理
     */
    protected void softKeyboardAdaptive() {
        // With ImmersionBar set up, its keyboard handling is used; before setLayoutResId the
        // window's adjust-resize mode is set instead.
        if (mImmersionBar != null) {
            mImmersionBar.keyboardEnable(true).init();
        } else {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    /**
     * 初始化标题View
     *
     * @param title
     */
    protected void setTitleBar(String title) {
        // Each lookup returns null when the layout lacks that id; only the back button and the
        // title are checked before use, and the others are just stored.
        title_bar_status_bar = (StatusBarView) findViewById(R.id.title_bar_status_bar);
        title_bar_back = (ImageView) findViewById(R.id.title_bar_back);
        title_bar_title = (TextView) findViewById(R.id.title_bar_title);
        title_bar_right_img = (ImageView) findViewById(R.id.title_bar_right_img);
        title_bar_right_tv = (TextView) findViewById(R.id.title_bar_right_tv);
        if (title_bar_back != null) {
            title_bar_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        setTitleBarTitle(title);
    }

    /**
     * 设置标题栏文字
     *
     * @param title
     */
    protected void setTitleBarTitle(String title) {
        // An empty title leaves the current text in place.
        if (title_bar_title != null && CheckUtil.isNotEmpty(title)) {
            title_bar_title.setText(title);
        }
    }

    /**
     * 显示loading动画
     */
    public void showLoadingDialog(String msg) {
        mLoadingDialogInter.showLoadingDialog(mContext, msg);
    }

    /**
     * 显示loading动画
     */
    public void showLoadingDialog() {
        mLoadingDialogInter.showLoadingDialog(mContext);
    }


    /**
     * 关闭loading动画
     */
    public void dismissLoadingDialog() {
        mLoadingDialogInter.dismissLoadingDialog();
    }

    /**
     * 判断两次点击间隔，如果不小于300毫秒，则不是快速点击（返回true）
     */
    public boolean isFastClick() {
        // Example: a previous call at 1000 ms and this one at 1200 ms give 200 < 300, so it
        // returns false; at 1400 ms it returns true. The timestamp updates on every call, so rapid
        // repeated taps keep returning false, and the very first call compares against 0 and
        // returns true.
        long curClickTime = System.currentTimeMillis();
        boolean isFast = (curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME;
        lastClickTime = curClickTime;
        return isFast;
    }

    /**
     * 标题
     */
    public void setTitle(@NonNull String title) {
        // Views come from the activity's layout with no null checks, so the layout must contain
        // iv_left and tv_title; the right-side views are only stored for subclasses.
        iv_left = $(R.id.iv_left);
        tv_title = $(R.id.tv_title);
        tv_right = $(R.id.tv_right);
        lr_right = $(R.id.lr_right);
        iv_right = $(R.id.iv_right);
        if (!CheckUtil.isEmpty(title)) {
            tv_title.setText(title);
        }
        iv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Unchecked cast: the caller's target type decides T, and a mismatch throws ClassCastException
     * at the assignment.
     */
    protected <T extends View> T $(int viewId) {
        return (T) super.findViewById(viewId);
    }

    /**
     * 平移退出动画
     */
    public void finishActivityAnim() {
        // Passing 0 gives the incoming screen no enter animation while this one plays
        // anim_custom_quit; it must be called right after finish for the transition to apply.
        overridePendingTransition(0, R.anim.anim_custom_quit);
    }
}
