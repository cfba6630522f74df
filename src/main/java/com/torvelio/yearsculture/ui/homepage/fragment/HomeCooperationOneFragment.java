/*
 * Screen for applying as a provincial agent, with two panels: the form (apply_data) and the status
 * panel (apply_statu). requestData asks the presenter for the application status with "1".
 * getApplayAgentStatus then shows the form when there is no state, or the status panel for states
 * 10, 20 and 30. Tapping the province field calls the presenter's getArea with "0"; the reply
 * comes back through getArea(AreaBean) and opens a picker that sets the label and province_id. The
 * confirm button checks the form and submits it, and on success the status panel shows the
 * pending-review message.
 */
package com.torvelio.yearsculture.ui.homepage.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.homepage.bean.ApplayAgentStatusBean;
import com.torvelio.yearsculture.ui.homepage.bean.AreaBean;
import com.torvelio.yearsculture.ui.homepage.bean.CooperationProvincialAgentBean;
import com.torvelio.yearsculture.ui.homepage.contract.CooperationProvincialAgentConTract;
import com.torvelio.yearsculture.ui.homepage.presenter.CooperationProvincialAgentPresenter;
import com.torvelio.yearsculture.ui.loginandregister.activity.UserAgreementActivity;
import com.torvelio.yearsculture.utils.LoginDownlineUtil;
import com.torvelio.yearsculture.widget.utis.StringUtil;
import com.yang.base.base.BaseFragment;
import com.yang.base.base.SafeClickListener;
import com.yang.base.utils.check.CheckUtil;
import com.yang.base.utils.system.InputUtil;

import java.util.List;

public class HomeCooperationOneFragment extends BaseFragment<CooperationProvincialAgentConTract.Presenter> implements CooperationProvincialAgentConTract.View {


    @BindView(R.id.home_cooper_one_province)
    TextView tv_Province;
    @BindView(R.id.home_cooper_one_name)
    EditText et_Name;
    @BindView(R.id.home_cooper_one_phone)
    EditText et_Phone;
    @BindView(R.id.home_cooper_one_remarks)
    EditText et_Remarks;
    @BindView(R.id.home_cooper_one_confirm)
    Button tv_Confirm;
    @BindView(R.id.home_cooper_one_checkbox)
    CheckBox tv_Checkbox;
    @BindView(R.id.home_cooper_one_agreement)
    TextView tv_Agreement;

    /**
     * Area id of the province picked in showPickerView; it stays null until a pick is made.
     * Validation checks the label instead of this field, and the label changes only together with
     * this field in the picker callback.
     */
    String province_id;

    @BindView(R.id.liner_apply_data)
    LinearLayout apply_data;
    @BindView(R.id.liner_apply_statu)
    LinearLayout apply_statu;

    @BindView(R.id.home_type_image)
    ImageView iv_Image;
    @BindView(R.id.home_type_name)
    TextView tv_Name;
    @BindView(R.id.home_type_content)
    TextView tv_Content;
    @BindView(R.id.home_type_confirm)
    Button bt_confirm;

    @Override
    public int getLayoutId() {
        return R.layout.frg_homecooperationone;
    }

    @Override
    public CooperationProvincialAgentPresenter initPresenter() {
        return new CooperationProvincialAgentPresenter(this);
    }

    @Override
    public void initView() {
        tv_Province.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // The area list comes back through getArea(AreaBean), which opens the picker; the
                // keyboard for each of the three inputs is hidden here as well.
                getPresenter().getArea("0");
                InputUtil.hideKeyboard(et_Name);
                InputUtil.hideKeyboard(et_Phone);
                InputUtil.hideKeyboard(et_Remarks);
            }
        });


        tv_Confirm.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // The checks run in order and stop at the first failure, each with its own toast:
                // label still shows the placeholder, empty name, empty phone, phone rejected by
                // isNotMobileNo, then agreement unchecked. Remarks may be empty.
                String province = tv_Province.getText().toString().trim();
                String name = et_Name.getText().toString().trim();
                String phone = et_Phone.getText().toString().trim();
                String remarks = et_Remarks.getText().toString().trim();

                if (province.equals("请选择您要代理的省份")) {
                    showToast("请选择省份");
                } else if (StringUtil.isEmpty(name)) {
                    showToast("请填写您的姓名");
                } else if (StringUtil.isEmpty(phone)) {
                    showToast("请填写您的手机号码");
                } else if (CheckUtil.isNotMobileNo(phone)) {
                    showToast("手机号不合法");
                } else if (!tv_Checkbox.isChecked()) {
                    showToast("请确定是否同意年味文化协议");
                } else {
                    // Positional arguments: "1", the text "null", name, phone, province_id, the
                    // text "null" again, then remarks. A successful result comes back through
                    // getHomeProvincialAgentSucc.
                    getPresenter().getHomeProvincialAgent("1","null",name,phone,province_id,"null",remarks);
                }
            }
        });

        tv_Agreement.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Opens UserAgreementActivity with type "2" in its extras.
                Bundle bundle = new Bundle();
                bundle.putString("type", "2");
                gotoActivity(UserAgreementActivity.class,bundle);
            }
        });

        bt_confirm.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // This status-panel button switches back to the form. It is hidden for state 10,
                // for state 20 and after a successful submit, and relabelled "重新申请" for state 30.
                apply_statu.setVisibility(View.GONE);
                apply_data.setVisibility(View.VISIBLE);
            }
        });

    }

    @Override
    public void requestData() {
        getPresenter().getApplayAgentStatus("1");
    }

    @Override
    public void showErrorMsg(String msg) {
        // Only this exact message (account signed in on another device) calls
        // LoginDownlineUtil.downline; any other message is shown as a toast.
        if ("账号已在其他设备登录".equals(msg)) {
            LoginDownlineUtil.downline(getActivity());
        } else {
            showToast(msg);
        }
    }

    @Override
    public void getHomeProvincialAgentSucc(CooperationProvincialAgentBean bean) {
        // Shows the same pending panel as state 10 in getApplayAgentStatus, without asking for the
        // status again.
        apply_statu.setVisibility(View.VISIBLE);
        apply_data.setVisibility(View.GONE);
        tv_Name.setText("提交审核中，请等待管理员审核");
        tv_Content.setText("预计1-3个工作日内审核完毕\n请随手关注本页面");
        bt_confirm.setVisibility(View.GONE);
        iv_Image.setImageResource(R.mipmap.audit_middle);
    }

    @Override
    public void getApplayAgentStatus(ApplayAgentStatusBean bean) {
        // An empty state means there is no application yet, so the form is shown. A state other
        // than empty, 10, 20 or 30 leaves both panels as they were.
        if (StringUtil.isEmpty(bean.getJoinin_state())) {
            apply_statu.setVisibility(View.GONE);
            apply_data.setVisibility(View.VISIBLE);
        } else {
            //加盟状态 10:待审核 20:已通过 30:已拒绝
            if (bean.getJoinin_state().equals("10")) {
                apply_statu.setVisibility(View.VISIBLE);
                apply_data.setVisibility(View.GONE);
                tv_Name.setText("提交审核中，请等待管理员审核");
                tv_Content.setText("预计1-3个工作日内审核完毕\n请随时关注本页面");
                bt_confirm.setVisibility(View.GONE);
                iv_Image.setImageResource(R.mipmap.audit_middle);
            } else if (bean.getJoinin_state().equals("20")) {
                // No image is set for this state, so iv_Image keeps whatever it already showed.
                apply_statu.setVisibility(View.VISIBLE);
                apply_data.setVisibility(View.GONE);
                tv_Name.setText("恭喜你，资料审核成功！");
                tv_Content.setText("恭喜您，已成为省代理");
                bt_confirm.setVisibility(View.GONE);
            } else if (bean.getJoinin_state().equals("30")) {
                apply_statu.setVisibility(View.VISIBLE);
                apply_data.setVisibility(View.GONE);
                tv_Name.setText("很抱歉，您的审核未通过");
                // The server's rejection message becomes the content text. bt_confirm is
                // relabelled but not hidden, and its click handler reopens the form.
                tv_Content.setText(bean.getJoinin_message() + "");
                bt_confirm.setText("重新申请");
                iv_Image.setImageResource(R.mipmap.audit_failure);
            }
        }
    }

    @Override
    public void getArea(AreaBean bean) {
        // The area list goes straight to the picker; the selection is written back only when the
        // user confirms.
        showPickerView(bean.getArea_list());
    }

    /**
     * Single-column picker: only options1 is used, as a position in areaListBean. The label takes
     * that item's getPickerViewText and province_id takes its getArea_id.
     */
    private void showPickerView(final List<AreaBean.AreaListBean> areaListBean) {
        // 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                tv_Province.setText(areaListBean.get(options1).getPickerViewText());
                province_id = areaListBean.get(options1).getArea_id();
            }
        })
                .setDividerColor(0XFFEB0B0B)
                .setTextColorCenter(Color.GRAY) //设置选中项文字颜色
                .setSubmitColor(Color.WHITE)
                .setCancelColor(Color.WHITE)
                .setTitleBgColor(0XFFEB0B0B)
                .setTitleText("请选择您要代理的省份")
                .setTitleColor(Color.WHITE)
                .setContentTextSize(18)
                .setOutSideCancelable(false)//点击外部不dismiss
                .build();

        // The list given to setPicker must be the same one the listener indexes, because options1
        // is a position in it.
        pvOptions.setPicker(areaListBean);
        pvOptions.show();
    }
}
