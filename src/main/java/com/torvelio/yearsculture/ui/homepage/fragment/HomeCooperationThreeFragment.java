/*
 * Shows a merchant settlement screen that either collects an applicant's details or reports the
 * application's review state, and takes the deposit payment once the application is approved. On
 * every resume the presenter is asked for the status. Its callback getApplayAgentStatus switches
 * between the form layer and the status layer and relabels bt_confirm, whose click handler then
 * dispatches on that label. Payment starts in setDialog, where the chosen row (index) decides
 * between the WeChat and Alipay presenter calls. Their callbacks launch the SDKs, and Alipay
 * results come back through AliPayHandler to paySuccess. The province/city/area picker reads three
 * parallel lists that initJsonData builds from initView.
 */
package com.torvelio.yearsculture.ui.homepage.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.homepage.activity.HomeUploadActivity;
import com.torvelio.yearsculture.ui.homepage.bean.AliPayResultBean;
import com.torvelio.yearsculture.ui.homepage.bean.ApplayAgentStatusBean;
import com.torvelio.yearsculture.ui.homepage.bean.GoodsTypeBean;
import com.torvelio.yearsculture.ui.homepage.bean.HomeTypeBean;
import com.torvelio.yearsculture.ui.homepage.bean.JsonBean;
import com.torvelio.yearsculture.ui.homepage.bean.JsonFileReader;
import com.torvelio.yearsculture.ui.homepage.bean.PayBean;
import com.torvelio.yearsculture.ui.homepage.contract.LoveAgentConTract;
import com.torvelio.yearsculture.ui.homepage.presenter.LoveAgentPresenter;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.mine.activity.MineBackApayPassWordActivity;
import com.torvelio.yearsculture.ui.mine.bean.HendBean;
import com.torvelio.yearsculture.ui.shopOrder.activity.ShopHomeActivity;
import com.torvelio.yearsculture.utils.LoginDownlineUtil;
import com.torvelio.yearsculture.widget.OnPasswordInputFinish;
import com.torvelio.yearsculture.widget.PasswordView;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.torvelio.yearsculture.widget.utis.StringUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yang.base.adapter.baseadapter.BaseCommonAdapter;
import com.yang.base.adapter.baseadapter.BaseViewHolder;
import com.yang.base.base.BaseFragment;
import com.yang.base.base.SafeClickListener;
import com.yang.base.utils.check.CheckUtil;
import com.yang.base.utils.system.InputUtil;
import com.yang.base.utils.thread.ThreadPoolUtil;
import com.yang.base.widgets.dialog.BaseDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * <p>Description:商家入驻开发 </p>
 */
public class HomeCooperationThreeFragment extends BaseFragment<LoveAgentConTract.Presenter> implements LoveAgentConTract.View {


    /**
     * Each place in this class that changes the visibility of one of these two layers also sets
     * the other, so at most one of them is shown after such a change.
     */
    @BindView(R.id.liner_apply_data)///申请数据的图层
            LinearLayout apply_data;
    @BindView(R.id.liner_apply_statu)///申请状态的图层
            LinearLayout apply_statu;
    @BindView(R.id.home_cooper_three_name)//申请循环的姓名
            EditText et_Name;
    @BindView(R.id.home_cooper_three_phone)//申请循环的手机号码
            EditText et_Phone;
    @BindView(R.id.home_cooper_three_idcard_number)//申请循环的身份证号码
            EditText idcard_number;
    @BindView(R.id.home_cooper_three_confirm)//申请循环的保存
            Button tv_Confirm;
    @BindView(R.id.home_type_image)//申请状态图片的显示
            ImageView iv_Image;
    @BindView(R.id.home_type_name)//申请状态的显示
            TextView tv_Name;
    @BindView(R.id.home_type_content)//申请状态的内容显示
            TextView tv_Content;
    @BindView(R.id.home_type_confirm)//申请状态的确定按钮
            Button bt_confirm;
    /**
     * Both are filled from the status response when joinin_state is non-empty and stay "0" until
     * then. money becomes the amount shown in the payment dialog, and balance becomes the
     * remaining-balance text on the first payment row.
     */
    private String money = "0";
    private String balance = "0";
    private BaseCommonAdapter<HomeTypeBean> commonAdapter;
    private BaseDialog pay_dialog;
    private PasswordView passwordView;
    @BindView(R.id.txt_address)
    TextView mAddress;
    @BindView(R.id.edit_address)
    EditText mEditAddress;
    /**
     * Parallel picker data: options2Items.get(p) holds the city names of province p, and
     * options3Items.get(p).get(c) holds the area names of city c in province p, so all three lists
     * must stay index-aligned.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * The picker sets these three fields to the selected names as text, and they are forwarded
     * unchanged in the upload bundle. They stay null until a choice is made.
     */
    private String province_id;//省
    private String city_id;//市
    private String area_id;//区
    /**
     * Selected payment row in setDialog: 0 is the first entry of name and 1 the second. Because it
     * is a field, the choice carries over to the next time the dialog is opened.
     */
    private int index = 0;
    private List<HomeTypeBean> mList;
    /**
     * Paired by position: initView builds mList from name[i] and image[i], so both arrays need the
     * same length and order.
     */
    private String[] name = {"微信支付", "支付宝支付"};
    private int[] image = {R.mipmap.payment_weixin, R.mipmap.payment_zhifubao};
    /**
     * Carries the Alipay result from the worker thread to the thread this Handler was created on,
     * which is the caller of ugetPaystore. It holds the fragment only through a WeakReference, so
     * a pending message does not keep a closed fragment alive, and the result is dropped if the
     * fragment is gone.
     */
    public static class AliPayHandler extends Handler {
        private WeakReference<HomeCooperationThreeFragment> weakReference;
        AliPayHandler(HomeCooperationThreeFragment fragment){
            weakReference = new WeakReference<>(fragment);
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 获取 支付结果 数据
            Map<String, String> result = (Map<String, String>) msg.obj;
            AliPayResultBean payResultBean = new AliPayResultBean(result);
            // On success this follows the same path as ugetPaybail: a toast, then paySuccess.
            // Otherwise only the result's prompt text is shown and the layout is left unchanged.
            if (payResultBean.isSuccess()){
                HomeCooperationThreeFragment fragment=weakReference.get();
                if (fragment!=null){
                    fragment.showToast("支付成功");
                    fragment.paySuccess();
                }
            } else {
                HomeCooperationThreeFragment fragment=weakReference.get();
                if (fragment!=null)
                fragment.showToast(payResultBean.getPromptText());
            }
        }
    }

    /**
     * Recreated on each ugetPaystore call. The worker reads this field when it posts the result,
     * so it must be assigned before the runnable is submitted.
     */
    private AliPayHandler mAliPayHandler;
    @Override
    public LoveAgentPresenter initPresenter() {
        return new LoveAgentPresenter(this);
    }
    @Override
    public int getLayoutId() {
        return R.layout.frg_homecooperationthree;
    }
    @Override
    public void requestData() {
    }
    /**
     * The status is fetched on every resume, so returning from HomeUploadActivity or from a
     * payment app refreshes whichever layer is shown.
     */
    @Override
    public void onResume() {
        super.onResume();
        getPresenter().getApplayAgentStatus();
    }
    @Override
    public void initView() {
        initJsonData();
        // The soft keyboard is closed for each of the four text fields before the bottom picker
        // opens.
        findViewById(R.id.lay_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputUtil.hideKeyboard(et_Name);
                InputUtil.hideKeyboard(et_Phone);
                InputUtil.hideKeyboard(idcard_number);
                InputUtil.hideKeyboard(mEditAddress);
                showPickerView();
            }
        });
        // The checks run in order and stop at the first failure with a toast. The form is handed
        // to HomeUploadActivity only when all of them pass. Example: a filled, valid phone number
        // but a 14-character ID number fails the length check below.
        tv_Confirm.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                String name = et_Name.getText().toString().trim();
                String phone = et_Phone.getText().toString().trim();
                String idcard = idcard_number.getText().toString().trim();
                if (StringUtil.isEmpty(name)) {
                    showToast("请填写您的姓名");
                    return;
                }
                if (StringUtil.isEmpty(phone)) {
                    showToast("请填写您的手机号码");
                    return;
                }
                if (CheckUtil.isNotMobileNo(phone)) {
                    showToast("手机号不合法");
                    return;
                }
                if (StringUtil.isEmpty(idcard)) {
                    showToast("请填写您的身份证号");
                    return;
                }
                // Accepts any length from 15 to 18 inclusive. For example, 16 characters pass,
                // while 19 characters are rejected.
                if (idcard.length() > 18 || idcard.length() < 15) {
                    showToast("请填写正确的身份证号");
                    return;
                }
                // In this class mAddress is set only by the picker, so an empty label means no
                // province/city/area was chosen and the three id fields are still null.
                if (TextUtils.isEmpty(mAddress.getText().toString())) {
                    showToast("请选择省市区");
                    return;
                }
                if (TextUtils.isEmpty(mEditAddress.getText().toString())) {
                    showToast("请填写详细地址");
                    return;
                }
                // The collected values are passed as extras. This fragment makes no presenter call
                // for the form itself.
                Bundle bundle = new Bundle();
                bundle.putString("name", name);
                bundle.putString("phone", phone);
                bundle.putString("idcard", idcard);
                bundle.putString("province_id", province_id);
                bundle.putString("city_id", city_id);
                bundle.putString("area_id", area_id);
                bundle.putString("address", mEditAddress.getText().toString());
                gotoActivity(HomeUploadActivity.class, bundle);
            }
        });
        // The action depends on the button's current label, which getApplayAgentStatus sets. The
        // state-40 label opens the shop home and the state-20 label opens the payment chooser. Any
        // other label, such as the rejection one, goes back to the form.
        bt_confirm.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                if (bt_confirm.getText().toString().trim().equals("进入商家后台管理")) {
                    ShopHomeActivity.show(getContext());
                } else if (bt_confirm.getText().toString().trim().equals("立即支付")) {
                    setDialog();
                } else{
                apply_statu.setVisibility(View.GONE);
                apply_data.setVisibility(View.VISIBLE);}
            }
        });
        // Builds the payment-method rows once, in the same order as name and image, so row 0
        // matches index 0 in setDialog.
        mList = new ArrayList<>();
        for (int i = 0; i < name.length; i++) {
            HomeTypeBean bean = new HomeTypeBean();
            bean.setImage(image[i]);
            bean.setName(name[i]);
            mList.add(bean);
        }
        // The password dialog is built once here. ugetPaybail later dismisses this same instance.
        setDialogPay();
    }
    /**
     * 短暂提示
     *
     * @param msg
     */
    @Override
    public void showErrorMsg(String msg) {
        // This exact server message is treated as a remote logout and is handed to
        // LoginDownlineUtil instead of being shown as a toast.
        if ("账号已在其他设备登录".equals(msg)) {
            LoginDownlineUtil.downline(getActivity());
        } else {
            showToast(msg);
        }
    }

    @Override
    public void getApplyLoveAgent(ResultBean bean) {

    }
    /**
     * 获取申请爱心经理状态
     */
    @Override
    public void getApplayAgentStatus(ApplayAgentStatusBean bean) {
        // An empty joinin_state means there is no application yet, so the form is shown and money
        // and balance keep their previous values.
        if (StringUtil.isEmpty(bean.getJoinin_state())) {
            apply_statu.setVisibility(View.GONE);
            apply_data.setVisibility(View.VISIBLE);
        } else {
            money = bean.getPaying_amount();
            balance = bean.getAvailable_predeposit();
            // Stores in SPConfig whether a payment password exists, where "1" means yes and any
            // other value means no.
            if(bean.getMember_paypwd().equals("1")){
                SPConfig.setPayword(true);
            }else {
                SPConfig.setPayword(false);
            }
            // State codes: 10 is under review (no button), 20 is approved and awaiting the
            // deposit, 30 is rejected with the server's message, and 40 is fully approved. Any
            // other code leaves both layers as they were.
            if (bean.getJoinin_state().equals("10")) {
                apply_statu.setVisibility(View.VISIBLE);
                apply_data.setVisibility(View.GONE);
                tv_Name.setText("提交审核中，请等待管理员审核");
                tv_Content.setText("预计1-3个工作日内审核完毕\n请随时关注本页面");
                bt_confirm.setVisibility(View.GONE);
                iv_Image.setImageResource(R.mipmap.audit_middle);
            } else if (bean.getJoinin_state().equals("20")) {
                apply_statu.setVisibility(View.VISIBLE);
                apply_data.setVisibility(View.GONE);
                tv_Name.setText("恭喜你，资料审核成功！");
                // The amount is concatenated from the response, so a paying_amount of "500"
                // produces text ending in "支付500元平台保证金才可以上架商品哦".
                tv_Content.setText("为规范店铺诚信运营，\n您需要支付" + bean.getPaying_amount() + "元平台保证金才可以上架商品哦");
                bt_confirm.setText("立即支付");
                bt_confirm.setVisibility(View.VISIBLE);
            } else if (bean.getJoinin_state().equals("30")) {
                apply_statu.setVisibility(View.VISIBLE);
                apply_data.setVisibility(View.GONE);
                tv_Name.setText("很抱歉，您的审核未通过");
                // Concatenating with "" turns a null message into the text "null" instead of
                // throwing.
                tv_Content.setText("" + bean.getJoinin_message());
                bt_confirm.setText("重新申请");
                bt_confirm.setVisibility(View.VISIBLE);
                iv_Image.setImageResource(R.mipmap.audit_failure);
            } else if (bean.getJoinin_state().equals("40")) {
                apply_statu.setVisibility(View.VISIBLE);
                apply_data.setVisibility(View.GONE);
                tv_Name.setText("恭喜您审核通过\n您可以用电脑登录http://shop.example/shop/index.php\n进入商家管理中心管理您的商品了\n");
                tv_Content.setVisibility(View.GONE);
                bt_confirm.setVisibility(View.VISIBLE);
                bt_confirm.setText("进入商家后台管理");
            }
        }

    }

    @Override
    public void uploaImg(HendBean hendBean) {

    }

    @Override
    public void getGoodsType(GoodsTypeBean bean) {

    }

    /**
     * Success callback for the password payment. It closes the password dialog and then switches
     * to the paid layout.
     */
    @Override
    public void ugetPaybail(ResultBean bean) {
        showToast("支付成功");
        pay_dialog.dismiss();
        paySuccess();
    }

    @Override
    public void ugetPaystore(final PayBean bean) {
        // The handler is created on the calling thread before the worker starts. payV2 blocks, so
        // it runs on the pool thread, and its result map is posted back through the handler for
        // the UI work.
        mAliPayHandler = new AliPayHandler(HomeCooperationThreeFragment.this);
        ThreadPoolUtil.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(getActivity());
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(bean.getSign(), true);
                Message msg = mAliPayHandler.obtainMessage();
                msg.obj = result;
                mAliPayHandler.sendMessage(msg);
            }
        });
    }

    @Override
    public void ugetWxpaystore(PayBean bean) {

        // The payment proceeds only when an API object is returned and the WeChat client is
        // installed. Otherwise the user is asked to install it.
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(getActivity(), null);
        if (iwxapi != null && iwxapi.isWXAppInstalled()) {
            // Clears the stored payment-success flag in SPConfig before a new WeChat request is
            // sent.
            SPConfig.setPaySeuess(false);
            iwxapi.registerApp("WX_APP_ID_PLACEHOLDER");
            // Every PayReq field is copied from the server's order data. Only timeStamp needs
            // conversion, because it arrives as a number and PayReq takes a String.
            PayReq request = new PayReq();
            request.appId=bean.getData().getAppid();
            request.partnerId=bean.getData().getPartnerid();
            request.prepayId= bean.getData().getPrepayid();
            request.nonceStr= bean.getData().getNoncestr();
            request.timeStamp=String.valueOf(bean.getData().getTimestamp());
            request.packageValue=bean.getData().getPackageX();
            request.sign=bean.getData().getSignX();
            iwxapi.sendReq(request);
        } else {
            showToast("请先安装微信客户端");
        }

    }

    /**
     * Builds a new bottom dialog each time it is called. Confirm sends the WeChat order request
     * when index is 0 and the Alipay one for any other value, then closes the dialog. The back
     * view only closes it.
     */
    private void setDialog() {
        BaseDialog dialog = new BaseDialog(mContext) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_pay;
            }
        };
        dialog.setCanCancelBack(false);
        dialog.setGravity(Gravity.BOTTOM);
        dialog.setAnimation(R.style.DialogBottomAnim);
        dialog.show();
        TextView money_tv = dialog.getView(R.id.dialog_pay_money);
        // Shows the money value stored by the last status response, which is "0" if no state was
        // returned.
        money_tv.setText(money);
        ListView listView = dialog.getView(R.id.dialog_pay_listview);
        dialog.getView(R.id.dialog_pay_back).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.getView(R.id.dialog_pay_confirm).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                if(index==0){
                    getPresenter().ugetWxpaystore();
                }else {
                    getPresenter().ugetPaystore();

                }
                dialog.dismiss();
            }
        });
        // Each row shows the icon and name from mList, and the first row also shows the balance.
        // The checkbox mirrors index, so after a click updates index and notifyDataSetChanged
        // redraws the list, only the tapped row is checked.
        commonAdapter = new BaseCommonAdapter<HomeTypeBean>(mContext, R.layout.dialog_list_pay) {
            @Override
            protected void convert(BaseViewHolder holder, HomeTypeBean item, final int position) {
                ImageView iv_img = holder.getView(R.id.dialog_pay_item_img);
                holder.setText(R.id.dialog_pay_item_name, item.getName());
                CheckBox cb_check = holder.getView(R.id.dialog_pay_item_check);
                iv_img.setImageResource(item.getImage());
                // The balance line is attached only to the first row, which is the WeChat entry in
                // mList.
                if (position == 0) {
                    holder.setVisible(R.id.dialog_pay_item_money, true);
                    holder.setText(R.id.dialog_pay_item_money, "剩余余额： ¥" + balance);
                }
                if (index == position) {
                    cb_check.setChecked(true);
                } else {
                    cb_check.setChecked(false);
                }
            }
        };
        commonAdapter.addAllData(mList);
        listView.setAdapter(commonAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Only the field changes here. The order request is made later, when confirm reads
                // index.
                index = i;
                commonAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Produces the same final layout as state 40, except that the button is hidden instead of
     * relabelled. The shop-home entry is therefore not offered until the next status refresh
     * re-enters state 40.
     */
    private void paySuccess() {
        apply_statu.setVisibility(View.VISIBLE);
        apply_data.setVisibility(View.GONE);
        tv_Name.setText("恭喜您审核通过\n您可以用电脑登录http://shop.example/shop/index.php?act=seller_login&op=show_login\n进入商家管理中心管理您的商品了\n");
        tv_Content.setVisibility(View.GONE);
        bt_confirm.setVisibility(View.GONE);

    }

    /**
     * The forget action opens MineBackApayPassWordActivity with type "1". When input finishes,
     * qing is called and the password is then read and handed to the presenter's ugetPaybail.
     */
    private void setDialogPay() {
        pay_dialog = new BaseDialog(mContext) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_pay_password;
            }
        };
        pay_dialog.setGravity(Gravity.BOTTOM);
        pay_dialog.findViewById(R.id.pop_pay_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pay_dialog.dismiss();
            }
        });
        passwordView = (PasswordView) pay_dialog.findViewById(R.id.pop_pay_view);
        passwordView.OnWangjilListener(new PasswordView.OnWangjilListener() {
            @Override
            public void onCancel(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                gotoActivity(MineBackApayPassWordActivity.class, bundle);
            }
        });
        passwordView.setOnFinishInput(new OnPasswordInputFinish() {
            @Override
            public void inputFinish(TextView passwordview, TextView[] passwordviews) {
                passwordView.qing();
                String pwd = passwordView.getStrPassword();
                getPresenter().ugetPaybail(pwd);
            }
        });
    }

    /**
     * Reads province_data.json from assets and parses it. For each province it then builds a list
     * of city names and a list of area lists per city, appending them to options2Items and
     * options3Items in province order so the indices match options1Items.
     */
    private void initJsonData() {
        //获取assets目录下的json文件数据
        String JsonData = JsonFileReader.getJson(mContext, "province_data.json");
        ArrayList<JsonBean> jsonBean = parseData(JsonData);
        //用Gson 转成实体
        options1Items = jsonBean;
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    // A city with no area data gets a single "" entry, so the third wheel still
                    // has one item at that position and the indices stay aligned.
                    City_AreaList.add("");
                } else {
                    for (int d = 0; d < jsonBean.get(i).getCityList().get(c).getArea().size(); d++) {//该城市对应地区所有数据
                        String AreaName = jsonBean.get(i).getCityList().get(c).getArea().get(d);
                        City_AreaList.add(AreaName);//添加该城市所有地区数据
                    }
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }
            /**
             * 添加城市数据
             */
            options2Items.add(CityList);
            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
    }

    /**
     * Parses the top-level JSON array element by element with Gson. On an exception it prints the
     * stack trace and returns whatever entries were parsed before it, which may be none and leaves
     * the picker empty.
     */
    public ArrayList<JsonBean> parseData(String result) {
        Gson gson = new Gson();
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    /**
     * The listener receives the three wheel positions and looks up the same indices in the
     * parallel lists. The individual names go to province_id, city_id and area_id, and their
     * concatenation becomes the address label.
     */
    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                province_id = options1Items.get(options1).getPickerViewText();
                // options1 picks the province's city list and options2 the city within it. For
                // example, positions (0,1,2) read options2Items.get(0).get(1) and
                // options3Items.get(0).get(1).get(2).
                city_id = options2Items.get(options1).get(options2);
                area_id = options3Items.get(options1).get(options2).get(options3);
                String tx = options1Items.get(options1).getPickerViewText()
                        + options2Items.get(options1).get(options2)
                        + options3Items.get(options1).get(options2).get(options3);
                mAddress.setText(tx);
            }
        })
                .setDividerColor(0xFFEB0B0B)    //设置分割线的颜色
                .setTextColorCenter(0xFF888888) //设置选中项的颜色
                .setSubmitColor(0xFFFFFFFF)//确定按钮文字颜色
                .setCancelColor(0xFFFFFFFF)//取消按钮文字颜色
                .setTitleBgColor(0xFFEB0B0B)//标题背景颜色
                .setTitleText("请选择您要代理的省份")
                .setTitleColor(0xFFFFFFFF)//标题文字颜色
                .setContentTextSize(18)//滚轮文字大小
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .build();
        // setPicker takes all three levels together, so they must stay aligned as initJsonData
        // built them, or the third wheel's lookups can fall out of range.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }
}
