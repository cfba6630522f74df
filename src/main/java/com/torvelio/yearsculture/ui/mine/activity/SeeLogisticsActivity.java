/*
 * Shows the courier tracking for one order: initView reads the order id from the launching intent
 * and builds the timeline adapter, then requestData asks the presenter for tracking data for that
 * id. The presenter answers through getSeeLogisticsinfoSucc, which fills the header views (status,
 * carrier, tracking number, goods image) and hands the trace entries to the adapter, or through
 * showErrorMsg on failure. The success callback uses commonAdapter, so initView has to have run
 * first.
 */
package com.torvelio.yearsculture.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.mine.bean.SeeLogisticsBean;
import com.torvelio.yearsculture.ui.mine.contract.SeeLogisticsConTract;
import com.torvelio.yearsculture.ui.mine.presenter.SeeLogisticsPresenter;
import com.torvelio.yearsculture.utils.LoginDownlineUtil;
import com.torvelio.yearsculture.widget.utis.StringUtil;
import com.yang.base.adapter.baseadapter.BaseCommonAdapter;
import com.yang.base.adapter.baseadapter.BaseViewHolder;
import com.yang.base.base.BaseActivity;
import com.yang.base.glide.GlideUtil;

/**
 * 描述:        查看物流
 */

public class SeeLogisticsActivity extends BaseActivity<SeeLogisticsConTract.Presenter> implements SeeLogisticsConTract.View {

    @BindView(R.id.seelogis_listview)
    ListView mListview;

    @BindView(R.id.seelogis_type)
    TextView tv_type;
    @BindView(R.id.seelogis_name)
    TextView tv_name;
    @BindView(R.id.seelogis_code)
    TextView tv_code;
    @BindView(R.id.seelogis_image)
    ImageView iv_image;

    /**
     * Taken from the "order_id" intent extra in initView and sent unchanged to the presenter in
     * requestData.
     */
    private String order_id;

    private BaseCommonAdapter<SeeLogisticsBean.TracesBean> commonAdapter;

    @Override
    public SeeLogisticsPresenter initPresenter() {
        return new SeeLogisticsPresenter(this);
    }

    @Override
    public void initView() {
        setTitle("查看物流");

        // The caller must start this screen with an extras bundle holding "order_id".
        order_id = getIntent().getExtras().getString("order_id");

        setAdapterList();
    }

    @Override
    public void requestData() {
        getPresenter().getSeeLogisticsinfo(order_id);
    }

    private void setAdapterList() {
        // Each row is one step of a vertical timeline: line_one is the connector above the icon
        // and line_two the one below it.
        commonAdapter = new BaseCommonAdapter<SeeLogisticsBean.TracesBean>(mContext, R.layout.item_list_seelogistics) {
            @Override
            protected void convert(BaseViewHolder holder, SeeLogisticsBean.TracesBean item, int position) {
                TextView line_one = holder.getView(R.id.item_list_see_line_one);
                TextView line_two = holder.getView(R.id.item_list_see_line_two);

                TextView tv_name = holder.getView(R.id.item_list_see_line_name);
                ImageView iv = holder.getView(R.id.item_list_see_line_image);
                holder.setText(R.id.item_list_see_line_time, item.getAcceptTime());
                tv_name.setText(item.getAcceptStation());

                // The first row gets the arrived icon and no upper connector; every later row gets
                // the not-arrived icon and shows the connector. Both branches set the values
                // because rows are recycled.
                if (position == 0) {
                    line_one.setVisibility(View.GONE);
                    iv.setImageResource(R.mipmap.logistics_arrive);
                } else {
                    line_one.setVisibility(View.VISIBLE);
                    iv.setImageResource(R.mipmap.logistics_unarrived);
                }

                // The last row hides its lower connector with INVISIBLE, which keeps its space.
                // With three traces, row 0 has no upper line, row 2 has no lower line, and row 1
                // has both.
                if ((commonAdapter.getCount() - 1) == position) {
                    line_two.setVisibility(View.INVISIBLE);
                } else {
                    line_two.setVisibility(View.VISIBLE);
                }
            }

        };
        mListview.setAdapter(commonAdapter);
    }

    @Override
    public void showErrorMsg(String msg) {
        // Only this exact server text, meaning the account is logged in on another device, goes to
        // LoginDownlineUtil.downline; any other message becomes a toast.
        if ("账号已在其他设备登录".equals(msg)){
            LoginDownlineUtil.downline(this);
        }else {
            showToast(msg);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_seelogistics;
    }

    @Override
    public void getSeeLogisticsinfoSucc(SeeLogisticsBean bean) {
        // A null or empty state shows "未查询到" (not found). States "1" to "4" map to picked up, in
        // transit, signed for and error. Any other value leaves tv_type as it was.
        if (StringUtil.isEmpty(bean.getState())) {
            tv_type.setText("未查询到");
        } else {
            switch (bean.getState()){
                case "1":
                    tv_type.setText("物流状态：  已取件");
                    break;
                case "2":
                    tv_type.setText("物流状态：  运输中");
                    break;
                case "3":
                    tv_type.setText("物流状态：  已签收");
                    break;
                case "4":
                    tv_type.setText("物流状态：  物流出错了");
                    break;
            }
        }

        tv_name.setText("物流公司：  " + bean.getExpress_name());
        tv_code.setText("运输单号：  " + bean.getShipping_code());
        GlideUtil.loadImgHui(mContext,bean.getGoods_image(),iv_image,2);

        // When the traces list is null, the timeline is left as it is.
        if (bean.getTraces() != null) {
            commonAdapter.addAllData(bean.getTraces());
        }
    }
}
