/*
 * Shows the flash-sale goods for one time slot with a countdown above them. initView reads the
 * slot key and caption stored by newIntent, zeroes the timer, builds the list adapter and asks the
 * presenter for the slot's goods. The presenter answers through getShopLimitSeckillSucc, which
 * starts the timer, replaces the adapter's rows and saves the slot status. That status field is
 * shared state: every row reads it to pick its button label and to decide whether a tap opens the
 * goods details. showErrorMsg sends the user through the forced-logout path or shows a toast.
 */
package com.torvelio.yearsculture.ui.homepage.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.homepage.activity.HomePageGoodsDetailsActivity;
import com.torvelio.yearsculture.ui.homepage.bean.TimeLimitSeckillBean;
import com.torvelio.yearsculture.ui.homepage.bean.TimeLimitSeckillTwoBean;
import com.torvelio.yearsculture.ui.homepage.contract.TimeLimitSeckillConTract;
import com.torvelio.yearsculture.ui.homepage.presenter.TimeLimitSeckillPresenter;
import com.torvelio.yearsculture.utils.LoginDownlineUtil;
import com.torvelio.yearsculture.widget.ScrollListView;
import com.torvelio.yearsculture.widget.SnapUpCountDownTimerView;
import com.torvelio.yearsculture.widget.TUtil;
import com.torvelio.yearsculture.widget.utis.StringUtil;
import com.yang.base.adapter.baseadapter.BaseCommonAdapter;
import com.yang.base.adapter.baseadapter.BaseViewHolder;
import com.yang.base.base.BaseFragment;
import com.yang.base.base.SafeClickListener;
import com.yang.base.glide.GlideUtil;
import com.yang.base.utils.log.LogUtil;

/**
 * 时间限时抢购
 *
 */
public class TimeLimitSeckillFragment extends BaseFragment<TimeLimitSeckillConTract.Presenter> implements TimeLimitSeckillConTract.View {

    @BindView(R.id.commodity_detail_top_timer)
    SnapUpCountDownTimerView commodity_detail_top_timer;

    @BindView(R.id.flashsale_list)
    ScrollListView flashsale_list;

    @BindView(R.id.pull_empty_layout)
    LinearLayout ll_empty_layout;

    @BindView(R.id.txt_jiesu)
    TextView mJieSu;

    public String time;
    public String type;
    /**
     * Slot key from the "time" argument; sent with the request and logged with each response.
     */
    private String time_type;

    /**
     * Status from the latest response: "1" labels rows as in progress, "2" as ended, any other
     * value as upcoming.
     */
    private String status;

    @BindView(R.id.commodity_detail_top_type)
    TextView mTvType;
    private String text;//文字

    /**
     * Created in initListView before the request is sent, because the success callback clears and
     * refills it.
     */
    private BaseCommonAdapter<TimeLimitSeckillTwoBean.GoodsBean> list_adapter = null;

    @Override
    public TimeLimitSeckillPresenter initPresenter() {
        return new TimeLimitSeckillPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.frage_time_limit_seckill;
    }

    @Override
    public void requestData() {

    }

    @Override
    public void initView() {

        // Both keys are written by newIntent, so the fragment is expected to be created through
        // it.
        Bundle bundle = getArguments();
        time_type = bundle.getString("time");
        text = bundle.getString("text");
        mTvType.setText(text);

        // Shows zero until the response supplies the real remaining time.
        commodity_detail_top_timer.setTime(0, 0, 0);

        initListView();
        // Passes the fixed strings "1" and "10" together with the slot key.
        getPresenter().getShopLimitSeckillinfo("1", "10", time_type);

    }

    private void initListView() {
        // Each row image is a third of the screen width wide and a quarter of it high; a 1080 px
        // screen gives 360 by 270 after integer division. One params object is shared by all rows.
        final int itemw = TUtil.getScreenWidth(getContext()) / 3;
        final int itemh = TUtil.getScreenWidth(getContext()) / 4;
        final LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(itemw, itemh);
        list_adapter = new BaseCommonAdapter<TimeLimitSeckillTwoBean.GoodsBean>(mContext, R.layout.item_flashsale_list) {
            @Override
            protected void convert(BaseViewHolder holder, final TimeLimitSeckillTwoBean.GoodsBean getlist, final int position) {

                ImageView i_img = (ImageView)holder.getView(R.id.item_sxqg_timg);//商品主图
                i_img.setLayoutParams(linearParams);
                TextView db_title = (TextView) holder.getView(R.id.item_sxqg_tv_title);//商品标题
                TextView db_price = (TextView) holder.getView(R.id.item_sxqg_tv_price);//商品特价
                TextView db_huajia = (TextView) holder.getView(R.id.item_sxqg_tv_huajia);//商品价格
                TextView db_shengyu = (TextView) holder.getView(R.id.item_sxqg_tv_shengyu);//商品库存
                TextView db_qiang = (TextView) holder.getView(R.id.item_sxqg_tv_qiang);//抢 状态
                SeekBar db_jindu = (SeekBar) holder.getView(R.id.item_sxqg_tv_jindu);//进度条

                db_jindu.setMax(Integer.parseInt("110"));

                String buyStockInt = "31";

                db_jindu.setProgress(Integer.parseInt(buyStockInt));

                // Empty fields fall back to the no_title string, "¥0.00" or "仅剩0件"; otherwise
                // prices get a ¥ prefix and stock reads, for example, "仅剩5件" for "5".
                db_title.setText(StringUtil.isEmpty(getlist.getGoods_name()) ? getResources().getString(R.string.no_title) : getlist.getGoods_name());
                db_price.setText(StringUtil.isEmpty(getlist.getXianshi_price()) ? "¥0.00" : "¥" + getlist.getXianshi_price());
                db_huajia.setText(StringUtil.isEmpty(getlist.getGoods_price()) ? "¥0.00" : "¥" + getlist.getGoods_price());
                db_shengyu.setText(StringUtil.isEmpty(getlist.getLower_limit()) ? "仅剩0件" : "仅剩" + getlist.getLower_limit() + "件");

                // OR keeps the paint's existing flags and adds strike-through, so the original
                // price shows crossed out next to the sale price.
                db_huajia.getPaint().setFlags(db_huajia.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                GlideUtil.loadImgHui(mContext,getlist.getGoods_image_url(), i_img, 2);

                // status is fragment-wide, so every row shows the same label; only the ended state
                // swaps the button background.
                if (status.equals("1")) {
                    //抢购中
                    db_qiang.setText("抢购中");
                } else if (status.equals("2")) {
                    //已结束
                    db_qiang.setText("已结束");
                    db_qiang.setBackgroundResource(R.drawable.xsqg_msq_no);
                } else {
                    //即将开始
                    db_qiang.setText("即将开始");
                }
                db_qiang.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View view) {
                        // Taps on an ended slot do nothing. Otherwise the details screen gets
                        // fixed "status" "3" and "time" "2", the slot status as "type", and the
                        // goods id looked up by the row's position.
                        if (!status.equals("2")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("status", "3");
                            bundle.putString("time", "2");
                            bundle.putString("type", status);
                            bundle.putString("good_id", list_adapter.getItem(position).getGoods_id());
                            gotoActivity(HomePageGoodsDetailsActivity.class, bundle);
                        }
                    }
                });
            }

        };
        flashsale_list.setAdapter(list_adapter);
        flashsale_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


            }
        });
    }

    /**
     * Stores typea under "time" and text under "text", the keys initView reads back.
     */
    public static TimeLimitSeckillFragment newIntent(String typea, String text) {
        TimeLimitSeckillFragment timeLimitSeckillFragment = new TimeLimitSeckillFragment();
        Bundle bundle = new Bundle();
        bundle.putString("time",typea);
        bundle.putString("text",text);
        timeLimitSeckillFragment.setArguments(bundle);
        return timeLimitSeckillFragment;
    }

    @Override
    public void showErrorMsg(String msg) {
        // Only this exact server message, meaning the account is logged in on another device,
        // triggers the logout flow; any other message is shown as a toast.
        if ("账号已在其他设备登录".equals(msg)) {
            LoginDownlineUtil.downline(getActivity());
        } else {
            showToast(msg);
        }
    }

    @Override
    public void getTimeLimitSeckillSucc(TimeLimitSeckillBean bean) {

    }

    @Override
    public void getShopLimitSeckillSucc(final TimeLimitSeckillTwoBean bean) {

        // Hours, minutes and seconds come from the response's date object and restart the
        // countdown on every response.
        int t_h = bean.getDate().getH();
        int t_m = bean.getDate().getM();
        int t_s = bean.getDate().getS();

        commodity_detail_top_timer.setTime(t_h, t_m, t_s);
        commodity_detail_top_timer.start();
        //初始化
        list_adapter.clearData();
        // Clearing first makes each response replace the rows rather than append to them. A null
        // goods list leaves the list empty without showing the empty layout; an empty one shows
        // it.
        if (bean.getGoods() != null) {
            list_adapter.addAllData(bean.getGoods());
            if (list_adapter.getCount() == 0) {
                ll_empty_layout.setVisibility(View.VISIBLE);
            }
        }
        // The status saved here is what every row's label and click check read.
        status = bean.getStatus();
        LogUtil.eSuper("状态：" + status + "时间：" + time_type);
    }
}
