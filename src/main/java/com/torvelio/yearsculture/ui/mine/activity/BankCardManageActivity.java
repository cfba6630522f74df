/*
 * Shows the user's bound bank cards in a list, lets them add a card or unbind one, and switches to
 * an empty-state layout when no cards remain. initView wires the list adapter and both add
 * buttons, and requestData asks the presenter for the card list, whose answer arrives in
 * getMineBankCardManageinfoSucc. Tapping unbind on a row records its position in index and opens a
 * confirmation dialog. On confirm the presenter is asked to unbind that card id, and the success
 * callback removes the row at the recorded index. When the last card goes, a result with size 0 is
 * set for the caller.
 */
package com.torvelio.yearsculture.ui.mine.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.mine.bean.MyBankInfoBean;
import com.torvelio.yearsculture.ui.mine.contract.BankCardManageConTract;
import com.torvelio.yearsculture.ui.mine.presenter.BankCardManagePresenter;
import com.torvelio.yearsculture.widget.utis.CommonDialog;
import com.yang.base.adapter.CommonOnClickListener;
import com.yang.base.adapter.baseadapter.BaseCommonAdapter;
import com.yang.base.adapter.baseadapter.BaseViewHolder;
import com.yang.base.base.BaseActivity;
import com.yang.base.base.SafeClickListener;

/**
 * 银行卡列表
 */
public class BankCardManageActivity extends BaseActivity<BankCardManageConTract.Presenter> implements BankCardManageConTract.View {

    @BindView(R.id.bankcard_manage_list)
    ListView bankcard_manage_list;
    @BindView(R.id.bankcard_manage_tv_add_bankcard)
    TextView bankcard_manage_tv_add_bankcard; // 添加银行卡
    @BindView(R.id.bankcard_manage_null_ll)
    LinearLayout bankcard_manage_null_ll;
    @BindView(R.id.bankcard_manage_byll_tv_add_bankcard)
    TextView bankcard_manage_byll_tv_add_bankcard; // 添加银行卡

    /**
     * Built once in initListView; its rows are replaced as a whole on each list load and removed
     * one at a time after unbinding.
     */
    private BaseCommonAdapter<MyBankInfoBean.BankListBean> list_adapter = null;
    /**
     * Position of the row whose unbind button was last tapped; getMineJieBankCardManageinfoSucc
     * removes this row, so the position must still match the adapter when the unbind succeeds.
     */
    private int index;

    /**
     * Request code for AddBankCardActivity; onActivityResult reloads the list only for this code
     * with RESULT_OK and a type extra of "1".
     */
    private static final int MXAIN = 1;//添加银行卡

    @Override
    public BankCardManagePresenter initPresenter() {
        return new BankCardManagePresenter(this);
    }

    @Override
    public void initView() {
        setTitle("银行卡管理");
        initListView();

        // Both add buttons, the one under the list and the one in the empty layout, start the same
        // add-card screen with type "1" under the same request code.
        bankcard_manage_tv_add_bankcard.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                Intent i = new Intent(mContext, AddBankCardActivity.class);
                i.putExtra("type", "1");
                startActivityForResult(i, MXAIN);
            }
        });
        bankcard_manage_byll_tv_add_bankcard.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                Intent i = new Intent(mContext, AddBankCardActivity.class);
                i.putExtra("type", "1");
                startActivityForResult(i, MXAIN);
            }
        });
    }

    @Override
    public void requestData() {
        getInfoDate();
    }

    /**
     * 获取数据
     */
    private void getInfoDate() {
        getPresenter().getMineBankCardManageinfo();
    }

    /**
     * 初始化
     */
    private void initListView() {
        list_adapter = new BaseCommonAdapter<MyBankInfoBean.BankListBean>(mContext, R.layout.item_bankcard_manage) {
            @Override
            protected void convert(BaseViewHolder holder, MyBankInfoBean.BankListBean item, int position) {
                holder.setText(R.id.item_bankcard_manage_tv_name, item.getBankname());
                holder.setText(R.id.item_bankcard_manage_tv_number, item.getBank_account());
                holder.setOnClickListener(R.id.item_bankcard_manage_tv_unbind, position, new CommonOnClickListener() {
                    @Override
                    public void clickListener(View view, int position) {
                        index = position;
                        // The card id is read from the adapter at the tapped position and handed
                        // to the dialog, which sends it to the presenter only on confirm.
                        setDialog(list_adapter.getItem(position).getId());
                    }
                });
            }
        };
        bankcard_manage_list.setAdapter(list_adapter);
    }

    /**
     * 确定解除弹框
     */
    private void setDialog(String id) {
        CommonDialog incomeDialog = new CommonDialog(mContext, "你确定取消解绑吗？", new CommonDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    getPresenter().getMineJieBankCardManageinfo(id);
                    dialog.dismiss();
                } else {
                    dialog.dismiss();
                }
            }
        });
        incomeDialog.show();
    }

    @Override
    public void showErrorMsg(String message) {
        showToast(message);
    }

    @Override
    public void getMineBankCardManageinfoSucc(MyBankInfoBean data) {
        // A non-empty list replaces the adapter contents and shows the list with its add button;
        // an empty one hides that button and shows the empty layout, leaving the adapter contents
        // as they were but hidden.
        if (data.getBankList().size() != 0) {
            list_adapter.clearData();
            list_adapter.addAllData(data.getBankList());

            bankcard_manage_null_ll.setVisibility(View.GONE);
            bankcard_manage_list.setVisibility(View.VISIBLE);
            bankcard_manage_tv_add_bankcard.setVisibility(View.VISIBLE);
        } else {
            bankcard_manage_tv_add_bankcard.setVisibility(View.GONE);
            setShowNull();
        }
    }

    /**
     * 显示空页面
     */
    private void setShowNull() {
        bankcard_manage_null_ll.setVisibility(View.VISIBLE);
        bankcard_manage_list.setVisibility(View.GONE);
    }

    @Override
    public void getMineJieBankCardManageinfoSucc(ResultBean data) {
        list_adapter.removeData(index);
        list_adapter.notifyDataSetChanged();
        // The result is set only when the last card is removed, giving the caller size 0; with
        // cards left no result is set, so the caller receives RESULT_CANCELED when this screen
        // closes.
        if (list_adapter.getCount() == 0) {
            setShowNull();
            Intent i = new Intent();
            i.putExtra("size", list_adapter.getCount());
            setResult(RESULT_OK, i);

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is RESULT_OK, so a cancelled add-card screen leaves the list untouched.
        if (resultCode == -1) {
            if (requestCode == MXAIN) { // 添加银行卡成功刷新页面
                if (data.getStringExtra("type").equals("1")) {
                    getInfoDate();
                }
            }
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.act_bankcard_manage;
    }
}
