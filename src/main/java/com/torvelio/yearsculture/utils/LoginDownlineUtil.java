/*
 * Signs the user out after the account was logged in on another device: shows a toast, logs out of
 * the EMClient chat service, clears stored keys through SPConfig and opens LoginActivity. The
 * logout runs asynchronously and its callbacks only log, so the local sign-out does not wait for
 * it.
 */
package com.torvelio.yearsculture.utils;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.torvelio.yearsculture.ui.loginandregister.activity.LoginActivity;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.yang.base.swipeBack.ActivityLifecycleManage;

public class LoginDownlineUtil {


    public static void downline(Activity activity) {
        ToastUtil.TextToast("账号已在其他设备登录");
        //退出环信
        EMClient.getInstance().logout(true, new EMCallBack() {

            @Override
            public void onSuccess() {
                Log.e("main", "下线成功了");
            }

            @Override
            public void onProgress(int progress, String status) {
            }

            @Override
            public void onError(int code, final String message) {
                Log.e("main", "下线失败了！" + message);
            }
        });
        SPConfig.clearKey();
        // LoginActivity is started before the other activities and the caller are finished, so the
        // app has a screen to move to.
        activity.startActivity(new Intent(activity, LoginActivity.class));
        ActivityLifecycleManage.getInstance().finishAllActivity();
        activity.finish();
    }
}
