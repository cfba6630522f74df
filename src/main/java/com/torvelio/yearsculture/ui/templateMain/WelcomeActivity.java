/*
 * Splash screen that requests five runtime permissions every time it starts. On success it hides
 * the background view and, after a 2.5-second timer, opens MainActivity with an enter animation
 * and finishes. On failure it shows a dialog that either opens the permission settings or closes
 * the splash. System permission results are forwarded to PermissionPresenter, and the outcome
 * comes back through onAuthSuccess or onAuthFailure.
 */
package com.torvelio.yearsculture.ui.templateMain;

import android.Manifest;
import android.app.Dialog;
import android.graphics.PixelFormat;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.widget.utis.CommonDialog;
import com.yang.base.base.BaseActivity;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.permission.PermissionPresenter;
import com.yang.base.permission.PermissionView;

import pl.droidsonroids.gif.GifImageView;

/**
 * @Describe 欢迎页
 */

public class WelcomeActivity extends BaseActivity implements PermissionView {


    @BindView(R.id.bg_view)
    View mBgView;
    @BindView(R.id.video_view)
    GifImageView mVideoView;

    private CountDownTimer mCountDownTimer;

    @Override
    public int getLayoutId() {

        // The window is made transparent, translucent and full screen as a side effect of
        // supplying the layout id.
        getWindow().setBackgroundDrawableResource(R.color.trans);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        super.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        return R.layout.act_welcome;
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
          if (handler != null) {
            handler.sendEmptyMessageDelayed(0, 1000);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The request runs in onStart, so it repeats whenever the screen returns to the
        // foreground, for example after the user comes back from the settings screen opened by the
        // dialog.
        PermissionPresenter.getInstance()
                .init(this)
                .addPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .addPermission(Manifest.permission.CAMERA)
                .addPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .addPermission(Manifest.permission.RECORD_AUDIO)
                .requestPermissions(this);
    }

    @Override
    public void onAuthSuccess() {
        mBgView.setVisibility(View.GONE);
        // Any earlier timer is cancelled first, so a repeated success from a later onStart cannot
        // open MainActivity twice.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        // 2500 ms total with 1000 ms ticks; the ticks do nothing, and only onFinish acts.
        mCountDownTimer = new CountDownTimer(2500, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                gotoActivity(MainActivity.class);
                finish();
                // Called right after finish, so MainActivity gets the enter animation and the
                // splash gets no exit animation.
                overridePendingTransition(R.anim.act_main_enter_anim, 0);
            }
        };
        mCountDownTimer.start();
    }

    @Override
    public void onAuthFailure() {
        setDialog();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forwarding, the permission flow would never report an outcome.
        PermissionPresenter.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void setDialog() {

        new CommonDialog(mContext, "权限请求失败，要正常使用需，前往设置同意权限?", new CommonDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                // Confirm opens the permission settings and closes the dialog. Cancel finishes
                // the splash screen.
                if (confirm) {
                    // The dialog is dismissed after the settings screen is launched; when the user
                    // returns, onStart asks for the permissions again.
                    PermissionPresenter.getInstance().gotoPermissionSettingIntent(mContext);
                    dialog.dismiss();
                } else {
                    finish();
                    dialog.dismiss();
                }
            }
        }).show();
    }

    @Override
    protected void onDestroy() {

        // Cancelling here stops onFinish from opening MainActivity after the splash has already
        // been closed, for example through the dialog's cancel button.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        if (handler != null) {
            handler = null;
        }
        super.onDestroy();
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        }
    };

}
