/*
 * Shows the user's account page: it loads profile, wallet, coupon, coin and order-count data
 * through MinePresenter, binds them to the views, and sends taps on each row to a detail activity.
 * Data requests start from requestData or from the error retry button, both of which call
 * getMineinfo on the presenter. Results come back through the view callbacks getMineinfoSucc and
 * showErrorMsg. The tell field is the one piece of state shared across methods: each successful
 * load writes it, and the customer-service row reads it to decide between a dial dialog and a
 * toast. A refresh starts on resume while MainActivity.index is 4, and also on every MineEventBean
 * delivered to the @Subscribe method.
 */
package com.torvelio.yearsculture.ui.mine;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.mine.activity.MineCouPonsActivity;
import com.torvelio.yearsculture.ui.mine.activity.MineEvaluationActivity;
import com.torvelio.yearsculture.ui.mine.activity.MineFeedbackActivity;
import com.torvelio.yearsculture.ui.mine.activity.MineInviteFriendsActivity;
import com.torvelio.yearsculture.ui.mine.activity.MineManageAddressActivity;
import com.torvelio.yearsculture.ui.mine.activity.MineMyCollectActivity;
import com.torvelio.yearsculture.ui.mine.activity.MineMyOrderActivity;
import com.torvelio.yearsculture.ui.mine.activity.MineMySettingActivity;
import com.torvelio.yearsculture.ui.mine.activity.MineMyTeamActivity;
import com.torvelio.yearsculture.ui.mine.activity.MineMyWalletActivity;
import com.torvelio.yearsculture.ui.mine.activity.MineMyYearCoinActivity;
import com.torvelio.yearsculture.ui.mine.activity.MinePersonalnformationActivity;
import com.torvelio.yearsculture.ui.mine.activity.MyDonationActivity;
import com.torvelio.yearsculture.ui.mine.activity.NewsActivity;
import com.torvelio.yearsculture.ui.mine.activity.RefundAfterActivity;
import com.torvelio.yearsculture.ui.mine.activity.ShoppingCartActivity;
import com.torvelio.yearsculture.ui.mine.bean.MineBean;
import com.torvelio.yearsculture.ui.mine.bean.MineEventBean;
import com.torvelio.yearsculture.ui.mine.contract.MineConTract;
import com.torvelio.yearsculture.ui.mine.presenter.MinePresenter;
import com.torvelio.yearsculture.ui.templateMain.MainActivity;
import com.torvelio.yearsculture.utils.LoginDownlineUtil;
import com.torvelio.yearsculture.widget.utis.CommonDialog;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.torvelio.yearsculture.widget.utis.StringUtil;
import com.squareup.picasso.Picasso;
import com.yang.base.annotation.BindEventBus;
import com.yang.base.base.BaseFragmentRefresh;
import com.yang.base.base.SafeClickListener;
import com.yang.base.utils.log.LogUtil;
import com.yang.base.widgets.CircleImageView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的
 *
 */
@BindEventBus
public class MineFragment extends BaseFragmentRefresh<MineConTract.Presenter, ScrollView> implements MineConTract.View {

    /**
     * Customer service number from the latest successful load. It is null until getMineinfoSucc
     * has run once, so the customer-service click checks it before offering to dial.
     */
    private String tell;
    /**
     * 消息
     */
    @BindView(R.id.mine_heard_news_number_tv)
    TextView mNewsNumber;

    /**
     * 设置头像
     */
    @BindView(R.id.mine_heard_img)
    CircleImageView mine_heard_img;

    /**
     * 昵称
     */
    @BindView(R.id.mine_tv_user_name)
    TextView mine_tv_user_name;

    /**
     * 邀请码
     */
    @BindView(R.id.mine_tv_invite_code)
    TextView mine_tv_invite_code;

    /**
     * 点击进入个人信息
     */
    @BindView(R.id.mine_ll_my_profile)
    LinearLayout mine_ll_my_profile;

    /**余额
     */
    @BindView(R.id.mine_tv_balance)
    TextView mine_tv_balance;
    /**
     * 点击进入我的钱包
     */
    @BindView(R.id.mine_ll_balance)
    LinearLayout mine_ll_balance;

    /**优惠券张数
     */
    @BindView(R.id.mine_tv_coupons)
    TextView mine_tv_coupons;
    /**
     * 点击进入优惠券
     */
    @BindView(R.id.mine_ll_coupons)
    LinearLayout mine_ll_coupons;
    /**
     * 文化币数
     */
    @BindView(R.id.mine_tv_year_coin)
    TextView mine_tv_year_coin;
    /**
     * 点击进入文化币
     */
    @BindView(R.id.mine_ll_year_coin)
    LinearLayout mine_ll_year_coin;
    /**
     * 点击进入我的全部订单
     */
    @BindView(R.id.mine_ll_all_order)
    LinearLayout mine_ll_all_order;

    /**
     * 待支付的数量
     */
    @BindView(R.id.mine_tv_dfk_order_sl)
    TextView tv_num_one;
    /**
     * 待支付
     */
    @BindView(R.id.mine_ll_order_dzf)
    LinearLayout mine_ll_order_dzf;

    /**
     * 待发货的数量
     */
    @BindView(R.id.mine_tv_dfh_order_sl)
    TextView tv_num_two;
    /**
     * 待发货
     */
    @BindView(R.id.mine_ll_order_dfh)
    LinearLayout mine_ll_order_dfh;

    /**
     * 待收货的数量
     */
    @BindView(R.id.mine_tv_dsh_order_sl)
    TextView tv_num_three;
    /**
     * 待收货
     */
    @BindView(R.id.mine_ll_order_dsh)
    LinearLayout mine_ll_order_dsh;

    /**
     * 待评价的数量
     */
    @BindView(R.id.mine_tv_dpj_order_sl)
    TextView tv_num_four;
    /**
     * 待评价
     */
    @BindView(R.id.mine_ll_order_dpj)
    LinearLayout mine_ll_order_dpj;

    /**
     * 申请售后的数量
     */
    @BindView(R.id.mine_tv_sqsh_order_sl)
    TextView tv_num_five;

    /**
     * 退款售后
     */
    @BindView(R.id.mine_ll_order_tksh)
    LinearLayout mine_ll_order_tksh;

    /**
     * 我的购物车
     */
    @BindView(R.id.mine_ll_my_shopping_cart)
    LinearLayout mine_ll_my_shopping_cart;
    /**
     * 我的捐赠
     */
    @BindView(R.id.mine_ll_my_donation)
    LinearLayout mine_ll_my_donation;
    /**
     * 我的收藏
     */
    @BindView(R.id.mine_ll_my_collection)
    LinearLayout mine_ll_my_collection;
    /**
     * 我的评价
     */
    @BindView(R.id.mine_ll_my_evaluation)
    LinearLayout mine_ll_my_evaluation;
    /**
     * 收货地址
     */
    @BindView(R.id.mine_ll_address)
    LinearLayout mine_ll_address;
    /**
     * 我的团队
     */
    @BindView(R.id.mine_ll_my_team)
    LinearLayout mine_ll_my_team;
    /**
     * 邀请好友
     */
    @BindView(R.id.mine_ll_invite_friends)
    LinearLayout mine_ll_invite_friends;
    /**
     * 意见反馈
     */
    @BindView(R.id.mine_ll_feedback)
    LinearLayout mine_ll_feedback;
    /**
     * 联系客服
     */
    @BindView(R.id.mine_ll_my_customer_service)
    LinearLayout mine_ll_my_customer_service;
    /**
     * 设置
     */
    @BindView(R.id.mine_ll_my_setting)
    LinearLayout mine_ll_my_setting;

    /**
     * 加载失败时显示
     */
    @BindView(R.id.empty_error_btn_layout)
    LinearLayout ll_error_layout;

    /**
     * 加载失败
     */
    @BindView(R.id.empty_error_btn)
    TextView tv_error;

    /**
     * ButterKnife binds this handler to the message icon and the profile row, while the other rows
     * get their listeners in setOnCilck.
     */
    @OnClick({R.id.mine_heard_news, R.id.mine_ll_my_profile})
    public void onClick(View view) {
        // The switch runs only when isFastClick() returns true; otherwise the tap does nothing.
        if (isFastClick()) {
            switch (view.getId()) {
                case R.id.mine_heard_news:
                    //点击进入消息
                    gotoActivity(NewsActivity.class);
                    break;
                case R.id.mine_ll_my_profile:
                    //点击进入个人信息
                    gotoActivity(MinePersonalnformationActivity.class);
                    break;
            }
        }
    }

    /**
     * Creates the presenter for this view by passing the fragment itself, so the presenter can
     * call the MineConTract.View callbacks below.
     */
    @Override
    public MinePresenter initPresenter() {
        return new MinePresenter(this);
    }

    /**
     * The page reloads on resume only when the static MainActivity.index equals 4. With any other
     * value, the data shown stays as it was last loaded until an event or a retry arrives.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (MainActivity.index == 4) {
            startRefresh();
        }
    }

    /**
     * Load-more is switched off, so the refresh layout offers only pull-to-refresh for this
     * single-page screen. The row listeners are attached here, once per view creation.
     */
    @Override
    public void initView() {
        mRefreshLayout.setEnableLoadmore(false);
        setOnCilck();
    }

    /**
     * Attaches a SafeClickListener to each row. Most rows just open an activity; the wallet, coin,
     * order and customer-service rows also pass data or check state first.
     */
    private void setOnCilck() {
        mine_ll_balance.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                Bundle bundle = new Bundle();
                // Passes the balance exactly as displayed, trimmed. If the server sent an empty
                // balance, the wallet therefore receives "0", because getMineinfoSucc substitutes
                // "0" for an empty value. Before the first load it receives whatever text the
                // layout holds.
                bundle.putString("money", mine_tv_balance.getText().toString().trim());
                gotoActivity(MineMyWalletActivity.class, bundle);
            }
        });
        mine_ll_coupons.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                gotoActivity(MineCouPonsActivity.class);
            }
        });
        mine_ll_year_coin.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                Bundle bundle = new Bundle();
                // Same approach as the wallet: the coin count text currently on screen goes under
                // the key "money", with "0" when the server value was empty.
                bundle.putString("money", mine_tv_year_coin.getText().toString().trim());
                gotoActivity(MineMyYearCoinActivity.class, bundle);
            }
        });
        mine_ll_all_order.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                Bundle bundle = new Bundle();
                // The order_status values follow the rows: all orders "0", to pay "1", to ship
                // "2", to receive "3", to review "4". The refund row opens RefundAfterActivity and
                // passes no status.
                bundle.putString("order_status", "0");
                gotoActivity(MineMyOrderActivity.class, bundle);
            }
        });
        mine_ll_order_dzf.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("order_status", "1");
                gotoActivity(MineMyOrderActivity.class, bundle);
            }
        });
        mine_ll_order_dfh.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("order_status", "2");
                gotoActivity(MineMyOrderActivity.class, bundle);
            }
        });
        mine_ll_order_dsh.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("order_status", "3");
                gotoActivity(MineMyOrderActivity.class, bundle);
            }
        });
        mine_ll_order_dpj.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("order_status", "4");
                gotoActivity(MineMyOrderActivity.class, bundle);
            }
        });
        mine_ll_order_tksh.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                gotoActivity(RefundAfterActivity.class);
            }
        });
        mine_ll_my_shopping_cart.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                gotoActivity(ShoppingCartActivity.class);
            }
        });
        mine_ll_my_donation.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                gotoActivity(MyDonationActivity.class);
            }
        });
        mine_ll_my_collection.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                gotoActivity(MineMyCollectActivity.class);
            }
        });
        mine_ll_my_evaluation.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                gotoActivity(MineEvaluationActivity.class);
            }
        });
        mine_ll_address.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                gotoActivity(MineManageAddressActivity.class);
            }
        });
        mine_ll_my_team.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                gotoActivity(MineMyTeamActivity.class);
            }
        });
        mine_ll_invite_friends.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                gotoActivity(MineInviteFriendsActivity.class);
            }
        });
        mine_ll_feedback.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                gotoActivity(MineFeedbackActivity.class);
            }
        });
        mine_ll_my_customer_service.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // tell is null before any successful load and empty if the server sent none. In
                // both cases the user gets a busy toast instead of the dial dialog.
                if (!StringUtil.isEmpty(tell)) {
                    setTellDialog();
                } else {
                    showToast("客服繁忙中，请稍后重试！");
                }
            }
        });
        mine_ll_my_setting.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                gotoActivity(MineMySettingActivity.class);
            }
        });
        // Retry uses a plain View.OnClickListener, not a SafeClickListener, and calls getMineinfo
        // on the presenter directly without going through startRefresh. Repeated taps therefore
        // each send a request.
        tv_error.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPresenter().getMineinfo();
            }
        });
    }

    /**
     * 收到事件后刷新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getTyped(MineEventBean bean) {
        // Any MineEventBean posted on the bus triggers a full refresh, and ThreadMode.MAIN makes
        // sure the views are touched on the UI thread.
        startRefresh();
        LogUtil.e("走了");
    }

    /**
     * Called to load the page; it delegates to the presenter's getMineinfo, which leads to one of
     * the two callbacks below.
     */
    @Override
    public void requestData() {
        getPresenter().getMineinfo();
    }

    @Override
    public void showErrorMsg(String msg) {
        // Every error message is logged before it is handled.
        Log.e("TAGTAG", "错误" + msg);
        // An exact match on the "logged in on another device" message forces logout through
        // LoginDownlineUtil, and neither the error layout nor a toast is shown. Any other text,
        // including a slightly different wording, goes to the else branch.
        if ("账号已在其他设备登录".equals(msg)) {
            //账号在其他设备登录时下线
            LoginDownlineUtil.downline(getActivity());
        } else {
            // Reveals the retry layout, ends the refresh as failed and shows the message as a
            // toast. The fields from earlier loads keep their old values.
            ll_error_layout.setVisibility(View.VISIBLE);
            failureAfter(0);
            showToast(msg);
        }
    }

    @Override
    public void getMineinfoSucc(MineBean bean) {
        // The refresh is closed as successful before any binding, and the SPConfig Mine flag is
        // set to false on every successful load.
        successAfter(10);
        SPConfig.setMine(false);
        //消息
        if ("0".equals(bean.getList().getMess())) {
            mNewsNumber.setVisibility(View.GONE);
        } else {
            mNewsNumber.setVisibility(View.VISIBLE);
            mNewsNumber.setText(bean.getList().getMess());
        }

        // Success hides the retry layout that showErrorMsg may have shown. For the avatar, an
        // empty URL becomes null, so Picasso shows the placeholder image instead of making a
        // request. The fallbacks that follow: an empty name shows "未设置", an empty invite code
        // shows "邀请码：暂无", and empty balance and coin values show "0".
        ll_error_layout.setVisibility(View.GONE);
        //头像
        Picasso.with(getContext()).load(StringUtil.isEmpty(bean.getList().getMember_avatar()) ? null : bean.getList().getMember_avatar()).placeholder(R.mipmap.work_publish_icon).error(R.mipmap.work_publish_icon).into(mine_heard_img);
        //昵称
        mine_tv_user_name.setText(StringUtil.isEmpty(bean.getList().getMember_name()) ? "未设置" : bean.getList().getMember_name());
        //邀请码
        mine_tv_invite_code.setText(StringUtil.isEmpty(bean.getList().getCode()) ? "邀请码：暂无" : "邀请码：" + bean.getList().getCode());
        //余额
        mine_tv_balance.setText(StringUtil.isEmpty(bean.getList().getAvailable_predeposit()) ? "0" : bean.getList().getAvailable_predeposit());
        //优惠券张数
        if(bean.getList().getCoupon()!=null) {
            // The coupon count is updated only when the coupon object is present. If it is null,
            // the text from the previous load or the layout stays on screen.
            mine_tv_coupons.setText(StringUtil.isEmpty(bean.getList().getCoupon().getUnuse_count()) ? "0" : bean.getList().getCoupon().getUnuse_count());
        }
        //文化币
        mine_tv_year_coin.setText(StringUtil.isEmpty(bean.getList().getMember_points()) ? "0" : bean.getList().getMember_points());
        //待支付的数量
        if (!StringUtil.isEmpty(bean.getList().getStatus()) && !bean.getList().getStatus().equals("0")) {
            // Each of the five order badges follows the same rule: it is shown with the count when
            // the value is non-empty and not "0", and set to INVISIBLE otherwise, which keeps its
            // layout space. For example, status "3" shows "3" on the to-pay badge, while "" or "0"
            // hides it. The fields status through status4 map in order to the to-pay, to-ship,
            // to-receive, to-review and refund badges.
            tv_num_one.setVisibility(View.VISIBLE);
            tv_num_one.setText(bean.getList().getStatus());
        } else {
            // INVISIBLE rather than GONE, so hiding a badge does not shift the row's label.
            tv_num_one.setVisibility(View.INVISIBLE);
        }
        //待发货的数量
        if (!StringUtil.isEmpty(bean.getList().getStatus1()) && !bean.getList().getStatus1().equals("0")) {
            tv_num_two.setVisibility(View.VISIBLE);
            tv_num_two.setText(bean.getList().getStatus1());
        } else {
            tv_num_two.setVisibility(View.INVISIBLE);
        }
        //待收货的数量
        if (!StringUtil.isEmpty(bean.getList().getStatus2()) && !bean.getList().getStatus2().equals("0")) {
            tv_num_three.setVisibility(View.VISIBLE);
            tv_num_three.setText(bean.getList().getStatus2());
        } else {
            tv_num_three.setVisibility(View.INVISIBLE);
        }
        //待评价的数量
        if (!StringUtil.isEmpty(bean.getList().getStatus3()) && !bean.getList().getStatus3().equals("0")) {
            tv_num_four.setVisibility(View.VISIBLE);
            tv_num_four.setText(bean.getList().getStatus3());
        } else {
            tv_num_four.setVisibility(View.INVISIBLE);
        }
        //申请售后的数量
        if (!StringUtil.isEmpty(bean.getList().getStatus4()) && !bean.getList().getStatus4().equals("0")) {
            tv_num_five.setVisibility(View.VISIBLE);
            tv_num_five.setText(bean.getList().getStatus4());
        } else {
            tv_num_five.setVisibility(View.INVISIBLE);
        }
        //客服电话
        tell = bean.getList().getTell();
    }

    /**
     * 询问是否拨打客服电话
     */
    private void setTellDialog() {
        // Asks for confirmation before dialing. A confirm dials the tell value read when the
        // button is pressed, so a reload that finishes while the dialog is open changes the number
        // dialed.
        new CommonDialog(mContext, "是否要拨打客服电话", new CommonDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    call(tell);
                }
                // The dialog closes after both confirm and cancel.
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * 拨打电话（跳转到拨号界面，用户手动点击拨打）
     *
     * @param phoneNum 电话号码
     */
    private void call(String phoneNum) {
        // ACTION_DIAL only opens the dialer with the number filled in and does not place the call,
        // so no call permission is involved. For example, a tell of "4001234567" becomes the URI
        // "tel:4001234567".
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
        // setFlags replaces any flags already on the intent with FLAG_ACTIVITY_NEW_TASK alone.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        // The layout must contain every view id bound above, including the two empty_error views,
        // or binding fails when the view is created.
        return R.layout.frg_mine;
    }
}
