/*
 * Lets the user apply for a refund on the item whose rec_id arrives in the launch extras.
 * requestData asks for the refund info; its success shows the refundable amount and keeps the
 * reason list, which the bottom dialog shows so one reason can be picked. Submit requires a reason
 * and takes the trimmed note. It then either confirms at once with an empty image string, or first
 * uploads the chosen photos and confirms from the upload callback. The fields reson, add_reson and
 * rec_id carry the request across that callback. A confirmed refund opens RefundProgressActivity
 * with the refund id and closes this screen.
 */
package com.torvelio.yearsculture.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.mine.bean.ApplyForAfterSalesBean;
import com.torvelio.yearsculture.ui.mine.contract.ApplyForAfterSalesConTract;
import com.torvelio.yearsculture.ui.mine.contract.ImageShangBean;
import com.torvelio.yearsculture.ui.mine.presenter.ApplyForAfterSalesPresenter;
import com.torvelio.yearsculture.utils.LoginDownlineUtil;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.torvelio.yearsculture.widget.utis.StringUtil;
import com.yang.base.adapter.baseadapter.BaseCommonAdapter;
import com.yang.base.adapter.baseadapter.BaseViewHolder;
import com.yang.base.base.BaseActivity;
import com.yang.base.base.SafeClickListener;
import com.yang.base.widgets.dialog.BaseDialog;
import com.yang.base.widgets.photopicker.widgets.PhotoPickerView;

import java.util.ArrayList;
import java.util.List;

public class ApplyForAfterSalesActivity extends BaseActivity<ApplyForAfterSalesConTract.Presenter> implements ApplyForAfterSalesConTract.View {

    @BindView(R.id.after_sales_et_why)
    EditText after_sales_et_why;

    @BindView(R.id.after_sales_btn_submit)
    Button after_sales_btn_submit;

    @BindView(R.id.tv_value)
    TextView tv_reson;

    @BindView(R.id.shentui_money_tui)
    TextView tv_tui_money;

    @BindView(R.id.shentui_money)
    TextView tv_money;

    @BindView(R.id.mPhotoPickerView)
    PhotoPickerView mPhotoPickerView;

    private BaseCommonAdapter<String> commonAdapter;
    private List<String> mList;
    private BaseDialog dialog;
    /**
     * The checked row of the reason dialog. It survives between openings, so a reopened dialog
     * shows the last pick. It starts at 0, so the first row is checked by default.
     */
    private int index = 0;
    /**
     * Null until the dialog binds the checked row or a row is tapped; submit is refused while it
     * is empty.
     */
    private String reson;
    private String add_reson="";
    private String rec_id;

    @Override
    public ApplyForAfterSalesPresenter initPresenter() {
        return new ApplyForAfterSalesPresenter(this);
    }

    @Override
    public void initView() {
        softKeyboardAdaptive();
        setTitle("申请退款");
        // At most four photos can be chosen.
        mPhotoPickerView.setMaxNum(4);
        // The launch extras must be present, because getExtras() is used without a check. rec_id
        // is sent with both the info request and the confirm.
        rec_id = getIntent().getExtras().getString("rec_id");
        mList = new ArrayList<>();
        tv_reson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResonDialog();
            }
        });

        after_sales_btn_submit.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                if (StringUtil.isEmpty(reson)){
                    showToast("请选择退款原因");
                    return;
                }
                // The note is optional and is reset to an empty string when blank, so a note
                // cleared after an earlier attempt is not sent again.
                if (!StringUtil.isEmpty(after_sales_et_why.getText().toString().trim())){
                      add_reson = after_sales_et_why.getText().toString().trim();
                }else {
                    add_reson = "";
                }
                // With no photos, the confirm goes out at once. Otherwise the upload runs first,
                // and getApplyForAfterSalesImage sends the confirm with the returned image string.
                if (mPhotoPickerView.getGirdLists().size() == 0) {
                    getPresenter().getApplyForAfterSalesConfrim(rec_id,reson,add_reson,"");
                }else {
                    getPresenter().getApplyForAfterSalesImage("1",mPhotoPickerView.getGirdLists());
                }
            }
        });
        after_sales_et_why.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                /** 超过最大数后截断，并记录光标结束位置*/
                int selectionEnd = 0;
                // Caps the note at 200 characters. If a paste brings it to 230 with the cursor at
                // the end, the text is cut to 200 and the cursor moves to 200; a cursor at 50
                // stays at 50. setText calls this watcher again, but the new length is 200, so
                // this branch does not run a second time.
                if (s.length() > 200) {
                    selectionEnd = Selection.getSelectionEnd(s);
                    String newStr = s.toString().substring(0, 200);
                    after_sales_et_why.setText(newStr);
                    Editable newEditable =   after_sales_et_why.getText();
                    int newLen = newEditable.length();
                    if (selectionEnd > newLen) {
                        selectionEnd = newEditable.length();
                    }
                    /** 设置新光标所在的位置*/
                    Selection.setSelection(newEditable, selectionEnd);
                    showToast("最多只能输入200个字");
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mPhotoPickerView.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    public void requestData() {
          getPresenter().getApplyForAfterSalesinfo(rec_id);
    }

    private void setResonDialog() {
        // A new dialog and adapter are created on each call and filled from whatever mList holds
        // at that moment, which is empty if the info response has not yet arrived.
        dialog = new BaseDialog(mContext) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_reson;
            }
        };
        dialog.setCanCancelBack(false);
        dialog.setGravity(Gravity.BOTTOM);
        dialog.setAnimation(R.style.DialogBottomAnim);
        dialog.show();

        ListView lv = (ListView) dialog.getView(R.id.dialog_reson_listview);
        dialog.getView(R.id.dialog_reson_confrim).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_reson.setText(reson);
                dialog.dismiss();
            }
        });

        commonAdapter = new BaseCommonAdapter<String>(mContext, R.layout.item_list_reson) {

            @Override
            protected void convert(BaseViewHolder holder, String item, int position) {
                holder.setText(R.id.dialog_reson_name, item);
                CheckBox check = (CheckBox) holder.getView(R.id.dialog_reson_checkbox);
                // Binding the checked row also sets reson. So just opening the dialog with a
                // non-empty list selects the text of row index, even before any tap.
                if (index == position) {
                    check.setChecked(true);
                    reson = item;
                } else {
                    check.setChecked(false);
                }
            }
        };
        commonAdapter.addAllData(mList);
        lv.setAdapter(commonAdapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap moves the check: index and reson change, and the refresh rebinds the rows
                // so only the new position stays checked.
                index = position;
                reson = commonAdapter.getItem(position);
                commonAdapter.notifyDataSetChanged();
            }
        });


    }

    @Override
    public void showErrorMsg(String msg) {
        // This one message means the account was logged in on another device, so the user is
        // logged out instead of being shown a toast.
        if("账号已在其他设备登录".equals(msg)){
            LoginDownlineUtil.downline(this);
        }else {
            showToast(msg);
        }
    }

    @Override
    public void getApplyForAfterSalesinfoSucc(ApplyForAfterSalesBean bean) {
        // A blank amount is shown as zero. Otherwise the server value is shown as it is, and the
        // second label adds the "at most" prefix.
        tv_money.setText(StringUtil.isEmpty(bean.getRefund_money())  ?  "￥0.00" :  bean.getRefund_money());
        tv_tui_money.setText(StringUtil.isEmpty(bean.getRefund_money())  ?  "最多￥0.00" :  "最多"+bean.getRefund_money());
        // A null reason list keeps the earlier list, which is empty at first.
        if (bean.getReason_list()!=null){
            mList = bean.getReason_list();
        }
    }

    @Override
    public void getApplyForAfterSalesConfrimSucc(ApplyForAfterSalesBean bean) {
        Bundle bundle = new Bundle();
        // The refund id is passed to the progress screen under the key order_id.
        bundle.putString("order_id",bean.getRefund_id());
        gotoActivity(RefundProgressActivity.class,bundle);
        showToast("提交成功，等待商家审核.");
        SPConfig.setOrder(true);
        finish();
    }

    @Override
    public void getApplyForAfterSalesImage(ImageShangBean bean) {
        // If the upload returns no image string, it stops here with a retry message and no confirm
        // is sent.
        if (StringUtil.isEmpty(bean.getImg_url_str())){
            showToast("提交失败，请重新提交！");
        }else{
            getPresenter().getApplyForAfterSalesConfrim(rec_id,reson,add_reson,bean.getImg_url_str());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_apply_for_after_sales;
    }
}
