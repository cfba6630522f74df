/*
 * Collects a store's entry application (name, contact person, phone, map address, both sides of an
 * ID card and a business license photo) and sends it through the presenter. When the arguments set
 * FIRST, initView requests the saved application, and getStoreJoinInfoSuccess fills the form with
 * the server values and their http URLs. On submit the form is validated. If every photo path is
 * already a URL, the application is sent at once. Otherwise the local photos are uploaded first,
 * and uploadImageSuccess merges the returned values with the saved ones before sending.
 * applicationAdmissionSuccess then closes the host activity.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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
import com.torvelio.yearsculture.ui.templeThirdParties.activity.BMAgreementActivity;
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
import com.yang.base.base.BaseFragment;
import com.yang.base.base.SafeClickListener;
import com.yang.base.glide.GlideUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApplyEnterShopFragment extends BaseFragment<ApplicationAdmissionContract.Presenter> implements ApplicationAdmissionContract.View {

    /**
     * Each constant is both the type passed to SingleSelectImg and the request code the picker
     * returns with, so onActivityResult knows which image view to fill. The map address screen
     * uses 1000, which does not overlap these.
     */
    private static final int REQUEST_ID_CARD_FRONT = 1;
    private static final int REQUEST_ID_CARD_REVERSE = 2;
    private static final int REQUEST_APPLY_ENTER = 3;
    @BindView(R.id.tv_apply_enter_address)
    TextView tvApplyEnterAddress;
    @BindView(R.id.cb_apply_enter_agree)
    CheckBox cbApplyEnterAgree;
    /**
     * Argument key whose value is stored in id.
     */
    public static final String ID = "ID";
    /**
     * Sent as "type" both in the saved-info request and in the application. It stays empty when
     * there are no arguments.
     */
    String id = "";
    /**
     * Set either from the map screen result or from the saved info, and sent as latitude and
     * longitude. It is null if neither has happened.
     */
    String gLat;
    String gLng;
    /**
     * Copy of the FIRST argument, which defaults to false if absent. The saved application is
     * loaded only when it is true.
     */
    boolean isFaid = false;
    /**
     * Server values for the three photos, set in getStoreJoinInfoSuccess and reused for any photo
     * that is not uploaded again. They stay null unless the saved info was loaded.
     */
    private String idcardFront;
    private String idcardBack;
    private String healthCertificate;

    @Override
    public ApplicationAdmissionPresenter initPresenter() {
        return new ApplicationAdmissionPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_apply_enter_shop;
    }

    @BindView(R.id.iv_apply_enter_card_front)
    ImageView mIvApplyEnterCardFront;
    @BindView(R.id.iv_apply_enter_card_reverse)
    ImageView mIvApplyEnterCardReverse;
    @BindView(R.id.iv_apply_enter_card_license)
    ImageView mIvApplyEnterCardLicense;

    /**
     * Each path holds either a local compressed file path from the picker or a long URL from the
     * saved info. On submit, a path that contains "http" is treated as already on the server.
     */
    private String mIdCardFrontPath;
    private String mIdCardReversePath;
    private String mApplyEnterPath;

    @BindView(R.id.edit_shop_name)
    EditText mShopName;
    @BindView(R.id.edit_shop_person)
    EditText mShopPerson;
    @BindView(R.id.edit_mobile)
    EditText mMobile;
    @BindView(R.id.txt_address)
    TextView mAddress;

    /**
     * Sent as "id". It stays "0" unless the saved info returns a non-empty id.
     */
    private String storeId = "0";

    @Override
    public void requestData() {

    }

    @Override
    public void initView() {
        // Without arguments nothing is preloaded and id keeps its empty default.
        if (null != getArguments()) {
            id = getArguments().getString(ID);
            isFaid = getArguments().getBoolean("FIRST");
            if (isFaid) {
                Map<String, Object> params = new HashMap<>();
                params.put("key", SPConfig.isKey());
                params.put("type", id);
                getPresenter().getStoreJoinInfo(params);
            }
        }


        mAddress.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Opens the map address screen with request code 1000. Its extras are read in
                // onActivityResult.
                gotoActivity(GaodeMap_SelectAddressActivity.class, 1000);
            }
        });

    }

    @OnClick({R.id.iv_apply_enter_card_front, R.id.btn_apply_enter_submit_apply, R.id.ll_apply_enter_store_address, R.id.iv_apply_enter_card_license, R.id.iv_apply_enter_card_reverse, R.id.tv_apply_enter_protocol})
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
            case R.id.btn_apply_enter_submit_apply:
                // The checks run in a fixed order, and the first failure shows its toast and
                // returns, so each tap shows at most one message.
                if (TextUtils.isEmpty(mShopName.getText().toString())) {
                    showToast("请输入企业名称");
                    return;
                }
                if (TextUtils.isEmpty(mShopPerson.getText().toString())) {
                    showToast("请输入负责人姓名");
                    return;
                }
                if (TextUtils.isEmpty(mMobile.getText().toString())) {
                    showToast("请输入联系电话");
                    return;
                }
                // This runs only after the empty check, so an empty phone gets the "enter phone"
                // message rather than the format message.
                if (StringUtil.isNotMobileNo(mMobile.getText().toString())) {
                    showToast("请输入正确的手机号码");
                    return;
                }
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
                    showToast("请输入企业地址");
                    return;
                }
                if (!cbApplyEnterAgree.isChecked()) {
                    showToast("请阅读协议");
                    return;
                }
                // By this point all three paths are non-empty. When each one is a URL, nothing
                // needs uploading and the stored server values are sent directly.
                if (mIdCardFrontPath.contains("http") &&
                        mIdCardReversePath.contains("http") && mApplyEnterPath.contains("http")) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("key", SPConfig.isKey());
                    params.put("store_name", mShopName.getText().toString());
                    params.put("contacts_name", mShopPerson.getText().toString());
                    params.put("contacts_phone", mMobile.getText().toString());
                    params.put("idcard_front", idcardFront);
                    params.put("idcard_back", idcardBack);
                    params.put("busines_license", healthCertificate);
                    params.put("longitude", gLng);
                    params.put("latitude", gLat);
                    params.put("address", mAddress.getText().toString());
                    params.put("type", id);
                    params.put("id", storeId);
                    getPresenter().applicationAdmission(params);
                } else {
                    // filePath and task are parallel lists: the name at each index tells which
                    // parameter the uploaded file fills. For example, a new local reverse photo
                    // with two prefilled URLs gives filePath [reverse path] and task
                    // ["idcard_back"].
                    List<String> filePath = new ArrayList<>();
                    List<String> task = new ArrayList<>();

                    if (!mIdCardFrontPath.contains("http")) {
                        filePath.add(mIdCardFrontPath);
                        task.add("idcard_front");
                    }
                    if (!mIdCardReversePath.contains("http")) {
                        filePath.add(mIdCardReversePath);
                        task.add("idcard_back");
                    }
                    if (!mApplyEnterPath.contains("http")) {
                        filePath.add(mApplyEnterPath);
                        task.add("busines_license");
                    }
                    getPresenter().uploadImage("2", filePath, task);
                }
                break;
            case R.id.ll_apply_enter_store_address:
                // The picker opens only once PickerViewUtil reports its data loaded. Before that,
                // the tap does nothing.
                if (PickerViewUtil.isIsLoaded()) {
                    // The picker is built on first use and reused afterwards, keeping the same
                    // listener.
                    if (pvOptions == null)
                        pvOptions = PickerViewUtil.initPickerView(mContext, new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int option3, View v) {
                                //返回的分别是三个级别的选中位置
                                String tx = PickerViewUtil.options1Items.get(options1).getPickerViewText() + "-" + PickerViewUtil.options2Items.get(options1).get(option2) + "-" + PickerViewUtil.options3Items.get(options1).get(option2).get(option3);
                                // Each level is indexed by the positions chosen above it. For
                                // example, positions 0, 1 and 2 read options1Items[0],
                                // options2Items[0][1] and options3Items[0][1][2], and tx joins
                                // them with "-".
                                tvApplyEnterAddress.setText(tx);
                            }
                        });

                    pvOptions.show();

                }
                break;
            case R.id.tv_apply_enter_protocol:
                BMAgreementActivity.show(getContext(), "1");
                break;
        }
    }

    private OptionsPickerView pvOptions;

    /**
     * 图片选择
     *
     * @param type 根据type值，发起不同操作
     */
    private void SingleSelectImg(int type) {
        // Only codes 1 to 3 are handled. ID card sides are cropped to 3:2, while the license is
        // taken uncropped. Compression is on in both cases, which onActivityResult relies on
        // because it reads getCompressPath.
        switch (type) {
            case REQUEST_ID_CARD_FRONT:
            case REQUEST_ID_CARD_REVERSE:
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage()) //显示类型
                        .isCamera(true)
                        .selectionMode(PictureConfig.SINGLE)
                        .compress(true)
                        .enableCrop(true)// 是否裁剪
                        .withAspectRatio(3, 2)
                        .forResult(type);
                break;
            case REQUEST_APPLY_ENTER:
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage()) //显示类型
                        .isCamera(true)
                        .selectionMode(PictureConfig.SINGLE)
                        .compress(true)
                        .forResult(type);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result changes nothing, leaving any earlier path and image in
        // place.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case REQUEST_ID_CARD_FRONT:
                    // Single selection mode means only the first entry is read.
                    List<LocalMedia> result1 = PictureSelector.obtainMultipleResult(data);
                    mIdCardFrontPath = result1.get(0).getCompressPath();
                    GlideUtil.loadImg(mContext, mIdCardFrontPath, mIvApplyEnterCardFront);
                    Log.e("onActivityResult", ": " + mIdCardFrontPath);
                    break;
                case REQUEST_ID_CARD_REVERSE:
                    List<LocalMedia> result2 = PictureSelector.obtainMultipleResult(data);
                    mIdCardReversePath = result2.get(0).getCompressPath();
                    GlideUtil.loadImg(mContext, mIdCardReversePath, mIvApplyEnterCardReverse);
                    break;
                case REQUEST_APPLY_ENTER:
                    List<LocalMedia> result3 = PictureSelector.obtainMultipleResult(data);
                    mApplyEnterPath = result3.get(0).getCompressPath();
                    GlideUtil.loadImg(mContext, mApplyEnterPath, mIvApplyEnterCardLicense);
                    break;
                // The address text joins the parts with no separator. The coordinates are kept in
                // separate fields for the request.
                case 1000:
                    String prov = data.getStringExtra("sheng");
                    String city = data.getStringExtra("shi");
                    String dist = data.getStringExtra("qu");
                    String addrStr = data.getStringExtra("address");
                    gLng = data.getStringExtra("lng");
                    gLat = data.getStringExtra("lat");
                    mAddress.setText(prov + city + dist + addrStr);
                    break;
            }
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void uploadImageSuccess(ApplicationAdmissionBean bean) {
        // A photo that was not uploaded comes back empty in bean, so its saved server value is
        // used instead. For example, with only the reverse photo uploaded again, idcard_back comes
        // from bean, and the other two come from idcardFront and healthCertificate.
        Map<String, Object> params = new HashMap<>();
        params.put("key", SPConfig.isKey());
        params.put("store_name", mShopName.getText().toString());
        params.put("contacts_name", mShopPerson.getText().toString());
        params.put("contacts_phone", mMobile.getText().toString());
        if (TextUtils.isEmpty(bean.getIdcard_front())) {
            params.put("idcard_front", idcardFront);
        } else {
            params.put("idcard_front", bean.getIdcard_front());
        }

        if (TextUtils.isEmpty(bean.getIdcard_back())) {
            params.put("idcard_back", idcardBack);
        } else {
            params.put("idcard_back", bean.getIdcard_back());
        }
        if (TextUtils.isEmpty(bean.getBusines_license())) {
            params.put("busines_license", healthCertificate);
        } else {
            params.put("busines_license", bean.getBusines_license());
        }

        params.put("longitude", gLng);
        params.put("latitude", gLat);
        params.put("address", mAddress.getText().toString());
        params.put("eid", "1");
        params.put("type", id);
        params.put("id", storeId);

        getPresenter().applicationAdmission(params);
    }

    @Override
    public void applicationAdmissionSuccess(ResultBean bean) {
        // Closing the host activity ends the application flow.
        showToast("申请成功");
        getActivity().finish();
    }

    @Override
    public void getStoreJoinInfoSuccess(StoreJoinInfoBean bean) {
        // An empty id keeps the default "0".
        if (!TextUtils.isEmpty(bean.getId())) {
            storeId = bean.getId();
        }
        gLat = bean.getLatitude();
        gLng = bean.getLongitude();
        // The short server values go to the request fields and the long URLs go to the path
        // fields, so the http check on submit treats these photos as already uploaded.
        idcardFront = bean.getIdcard_front();
        idcardBack = bean.getIdcard_back();
        healthCertificate = bean.getBusines_license();
        mIdCardFrontPath = bean.getIdcard_front_long_url();
        mIdCardReversePath = bean.getIdcard_back_long_url();
        mApplyEnterPath = bean.getBusines_license_long_url();
        mAddress.setText(bean.getAddress());
        mShopPerson.setText(bean.getContacts_name());
        mMobile.setText(bean.getContacts_phone());
        mShopName.setText(bean.getStore_name());
        // Each image loads only if its URL is non-empty. The default image shows while loading and
        // on error.
        if (!TextUtils.isEmpty(mIdCardFrontPath)) {
            Picasso.with(getContext())
                    .load(mIdCardFrontPath)
                    .error(R.mipmap.application_in_card_front)
                    .placeholder(R.mipmap.application_in_card_front)
                    .into(mIvApplyEnterCardFront);
        }
        if (!TextUtils.isEmpty(mIdCardReversePath)) {
            Picasso.with(getContext())
                    .load(mIdCardReversePath)
                    .error(R.mipmap.application_in_card_reverse)
                    .placeholder(R.mipmap.application_in_card_reverse)
                    .into(mIvApplyEnterCardReverse);
        }
        if (!TextUtils.isEmpty(mApplyEnterPath)) {
            Picasso.with(getContext())
                    .load(mApplyEnterPath)
                    .error(R.mipmap.application_in_health)
                    .placeholder(R.mipmap.application_in_health)
                    .into(mIvApplyEnterCardLicense);
        }

    }
}
