/*
 * Shows the list of convenient-service entries and routes taps on each row to booking,
 * job-hunting, joining or review-status screens. Data is requested through the presenter with the
 * stored key on every onResume, and on requestData after its first call. getConventientDataSuccess
 * then replaces the adapter's rows. The adapter's convert writes a status label into each row from
 * its joinin_state and position, and MyCommonOnClickListener later reads that same label text back
 * to choose the next screen, so the strings in both places must match. A toolbar action and two
 * floating buttons open the order and booking lists.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.craftsman.activity.JobHuntingActivity;
import com.torvelio.yearsculture.ui.loginandregister.activity.LoginActivity;
import com.torvelio.yearsculture.ui.templeThirdParties.activity.ApplyEnterActivity;
import com.torvelio.yearsculture.ui.templeThirdParties.activity.ApplyEnterBellWorkerActivity;
import com.torvelio.yearsculture.ui.templeThirdParties.activity.ApplyEnterCookActivity;
import com.torvelio.yearsculture.ui.templeThirdParties.activity.BookListActivity;
import com.torvelio.yearsculture.ui.templeThirdParties.activity.BookNowActivity;
import com.torvelio.yearsculture.ui.templeThirdParties.activity.CivilianServiceActivity;
import com.torvelio.yearsculture.ui.templeThirdParties.activity.CivilianServicePlaceMyOrderActivity;
import com.torvelio.yearsculture.ui.templeThirdParties.activity.UploadStatusActivity;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.ConvenientSerViceBean;
import com.torvelio.yearsculture.ui.templeThirdParties.contract.ConvenientServiceContract;
import com.torvelio.yearsculture.ui.templeThirdParties.presenter.ConventientServiccePresenter;
import com.torvelio.yearsculture.widget.suspensionfab.FabAttributes;
import com.torvelio.yearsculture.widget.suspensionfab.OnFabClickListener;
import com.torvelio.yearsculture.widget.suspensionfab.SuspensionFab;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.yang.base.adapter.CommonOnClickListener;
import com.yang.base.adapter.baseadapter.BaseCommonAdapter;
import com.yang.base.adapter.baseadapter.BaseViewHolder;
import com.yang.base.base.BaseFragmentRefresh;
import com.yang.base.base.SafeClickListener;
import com.yang.base.glide.GlideApp;

import java.util.HashMap;
import java.util.Map;

public class ConvenientSerViceFragment extends BaseFragmentRefresh<ConvenientServiceContract.Presenter, ListView> implements ConvenientServiceContract.View {


    @BindView(R.id.convenient_listview)
    ListView mListview;
    @BindView(R.id.common_toolbar_right)
    TextView tv_right;
    @BindView(R.id.common_toolbar_back)
    ImageView iv_back;
    @BindView(R.id.fab_top)
    SuspensionFab fab_top;
    /**
     * False until the first requestData call, which only sets it to true; onResume requests data
     * whatever this flag holds.
     */
    boolean isShow=false;
    @Override
    public ConvenientServiceContract.Presenter initPresenter() {
        return new ConventientServiccePresenter(this);
    }

    @Override
    public void initView() {
        // Only pull-to-refresh stays enabled, because each successful response replaces the whole
        // list rather than adding to it.
        mRefreshLayout.setEnableLoadmore(false);
        setAdapterList();
        tv_right.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                gotoActivity(CivilianServicePlaceMyOrderActivity.class);

            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // add multiple FabAttributes
        FabAttributes fab1Attr = new FabAttributes.Builder()
                .setBackgroundTint(Color.parseColor("#00000000"))
                .setSrc(getResources().getDrawable(R.mipmap.order))
                .setFabSize(0)
                .setPressedTranslationZ(10)
                .setTag(1)
                .build();
        FabAttributes fab2Attr = new FabAttributes.Builder()
                .setBackgroundTint(Color.parseColor("#00000000"))
                .setSrc(getResources().getDrawable(R.mipmap.roobberyorders))
                .setFabSize(0)
                .setPressedTranslationZ(10)
                .setTag(2)
                .build();
        // The tags set on the two attributes, 1 and 2, are the values the click listener below
        // switches on; a new button needs a matching case there.
        fab_top.addFab(fab1Attr, fab2Attr); //multiple
        fab_top.setFabClickListener(new OnFabClickListener() {
            @Override
            public void onFabClick(ImageView fab, Object tag) {
                switch ((int) tag) {
                    case 1:
                        //我的订单
                        gotoActivity(CivilianServicePlaceMyOrderActivity.class);
                        break;
                    case 2:
                        gotoActivity(BookListActivity.class);
                        break;
                }
            }
        });
    }

    /**
     * 刷新时请求
     */
    @Override
    public void requestData() {
        Log.e("TAGTAG",isShow?"1":"2");
        // Trace: first call, isShow false, so it is set to true and nothing is requested; second
        // call, isShow true, so the stored key is sent to getConventientData.
        if (isShow){
            Map<String, Object> map = new HashMap<>();
            map.put("key", SPConfig.isKey());
            getPresenter().getConventientData(map);
        }else {
            isShow=true;
        }


    }


    @Override
    public void onResume() {
        // Requests on every resume, so the list and its join labels are reloaded whenever the
        // fragment becomes active again, before the base class resume runs.
        Map<String, Object> map = new HashMap<>();
        map.put("key", SPConfig.isKey());
        getPresenter().getConventientData(map);

        super.onResume();
    }

    /**
     * Created once in setAdapterList during initView; the click listener reads rows from it by
     * position, so its data must stay in the same order as the rows on screen.
     */
    private BaseCommonAdapter<ConvenientSerViceBean.ListBean> commonAdapter;

    private void setAdapterList() {
        // Binds one row: logo and poster through Glide, the name, and the status label; the poster
        // and the label each get a click listener that carries the row position.
        commonAdapter = new BaseCommonAdapter<ConvenientSerViceBean.ListBean>(mContext, R.layout.item_list_conven) {

            @Override

            protected void convert(BaseViewHolder holder, ConvenientSerViceBean.ListBean itemData, int position) {

                GlideApp.with(mContext).load(itemData.getSc_logo()).into((ImageView) holder.getView(R.id.item_list_conven_iv_title));
                GlideApp.with(mContext).load(itemData.getSc_poster()).into((ImageView) holder.getView(R.id.item_list_conven_iv_zhu));
                holder.setOnClickListener(R.id.item_list_conven_iv_zhu, position, new MyCommonOnClickListener(holder));
                holder.setText(R.id.item_list_conven_name, itemData.getSc_name());
                // The row at position 4 never shows a label, and its poster opens the job-hunting
                // screen instead of booking; positions are fixed indexes into the server list, so
                // a reordered list moves this treatment to another entry.
                if (position == 4) {
                    holder.setVisible(R.id.item_list_conven_type, false);
                } else {
                    holder.setVisible(R.id.item_list_conven_type, true);
                    // Maps joinin_state to the label text: "0" means not yet joined, 10/20/30/31
                    // are review states, and 40 means merchant management. Any other state clears
                    // the label text.
                    if ("0".equals(itemData.getJoinin_state())) {
                        // For a not-joined entry the label depends on the row: position 2 gets the
                        // hourly-worker joining text, position 3 the cook joining text, and any
                        // other position the merchant joining text; each text opens a different
                        // application screen in clickListener.
                        if (position == 2) {
                            holder.setText(R.id.item_list_conven_type, "钟点工入驻");
                        } else {
                            if (position == 3) {
                                holder.setText(R.id.item_list_conven_type, "厨师入驻");
                            } else {
                                holder.setText(R.id.item_list_conven_type, "商家端入驻");
                            }

                        }
                    } else if ("10".equals(itemData.getJoinin_state())) {
                        holder.setText(R.id.item_list_conven_type, "审核中");
                    } else if ("20".equals(itemData.getJoinin_state())) {
                        holder.setText(R.id.item_list_conven_type, "审核成功");
                    } else if ("30".equals(itemData.getJoinin_state())) {
                        holder.setText(R.id.item_list_conven_type, "审核失败");
                    } else if ("31".equals(itemData.getJoinin_state())) {
                        holder.setText(R.id.item_list_conven_type, "缴费审核失败");
                    } else if ("40".equals(itemData.getJoinin_state())) {
                        holder.setText(R.id.item_list_conven_type, "商家端管理");
                    } else {
                        holder.setText(R.id.item_list_conven_type, "");
                    }
                }
                // Attached even when the label is hidden or empty; an empty label matches no case
                // in clickListener, so a tap on it does nothing.
                holder.setOnClickListener(R.id.item_list_conven_type, position, new MyCommonOnClickListener(holder));
            }

        };
        mListview.setAdapter(commonAdapter);
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    @Override
    public void getConventientDataSuccess(ConvenientSerViceBean bean) {
        Log.e("TAGATG", bean.toString());
        // Only a non-empty list replaces the rows: clear, add all, notify, then successAfter with
        // the new count. A null or empty list leaves the previous rows on screen and calls neither
        // successAfter nor failureAfter.
        if (bean != null) {
            if (bean.getList() != null && bean.getList().size() != 0) {
                if (commonAdapter != null) {
                    commonAdapter.clearData();
                    commonAdapter.addAllData(bean.getList());
                    commonAdapter.notifyDataSetChanged();
                    successAfter(commonAdapter.getCount());
                }

            }
        }

    }

    @Override
    public void showErrorMsg(String msg) {
        // The message is logged and shown as a toast before failureAfter(0); the adapter is not
        // touched, so rows from the last success remain.
        Log.e("TAGTAG", msg);
        showToast(msg);
        failureAfter(0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.frg_convenient_service;
    }

    /**
     * 列表项的点击事件
     */
    class MyCommonOnClickListener implements CommonOnClickListener {

        private BaseViewHolder mHolder;

        public MyCommonOnClickListener(BaseViewHolder holder) {
            this.mHolder = holder;
        }

        @Override
        public void clickListener(View view, int position) {
            // One listener class serves both the poster and the label; the clicked view's id picks
            // the branch, and position is the row index given when the row was bound.
            switch (view.getId()) {
                case R.id.item_list_conven_iv_zhu:
                    // Both branches need a non-empty stored key; without one the user is sent to
                    // LoginActivity and nothing else happens.
                    if (TextUtils.isEmpty(SPConfig.isKey())) {
                        showToast("你还没有登陆");
                        gotoActivity(LoginActivity.class);
                        return;
                    }
                    //进入对应的页面
                    if (position == 4) {
                        JobHuntingActivity.show(getContext());
                    } else {
                        // The booking screen receives the row's id as bookingType, its count_down
                        // as bookingTime and its order_id as bookingorderid.
                        Bundle b = new Bundle();
                        b.putString("bookingType", commonAdapter.getAllData().get(position).getId());
                        b.putString("bookingTime", commonAdapter.getAllData().get(position).getCount_down());
                        b.putString("bookingorderid", commonAdapter.getAllData().get(position).getOrder_id());
                        gotoActivity(BookNowActivity.class, b);
                    }


                    break;
                case R.id.item_list_conven_type:
                    TextView tv = (TextView) view;
                    Bundle b = new Bundle();
                    if (TextUtils.isEmpty(SPConfig.isKey())) {
                        showToast("你还没有登陆");
                        gotoActivity(LoginActivity.class);
                        return;
                    }
                    // Routes on the label text that convert wrote, not on joinin_state: for
                    // example joinin_state "10" gives "审核中", which opens UploadStatusActivity with
                    // type "1". Any text not listed, including the empty label, falls through
                    // without navigating.
                    switch (tv.getText().toString()) {
                        case "钟点工入驻":
                            ApplyEnterBellWorkerActivity.show(getContext(),commonAdapter.getAllData().get(position).getId(), false,"");

                            break;
                        case "厨师入驻":
                            ApplyEnterCookActivity.show(getContext(),commonAdapter.getAllData().get(position).getId(), false);

                            break;
                        case "商家端入驻":
                            // The joining screen and the management screen below both receive the
                            // row id under "ID".
                            b.putString("ID", commonAdapter.getAllData().get(position).getId());
                            gotoActivity(ApplyEnterActivity.class, b);
                            break;
                        case "商家端管理":
                            b.putString("ID", commonAdapter.getAllData().get(position).getId());
                            gotoActivity(CivilianServiceActivity.class, b);
                            break;
                        case "审核中":
                            b.putString("type", "1");
                            gotoActivity(UploadStatusActivity.class, b);
                            break;
                        case "审核成功":
                            b.putString("type", "2");
                            b.putString("stype", commonAdapter.getAllData().get(position).getId());
                            gotoActivity(UploadStatusActivity.class, b);
                            break;
                        case "审核失败":
                            b.putString("type", "3");
                            b.putString("stype", commonAdapter.getAllData().get(position).getId());
                            gotoActivity(UploadStatusActivity.class, b);
                            break;
                        // Both failure labels send type "3" with the row id as stype, so
                        // UploadStatusActivity gets the same extras for either.
                        case "缴费审核失败":
                            b.putString("type", "3");
                            b.putString("stype", commonAdapter.getAllData().get(position).getId());
                            gotoActivity(UploadStatusActivity.class, b);
                            break;

                    }

                    break;
            }
        }
    }
}
