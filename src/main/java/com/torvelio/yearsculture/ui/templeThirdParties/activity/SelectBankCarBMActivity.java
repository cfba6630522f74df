/*
 * Lists the user's bank cards with one checkbox per row and returns the chosen card to the screen
 * that started this one. requestData sends the stored key and mid to the presenter's getBankCards.
 * The reply comes back through getBankCardsSuccess, which adds the cards to the adapter. Tapping a
 * row stores its position in index and redraws the list, so only that row shows as checked.
 * Confirm returns the card's name, number and id as a result. The "管理" title button opens
 * BankCardManageBMActivity.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.BindView;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.mine.bean.SelectBankCarBean;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.BankCardBean;
import com.torvelio.yearsculture.ui.templeThirdParties.contract.BankCardManageBMContract;
import com.torvelio.yearsculture.ui.templeThirdParties.presenter.BackCardManagePresenter;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.yang.base.adapter.baseadapter.BaseCommonAdapter;
import com.yang.base.adapter.baseadapter.BaseViewHolder;
import com.yang.base.base.BaseActivity;
import com.yang.base.widgets.ListViewScroll;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择银行卡
 */
public class SelectBankCarBMActivity extends BaseActivity<BankCardManageBMContract.Presenter> implements BankCardManageBMContract.View {

    @BindView(R.id.select_bank_listview)
    ListViewScroll mListview;

    @BindView(R.id.select_bank_btn)
    Button bt_confrim;

    private List<SelectBankCarBean> mList;

    private BaseCommonAdapter<BankCardBean.ListBean> commonAdapter;

    /**
     * Position of the selected row in the adapter; -1 means nothing is selected yet, and confirm
     * refuses to return while it stays -1.
     */
    private int index = -1;

    @Override
    public BankCardManageBMContract.Presenter initPresenter() {
        return new BackCardManagePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_bank_car_bm;
    }

    @Override
    public void initView() {
        setTitle("选择银行卡");

        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("管理");
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(BankCardManageBMActivity.class);
            }
        });



        bt_confrim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (index == -1) {
                    showToast("请选择银行卡");
                    return;
                }

                Intent intent = new Intent();
                // The same adapter position is read three times, for the bank name, the card
                // number and the card id that the caller receives.
                intent.putExtra("name", commonAdapter.getItem(index).getBank_name());
                intent.putExtra("number", commonAdapter.getItem(index).getCard());
                intent.putExtra("car_id", commonAdapter.getItem(index).getId());
                // -1 is the value of Activity.RESULT_OK, so the caller treats this as a successful
                // pick.
                setResult(-1, intent);
                finish();
            }
        });

        mList = new ArrayList<>();

        setAdapterList();

    }

    @Override
    public void requestData() {

        getInfoDate();

    }

    private void getInfoDate() {

        Map<String, Object> map = new HashMap<>();
        map.put("key", SPConfig.isKey());
        map.put("mid", SPConfig.getMid());
        getPresenter().getBankCards(map);

    }

    private void setAdapterList() {
        for (int i = 0; i < 3; i++) {
            SelectBankCarBean item = new SelectBankCarBean();
            mList.add(item);
        }

        commonAdapter = new BaseCommonAdapter<BankCardBean.ListBean>(mContext, R.layout.item_list_select_bank) {
            @Override
            protected void convert(BaseViewHolder viewHolder, BankCardBean.ListBean item, final int position) {
                CheckBox mCheckbox = viewHolder.getView(R.id.item_list_select_bank_checkbox);
                viewHolder.setText(R.id.item_list_select_bank_name, item.getBank_name());
                viewHolder.setText(R.id.item_list_select_bank_number, item.getCard());
                // ListView reuses row views, so the checkbox is set in both branches; otherwise a
                // reused row could keep a stale check mark.
                if (position == index) {
                    mCheckbox.setChecked(true);
                } else {
                    mCheckbox.setChecked(false);
                }
            }
        };

        mListview.setAdapter(commonAdapter);

        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the position is stored; notifyDataSetChanged makes convert run again so the
                // old row is unchecked and the new one is checked.
                index = position;

                commonAdapter.notifyDataSetChanged();
            }
        });

    }


    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void getBankCardsSuccess(BankCardBean bean) {
        // If the reply has no list, the adapter and any current selection stay as they were.
        if (bean.getList() != null) {
            commonAdapter.addAllData(bean.getList());
        }
    }

    @Override
    public void deleteBankCardSuccess(ResultBean bean) {

    }
}
