/*
 * Collects a merchant entry application (shop name, contact person, mobile, address, three photos
 * and agreement consent) and sends it through the presenter. When launched with the FAID flag, it
 * first asks the presenter for the saved application and prefills the form in
 * getStoreJoinInfoSuccess. The prefill keeps the server's image values alongside the display urls.
 * Photos come back through onActivityResult as local compressed paths. On submit, any image path
 * without "http" is uploaded first and uploadImageSuccess builds the final request; otherwise the
 * request goes out directly. A successful submission closes the screen.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.huan.address.GaodeMap_SelectAddressActivity;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.ApplicationAdmissionBean;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.StoreJoinInfoBean;
import com.torvelio.yearsculture.ui.templeThirdParties.contract.ApplicationAdmissionContract;
import com.torvelio.yearsculture.ui.templeThirdParties.presenter.ApplicationAdmissionPresenter;
import com.torvelio.yearsculture.utils.PickerViewUtil;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.torvelio.yearsculture.widget.utis.StringUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.squareup.picasso.Picasso;
import com.yang.base.base.BaseActivity;
import com.yang.base.base.SafeClickListener;
import com.yang.base.glide.GlideUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApplyEnterActivity extends BaseActivity<ApplicationAdmissionContract.Presenter> implements ApplicationAdmissionContract.View {

    /**
     * Each request code is used twice: SingleSelectImg picks the picker options by it, and
     * onActivityResult routes the chosen photo to the matching path field and ImageView by it. The
     * map picker uses the separate code 1000.
     */
    private static final int REQUEST_ID_CARD_FRONT = 1;
    private static final int REQUEST_ID_CARD_REVERSE = 2;
    private static final int REQUEST_APPLY_ENTER = 3;
    @BindView(R.id.iv_apply_enter_card_front)
    ImageView mIvApplyEnterCardFront;
    @BindView(R.id.iv_apply_enter_card_reverse)
    ImageView mIvApplyEnterCardReverse;
    @BindView(R.id.iv_apply_enter_card_license)
    ImageView mIvApplyEnterCardLicense;
    @BindView(R.id.cb_apply_enter_agree)
    CheckBox cbApplyEnterAgree;
    @BindView(R.id.edit_shop_name)
    EditText mShopName;
    @BindView(R.id.edit_shop_person)
    EditText mShopPerson;
    @BindView(R.id.edit_mobile)
    EditText mMobile;
    @BindView(R.id.txt_address)
    TextView mAddress;

    /**
     * Each path holds either a local compressed file path from the photo picker or a url from the
     * prefill. Submit tells the two apart by whether the string contains "http".
     */
    private String mIdCardFrontPath;
    private String mIdCardReversePath;
    private String mApplyEnterPath;
    private OptionsPickerView pvOptions;
    /**
     * Set only by the map picker result or by the prefill, and sent as latitude and longitude.
     * They stay null if neither has run.
     */
    String gLat;
    String gLng;
    /**
     * These hold the three images as stored on the server and are filled only by the prefill. They
     * go into the request whenever an image is not uploaded again.
     */
    private String Idcard_front;
    private String Idcard_back;
    private String Health_certificate;

    /**
     * Extra keys for show(). ID carries the type sent as "type" in every request, and FAID decides
     * whether to load an existing application.
     */
    public static final String ID = "ID";
    public static final String FAID = "FAID";
    String id = "";
    boolean faid = false;
    /**
     * Sent as "id" with the application. It stays "0" unless the prefill returns a non-empty id.
     */
    private String storeId ="0";

    /**
     * Starts the screen, storing type under ID and isFirst under FAID. Passing true makes initView
     * fetch the saved application.
     */
    public static void show(Context context, String type, boolean isFirst) {
        Intent intent = new Intent(context, ApplyEnterActivity.class);
        intent.putExtra(ID, type);
        intent.putExtra(FAID, isFirst);
        context.startActivity(intent);
    }

    @Override
    public ApplicationAdmissionPresenter initPresenter() {
        return new ApplicationAdmissionPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_apply_enter;
    }

    @Override
    public void initView() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setTitle("商家端入驻");
        // Extras are read first because the prefill request needs id as its "type". The response
        // arrives later in getStoreJoinInfoSuccess and overwrites whatever the form holds.
        if (getIntent() != null) {
            id = getIntent().getStringExtra(ID);
            faid = getIntent().getBooleanExtra(FAID, false);
            if (faid) {
                Map<String, Object> map = new HashMap<>();
                map.put("key", SPConfig.isKey());
                map.put("type", id);
                getPresenter().getStoreJoinInfo(map);
            }
        }
        // Tapping the address text opens the map picker, which sets the address and coordinates.
        // The ll_apply_enter_store_address click in onViewClick sets only the address text. Both
        // write into mAddress.
        mAddress.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // 地图选址，结果在 onActivityResult 的 1000 分支处理
                gotoActivity(GaodeMap_SelectAddressActivity.class, 1000);
            }
        });
    }

    @Override
    public void requestData() {

    }

    /**
     * Every bound click arrives here through the debounced listeners that
     * ApplyEnterActivity_ViewBinding attaches to these ids.
     */
    @OnClick({R.id.iv_apply_enter_card_front, R.id.iv_apply_enter_card_reverse, R.id.iv_apply_enter_card_license, R.id.tv_apply_enter_protocol, R.id.btn_apply_enter_submit_apply, R.id.ll_apply_enter_store_address})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_apply_enter_card_front:
                SingleSelectImg(REQUEST_ID_CARD_FRONT);
                break;
            case R.id.iv_apply_enter_card_reverse:
                SingleSelectImg(REQUEST_ID_CARD_REVERSE);
                break;
            case R.id.iv_apply_enter_card_license:
                SingleSelectImg(REQUEST_APPLY_ENTER);
                break;
            case R.id.tv_apply_enter_protocol:
                //入住协议查看
                BMAgreementActivity.show(this, "1");
                break;
            case R.id.btn_apply_enter_submit_apply:
                // Checks run in form order and stop at the first failure with a toast, so one tap
                // shows one message. The mobile is checked for emptiness before its format.
                if (TextUtils.isEmpty(mShopName.getText().toString())) {
                    showToast("请输入店铺名称");
                    return;
                }
                if (TextUtils.isEmpty(mShopPerson.getText().toString())) {
                    showToast("请输入店铺负责人");
                    return;
                }
                if (TextUtils.isEmpty(mMobile.getText().toString())) {
                    showToast("请输入联系电话");
                    return;
                }
                if (StringUtil.isNotMobileNo(mMobile.getText().toString())) {
                    showToast("请输入正确的手机号码");
                    return;
                }
                // TextUtils.isEmpty is true for null as well as for an empty string. A photo
                // therefore counts as present only once it has been picked or prefilled with a
                // non-empty url.
                if (TextUtils.isEmpty(mIdCardFrontPath)) {
                    showToast("请上传身份证正面");
                    return;
                }
                if (TextUtils.isEmpty(mIdCardReversePath)) {
                    showToast("请上传身份证反面");
                    return;
                }
                if (TextUtils.isEmpty(mApplyEnterPath)) {
                    showToast("请上传营业执照");
                    return;
                }
                if (TextUtils.isEmpty(mAddress.getText().toString())) {
                    showToast("请选择地址");
                    return;
                }
                if (!cbApplyEnterAgree.isChecked()) {
                    showToast("请阅读协议");
                    return;
                }
                // 图片都已是网络地址时直接提交，否则先上传本地图片
                if (mIdCardFrontPath.contains("http") && mIdCardReversePath.contains("http") && mApplyEnterPath.contains("http")) {
                    // This path sends the server-side image values from the prefill, not the
                    // display urls held in the path fields.
                    Map<String, Object> map = new HashMap<>();
                    map.put("key", SPConfig.isKey());
                    map.put("store_name", mShopName.getText().toString());
                    map.put("contacts_name", mShopPerson.getText().toString());
                    map.put("contacts_phone", mMobile.getText().toString());
                    map.put("idcard_front", Idcard_front);
                    map.put("idcard_back", Idcard_back);
                    map.put("busines_license", Health_certificate);
                    map.put("longitude", gLng);
                    map.put("latitude", gLat);
                    map.put("address", mAddress.getText().toString());
                    map.put("type", id);
                    map.put("id", storeId);
                    getPresenter().applicationAdmission(map);
                } else {
                    // single1 holds local file paths and single holds the matching field names,
                    // index for index. For example, if only the ID back was picked again, single1
                    // = [that path] and single = ["idcard_back"]. Images whose path is a url are
                    // left out and fall back to their prefill value in uploadImageSuccess.
                    List<String> single = new ArrayList<>();
                    List<String> single1 = new ArrayList<>();
                    if (!mIdCardFrontPath.contains("http")) {
                        single1.add(mIdCardFrontPath);
                        single.add("idcard_front");
                    }
                    if (!mIdCardReversePath.contains("http")) {
                        single1.add(mIdCardReversePath);
                        single.add("idcard_back");
                    }
                    if (!mApplyEnterPath.contains("http")) {
                        single1.add(mApplyEnterPath);
                        single.add("health_certificate");
                    }
                    // Submission continues in uploadImageSuccess once the presenter reports the
                    // upload result.
                    getPresenter().uploadImage("2", single1, single);
                }
                break;
            case R.id.ll_apply_enter_store_address:
                //三级联动选择器
                if (PickerViewUtil.isIsLoaded()) {

                } else {
                    return;
                }
                // The picker is built once and reused on later taps, so its listener keeps writing
                // into this screen's mAddress.
                if (pvOptions == null) {
                    pvOptions = PickerViewUtil.initPickerView(mContext, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            //返回的分别是三个级别的选中位置
                            String tx = PickerViewUtil.options1Items.get(options1).getPickerViewText()
                                    + "-" + PickerViewUtil.options2Items.get(options1).get(option2)
                                    + "-" + PickerViewUtil.options3Items.get(options1).get(option2).get(options3);
                            mAddress.setText(tx);
                        }
                    });
                }
                pvOptions.show();
                break;
        }

    }

    /**
     * Both ID sides are cropped to 3:2, while the license photo is compressed but not cropped. Any
     * other code opens nothing.
     */
    private void SingleSelectImg(int requestCode) {
        switch (requestCode) {
            case REQUEST_ID_CARD_FRONT:
            case REQUEST_ID_CARD_REVERSE:
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .isCamera(true)//是否开启相机
                        .selectionMode(PictureConfig.SINGLE)// 单选
                        .compress(true)//是否压缩
                        .enableCrop(true)//是否裁剪
                        .withAspectRatio(3, 2)// 3:2 的比例
                        .forResult(requestCode);//结果回调onActivityResult code
                break;
            case REQUEST_APPLY_ENTER:
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .isCamera(true)//是否开启相机
                        .selectionMode(PictureConfig.SINGLE)// 单选
                        .compress(true)//是否压缩
                        .forResult(requestCode);//结果回调onActivityResult code
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave the previous photo and address unchanged.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case REQUEST_ID_CARD_FRONT:
                    // Single selection means the list holds one item, so index 0 is the choice.
                    // The compressed path is taken because compress(true) was requested. It
                    // replaces any prefill url, which marks this image for upload.
                    List<LocalMedia> idCardFrontPaths = PictureSelector.obtainMultipleResult(data);
                    mIdCardFrontPath = idCardFrontPaths.get(0).getCompressPath();
                    GlideUtil.loadImg(mContext, mIdCardFrontPath, mIvApplyEnterCardFront);
                    Log.e("onActivityResult", ": " + mIdCardFrontPath);
                    break;
                case REQUEST_ID_CARD_REVERSE:
                    List<LocalMedia> idCardReversePaths = PictureSelector.obtainMultipleResult(data);
                    mIdCardReversePath = idCardReversePaths.get(0).getCompressPath();
                    GlideUtil.loadImg(mContext, mIdCardReversePath, mIvApplyEnterCardReverse);
                    break;
                case REQUEST_APPLY_ENTER:
                    List<LocalMedia> applyEnterPaths = PictureSelector.obtainMultipleResult(data);
                    mApplyEnterPath = applyEnterPaths.get(0).getCompressPath();
                    GlideUtil.loadImg(mContext, mApplyEnterPath, mIvApplyEnterCardLicense);
                    break;
                case 1000:
                    // The four parts are joined with no separator to form the displayed address,
                    // and lng and lat are kept for the request.
                    String sheng = data.getStringExtra("sheng");
                    String shi = data.getStringExtra("shi");
                    String qu = data.getStringExtra("qu");
                    String address = data.getStringExtra("address");
                    gLng = data.getStringExtra("lng");
                    gLat = data.getStringExtra("lat");
                    mAddress.setText(sheng + shi + qu + address);
                    break;
            }
        }
    }

    @Override
    public void uploadImageSuccess(ApplicationAdmissionBean baseBean) {
        Map<String, Object> map = new HashMap<>();
        map.put("key", SPConfig.isKey());
        map.put("store_name", mShopName.getText().toString());
        map.put("contacts_name", mShopPerson.getText().toString());
        map.put("contacts_phone", mMobile.getText().toString());
        if (TextUtils.isEmpty(baseBean.getIdcard_front())) {
            map.put("idcard_front", Idcard_front);
        } else {
            map.put("idcard_front", baseBean.getIdcard_front());
        }
        if (TextUtils.isEmpty(baseBean.getIdcard_back())) {
            map.put("idcard_back", Idcard_back);
        } else {
            map.put("idcard_back", baseBean.getIdcard_back());
        }
        if (TextUtils.isEmpty(baseBean.getHealth_certificate())) {
            map.put("busines_license", Health_certificate);
        } else {
            map.put("busines_license", baseBean.getHealth_certificate());
        }
        map.put("longitude", gLng);
        map.put("latitude", gLat);
        map.put("address", mAddress.getText().toString());
        map.put("type", id);
        map.put("id", storeId);
        getPresenter().applicationAdmission(map);
    }

    @Override
    public void applicationAdmissionSuccess(ResultBean baseBean) {
        // Finishing here ends the flow without returning result data to the caller.
        showToast("申请成功");
        finish();
    }

    @Override
    public void showErrorMsg(String msg) {

    }

    @Override
    public void getStoreJoinInfoSuccess(StoreJoinInfoBean baseBean) {
        if (!TextUtils.isEmpty(baseBean.getId())) {
            storeId = baseBean.getId();
        }
        gLat = baseBean.getLatitude();
        gLng = baseBean.getLongitude();
        Idcard_front = baseBean.getIdcard_front();
        Idcard_back = baseBean.getIdcard_back();
        Health_certificate = baseBean.getBusines_license();
        mIdCardFrontPath = baseBean.getIdcard_front_long_url();
        mIdCardReversePath = baseBean.getIdcard_back_long_url();
        mApplyEnterPath = baseBean.getBusines_license_long_url();

        mAddress.setText(baseBean.getAddress());
        mShopPerson.setText(baseBean.getContacts_name());
        mMobile.setText(baseBean.getContacts_phone());
        mShopName.setText(baseBean.getStore_name());
        // Each image loads only when its url is non-empty; otherwise the layout's default stays.
        // Placeholder and error both use that slot's default drawable.
        if (!TextUtils.isEmpty(mIdCardFrontPath)) {
            Picasso.with(this)
                    .load(mIdCardFrontPath)
                    .error(R.mipmap.application_in_card_front)
                    .placeholder(R.mipmap.application_in_card_front)
                    .into(mIvApplyEnterCardFront);
        }
        if (!TextUtils.isEmpty(mIdCardReversePath)) {
            Picasso.with(this)
                    .load(mIdCardReversePath)
                    .error(R.mipmap.application_in_card_reverse)
                    .placeholder(R.mipmap.application_in_card_reverse)
                    .into(mIvApplyEnterCardReverse);
        }

        if (!TextUtils.isEmpty(mApplyEnterPath)) {
            Picasso.with(this)
                    .load(mApplyEnterPath)
                    .error(R.mipmap.application_in_health)
                    .placeholder(R.mipmap.application_in_health)
                    .into(mIvApplyEnterCardLicense);
        }
    }
}
