/*
 * Form screen for adding a bank card, driven through an AddBankCardBMContract presenter. Tapping
 * the bank field hides the keyboard and asks the presenter for the bank list; getBankCardSuccess
 * stores that list and opens a one-level picker whose choice is written into the bank field.
 * Confirming runs setInputse, which copies the trimmed inputs into the bank_* fields and validates
 * them, and only then builds the request from those fields for addBankCard. On success the screen
 * returns RESULT_OK with a "type" extra of "1" and finishes.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.BankCardInfoBean;
import com.torvelio.yearsculture.ui.templeThirdParties.contract.AddBankCardBMContract;
import com.torvelio.yearsculture.ui.templeThirdParties.presenter.AddBackCardPresenter;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.torvelio.yearsculture.widget.utis.StringUtil;
import com.yang.base.base.BaseActivity;
import com.yang.base.utils.system.InputUtil;
import com.yang.base.widgets.dialog.BaseDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddBankCardBMActivity extends BaseActivity<AddBankCardBMContract.Presenter> implements AddBankCardBMContract.View {

    /**
     * 请选择您的银行卡
     */
    @BindView(R.id.add_bankcard_ll_select)
    LinearLayout add_bankcard_ll_select;
    @BindView(R.id.add_bankcard_select_bank_tv)
    TextView add_bankcard_select_bank_tv;
    /**
     * 开户银行
     */
    @BindView(R.id.add_bankcard_et_name)
    EditText add_bankcard_et_name;
    /**
     * 开户卡号
     */
    @BindView(R.id.add_bankcard_et_bank_number)
    EditText add_bankcard_et_bank_number;
    /**
     * 开户分行
     */
    @BindView(R.id.add_bankcard_et_branch)
    EditText add_bankcard_et_branch;
    @BindView(R.id.add_bankcard_tv_sure)
    TextView add_bankcard_tv_sure;//确定添加
    private OptionsPickerView pvCustomOptionstwo;


    private BaseDialog dialog;

    private String[] name = {
            "农村银行", "中国建设银行", "江西银行", "北京银行", "九江银行", "工商银行"
    };
    /**
     * Bank names shown by the picker; empty until getBankCardSuccess replaces it with the server's
     * list.
     */
    private List<String> mList;

    @Override
    public AddBankCardBMContract.Presenter initPresenter() {
        return new AddBackCardPresenter(this);
    }

    @Override
    public void initView() {
        setTitle("添加银行卡");
        getIntent().getStringExtra("type");
        mList = new ArrayList<>();
        add_bankcard_select_bank_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden from all three inputs so it does not cover the picker
                // that opens once the list arrives.
                InputUtil.hideKeyboard(add_bankcard_et_name);
                InputUtil.hideKeyboard(add_bankcard_et_bank_number);
                InputUtil.hideKeyboard(add_bankcard_et_branch);
                Map<String, Object> params = new HashMap<>();
                // Each request carries the stored key and mid from SPConfig.
                params.put("key", SPConfig.isKey());
                params.put("mid", SPConfig.getMid());
                getPresenter().getBankCard(params);
            }
        });
        //确定
        add_bankcard_tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setInputse fills the bank_* fields that the map below reads, so it must run
                // first; if it returns false nothing is sent.
                if (setInputse()) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("key", SPConfig.isKey());
                    map.put("mid", SPConfig.getMid());
                    map.put("bank_branch", bank_branch);//开户分行
                    map.put("bank_name", bank_name);//开户行
                    map.put("card", bank_number);//开户卡号
                    // Holder name, taken from add_bankcard_et_name.
                    map.put("cardholder", bank_unname);
                    getPresenter().addBankCard(map);
                }
            }
        });


    }


    /**
     * Builds a new picker over mList and shows it; it is called once per successful bank list
     * load, so each tap on the bank field builds a fresh picker.
     */
    private void initCustomOptionPickertwo() {

        pvCustomOptionstwo = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = mList.get(options1);
                add_bankcard_select_bank_tv.setText(tx);
            }
        }).setLayoutRes(R.layout.dialog_addbankcard, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tv_queding = (TextView) v.findViewById(R.id.tv_queding);
                final TextView tv_quxiao = (TextView) v.findViewById(R.id.tv_quxiao);
                tv_queding.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData calls onOptionsSelect with the current position before the
                        // dialog closes; cancel only closes it, leaving the bank field unchanged.
                        pvCustomOptionstwo.returnData();
                        pvCustomOptionstwo.dismiss();
                    }
                });

                tv_quxiao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvCustomOptionstwo.dismiss();
                    }
                });

            }
        })
                .setDividerColor(0xFFEB0B0B)
                .setContentTextSize(18)
                .isCenterLabel(false)
                .build();
        // The single-list form of setPicker gives a one-level picker.
        pvCustomOptionstwo.setPicker(mList);
        pvCustomOptionstwo.show();

    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }


    private String bank_name;
    private String bank_branch;
    private String bank_number;
    private String bank_unname;


    /**
     * Copies the trimmed inputs into the bank_* fields, then checks bank, branch, holder name and
     * card number in that order; the first empty value shows its toast and returns false.
     */
    private boolean setInputse() {
        bank_name = add_bankcard_select_bank_tv.getText().toString().trim();//开户行
        bank_branch = add_bankcard_et_branch.getText().toString().trim();//开户分行
        // The text of add_bankcard_et_name is used as the card holder's name and sent as
        // "cardholder".
        bank_unname = add_bankcard_et_name.getText().toString().trim();
        bank_number = add_bankcard_et_bank_number.getText().toString().trim();//开户卡号


        if (StringUtil.isEmpty(bank_name)) {
            showToast("请输入开户银行");
            return false;
        }
        if (StringUtil.isEmpty(bank_branch)) {
            showToast("请输入开户分行");
            return false;
        }
        if (StringUtil.isEmpty(bank_unname)) {
            showToast("请输入开户人姓名");
            return false;
        }
        if (StringUtil.isEmpty(bank_number)) {
            showToast("请输入开户卡号");
            return false;
        }
        // Length must be between 16 and 19 inclusive: a 15-character number fails, while 16 or 19
        // pass.
        if (bank_number.length() < 16 || bank_number.length() > 19) {
            showToast("请输入正确的卡号");
            return false;
        }
        return true;
    }

    @Override
    public void addBankCardSuccess(ResultBean resultBean) {
        showToast("添加成功");
        Intent intent = new Intent();
        // The caller gets RESULT_OK with "type" set to "1" in the returned intent.
        intent.putExtra("type", "1");
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void getBankCardSuccess(BankCardInfoBean bankCardInfoBean) {
        // The presenter's list replaces mList before the picker is built from it.
        mList = bankCardInfoBean.getList();
        initCustomOptionPickertwo();
    }

    @Override
    public void requestData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_bank_card_bm;
    }
}
