/*
 * Manages the user's bank cards. requestData asks the presenter for the cards of the stored member
 * id, and getBankCardsSuccess either fills the list or shows the empty panel. Both add buttons
 * open AddBankCardBMActivity for a result, and a returned type of "1" reloads the cards. Each
 * row's unbind button opens a confirmation dialog, and confirming sends a delete request.
 * deleteBankCardSuccess then removes the row at the remembered index; when no rows are left it
 * shows the empty panel and sets a result.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.BankCardBean;
import com.torvelio.yearsculture.ui.templeThirdParties.contract.BankCardManageBMContract;
import com.torvelio.yearsculture.ui.templeThirdParties.presenter.BackCardManagePresenter;
import com.torvelio.yearsculture.widget.utis.CommonDialog;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.yang.base.adapter.CommonOnClickListener;
import com.yang.base.adapter.baseadapter.BaseCommonAdapter;
import com.yang.base.adapter.baseadapter.BaseViewHolder;
import com.yang.base.base.BaseActivity;
import com.yang.base.base.SafeClickListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 银行卡管理
 */
public class BankCardManageBMActivity extends BaseActivity<BankCardManageBMContract.Presenter> implements BankCardManageBMContract.View {
    @BindView(R.id.bankcard_manage_list)
    ListView bankcard_manage_list;
    @BindView(R.id.bankcard_manage_tv_add_bankcard)
    TextView bankcard_manage_tv_add_bankcard;
    @BindView(R.id.bankcard_manage_byll_tv_add_bankcard)
    TextView bankcard_manage_byll_tv_add_bankcard;
    @BindView(R.id.bankcard_manage_null_ll)
    LinearLayout bankcard_manage_null_ll;
    private BaseCommonAdapter<BankCardBean.ListBean> list_adapter = null;
    /**
     * Position of the row whose unbind button was last tapped. deleteBankCardSuccess removes this
     * position, so it has to keep pointing at the same row until the delete reply arrives.
     */
    private int index;
    /**
     * Request code used by both add buttons and checked in onActivityResult.
     */
    private static final int MXAIN = 1;//添加银行卡

    @Override
    public BankCardManageBMContract.Presenter initPresenter() {
        return new BackCardManagePresenter(this);
    }

    @Override
    public void initView() {
        setTitle("银行卡管理");
        initListView();
        // Both add buttons launch the same screen with type "1" and the same request code.
        // getBankCardsSuccess hides this first button when there are no cards.
        bankcard_manage_tv_add_bankcard.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                Intent intent = new Intent(mContext, AddBankCardBMActivity.class);
                intent.putExtra("type", "1");
                startActivityForResult(intent, MXAIN);
            }
        });
        bankcard_manage_byll_tv_add_bankcard.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                Intent intent = new Intent(mContext, AddBankCardBMActivity.class);
                intent.putExtra("type", "1");
                startActivityForResult(intent, MXAIN);
            }
        });
    }

    @Override
    public void requestData() {
        getInfoDate();
    }

    /**
     * Reloads the full card list. It is also called after a card has been added.
     */
    private void getInfoDate() {
        Map<String, Object> map = new HashMap<>();
        map.put("key", SPConfig.isKey());
        map.put("mid", SPConfig.getMid());
        getPresenter().getBankCards(map);
    }

    private void initListView() {
        list_adapter = new BaseCommonAdapter<BankCardBean.ListBean>(mContext, R.layout.item_bankcard_manage) {

            @Override
            protected void convert(BaseViewHolder holder, BankCardBean.ListBean item, int position) {
                holder.setText(R.id.item_bankcard_manage_tv_name, item.getBank_name());
                holder.setText(R.id.item_bankcard_manage_tv_number, item.getCard());
                // The row position passed to the click both selects the card id for the delete
                // request and is stored so the same row can be removed later.
                holder.setOnClickListener(R.id.item_bankcard_manage_tv_unbind, position, new CommonOnClickListener() {
                    @Override
                    public void clickListener(View v, int index) {
                        BankCardManageBMActivity.this.index = index;
                        setDialog(((BankCardBean.ListBean) list_adapter.getItem(index)).getId());
                    }
                });
            }
        };
        bankcard_manage_list.setAdapter(list_adapter);
    }

    private void setDialog(String id) {
        new CommonDialog(mContext, "你确定取消解绑吗？", new CommonDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                // Only a confirmed dialog sends the delete request; the dialog is dismissed either
                // way.
                if (confirm) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("key", SPConfig.isKey());
                    map.put("card_id", id);
                    getPresenter().deleteBankCard(map);
                    dialog.dismiss();
                } else {
                    dialog.dismiss();
                }
            }
        }).show();
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_card_manage_bm;
    }

    private void setShowNull() {
        bankcard_manage_null_ll.setVisibility(View.VISIBLE);
        bankcard_manage_list.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result is handled, and only a returned type of "1" triggers the reload.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case MXAIN:
                    String type = data.getStringExtra("type");
                    if (type.equals("1")) {
                        //刷新数据
                        getInfoDate();
                    }
                    break;
            }
        }
    }

    @Override
    public void getBankCardsSuccess(BankCardBean bean) {
        // A non-empty reply replaces the whole list and shows it along with the header add button.
        // An empty reply hides that button and shows the empty panel.
        if (bean.getList().size() != 0) {
            list_adapter.clearData();
            list_adapter.addAllData(bean.getList());
            bankcard_manage_null_ll.setVisibility(View.GONE);
            bankcard_manage_list.setVisibility(View.VISIBLE);
            bankcard_manage_tv_add_bankcard.setVisibility(View.VISIBLE);
        } else {
            bankcard_manage_tv_add_bankcard.setVisibility(View.GONE);
            setShowNull();
        }
    }

    @Override
    public void deleteBankCardSuccess(ResultBean bean) {
        // The row is removed locally instead of reloading, using the index saved when unbind was
        // tapped.
        list_adapter.removeData(index);
        list_adapter.notifyDataSetChanged();
        // When the last card is gone, the empty panel is shown and the caller receives RESULT_OK
        // with size 0. Deleting a card while others remain sets no result.
        if (list_adapter.getCount() == 0) {
            setShowNull();
            Intent intent = new Intent();
            intent.putExtra("size", list_adapter.getCount());
            setResult(RESULT_OK, intent);
        }
    }
}
