/*
 * Runs the daily sign-in screen: a calendar of signed days, two animated wave views, a coin
 * balance and a sign-in button. requestData asks the presenter for the sign-in state.
 * getHomeSignininfoSucc then sets the button, the balance and the calendar marks. A button tap
 * calls the presenter's sign-in only while sin_Fris is true, and getHomeSigninQianinfoSucc then
 * adds the new date, adds the awarded points to the balance and shows a dialog. Both callbacks add
 * to the shared sign2 set, and the wave helpers start in onResume and are cancelled in onDestroy.
 */
package com.torvelio.yearsculture.ui.homepage.activity;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.gelitenight.waveview.library.WaveView;
import com.hzw.zwcalendar.ZWSignCalendarView;
import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.homepage.bean.HomeSigninBean;
import com.torvelio.yearsculture.ui.homepage.bean.HomeSigninTwoBean;
import com.torvelio.yearsculture.ui.homepage.contract.HomeSigninConTract;
import com.torvelio.yearsculture.ui.homepage.presenter.HomeSigninPresenter;
import com.torvelio.yearsculture.ui.loginandregister.activity.UserRuleActivity;
import com.torvelio.yearsculture.widget.WaveHelper;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.yang.base.base.BaseActivity;
import com.yang.base.base.SafeClickListener;
import com.yang.base.utils.date.DateUtil;
import com.yang.base.widgets.dialog.BaseDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;

public class HomeSigninActivity extends BaseActivity<HomeSigninConTract.Presenter> implements HomeSigninConTract.View {

    @BindView(R.id.calendarView)
    ZWSignCalendarView signCalendarView;
    @BindView(R.id.wave)
    WaveView waveView;
    @BindView(R.id.wave_two)
    WaveView waveView_two;
    @BindView(R.id.home_signin_time)
    TextView tv_time;
    @BindView(R.id.home_signin_back)
    ImageView tv_back;
    @BindView(R.id.home_signin_right)
    TextView tv_right;
    @BindView(R.id.home_signin_signin)
    TextView tv_signin;
    @BindView(R.id.home_signin_money)
    TextView tv_money;

    /**
     * Only mBorderWidth gets an initializer (0); mBorderColor is set to transparent in initView
     * before either is used.
     */
    private int mBorderColor, mBorderWidth = 0;
    private WaveHelper mWaveHelper;
    private WaveHelper mWaveHelper_two;
    private BaseDialog mShareDialog;
    /**
     * Points awarded by the last sign-in, as text; the dialog reads it, so it must be set before
     * initSigninDialog runs.
     */
    private String money;
    /**
     * Coin balance as text; it is parsed as an int when a sign-in succeeds, so it must hold
     * integer digits by then.
     */
    private String zhong_money;
    /**
     * Gates the sign-in tap. It is set only from the server's state and cleared after a successful
     * sign-in, so repeat taps send nothing.
     */
    private boolean sin_Fris = false;
    /**
     * Formatted sign-in dates shown on the calendar. A HashSet marks a date reported twice only
     * once, and the set is never cleared, so later loads add to the earlier marks.
     */
    private HashSet<String> sign2 = new HashSet<>();

    @Override
    public int getLayoutId() {
        return R.layout.act_homesignin;
    }

    @Override
    public HomeSigninPresenter initPresenter() {
        return new HomeSigninPresenter(this);
    }

    @Override
    public void initView() {
        waveView.setShapeType(WaveView.ShapeType.SQUARE);
        waveView_two.setShapeType(WaveView.ShapeType.SQUARE);
        // The helpers drive the wave animations; onResume and onDestroy use them, so they must
        // exist before the activity resumes.
        mWaveHelper = new WaveHelper(waveView);
        mWaveHelper_two = new WaveHelper(waveView_two);
        waveView.setWaveColor(Color.parseColor("#FFFAF7"),
                Color.parseColor("#7FFFFFFF"));
        waveView_two.setWaveColor(Color.parseColor("#8fFFFAF7"),
                Color.parseColor("#7FFFFFFF"));
        mBorderColor = Color.parseColor("#00000000");
        waveView.setBorder(mBorderWidth, mBorderColor);
        waveView_two.setBorder(mBorderWidth, mBorderColor);
        // Called with the year and month the calendar is showing, and rewrites the header in the
        // "%s 年 %s 月" pattern.
        signCalendarView.setDateListener(new ZWSignCalendarView.DateListener() {
            @Override
            public void change(int y, int m) {
                tv_time.setText(String.format("%s 年 %s 月", y, m));
            }
        });
        tv_back.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                finish();
            }
        });
        tv_right.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                gotoActivity(UserRuleActivity.class);
            }
        });
        tv_signin.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Taps while the flag is false are ignored and do not reach the presenter.
                if (sin_Fris) {
                    getPresenter().getHomeSigninQianinfo();
                }
            }
        });
    }

    @Override
    public void requestData() {
        getSingin();
    }

    private void getSingin() {
        getPresenter().getHomeSignininfo();
    }

    //签到彈出框
    private void initSigninDialog() {
        // Builds a new dialog on each call, with its layout supplied by the overridden
        // getLayoutResId.
        mShareDialog = new BaseDialog(this) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_signin;
            }
        };
        // Back cannot dismiss it, so only the confirm button below closes the dialog.
        mShareDialog.setCanCancelBack(false);
        mShareDialog.setGravity(Gravity.CENTER);
        mShareDialog.setAnimation(R.style.DialogCentreAnim);
        // The text is set after show(), with money filled in by getHomeSigninQianinfoSucc just
        // before it calls this method.
        mShareDialog.show();
        ((TextView)mShareDialog.getView(R.id.dialog_signin_money)).setText("恭喜你获得"+money+"年币");
        mShareDialog.getView(R.id.dialog_confrim).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShareDialog.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops both wave animations; these depend on initView having created the helpers.
        mWaveHelper.cancel();
        mWaveHelper_two.cancel();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the animations on every resume, not only the first.
        mWaveHelper.start();
        mWaveHelper_two.start();
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void getHomeSignininfoSucc(HomeSigninBean bean) {
        // The server flag decides whether taps on the button call the sign-in request.
        sin_Fris = bean.isSign_today();
        if (sin_Fris) {
            tv_signin.setTextColor(ContextCompat.getColor(mContext, R.color.theme_color));
            tv_signin.setText("签到");
        } else {
            tv_signin.setText("已签到");
            tv_signin.setTextColor(ContextCompat.getColor(mContext, R.color.theme_gray));
        }
        zhong_money = bean.getMember_points();
        tv_money.setText("我的年币：" + zhong_money);
        //跟新日历
        for (int i = 0; i < bean.getSign_date().size(); i++) {
            // Each timestamp passes through the same DateUtil conversion that
            // getHomeSigninQianinfoSucc uses, so both paths put matching keys into sign2.
            String date = DateUtil.timeStampStrtimeType(bean.getSign_date().get(i), false);
            sign2.add(date);
        }
        signCalendarView.setSignRecords(sign2);
    }

    /**
     * Can only follow getHomeSignininfoSucc, because the tap that leads here needs sin_Fris to be
     * true, and only that callback sets it; zhong_money is therefore already set.
     */
    @Override
    public void getHomeSigninQianinfoSucc(HomeSigninTwoBean bean) {
        SPConfig.setXiaoxi(true);
        String date = DateUtil.timeStampStrtimeType(bean.getSign_time(), false);
        sign2.add(date);
        signCalendarView.setSignRecords(sign2);
        tv_signin.setText("已签到");
        tv_signin.setTextColor(ContextCompat.getColor(mContext, R.color.theme_gray));
        // After this, taps do nothing until another info load sets the flag again.
        sin_Fris = false;
        money = bean.getPoints();
        // Both values are parsed as ints; for example, a balance of "120" with "10" points gives
        // 130, and any text that is not an integer throws NumberFormatException.
        final int total = Integer.parseInt(zhong_money) + Integer.parseInt(money);
        zhong_money = String.valueOf(total);
        tv_money.setText("我的年币：" + total);
        initSigninDialog();
        SPConfig.setMine(true);
    }

    private String getTime() {
        // Formats the current time as yyyy-MM-dd in the device's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String date = sdf.format(new Date(System.currentTimeMillis()));
        return date;
    }
}
