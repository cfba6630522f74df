/*
 * Lets the user enter a bank card, choosing the bank from a picker filled by the presenter, and
 * submits it. Tapping the bank text hides the keyboard and calls getBankinfo. getAddBankCaredSucc
 * stores the returned list in mList and builds and shows the picker, whose selection writes the
 * bank name back into that text view. Tapping confirm reads and checks the four inputs into the
 * bank_* fields and, only if they pass, sends them to getAddBankCared. getBankinfoSucc ends the
 * screen with RESULT_OK and a type extra of "1".
 */
package com.torvelio.yearsculture.ui.mine.activity;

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
import com.torvelio.yearsculture.ui.mine.bean.AddBankCardBean;
import com.torvelio.yearsculture.ui.mine.contract.AddBankCardConTract;
import com.torvelio.yearsculture.ui.mine.presenter.AddBankCardPresenter;
import com.torvelio.yearsculture.widget.utis.StringUtil;
import com.yang.base.base.BaseActivity;
import com.yang.base.utils.system.InputUtil;
import com.yang.base.widgets.dialog.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class AddBankCardActivity extends BaseActivity<AddBankCardConTract.Presenter> implements AddBankCardConTract.View {
    @BindView(R.id.add_bankcard_ll_select)
    LinearLayout add_bankcard_ll_select;

    @BindView(R.id.add_bankcard_select_bank_tv)
    TextView add_bankcard_select_bank_tv;

    @BindView(R.id.add_bankcard_et_name)
    EditText add_bankcard_et_name;

    @BindView(R.id.add_bankcard_et_bank_number)
    EditText add_bankcard_et_bank_number;

    @BindView(R.id.add_bankcard_et_branch)
    EditText add_bankcard_et_branch;

    @BindView(R.id.add_bankcard_tv_sure)
    TextView add_bankcard_tv_sure;

    /**
     * A new picker is built on every call to initCustomOptionPickertwo. The click listeners inside
     * its custom layout read this field; it is already set by then, because they only fire after
     * build() has returned.
     */
    private OptionsPickerView pvCustomOptionstwo;
    /**
     * Starts empty in initView and is replaced by the list from getAddBankCaredSucc. The picker
     * rows and the selection lookup both index into it, so options1 maps to the right bank only
     * while this is the same list that was passed to setPicker.
     */
    private List<AddBankCardBean.BankCardListBean> mList;
    private BaseDialog dialog;

    /**
     * Filled only by setInputse, all trimmed: bank_name from the holder-name field, bank_unname
     * from the selected-bank text, and bank_branch and bank_number from their own fields.
     */
    private String bank_name;
    private String bank_number;
    private String bank_unname;
    private String bank_branch;

    private String[] name = {"农村银行", "中国建设银行", "江西银行", "北京银行", "九江银行", "工商银行"};

    @Override
    public AddBankCardPresenter initPresenter() {
        return new AddBankCardPresenter(this);
    }

    @Override
    public void initView() {
        setTitle("添加银行卡");
        getIntent().getStringExtra("type");
        mList = new ArrayList<>();
        add_bankcard_select_bank_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputUtil.hideKeyboard(add_bankcard_et_name);
                InputUtil.hideKeyboard(add_bankcard_et_bank_number);
                InputUtil.hideKeyboard(add_bankcard_et_branch);
                // The bank list is requested here on each tap rather than in requestData, which
                // does nothing.
                getPresenter().getBankinfo();
            }
        });

        add_bankcard_tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation also refreshes the four bank_* fields, so the request always carries
                // the values that were just checked.
                if (setInputse()){
                    getPresenter().getAddBankCared(bank_name,bank_number,bank_unname,bank_branch);
                }
            }
        });

    }


    private void initCustomOptionPickertwo() { //条件选择器初始化，自定义布局

        pvCustomOptionstwo = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = mList.get(options1).getBankname();
                add_bankcard_select_bank_tv.setText(tx);
            }
        })

                .setLayoutRes(R.layout.dialog_addbankcard, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_queding);
                        TextView ivCancel = (TextView) v.findViewById(R.id.tv_quxiao);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData passes the current wheel position to the
                                // OnOptionsSelectListener above, which updates the bank text.
                                // Cancel below skips that step, so the text keeps its old value.
                                pvCustomOptionstwo.returnData();
                                pvCustomOptionstwo.dismiss();
                            }
                        });

                        ivCancel.setOnClickListener(new View.OnClickListener() {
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

        // Each call builds and shows a fresh picker over whatever mList holds now.
        pvCustomOptionstwo.setPicker(mList);//条件选择器
        pvCustomOptionstwo.show();
    }

    @Override
    public void requestData() {

    }



    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void getBankinfoSucc(ResultBean resultBean) {
        // Shows the success toast, returns RESULT_OK with the extra type "1" to the caller and
        // closes the screen.
        showToast("添加成功");
        Intent intent = new Intent();
        intent.putExtra("type","1");
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void getAddBankCaredSucc(AddBankCardBean bankCardBean) {
      // The picker is built only after this list arrives, so the selection listener always reads
      // the same list the picker was given.
      mList = bankCardBean.getBank_card_list();
      initCustomOptionPickertwo();
    }

    private boolean setInputse(){
        bank_name = add_bankcard_et_name.getText().toString().trim();
        bank_branch = add_bankcard_et_branch.getText().toString().trim();
        // The bank comes from the text view that the picker sets, not from an edit field.
        bank_unname = add_bankcard_select_bank_tv.getText().toString().trim();
        bank_number = add_bankcard_et_bank_number.getText().toString().trim();

        // Checks run in the order name, branch, bank, number. The first failure shows its prompt
        // and stops, so only one message appears per tap.
        if (StringUtil.isEmpty(bank_name)){
            showToast("请输入开户人姓名");
            return false;
        }
        if (StringUtil.isEmpty(bank_branch)){
            showToast("请输入开户分行");
            return false;
        }
        if (StringUtil.isEmpty(bank_unname)){
            showToast("请输入开户银行");
            return false;
        }
        if (StringUtil.isEmpty(bank_number)){
            showToast("请输入开户卡号");
            return false;
        }
        // Length is counted in characters after trimming: 15 fails, 16 through 19 pass, and 20
        // fails. The characters are not checked to be digits.
        if (bank_number.length()<16||bank_number.length()>19){
            showToast("请输入正确的卡号");
            return false;
        }
        return true;
    }
    @Override
    public int getLayoutId() {
        return R.layout.act_add_bankcard;
    }

}
