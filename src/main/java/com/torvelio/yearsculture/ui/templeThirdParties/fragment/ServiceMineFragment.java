/*
 * Shows a store owner's summary page: name, phone, avatar, unread-message badge, business volume,
 * balance and order total. The "ID" argument read in initView is sent as type, together with the
 * stored key, in a store-info request on every onResume. getStore_infoSuccess fills the views and
 * saves storeId and status, which the click handler needs. Store-setting and revenue taps do
 * nothing until a response has supplied a store id, and status decides whether the store tap opens
 * the settings or the management screen.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.templeThirdParties.activity.BMAgreementActivity;
import com.torvelio.yearsculture.ui.templeThirdParties.activity.BankCardManageBMActivity;
import com.torvelio.yearsculture.ui.templeThirdParties.activity.CivilianServiceNewActivity;
import com.torvelio.yearsculture.ui.templeThirdParties.activity.StoreManagementActivity;
import com.torvelio.yearsculture.ui.templeThirdParties.activity.StoreRevenueActivity;
import com.torvelio.yearsculture.ui.templeThirdParties.activity.StoreSettingActivity;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.ServiceMineBean;
import com.torvelio.yearsculture.ui.templeThirdParties.contract.ServiceMineContract;
import com.torvelio.yearsculture.ui.templeThirdParties.presenter.ServiceMinePresenter;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.squareup.picasso.Picasso;
import com.yang.base.base.BaseFragment;
import com.yang.base.widgets.CircleImageView;

import java.util.HashMap;
import java.util.Map;

public class ServiceMineFragment extends BaseFragment<ServiceMineContract.Presenter> implements ServiceMineContract.View {


    @BindView(R.id.home_signin_back)
    ImageView iv_back;
    @BindView(R.id.mine_heard_img)
    CircleImageView mineHeardImg;
    @BindView(R.id.mine_tv_user_name)
    TextView mineTvUserName;
    @BindView(R.id.mine_tv_phone)
    TextView mineTvPhone;

    @BindView(R.id.mine_heard_news_number_tv)
    TextView mineHeardNewsNumberTv;
    @BindView(R.id.mine_tv_total_turnover)
    TextView mineTvTotalTurnover;
    @BindView(R.id.mine_balance_tv)
    TextView mineBalanceTv;
    @BindView(R.id.mine_general_order_tv)
    TextView mineGeneralOrderTv;
    /**
     * Copied from the "ID" argument; sent as type with each store-info request and passed on to
     * StoreManagementActivity as TYPE.
     */
    private String type;
    /**
     * Defaults used until getStore_infoSuccess replaces them. Before that, the store-settings
     * and revenue buttons do nothing.
     */
    private String storeId;
    private String status = "1";
    @Override
    public ServiceMineContract.Presenter initPresenter() {
        return new ServiceMinePresenter(this);
    }

    @Override
    public void initView() {

        // getArguments() must be non-null here, so the fragment has to be created with an
        // arguments Bundle; a missing "ID" entry only leaves type null.
        type = getArguments().getString("ID");
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        // These figures stay empty until business volume and balance arrive with the store
        // info.
        mineTvTotalTurnover.setText("");
        mineBalanceTv.setText("");

    }

    @Override
    public void requestData() {

    }

    @Override
    public void onResume() {
        // Requests on every resume, so returning from the settings, management or revenue screens
        // refreshes the figures and the status that routes the store tap.
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("key", SPConfig.isKey());
        getPresenter().get_store_info(map);
        super.onResume();
    }

    @Override
    public int getLayoutId() {
        return R.layout.frg_servicemine;
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }


    @OnClick({R.id.mine_ll_my_collection, R.id.mine_ll_my_shopping_cart
            , R.id.mine_heard_news, R.id.mine_help_ll, R.id.mine_ll_my_donation})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.mine_ll_my_collection:

                gotoActivity(BankCardManageBMActivity.class);
                break;
            case R.id.mine_ll_my_shopping_cart:
                if (TextUtils.isEmpty(storeId)) {
                    break;
                }
                // A status of "1", which is also the default, opens store settings with only the
                // store id; any other status opens management with keyType "business", the store
                // id, the value from SPConfig.getMid() and type.
                if ("1".equals(status)) {
                    StoreSettingActivity.show(getContext(), storeId);
                } else {
                    Bundle b = new Bundle();
                    b.putString("keyType", "business");
                    b.putString("STORE_ID", storeId);
                    b.putString("MID", SPConfig.getMid());
                    b.putString("TYPE", type);
                    gotoActivity(StoreManagementActivity.class, b);
                }

                break;
            case R.id.mine_heard_news:
                gotoActivity(CivilianServiceNewActivity.class);
                break;
            case R.id.mine_help_ll:
                BMAgreementActivity.show(getContext(), "2");

                break;
            case R.id.mine_ll_my_donation:
                if (TextUtils.isEmpty(storeId)) {
                    break;
                }
                StoreRevenueActivity.show(getContext(), storeId);
                break;
        }

    }

    @Override
    public void getStore_infoSuccess(ServiceMineBean bean) {
        // Saving these enables the store and revenue taps; a response with a null status routes
        // the store tap to management, since only "1" opens settings.
        storeId = bean.getStore_id();
        status = bean.getStatus();
        // The badge is hidden for an empty or "0" count; a count of "3" is shown as 3 and made
        // visible.
        if (TextUtils.isEmpty(bean.getMessage_count()) || "0".equals(bean.getMessage_count())) {
            mineHeardNewsNumberTv.setVisibility(View.GONE);
        } else {
            mineHeardNewsNumberTv.setText(bean.getMessage_count());
            mineHeardNewsNumberTv.setVisibility(View.VISIBLE);
        }
        // The avatar loads only when a label URL is present, otherwise the view keeps its current
        // image; while loading and on failure the default round image is shown.
        if (!TextUtils.isEmpty(bean.getStore_label())) {
            Picasso.with(getContext()).load(bean.getStore_label()).error(R.mipmap.moren_yuan).placeholder(R.mipmap.moren_yuan).into(mineHeardImg);
        }
        mineTvUserName.setText(bean.getStore_name());
        mineTvPhone.setText(bean.getStore_phone());
        mineTvTotalTurnover.setText(bean.getBusiness_volume());
        mineBalanceTv.setText(bean.getBalance());
        mineGeneralOrderTv.setText(bean.getTotal_order());


    }
}
