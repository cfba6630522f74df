/*
 * Shows the status of a submitted review, chosen by the "type" extra. "1" shows the pending state
 * and hides the confirm button. "2" shows the rejection and relabels the button to reapply. For
 * any other type the button keeps its layout text and opens a bottom payment dialog listing the
 * payment methods built from the parallel name and image arrays. requestData turns those arrays
 * into mList, the dialog's adapter takes its rows from mList, and the chosen row is kept in index
 * on the activity.
 */
package com.torvelio.yearsculture.ui.homepage.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.homepage.bean.HomeTypeBean;
import com.yang.base.adapter.baseadapter.BaseCommonAdapter;
import com.yang.base.adapter.baseadapter.BaseViewHolder;
import com.yang.base.base.BaseActivity;
import com.yang.base.base.SafeClickListener;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.widgets.dialog.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class HomeTypeActivity extends BaseActivity {

    @BindView(R.id.home_type_title)
    TextView tv_Title;
    @BindView(R.id.home_type_image)
    ImageView iv_Image;
    @BindView(R.id.home_type_name)
    TextView tv_Name;
    @BindView(R.id.home_type_content)
    TextView tv_Content;
    @BindView(R.id.home_type_confirm)
    Button bt_confirm;

    private String type;
    private List<HomeTypeBean> mList;
    private BaseCommonAdapter<HomeTypeBean> commonAdapter;
    /**
     * Position of the checked payment method. Because it is a field, the choice survives closing
     * and reopening the dialog; it starts at the first entry.
     */
    private int index = 0;
    /**
     * Parallel to image: name[i] pairs with image[i], so both arrays must keep the same length and
     * order.
     */
    private String[] name = {"微信支付","支付宝支付"};
    private int[] image = {R.mipmap.payment_weixin ,R.mipmap.payment_zhifubao};

    @Override
    public void initView() {
        // The caller must put a "type" string in the extras; without it, bundle or type is null
        // and the checks below throw.
        Bundle bundle = getIntent().getExtras();
        type = bundle.getString("type");

        if (type.equals("1")){
            tv_Name.setText("提交审核中，请等待管理员等待");
            tv_Content.setText("预计1-3个工作日内审核完毕\n请随手关注本页面");
            bt_confirm.setVisibility(View.GONE);
            iv_Image.setImageResource(R.mipmap.audit_middle);

        }else if (type.equals("2")){
            tv_Name.setText("很抱歉，您的认证未通过");
            tv_Content.setText("抱歉，您的资料信息存在不符\n请重新核实后再申请");
            bt_confirm.setText("重新申请");
            iv_Image.setImageResource(R.mipmap.audit_failure);

        }
        // requestData adds to mList, so this must have run before it.
        mList = new ArrayList<>();

    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void requestData() {
        // Builds one bean per payment method in array order; each call appends a further full set
        // to mList.
        for (int i =0;i<name.length;i++){
            HomeTypeBean homeTypeBean = new HomeTypeBean();
            homeTypeBean.setImage(image[i]);
            homeTypeBean.setName(name[i]);
            mList.add(homeTypeBean);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_home_type;
    }

    @OnClick({R.id.home_type_confirm, R.id.home_signin_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_type_confirm:
                // Chooses by the button's text. After type "2" it reads "重新申请", so a tap closes
                // the screen; otherwise it opens the payment dialog.
                if (bt_confirm.getText().toString().equals("重新申请")) {
                    finish();
                } else {
                    setDialog();
                }
                break;
            case R.id.home_signin_back:
                finish();
                break;
        }
    }


    /**
     * 支付弹窗
     */
    private void setDialog() {
        // A new dialog is built on each tap; the anonymous subclass supplies its layout.
        final BaseDialog dialog = new BaseDialog(mContext) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_pay;
            }
        };
        dialog.setCanCancelBack(false);
        dialog.setGravity(Gravity.BOTTOM);
        dialog.setAnimation(R.style.DialogBottomAnim);
        dialog.show();

        TextView dialog_pay_money = (TextView) dialog.getView(R.id.dialog_pay_money);
        ListView dialog_pay_listview = (ListView) dialog.getView(R.id.dialog_pay_listview);
        dialog.getView(R.id.dialog_pay_back).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.getView(R.id.dialog_pay_confirm).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                dialog.dismiss();
            }
        });

        // Rebuilt for each dialog from mList. convert checks only the row whose position equals
        // index, so exactly one checkbox shows as checked.
        commonAdapter = new BaseCommonAdapter<HomeTypeBean>(mContext, R.layout.dialog_list_pay) {
            @Override
            protected void convert(BaseViewHolder helper, HomeTypeBean item, int position) {
                ImageView dialog_pay_item_img = (ImageView)helper.getView(R.id.dialog_pay_item_img);
                helper.setText(R.id.dialog_pay_item_name, item.getName());
                CheckBox dialog_pay_item_check = (CheckBox)helper.getView(R.id.dialog_pay_item_check);
                dialog_pay_item_img.setImageResource(item.getImage());
                if (index == position){
                    dialog_pay_item_check.setChecked(true);
                }else {
                    dialog_pay_item_check.setChecked(false);
                }

            }
        };

        commonAdapter.addAllData(mList);
        dialog_pay_listview.setAdapter(commonAdapter);

        dialog_pay_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Moves the selection and redraws every row, so the previously checked box is
                // cleared.
                index = position;
                commonAdapter.notifyDataSetChanged();
            }
        });

    }
}
