/*
 * Shows the user's year-coin balance and a paged list of its records. The balance first comes from
 * the "money" extra. requestData sends BalanceDetailPresenter the current page and page size along
 * with the type "currency". getMineBalanceDetailinfoSucc replaces the balance with the returned
 * points and clears the list on refresh. It then appends the new page and passes the row count to
 * successAfter. Each row shows the record's title, amount and formatted time, with the amount
 * colored by its in/out flag.
 */
package com.torvelio.yearsculture.ui.mine.activity;

import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.mine.bean.BalanceDetailBean;
import com.torvelio.yearsculture.ui.mine.bean.MyYearCoinBean;
import com.torvelio.yearsculture.ui.mine.contract.BalanceDetailConTract;
import com.torvelio.yearsculture.ui.mine.presenter.BalanceDetailPresenter;
import com.yang.base.adapter.baseadapter.BaseCommonAdapter;
import com.yang.base.adapter.baseadapter.BaseViewHolder;
import com.yang.base.base.BaseActivityRefresh;
import com.yang.base.utils.date.DateUtil;
import com.yang.base.widgets.ListViewScroll;

import java.util.ArrayList;
import java.util.List;

/**
 *我的年币
 */

public class MineMyYearCoinActivity extends BaseActivityRefresh<BalanceDetailConTract.Presenter,ScrollView> implements BalanceDetailConTract.View {


    @BindView(R.id.balance_tv_yue)
    TextView tv_balance;
    @BindView(R.id.mine_my_yearcoin_list)
    ListViewScroll mine_my_yearcoin_list;
    private List<MyYearCoinBean> listData;
    /**
     * Holds BalanceDetailBean.ListBean rows; it is created in initListView and read by both
     * presenter callbacks.
     */
    private BaseCommonAdapter<BalanceDetailBean.ListBean> list_adapter = null;
    private String[] nb_status = new String[]{"签到", "商品抵扣", "签到", "购物送积分"};
    private String[] mx = new String[]{"+20", "-100.00", "+20", "+20"};
    private String[] time = new String[]{"2018-01-01 14:24", "2018-01-01 14:24", "2018-01-01 14:24", "2018-01-01 14:24"};

    {
        listData = new ArrayList<>();
    }

    @Override
    public BalanceDetailPresenter initPresenter() {
        return new BalanceDetailPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_mine_my_yearcoin;
    }

    @Override
    public void initView() {
        setTitle("我的年币");
        Bundle bundle = getIntent().getExtras();
        // Shows the "money" extra right away, before the first page arrives; getExtras() must not
        // be null.
        tv_balance.setText(bundle.getString("money"));
        initListView();
    }

    private void initListView() {
        for (int i = 0; i < nb_status.length; i++) {
            MyYearCoinBean bean = new MyYearCoinBean();
            bean.setStatus(nb_status[i]);
            bean.setMx(mx[i]);
            bean.setTime(time[i]);
            listData.add(bean);
        }
        list_adapter = new BaseCommonAdapter<BalanceDetailBean.ListBean>(mContext, R.layout.item_my_yearcoin_list) {
            @Override
            protected void convert(BaseViewHolder holder, BalanceDetailBean.ListBean listBean, int position) {
                // Despite its name, this variable holds the amount view
                // (item_my_yearcoin__tv_money), so the color chosen below applies to the amount.
                TextView item_my_yearcoin_tv_title = holder.getView(R.id.item_my_yearcoin__tv_money);
                holder.setText(R.id.item_my_yearcoin_tv_title, listBean.getTitle());
                holder.setText(R.id.item_my_yearcoin__tv_money, listBean.getLg_av_amount());
                holder.setText(R.id.item_my_yearcoin__tv_time, DateUtil.timeStampStrtimeType(listBean.getLg_add_time(), false));
                // Calls equals on getLg_is_in, so each record must carry that field. The value "2"
                // gets years_b_lan and any other value gets mine_collect_text_red.
                if (listBean.getLg_is_in().equals("2")) {
                    item_my_yearcoin_tv_title.setTextColor(getResources().getColor(R.color.years_b_lan));
                } else {
                    item_my_yearcoin_tv_title.setTextColor(getResources().getColor(R.color.mine_collect_text_red));
                }
            }
        };
        mine_my_yearcoin_list.setAdapter(list_adapter);
    }

    @Override
    public void requestData() {
        // Uses the same presenter call as the balance-detail screen; the type "currency" selects
        // year-coin records.
        getPresenter().getMineBalanceDetailinfo(getPage(), getPageSize(),"currency");
    }

    @Override
    public void showErrorMsg(String s) {
        showToast(s);
        // failureAfter receives the current row count, so rows already loaded stay in place.
        failureAfter(list_adapter.getCount());
    }

    @Override
    public void getMineBalanceDetailinfoSucc(BalanceDetailBean bean) {
        // Replaces the balance from the extra with the server's points, but only when info is
        // present.
        if (bean.getInfo() != null) {
            tv_balance.setText(bean.getInfo().getPoints());
        }
        // A refresh clears old rows before the new page is added; later pages are appended after
        // the existing rows.
        if (isRefresh()) {
            list_adapter.clearData();
        }
        if (bean.getList() != null) {
            list_adapter.addAllData(bean.getList());
        }
        successAfter(list_adapter.getCount());

    }
}
