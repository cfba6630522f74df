/*
 * Runs the personal cook admission form: it collects name, phone, cuisine, experience, address and
 * three photos, checks them, and sends them through the ApplicationAdmissionContract presenter.
 * When started with the FAID flag set to true, it first loads an existing application and fills
 * the form, keeping the photos' server ids apart from their display URLs. On submit, a photo whose
 * path holds "http" counts as already uploaded. Any other photo goes to uploadImage first, and
 * uploadImageSuccess then builds the same request with the new ids. A successful submission closes
 * the screen.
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

public class ApplyEnterCookActivity extends BaseActivity<ApplicationAdmissionContract.Presenter> implements ApplicationAdmissionContract.View {

    /**
     * Intent extra key shared by show and initView; true means an earlier application is loaded
     * for editing.
     */
    private static final String FAID = "FAID";

    @BindView(R.id.iv_apply_enter_card_front)
    ImageView mIvApplyEnterCardFront;
    @BindView(R.id.iv_apply_enter_card_reverse)
    ImageView mIvApplyEnterCardReverse;
    @BindView(R.id.iv_apply_enter_card_license)
    ImageView mIvApplyEnterCardLicense;
    @BindView(R.id.cb_apply_enter_agree)
    CheckBox cbApplyEnterAgree;
    @BindView(R.id.edit_shop_person)
    EditText mShopPerson;
    @BindView(R.id.edit_mobile)
    EditText mMobile;
    @BindView(R.id.txt_address)
    TextView mAddress;
    @BindView(R.id.edit_period_cooking)
    EditText mPeridCooking;
    @BindView(R.id.edit_good_at)
    EditText mGoodAt;

    /**
     * Set only by the map picker result or by the loaded application; the region picker leaves
     * them unchanged, so they are sent as they stand.
     */
    String gLng, gLat;

    /**
     * These codes are passed to SingleSelectImg and on to forResult, so onActivityResult can tell
     * the three photos apart; 1000 is the map picker.
     */
    private static final int REQUEST_ID_CARD_FRONT = 1;   //身份证前面
    private static final int REQUEST_ID_CARD_REVERSE = 2; //身份证反面
    private static final int REQUEST_APPLY_ENTER = 3;  //申请入驻材料

    /**
     * Each holds either a local compressed file path from the picker or, after loading, a full URL
     * from the server; submit tells them apart by whether the string contains "http".
     */
    private String mIdCardFrontPath;     //身份证正面
    private String mIdCardReversePath;   //身份证反面
    private String mApplyEnterPath;     //入驻申请材料

    /**
     * Server-side image ids from the loaded application, sent back unchanged for photos the user
     * did not replace.
     */
    private String Idcard_front;        //存储的id
    private String Idcard_back;
    private String Health_certificate;

    String id = "";

    private OptionsPickerView pvOptions;
    boolean faid = false;

    /**
     * Sent as "id" on submit; stays "0" unless the loaded application has a non-empty id.
     */
    private String storeId = "0";

    /**
     * Pass faid as true to open an existing application for editing; mType becomes the "type" sent
     * both when loading and when submitting.
     */
    public static void show(Context context, String mType, boolean faid) {
        Intent intent = new Intent(context, ApplyEnterCookActivity.class);
        intent.putExtra("TYPE", mType);
        intent.putExtra(FAID, faid);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_enter_cook;
    }

    @Override
    public ApplicationAdmissionContract.Presenter initPresenter() {
        return new ApplicationAdmissionPresenter(this);
    }

    @Override
    public void requestData() {

    }

    @Override
    public void showErrorMsg(String msg) {

    }

    @Override
    public void initView() {
        // Pan mode keeps the focused field above the keyboard without resizing the layout.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setTitle("个人入驻");
        if (getIntent() != null) {
            id = getIntent().getStringExtra("TYPE");
            faid = getIntent().getBooleanExtra(FAID, false);
            // The saved application is requested only in edit mode; getStoreJoinInfoSuccess then
            // fills the fields.
            if (faid) {
                Map<String, Object> map = new HashMap<>();
                map.put("key", SPConfig.isKey());
                map.put("type", id);
                getPresenter().getStoreJoinInfo(map);
            }
        }

        mAddress.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // 1000 matches the case in onActivityResult that reads the chosen place and its
                // coordinates.
                ApplyEnterCookActivity.this.gotoActivity(GaodeMap_SelectAddressActivity.class, 1000);
            }
        });
    }

    @OnClick({R.id.iv_apply_enter_card_front, R.id.iv_apply_enter_card_reverse,
            R.id.iv_apply_enter_card_license, R.id.btn_apply_enter_submit_apply, R.id.tv_apply_enter_protocol, R.id.ll_apply_enter_store_address})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_apply_enter_card_front:
                //上传身份证正面
                SingleSelectImg(REQUEST_ID_CARD_FRONT);
                break;
            case R.id.iv_apply_enter_card_reverse:
                //上传身份证反面
                SingleSelectImg(REQUEST_ID_CARD_REVERSE);
                break;
            case R.id.iv_apply_enter_card_license:
                //上传入驻许可证
                SingleSelectImg(REQUEST_APPLY_ENTER);
                break;
            case R.id.ll_apply_enter_store_address:
                // If the region data is not loaded yet, the tap does nothing.
                if (PickerViewUtil.isIsLoaded()) {
                    if (pvOptions == null) {
                        pvOptions = PickerViewUtil.initPickerView(mContext, new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                // Joins the three chosen levels with "-", each looked up by the
                                // indices of the levels above it. For example, options 2, 0, 5
                                // give the third province, its first city and that city's sixth
                                // district.
                                String address = PickerViewUtil.options1Items.get(options1).getPickerViewText() + "-" +
                                        PickerViewUtil.options2Items.get(options1).get(option2) + "-" +
                                        PickerViewUtil.options3Items.get(options1).get(option2).get(options3);
                                mAddress.setText(address);
                            }
                        });
                    }
                    pvOptions.show();
                }
                break;
            case R.id.btn_apply_enter_submit_apply:
                // Checks run in this order and only the first failure is shown. The format check
                // comes after the empty check, and the photo checks only test that a path exists.
                // So by the last branches all three paths are non-empty, and contains never sees
                // null.
                if (TextUtils.isEmpty(mShopPerson.getText().toString())) {
                    showToast("请输入您的姓名");
                } else if (TextUtils.isEmpty(mMobile.getText().toString())) {
                    showToast("请输入联系电话");
                } else if (StringUtil.isNotMobileNo(mMobile.getText().toString())) {
                    showToast("请输入正确的手机号码");
                } else if (TextUtils.isEmpty(mGoodAt.getText().toString())) {
                    showToast("请输入您擅长的菜系");
                } else if (TextUtils.isEmpty(mPeridCooking.getText().toString())) {
                    showToast("请输入您的做菜经验");
                } else if (TextUtils.isEmpty(mIdCardFrontPath)) {
                    showToast("请上传身份证正面");
                } else if (TextUtils.isEmpty(mIdCardReversePath)) {
                    showToast("请上传身份证反面");
                } else if (TextUtils.isEmpty(mApplyEnterPath)) {
                    showToast("请上传营业执照");
                } else if (TextUtils.isEmpty(mAddress.getText().toString())) {
                    showToast("请输入地址");
                } else if (!cbApplyEnterAgree.isChecked()) {
                    showToast("请阅读协议");
                } else if (mIdCardFrontPath.contains("http") && mIdCardReversePath.contains("http") && mApplyEnterPath.contains("http")) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("key", SPConfig.isKey());
                    map.put("contacts_name", mShopPerson.getText().toString());
                    map.put("contacts_phone", mMobile.getText().toString());
                    map.put("idcard_front", Idcard_front);
                    map.put("idcard_back", Idcard_back);
                    map.put("health_certificate", Health_certificate);

                    // store_name takes the same text as contacts_name.
                    map.put("store_name", mShopPerson.getText().toString());
                    map.put("good_at", mGoodAt.getText().toString());
                    map.put("experience", mPeridCooking.getText().toString());
                    map.put("longitude", gLng);
                    map.put("latitude", gLat);
                    map.put("address", mAddress.getText().toString());
                    map.put("type", id);
                    map.put("id", storeId);
                    getPresenter().applicationAdmission(map);
                } else {
                    // mKeys and mPaths stay in step by index, which pairs each local file with the
                    // field it fills. For example, a loaded front URL with a new back photo and a
                    // new certificate gives paths [back, certificate] and keys ["idcard_back",
                    // "health_certificate"].
                    List<String> mKeys = new ArrayList<>();
                    List<String> mPaths = new ArrayList<>();
                    if (!mIdCardFrontPath.contains("http")) {
                        mPaths.add(mIdCardFrontPath);
                        mKeys.add("idcard_front");
                    }

                    if (!mIdCardReversePath.contains("http")) {
                        mPaths.add(mIdCardReversePath);
                        mKeys.add("idcard_back");
                    }

                    if (!mApplyEnterPath.contains("http")) {
                        mPaths.add(mApplyEnterPath);
                        mKeys.add("health_certificate");
                    }

                    // Submission continues in uploadImageSuccess once the presenter reports the
                    // upload.
                    getPresenter().uploadImage("2", mPaths, mKeys);
                }

                break;
            case R.id.tv_apply_enter_protocol:
                BMAgreementActivity.show(this, "1");
                break;
        }
    }

    /**
     * 单个图片选择
     *
     * @param i 1正面 2反面 3入驻许可证
     */
    private void SingleSelectImg(int i) {
        // Both ID card sides are cropped to a 3:2 frame; the certificate photo is compressed but
        // not cropped. The code i is passed through to forResult.
        switch (i) {
            case REQUEST_ID_CARD_FRONT:
            case REQUEST_ID_CARD_REVERSE:
                PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                        .isCamera(true)
                        .selectionMode(PictureConfig.SINGLE)
                        .compress(true)
                        .enableCrop(true)// 是否裁剪
                        .withAspectRatio(3, 2)
                        .forResult(i);
                break;
            case REQUEST_APPLY_ENTER:
                PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                        .isCamera(true)
                        .selectionMode(PictureConfig.SINGLE)
                        .compress(true)
                        .forResult(i);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored, so the earlier path and preview stay.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case REQUEST_ID_CARD_FRONT:
                        // With single selection the first entry is the pick; its compressed path
                        // is used because compress(true) was requested.
                        List<LocalMedia> mLocalMedias = PictureSelector.obtainMultipleResult(data);
                        mIdCardFrontPath = mLocalMedias.get(0).getCompressPath();
                        GlideUtil.loadImg(mContext, mIdCardFrontPath, mIvApplyEnterCardFront);
                        Log.e("onActivityResult", ": " + mIdCardFrontPath);
                        break;
                    case REQUEST_ID_CARD_REVERSE:
                        List<LocalMedia> mLocalMedias2 = PictureSelector.obtainMultipleResult(data);
                        mIdCardReversePath = mLocalMedias2.get(0).getCompressPath();
                        GlideUtil.loadImg(mContext, mIdCardReversePath, mIvApplyEnterCardReverse);
                        break;
                    case REQUEST_APPLY_ENTER:
                        List<LocalMedia> mLocalMedias3 = PictureSelector.obtainMultipleResult(data);
                        mApplyEnterPath = mLocalMedias3.get(0).getCompressPath();
                        GlideUtil.loadImg(mContext, mApplyEnterPath, mIvApplyEnterCardLicense);
                        break;
                    case 1000:
                        String province = data.getStringExtra("sheng");
                        String city = data.getStringExtra("shi");
                        String area = data.getStringExtra("qu");
                        String detail = data.getStringExtra("address");
                        gLng = data.getStringExtra("lng");
                        gLat = data.getStringExtra("lat");
                        // The parts are joined with no separator, unlike the "-" joined region
                        // picker text, though both write to mAddress.
                        mAddress.setText(province + city + area + detail);
                        break;

                }

                break;
        }
    }

    @Override
    public void uploadImageSuccess(ApplicationAdmissionBean bean) {
        // Each photo field uses the id returned by the upload when it is non-empty, and otherwise
        // falls back to the stored id. For example, if only the back side was uploaded, the bean's
        // idcard_front is empty and Idcard_front from the loaded application is sent.
        Map<String, Object> map = new HashMap<>();
        map.put("key", SPConfig.isKey());
        map.put("contacts_name", mShopPerson.getText().toString());
        map.put("contacts_phone", mMobile.getText().toString());
        if (TextUtils.isEmpty(bean.getIdcard_front())) {
            map.put("idcard_front", Idcard_front);
        } else {
            map.put("idcard_front", bean.getIdcard_front());
        }

        if (TextUtils.isEmpty(bean.getIdcard_back())) {
            map.put("idcard_back", Idcard_back);
        } else {
            map.put("idcard_back", bean.getIdcard_back());
        }

        if (TextUtils.isEmpty(bean.getHealth_certificate())) {
            map.put("health_certificate", Health_certificate);
        } else {
            map.put("health_certificate", bean.getHealth_certificate());
        }
        map.put("store_name", mShopPerson.getText().toString());
        map.put("good_at", mGoodAt.getText().toString());
        map.put("experience", mPeridCooking.getText().toString());
        map.put("longitude", gLng);
        map.put("latitude", gLat);
        map.put("address", mAddress.getText().toString());
        map.put("type", id);
        map.put("id", storeId);
        getPresenter().applicationAdmission(map);
    }

    @Override
    public void applicationAdmissionSuccess(ResultBean bean) {
        showToast("申请成功");
        finish();
    }

    @Override
    public void getStoreJoinInfoSuccess(StoreJoinInfoBean bean) {
        // An empty id keeps the default "0".
        if (!TextUtils.isEmpty(bean.getId())) {
            storeId = bean.getId();
        }
        gLat = bean.getLatitude();
        gLng = bean.getLongitude();
        // The short ids are kept to send back. The long URLs go into the path fields, where the
        // "http" test on submit marks them as already uploaded.
        Idcard_front = bean.getIdcard_front();
        Idcard_back = bean.getIdcard_back();
        Health_certificate = bean.getHealth_certificate();

        mIdCardFrontPath = bean.getIdcard_front_long_url();
        mIdCardReversePath = bean.getIdcard_back_long_url();
        mApplyEnterPath = bean.getHealth_certificate_long_url();

        mAddress.setText(bean.getAddress());
        mShopPerson.setText(bean.getStore_name());
        mMobile.setText(bean.getContacts_phone());
        mPeridCooking.setText(bean.getExperience());
        mGoodAt.setText(bean.getGood_at());

        // Picasso shows the bundled image while loading and on error; an empty URL leaves the
        // default image untouched.
        if (!TextUtils.isEmpty(mIdCardFrontPath)) {
            Picasso.with(this).load(mIdCardFrontPath)
                    .error(R.mipmap.application_in_card_front)
                    .placeholder(R.mipmap.application_in_card_front)
                    .into(mIvApplyEnterCardFront);
        }
        if (!TextUtils.isEmpty(mIdCardReversePath)) {
            Picasso.with(this).load(mIdCardReversePath)
                    .error(R.mipmap.application_in_card_reverse)
                    .placeholder(R.mipmap.application_in_card_reverse)
                    .into(mIvApplyEnterCardReverse);
        }
        if (!TextUtils.isEmpty(mApplyEnterPath)) {
            Picasso.with(this).load(mApplyEnterPath)
                    .error(R.mipmap.application_in_health)
                    .placeholder(R.mipmap.application_in_health)
                    .into(mIvApplyEnterCardLicense);
        }

    }
}
