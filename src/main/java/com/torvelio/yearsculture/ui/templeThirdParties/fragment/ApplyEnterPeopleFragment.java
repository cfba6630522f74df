/*
 * Collects an individual's store-entry application: shop name, phone, a free-time range, an
 * address with coordinates, four certificate images and agreement consent. When the arguments ask
 * for it, the fragment first loads the saved application and fills the form, keeping each image's
 * remote URL and its stored server value. On submit the fields are checked in a fixed order. If
 * every image path is already a remote URL, the presenter receives the application at once.
 * Otherwise the local images are uploaded first, and uploadImageSuccess merges the returned values
 * with the stored ones before it submits.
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

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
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
import com.torvelio.yearsculture.utils.PopupWindowUtil;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.torvelio.yearsculture.widget.utis.StringUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.squareup.picasso.Picasso;
import com.yang.base.base.BaseFragment;
import com.yang.base.base.SafeClickListener;
import com.yang.base.glide.GlideUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 个人申请入驻
 */

public class ApplyEnterPeopleFragment extends BaseFragment<ApplicationAdmissionContract.Presenter> implements ApplicationAdmissionContract.View {

    /**
     * Argument key for the value kept in id, which is sent as "type" both in the saved-info
     * request and in the submission.
     */
    public static final String ID = "ID";
    /**
     * Argument key for the boolean that decides whether initView requests the saved application to
     * fill the form.
     */
    public static final String FIRST = "FIRST";
    /**
     * An empty address text blocks submission. It is filled either by the map picker result or by
     * the region picker.
     */
    @BindView(R.id.txt_address)
    TextView mAddress;
    /**
     * 上传身份证正面
     */
    private static final int REQUEST_ID_CARD_FRONT = 1;
    /**
     * 上传身份证反面
     */
    private static final int REQUEST_ID_CARD_REVERSE = 2;
    /**
     * 上传健康证
     */
    private static final int REQUEST_APPLY_ENTER = 3;
    public static final String FAID = "FAID";
    /**
     * 上传无犯罪证明
     */
    private static final int REQUEST_NO_PROOF_OF_CRIME = 4;
    /**
     * Each of the four preview images opens an image pick when tapped, and then shows the picked
     * or saved image.
     */
    @BindView(R.id.iv_apply_enter_card_front)
    ImageView mIvApplyEnterCardFront;
    @BindView(R.id.iv_apply_enter_card_reverse)
    ImageView mIvApplyEnterCardReverse;
    @BindView(R.id.iv_apply_enter_card_license)
    ImageView mIvApplyEnterCardLicense;
    @BindView(R.id.iv_apply_enter_no_proof_of_crime)
    ImageView mIvApplyEnterNoProofOfCrime;
    /**
     * Submission stops with a toast unless this box is checked.
     */
    @BindView(R.id.cb_apply_enter_agree)
    CheckBox cbApplyEnterAgree;
    @BindView(R.id.edit_mobile)
    EditText mMobile;
    @BindView(R.id.edit_shop_name)
    EditText mShopName;
    /**
     * Holds the free-time range, such as "09时至18时", set by onHoursClick. It must be non-empty
     * before submission.
     */
    @BindView(R.id.tv_book_now_working_start_hours)
    TextView mHours;

    /**
     * Defaults to "", so without arguments "type" is sent as an empty string.
     */
    String id = "";
    /**
     * Set by the map picker result or by the saved info. The region picker leaves these unchanged,
     * so they can still be null when the application is submitted.
     */
    String gLng;
    String gLat;
    boolean isFaid = false;
    /**
     * These four hold server-side values from the saved info. They are sent as they are when no
     * image was replaced, and they act as fallbacks when the upload response leaves a field empty.
     */
    private String Idcard_front;
    private String Idcard_back;
    private String Health_certificate;
    private String police_certificate;

    /**
     * Each holds either a local compressed file path or a remote URL. A value containing "http"
     * counts as already uploaded; any other value is queued for upload on submit.
     */
    private String mIdCardFrontPath;
    private String mIdCardReversePath;
    private String mApplyEnterPath;
    private String mApplyEnterNoProofOfCrimePath;
    /**
     * Built once, the first time the region picker is needed, and reused after that.
     */
    private OptionsPickerView pvOptions;

    /**
     * Rebuilt every time the hours view is tapped.
     */
    OptionsPickerView<String> pvCustomOptions = null;

    // 保存提交到服务器
    private String storeId="0";

    /**
     * Reads the arguments and may request the saved application, whose result arrives later in
     * getStoreJoinInfoSuccess. It also makes the address text open the map picker with request
     * code 1000.
     */
    @Override
    public void initView() {
        // With no arguments, id stays "" and the form starts empty.
        if(getArguments()!=null){
             id = getArguments().getString(ID);
            //当是ta的商店时初始化申请入驻信息
            isFaid = getArguments().getBoolean(FIRST);
            if(isFaid){
                //获取申请入驻信息
                Map<String,Object> params = new HashMap<>();
                params.put("key",SPConfig.isKey());
                params.put("type",id);
                // The call is asynchronous, so the fields fill only when getStoreJoinInfoSuccess
                // runs.
                getPresenter().getStoreJoinInfo(params);
            }
        }
        mAddress.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Code 1000 stays apart from the image request codes 1 to 4, so onActivityResult
                // can tell the map result from an image pick.
                gotoActivity(GaodeMap_SelectAddressActivity.class, 1000);
            }
        });


    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_apply_enter_people;
    }

    @Override
    public ApplicationAdmissionPresenter initPresenter() {
        return new ApplicationAdmissionPresenter(this);
    }

    @OnClick({R.id.iv_apply_enter_card_front, R.id.tv_apply_enter_protocol, R.id.ll_apply_enter_store_address,
            R.id.iv_apply_enter_card_reverse, R.id.iv_apply_enter_card_license, R.id.btn_apply_enter_submit_apply,
            R.id.iv_apply_enter_no_proof_of_crime})
    public void onViewClick(View view) {
        switch (view.getId()) {
            //无犯罪证明
            case R.id.iv_apply_enter_no_proof_of_crime:
                SingleSelectImg(REQUEST_NO_PROOF_OF_CRIME);
                break;
            //身份证正面
            case R.id.iv_apply_enter_card_front:
                SingleSelectImg(REQUEST_ID_CARD_FRONT);
                break;
            //身份证反面
            case R.id.iv_apply_enter_card_reverse:
                SingleSelectImg(REQUEST_ID_CARD_REVERSE);
                break;
            //健康证
            case R.id.iv_apply_enter_card_license:
                SingleSelectImg(REQUEST_APPLY_ENTER);
                break;
            //提交入驻
            case R.id.btn_apply_enter_submit_apply:
                // Checks run in this order and stop at the first failure. For example, with a shop
                // name filled but the phone empty, only the phone toast appears.
                if (TextUtils.isEmpty(mShopName.getText().toString())) {
                    showToast("请输入店铺名称");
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
                if (TextUtils.isEmpty(mHours.getText().toString())) {
                    showToast("请选择空闲时间");
                    return;
                }
                // These emptiness checks also keep the four path fields non-null for the contains
                // calls below.
                if (TextUtils.isEmpty(mIdCardFrontPath)) {
                    showToast("请上传身份证正面");
                    return;
                }
                if (TextUtils.isEmpty(mIdCardReversePath)) {
                    showToast("请上传身份证反面");
                    return;
                }
                if (TextUtils.isEmpty(mApplyEnterPath)) {
                    showToast("请上传健康证");
                    return;
                }
                if(TextUtils.isEmpty(mApplyEnterNoProofOfCrimePath) ){
                    showToast("请上传无犯罪证明");
                    return;
                }
                if(TextUtils.isEmpty(mAddress.getText().toString())){
                    showToast("请输入地址");
                    return;
                }
                if (!cbApplyEnterAgree.isChecked()) {
                    showToast("请阅读协议");
                    return;
                }

                // If all four paths are remote URLs, as when the saved info was loaded and no
                // image was replaced, nothing needs uploading. The stored server values are then
                // sent directly.
                if (mIdCardFrontPath.contains("http") && mIdCardReversePath.contains("http") && mApplyEnterPath.contains("http")
                        && mApplyEnterNoProofOfCrimePath.contains("http")) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("store_name", mShopName.getText().toString());
                    params.put("key", SPConfig.isKey());
                    params.put("contacts_phone", mMobile.getText().toString());
                            // These send the stored server values, not the URLs held in the path
                            // fields.
                            params.put("idcard_front", Idcard_front);
                            params.put("idcard_back", Idcard_back);
                            params.put("health_certificate", Health_certificate);
                            params.put("police_certificate", police_certificate);
                    params.put("free_time", mHours.getText().toString());
                    params.put("longitude", gLng);
                    params.put("latitude", gLat);
                    params.put("address", mAddress.getText().toString());
                    params.put("eid", "2");// 个人入驻
                    params.put("type", id);
                    // Stays "0" unless the saved info supplied an id.
                    params.put("id",storeId);
                            Log.e("TAGTAG","daskjdkas2"+String.valueOf(getPresenter()));
                    getPresenter().applicationAdmission(params);
                } else {

                    // key and file are parallel lists: the i-th key names the field that the i-th
                    // file belongs to. For example, if only the health certificate was replaced,
                    // file holds one local path and key holds "health_certificate".
                    List<String> key = new ArrayList<>();
                    List<String> file = new ArrayList<>();


                    if (!mIdCardFrontPath.contains("http")) {
                        file.add(mIdCardFrontPath);
                        key.add("idcard_front");
                    }

                    if (!mIdCardReversePath.contains("http")) {
                        file.add(mIdCardReversePath);
                        key.add("idcard_back");
                    }
                    if (!mApplyEnterPath.contains("http")) {
                        file.add(mApplyEnterPath);
                        key.add("health_certificate");
                    }
                    if (!mApplyEnterNoProofOfCrimePath.contains("http")) {
                        file.add(mApplyEnterNoProofOfCrimePath);
                        key.add("police_certificate");
                    }
                            Log.e("TAGTAG","daskjdkas"+String.valueOf(getPresenter()));
                    // The result comes back through uploadImageSuccess, which completes the
                    // submission.
                    getPresenter().uploadImage("2", file, key);
                }
                break;
            //申请入驻-用户店铺详情-搜索-协议
            case R.id.tv_apply_enter_protocol:
                //跳转到商家协议
                BMAgreementActivity.show(getContext(), "1");
                break;
            //申请入驻-用户店铺详情-搜索-店铺地址
            case R.id.ll_apply_enter_store_address:
                // The picker opens only once the region data is loaded. Before that, the tap does
                // nothing.
                if (PickerViewUtil.isIsLoaded()) {
                    if (pvOptions == null) {
                        // 重新实例化pickerView
                        pvOptions = PickerViewUtil.initPickerView(mContext, new OnOptionsSelectListener() {

                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                // Builds "province-city-district" text from three nested lists
                                // indexed by the chosen options. The text replaces the address but
                                // leaves gLng and gLat unchanged.
                                String tx = PickerViewUtil.options1Items.get(options1).getPickerViewText() +
                                        "-" + PickerViewUtil.options2Items.get(options1).get(options2) +
                                        "-" + PickerViewUtil.options3Items.get(options1).get(options2).get(options3);
                                mAddress.setText(tx);
                            }
                        });
                    }
                    pvOptions.show();
                }
                break;
            default:
        }
    }


    /**
     * 空闲时间
     */
    @OnClick(R.id.tv_book_now_working_start_hours)
    void onHoursClick() {

        PopupWindowUtil.popupInputWindow(mShopName, getContext());
        PopupWindowUtil.popupInputWindow(mMobile, getContext());

        // Both columns list hours 0 to 23 as zero-padded labels, for example 5 becomes "05时" and
        // 13 stays "13时".
        final List cardItem = new ArrayList<>();
        final List cardItemtwo = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                cardItem.add("0" + i + "时");
                cardItemtwo.add("0" + i + "时");
            } else {
                cardItem.add(i+ "时");
                cardItemtwo.add(i + "时");
            }

        }

        pvCustomOptions = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String hours1 = cardItem.get(options1) + "";
                String hours2 = cardItemtwo.get(option2) + "";
                // Each hour is parsed back by cutting off the 时 suffix, so "09时" becomes 9. Only a
                // strictly later end hour is accepted. A choice of 09 to 09 shows the toast and
                // leaves the picker open.
                int a = StringUtil.getInteger((cardItem.get(options1) + "").split("时")[0]);
                int b = StringUtil.getInteger((cardItemtwo.get(option2) + "").split("时")[0]);
                if (b > a){
                    mHours.setText(hours1 + "至" + hours2);
                    pvCustomOptions.dismiss();
                } else {
                    showToast("结束时间不能小于开始时间");
                }


            }
        }).setLayoutRes(R.layout.book_now_time, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                final TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // returnData passes the current wheel positions to the select listener
                        // above, and that listener decides whether to dismiss.
                        pvCustomOptions.returnData();

                    }
                });
                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pvCustomOptions.dismiss();
                    }
                });

            }
        }).build();

        // The third list is null, so the picker shows only the start and end hour wheels.
        pvCustomOptions.setNPicker(cardItem, cardItemtwo, null);
        pvCustomOptions.show();
    }
    /**
     * The argument is a request code, not a count. ID-card sides (codes 1 and 2) are cropped to
     * 3:2, while the health and no-crime certificates (3 and 4) are not cropped. Each pick returns
     * to onActivityResult under the same code.
     */
    private void SingleSelectImg(int maxSelectNum) {
        switch (maxSelectNum) {
            case REQUEST_ID_CARD_FRONT:
            case REQUEST_ID_CARD_REVERSE:
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .isCamera(true)
                        .selectionMode(PictureConfig.SINGLE)
                        .compress(true)// 是否压缩 true or false
                        .enableCrop(true)
                        .withAspectRatio(3, 2)
                        .forResult(maxSelectNum);
                break;
            case REQUEST_APPLY_ENTER:
            case REQUEST_NO_PROOF_OF_CRIME:
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .isCamera(true)
                        .selectionMode(PictureConfig.SINGLE)
                        .compress(true)// 是否压缩 true or false
                        .forResult(maxSelectNum);
                break;
            default:
                break;
        }
    }

    @Override
    public void requestData() {

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled picks are ignored, so the earlier path and preview stay in place.
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == 1000) {
                String sheng = data.getStringExtra("sheng");//省
                String shi = data.getStringExtra("shi");//市
                String qu = data.getStringExtra("qu");//区
                String address = data.getStringExtra("address");//街道
                gLng = data.getStringExtra("lng");//经度
                gLat = data.getStringExtra("lat");//纬度
                // Province, city, district and street are joined with no separators.
                mAddress.setText(sheng + shi + qu + address);
            } else {
                switch (requestCode) {
                    //身份证正面
                    case REQUEST_ID_CARD_FRONT:
                        // Takes the compressed path of the single picked image. This replaces any
                        // remote URL, so the next submit uploads this image.
                        mIdCardFrontPath = PictureSelector.obtainMultipleResult(data).get(0).getCompressPath();
                        GlideUtil.loadImg(mContext, mIdCardFrontPath, mIvApplyEnterCardFront);
                        Log.e("onActivityResult", ": " + mIdCardFrontPath);
                        break;

                    //身份证反面
                    case REQUEST_ID_CARD_REVERSE:
                        mIdCardReversePath = PictureSelector.obtainMultipleResult(data).get(0).getCompressPath();
                        GlideUtil.loadImg(mContext, mIdCardReversePath, mIvApplyEnterCardReverse);
                        break;
                    //健康证
                    case REQUEST_APPLY_ENTER:
                        mApplyEnterPath = PictureSelector.obtainMultipleResult(data).get(0).getCompressPath();
                        GlideUtil.loadImg(mContext, mApplyEnterPath, mIvApplyEnterCardLicense);
                        break;
                    //无犯罪证明
                    case REQUEST_NO_PROOF_OF_CRIME:
                        mApplyEnterNoProofOfCrimePath = PictureSelector.obtainMultipleResult(data).get(0).getCompressPath();
                        GlideUtil.loadImg(mContext,mApplyEnterNoProofOfCrimePath,mIvApplyEnterNoProofOfCrime);
                        break;

                    default:
                        break;
                }

            }
        }

    }

    @Override
    public void showErrorMsg(String errorMsg) {
        showToast(errorMsg);
    }

    /**
     * Builds the same parameters as the direct branch of onViewClick. For each certificate it uses
     * the value returned by the upload if one exists, and otherwise the stored value from the
     * saved info. For example, after only the health certificate is uploaded, that field comes
     * from entity and the other three come from the stored fields.
     */
    @Override
    public void uploadImageSuccess(ApplicationAdmissionBean entity) {
        Map<String, Object> params = new HashMap<>();
        params.put("store_name", mShopName.getText().toString());
        params.put("key", SPConfig.isKey());
        params.put("contacts_phone", mMobile.getText().toString());
        if (TextUtils.isEmpty(entity.getIdcard_front())) {
            params.put("idcard_front", Idcard_front);
        } else {
            params.put("idcard_front", entity.getIdcard_front());
        }
        if (TextUtils.isEmpty(entity.getIdcard_back())) {
            params.put("idcard_back", Idcard_back);
        } else {
            params.put("idcard_back", entity.getIdcard_back());
        }
        if (TextUtils.isEmpty(entity.getHealth_certificate())) {
            params.put("health_certificate", Health_certificate);
        } else {
            params.put("health_certificate", entity.getHealth_certificate());
        }
        if (TextUtils.isEmpty(entity.getPolice_certificate())) {
            params.put("police_certificate", police_certificate);
        } else {
            params.put("police_certificate", entity.getPolice_certificate());
        }
        params.put("free_time", mHours.getText().toString());
        params.put("longitude", gLng);
        params.put("latitude", gLat);
        params.put("address", mAddress.getText().toString());
        params.put("eid", "2");// 个人入驻
        params.put("type", id);
        params.put("id",storeId);

        getPresenter().applicationAdmission(params);

    }

    /**
     * After the application succeeds, the hosting activity closes.
     */
    @Override
    public void applicationAdmissionSuccess(ResultBean entity) {
        showToast("申请成功");
        getActivity().finish();
    }

    /**
     * Copies the saved application into the form state. storeId changes only when the returned id
     * is non-empty. Because the path fields receive the long remote URLs, a later submit takes the
     * direct branch unless an image is picked again.
     */
    @Override
    public void getStoreJoinInfoSuccess(StoreJoinInfoBean data) {
        if(!TextUtils.isEmpty(data.getId())){
            storeId = data.getId();
        }
        gLat = data.getLatitude();
        gLng = data.getLongitude();
        Idcard_front = data.getIdcard_front();
        Idcard_back = data.getIdcard_back();
        Health_certificate = data.getHealth_certificate();
        police_certificate = data.getPolice_certificate();
        mIdCardFrontPath = data.getIdcard_front_long_url();
        mIdCardReversePath = data.getIdcard_back_long_url();
        mApplyEnterPath = data.getHealth_certificate_long_url();
        mApplyEnterNoProofOfCrimePath = data.getPolice_certificate_long_url();
        mAddress.setText(data.getAddress());
        mHours.setText(data.getFree_time());
        mMobile.setText(data.getContacts_phone());
        mShopName.setText(data.getStore_name());
        //对应图片显示
        if (!TextUtils.isEmpty(mIdCardFrontPath))
            Picasso.with(getContext())
                    .load(mIdCardFrontPath)
                    .error(R.mipmap.application_in_card_front)
                    .placeholder(R.mipmap.application_in_card_front)
                    .into(mIvApplyEnterCardFront);

        // Each preview loads only when its URL is non-empty, and the same image serves as both
        // placeholder and error image.
        if (!TextUtils.isEmpty(mIdCardReversePath))
            Picasso.with(getContext())
                    .load(mIdCardReversePath)
                    .error(R.mipmap.application_in_card_reverse)
                    .placeholder(R.mipmap.application_in_card_reverse)
                    .into(mIvApplyEnterCardReverse);

        if (!TextUtils.isEmpty(mApplyEnterPath))
            Picasso.with(getContext())
                    .load(mApplyEnterPath)
                    .error(R.mipmap.application_in_health)
                    .placeholder(R.mipmap.application_in_health)
                    .into(mIvApplyEnterCardLicense);

        // The no-crime certificate preview reuses the health-certificate placeholder and error
        // image.
        if (!TextUtils.isEmpty(mApplyEnterNoProofOfCrimePath))
            Picasso.with(getContext())
                    .load(mApplyEnterNoProofOfCrimePath)
                    .error(R.mipmap.application_in_health)
                    .placeholder(R.mipmap.application_in_health)
                    .into(mIvApplyEnterNoProofOfCrime);
    }
}
