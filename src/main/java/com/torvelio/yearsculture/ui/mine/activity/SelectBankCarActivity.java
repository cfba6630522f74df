/*
 * Lets the user pick one of their bank cards and returns it to the calling screen. requestData
 * asks BankCardManagePresenter for the card list, and getMineBankCardManageinfoSucc hands the list
 * to the adapter. A row click stores its position in index and redraws, so only that row shows as
 * checked. The confirm button returns that card's name, account number and id with RESULT_OK, or
 * shows a toast if nothing is picked. The "管理" title button opens BankCardManageActivity.
 */
package com.torvelio.yearsculture.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.BindView;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.mine.bean.MyBankInfoBean;
import com.torvelio.yearsculture.ui.mine.bean.SelectBankCarBean;
import com.torvelio.yearsculture.ui.mine.contract.BankCardManageConTract;
import com.torvelio.yearsculture.ui.mine.presenter.BankCardManagePresenter;
import com.yang.base.adapter.baseadapter.BaseCommonAdapter;
import com.yang.base.adapter.baseadapter.BaseViewHolder;
import com.yang.base.base.BaseActivity;
import com.yang.base.widgets.ListViewScroll;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:        选择银行卡
 */

public class SelectBankCarActivity extends BaseActivity<BankCardManageConTract.Presenter> implements BankCardManageConTract.View {

    @BindView(R.id.select_bank_listview)
    ListViewScroll mListview;
    @BindView(R.id.select_bank_btn)
    Button bt_confrim;
    private BaseCommonAdapter<MyBankInfoBean.BankListBean> commonAdapter;

    private List<SelectBankCarBean> mList;

    /**
     * The position of the chosen card in commonAdapter, or -1 while none is chosen.
     */
    private int index = -1;

    @Override
    public BankCardManagePresenter initPresenter() {
        return new BankCardManagePresenter(this);
    }

    @Override
    public void initView() {
        setTitle("选择银行卡");
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("管理");
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(BankCardManageActivity.class);
            }
        });

        bt_confrim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check on -1 stops commonAdapter.getItem from being called with an invalid
                // position.
                if (index == -1) {
                    showToast("请选择银行卡");
                } else {
                    // The caller reads the result from the extras "name", "number" and "car_id".
                    Intent intent = new Intent();
                    intent.putExtra("name",commonAdapter.getItem(index).getBankname());
                    intent.putExtra("number",commonAdapter.getItem(index).getBank_account());
                    intent.putExtra("car_id",commonAdapter.getItem(index).getId());
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });

        mList = new ArrayList<>();
        setAdapterList();
    }

    @Override
    public void requestData() {
        getInfoDate();
    }

    private void getInfoDate(){
        getPresenter().getMineBankCardManageinfo();
    }

    private void setAdapterList() {
        for (int i = 0; i < 3; i++) {
            SelectBankCarBean bean = new SelectBankCarBean();
            mList.add(bean);
        }


        commonAdapter = new BaseCommonAdapter<MyBankInfoBean.BankListBean>(mContext, R.layout.item_list_select_bank) {
            @Override
            protected void convert(BaseViewHolder holder, MyBankInfoBean.BankListBean item, final int position) {
                CheckBox checkBox = holder.getView(R.id.item_list_select_bank_checkbox);
                holder.setText(R.id.item_list_select_bank_name, item.getBankname());
                holder.setText(R.id.item_list_select_bank_number, item.getBank_account());
                // The checked state comes only from index, not from the item, and both branches
                // set it because recycled rows keep their old state. For example, after row 2 is
                // tapped, index is 2 and every other row is unchecked on redraw.
                if (position == index) {
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }
            }
        };
        mListview.setAdapter(commonAdapter);

        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Storing the position and then calling notifyDataSetChanged rebinds every visible
                // row, which clears the previous row's check mark.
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
    public int getLayoutId() {
        return R.layout.act_selectbankcar;
    }

    @Override
    public void getMineBankCardManageinfoSucc(MyBankInfoBean bean) {
        // A null card list leaves the adapter unchanged, and index stays as it was.
        if (bean.getBankList() != null){
            commonAdapter.addAllData(bean.getBankList());
        }

    }

    /**
     * This screen takes no action on this callback.
     */
    @Override
    public void getMineJieBankCardManageinfoSucc(ResultBean bean) {

    }
}
