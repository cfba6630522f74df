/*
 * Base fragment that mirrors the activity helpers: Handler creation through a factory, activity
 * navigation with slide animations, toasts, loading dialogs, a fast-click check and title wiring.
 * Title views are looked up in the hosting activity, while findViewById searches only rootView.
 * onDestroy dismisses the dialog, releases any ButterKnife binding and clears the factory's
 * handlers.
 */
package com.yang.base.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.yang.base.R;
import com.yang.base.utils.check.CheckUtil;
import com.yang.base.utils.toast.ToastUitl;

/**
 * SuperFragment
 */
public class SuperFragment extends Fragment {
    //handler对象工厂
    protected HandlerFactory mHandlerFactory = new HandlerFactoryImpl();
    /**
     * Set by subclasses; onDestroy unbinds it only when it is non-null, then clears it.
     */
    protected Unbinder mUnbinder;
    // loading弹窗
    private LoadingDialogInter mLoadingDialogInter = new LoadingDialogInterImpl();
    //快速点击间隔判断
    private static long lastClickTime;
    private static final int MIN_CLICK_DELAY_TIME = 300;
    protected Context mContext;
    protected TextView tv_title;
    protected TextView tv_right;
    protected ImageView iv_right;
    protected LinearLayout iv_left;
    protected LinearLayout lr_right;

    protected View rootView;

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissLoadingDialog();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        mHandlerFactory.clearAll();
    }

    protected Handler obtainHandler(Handler.Callback baseCallback) {
        return mHandlerFactory.get(baseCallback);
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
        // Needs an attached fragment, since getActivity() supplies both the context here and the
        // transition below.
        intent.setClass(getActivity(), targetActivity);
        if (data != null) {
            intent.putExtras(data);
        }
        if (requestCode < 0) {
            startActivity(intent);
        } else {
            // Fragment's startActivityForResult delivers the result to this fragment's
            // onActivityResult; a negative code uses plain startActivity instead.
            startActivityForResult(intent, requestCode);
        }
        getActivity().overridePendingTransition(R.anim.act_enter_right, R.anim.act_exit_left);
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

    /**
     * 弹出对应提示
     *
     * @param msg 提示信息
     */
    protected void showToast(String msg) {
        if (CheckUtil.isNotEmpty(msg)) {
            ToastUitl.showShort(getActivity(), msg);
        }
    }

    protected View findViewById(@IdRes int id) {
        // Searches only the fragment's own rootView and returns null until it is set.
        if (rootView != null)
            return rootView.findViewById(id);
        else return null;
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
        long curClickTime = System.currentTimeMillis();
        // Same rule as the activity: a gap of 300 ms or more returns true, and every call moves
        // the timestamp forward.
        boolean isFast = (curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME;
        lastClickTime = curClickTime;
        return isFast;
    }

    /**
     * 标题
     */
    public void setTitle(@NonNull String title) {
        // Looked up in the hosting activity's layout through $, not in rootView; there are no null
        // checks, so iv_left and tv_title must exist.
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
            public void onClick(View v) {
                getActivity().finish();
                // Runs right after finish so the quit animation replaces the default close
                // transition.
                finishActivityAnim();
            }
        });
    }

    protected <T extends View> T $(int viewId) {
        // Unchecked cast against the activity's views; a wrong target type throws
        // ClassCastException at the assignment.
        return (T) super.getActivity().findViewById(viewId);
    }

    /**
     * 平移退出动画
     */
    public void finishActivityAnim() {
        getActivity().overridePendingTransition(0, R.anim.anim_custom_quit);
    }
}
