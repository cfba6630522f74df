/*
 * Collects a personal applicant's name, phone, remarks, work address with coordinates and two
 * ID-card photos, then submits them through the authentication presenter. On each resume, until an
 * existing record has arrived, it asks the presenter for that record. When the "TYPE" argument is
 * "2", that record prefills the form and both photo slots. Photos come from the picture selector
 * and the address from the map picker, and both return through onActivityResult. On submit, photos
 * that are still local files are first sent through an upload presenter, and uploadImageSuccess
 * then builds the same request the direct path would, using the returned image values.
 */
package com.torvelio.yearsculture.ui.craftsman.fragment;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.craftsman.bean.AuthenticationBean;
import com.torvelio.yearsculture.ui.craftsman.contract.AuthenticationContract;
import com.torvelio.yearsculture.ui.craftsman.presenter.AuthenticationPresenter;
import com.torvelio.yearsculture.ui.huan.address.GaodeMap_SelectAddressActivity;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.templeThirdParties.activity.BMAgreementActivity;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.ApplicationAdmissionBean;
import com.torvelio.yearsculture.ui.templeThirdParties.contract.UploadImageContract;
import com.torvelio.yearsculture.ui.templeThirdParties.presenter.UploadImagePresenter;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.torvelio.yearsculture.widget.utis.StringUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.yang.base.base.BaseFragment;
import com.yang.base.base.SafeClickListener;
import com.yang.base.glide.GlideUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 入驻申请（个人）
 */
public class PersonalAuthenticationFragment extends BaseFragment<AuthenticationContract.Presenter> implements AuthenticationContract.View,UploadImageContract.View {
    @BindView(R.id.edit_shop_name)
    EditText mShopName;
    @BindView(R.id.edit_shop_mobile)
    EditText mMobile;
    @BindView(R.id.edit_remarks)
    EditText mRemarks;
    @BindView(R.id.iv_card_front)
    ImageView mFront;
    @BindView(R.id.iv_card_reverse)
    ImageView mReverse;
    @BindView(R.id.txt_address)
    TextView mAddress;
    @BindView(R.id.cb_apply_enter_agree)
    CheckBox mCheck;
    @BindView(R.id.txt_count)
    TextView mCount;
    /**
     * Holds the "TYPE" fragment argument; only the value "2" makes a fetched record prefill the
     * form.
     */
    private String  id="";

    /**
     * Starts true so the first resume fetches the existing record. It is cleared once a record
     * with a non-null list arrives, so later resumes (such as returning from the gallery or the
     * address picker) do not fetch again and overwrite what the user has picked or typed.
     */
    private boolean isRequest = true;
    //证件正面照路径
    private String mIdCardFrontPath;
    //证件反面照路径
    private String mIdCardReversePath;
    /**
     * sid is the existing record's id, sent as ident_id, or as an empty string when there is none;
     * gLat and gLng are set by the address picker or by a prefill and sent as latitude and
     * longitude.
     */
    String sid,gLat,gLng;
    /**
     * Image values from the record's getIdfront and getIdback, sent as idfront and idback when no
     * new upload replaces them; they are separate from the display paths above, which hold either
     * the long URLs or local files.
     */
    private String idCradFrontPath,idCardReversePath;

    //用户身份证正面
    private static final int REQUEST_ID_CARD_FRONT = 1;
    //用户身份证反面
    private static final int REQUEST_ID_CARD_REVERSE = 2;

    @Override
    public AuthenticationContract.Presenter initPresenter() {
        return new AuthenticationPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_personal_authentication;
    }


    @Override
    public void initView() {
        // Each image view opens the picker with its own request code, and onActivityResult uses
        // that code to decide which slot the chosen photo fills.
        mFront.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                SingleSelectImg(1);
            }
        });

        mReverse.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                SingleSelectImg(2);
            }
        });

        // getArguments() must be non-null here, so the fragment has to be created with an
        // arguments bundle.
        id=getArguments().getString("TYPE");
        mRemarks.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Shows the remarks length against 200: for example, 15 characters gives "15/200以内",
            // and an emptied box gives "0/200字以内".
            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtil.isNotEmpty(s.toString())) {
                    mCount.setText(s.length() + "/" + 200 + "以内");
                } else {
                    mCount.setText("0/200字以内");
                }
            }
        });
        findViewById(R.id.tv_apply_enter_protocol).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Opens the agreement screen with the value "3".
                BMAgreementActivity.show(getContext(),"3");
            }
        });

    }

    @Override
    public void requestData() {

    }

    @Override
    public void onResume() {
        if (isRequest) {
            Map<String, Object> map = new HashMap<>();
            map.put("key", SPConfig.isKey());
            getPresenter().getAuthentication(map);
        }
        super.onResume();
    }

    @OnClick(R.id.btn_submit)
    void onSubmitClick(){
        // The checks run in this order and stop at the first failure with a toast, so only one
        // message shows per tap; the mobile format check runs only after the number is known to be
        // non-empty.
        if (TextUtils.isEmpty(mShopName.getText().toString())){showToast("请输入姓名");return;}
        if (TextUtils.isEmpty(mMobile.getText().toString())){showToast("请输入电话号码");return;}
        if (StringUtil.isNotMobileNo(mMobile.getText().toString())){showToast("请输入正确的手机号码");return;}
        if (TextUtils.isEmpty(mRemarks.getText().toString())){showToast("请输入备注");return;}
        if (TextUtils.isEmpty(mAddress.getText().toString())){showToast("请输入工作地址");return;}
        if (TextUtils.isEmpty(mIdCardFrontPath)){showToast("请上传身份证正面");return;}
        if (TextUtils.isEmpty(mIdCardReversePath)){showToast("请上传身份证反面");return;}
        if (!mCheck.isChecked()){showToast("你还未同意年味文化用户协议");return;}
        // Both paths contain "http" when they are still the long URLs from a prefill, so the
        // stored server values are sent without uploading. If either photo was replaced by a local
        // file, both paths go to the upload, and submission continues in uploadImageSuccess.
        if (mIdCardFrontPath.contains("http") && mIdCardReversePath.contains("http")){
            Map<String, Object> map = new HashMap<>();
            map.put("key", SPConfig.isKey());
            map.put("type", "2");
            map.put("name", mShopName.getText().toString());
            map.put("phone", mMobile.getText().toString());
            map.put("remark", mRemarks.getText().toString());
            map.put("company_address", mAddress.getText().toString());
            map.put("latitude", gLat);
            map.put("longitude", gLng);
            map.put("idfront", idCradFrontPath);
            map.put("idback", idCardReversePath);
            map.put("ident_id",TextUtils.isEmpty(sid)?"":sid);
            getPresenter().authentication(map);
        }else {
            List<String> keys = new ArrayList<>();
            List<String> paths = new ArrayList<>();
            // The keys img0 and img1 match the getImg0 and getImg1 values read back in
            // uploadImageSuccess: front first, then back.
            keys.add("img0");
            paths.add(mIdCardFrontPath);
            keys.add("img1");
            paths.add(mIdCardReversePath);
            // A fresh upload presenter is created on each submit with this fragment as its view,
            // which is how uploadImageSuccess gets called.
            new UploadImagePresenter(this).uploadImage("1",paths,keys);
        }


    }


    @OnClick(R.id.txt_address)
    void onAddressClick(View view){
        switch (view.getId()){
            case R.id.txt_address:
                // Request code 1000 selects the case in onActivityResult that reads the picked
                // address and coordinates.
                gotoActivity(GaodeMap_SelectAddressActivity.class,1000);
                break;
                default:
                    break;
        }
    }

    @Override
    public void authenticationSuccess(ResultBean bean) {
        showToast("申请成功");
        // Finishing the host activity closes the application screen once the submission succeeds.
        getActivity().finish();
    }

    @Override
    public void getAuthenticationSuccess(AuthenticationBean bean) {
        // A null bean or null list leaves isRequest true, so the next resume fetches again.
        if (bean != null && bean.getList() != null){
            isRequest = false;
            sid=bean.getList().getId();
            // Fields and photos are prefilled only in "2" mode; otherwise only sid is kept, so a
            // new submission still carries the existing record id.
            if ("2".equals(id)) {
                idCradFrontPath=bean.getList().getIdfront();
                idCardReversePath=bean.getList().getIdback();
                // These long URLs drive both the image views and the "http" test in onSubmitClick,
                // which lets an unchanged prefill submit without re-uploading.
                mIdCardFrontPath=bean.getList().getLong_idfront();
                mIdCardReversePath=bean.getList().getLong_idback();
                mShopName.setText(bean.getList().getName());
                mMobile.setText(bean.getList().getPhone());
                mRemarks.setText(bean.getList().getRemark());
                mAddress.setText(bean.getList().getCompany_address());
                GlideUtil.loadImg(getContext(),bean.getList().getLong_idfront(),mFront);
                GlideUtil.loadImg(getContext(),bean.getList().getLong_idback(),mReverse);
                gLat=bean.getList().getLatitude();
                gLng=bean.getList().getLongitude();
            }
        }
    }

    /**
     * Only request codes 1 and 2 open the picker, which allows the camera, single selection,
     * compression and a 3:2 crop, and returns with the same request code.
     */
    private void SingleSelectImg(int requestCode) {
        switch (requestCode) {
            case REQUEST_ID_CARD_FRONT:
            case REQUEST_ID_CARD_REVERSE:
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .isCamera(true).selectionMode(PictureConfig.SINGLE)
                        .compress(true).enableCrop(true)
                        .withAspectRatio(3, 2)
                        .forResult(requestCode);
                break;
            default:
                break;
        }
    }


    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns a result other than OK and leaves the current paths and
        // address as they were.
        if (resultCode == getActivity().RESULT_OK){
            switch (requestCode){
                //回调成功 1证件正面 2证件反面
                case REQUEST_ID_CARD_FRONT:
                    List<LocalMedia> idCardFrontResultList = PictureSelector.obtainMultipleResult(data);
                    // Only the first item is used because selection mode is single; storing the
                    // compressed local path replaces any prefilled URL, so the next submit takes
                    // the upload branch.
                    mIdCardFrontPath = idCardFrontResultList.get(0).getCompressPath();
                    GlideUtil.loadImg(mContext,mIdCardFrontPath,mFront);
                    Log.e("onActivityResult", ": "+mIdCardFrontPath );
                    break;
                case REQUEST_ID_CARD_REVERSE:
                    List<LocalMedia> idCardReverseResultList = PictureSelector.obtainMultipleResult(data);
                    mIdCardReversePath = idCardReverseResultList.get(0).getCompressPath();
                    GlideUtil.loadImg(mContext,mIdCardReversePath,mReverse);
                    break;
                case 1000:
                    String sheng=data.getStringExtra("sheng");
                    String shi=data.getStringExtra("shi");
                    String qu=data.getStringExtra("qu");
                    String address=data.getStringExtra("address");
                    gLng=data.getStringExtra("lng");
                    gLat=data.getStringExtra("lat");
                    // The parts are joined with no separator, so sheng "A", shi "B", qu "C" and
                    // address "D" give "ABCD"; this text is later sent as company_address.
                    mAddress.setText(sheng+shi+qu+address);
                    break;
                default:
                    break;
            }
        }
    }


    @Override
    public void uploadImageSuccess(ApplicationAdmissionBean bean) {
        // Builds the same request as the direct branch of onSubmitClick, re-reading the form at
        // callback time.
        Map<String, Object> map = new HashMap<>();
        map.put("key", SPConfig.isKey());
        map.put("type", "2");
        map.put("name", mShopName.getText().toString());
        map.put("phone", mMobile.getText().toString());
        map.put("remark", mRemarks.getText().toString());
        map.put("company_address", mAddress.getText().toString());
        map.put("latitude", gLat);
        map.put("longitude", gLng);
        // An empty returned value falls back to the prefilled server value for that side.
        if (!TextUtils.isEmpty(bean.getImg0())){
            map.put("idfront", bean.getImg0());
        }else {
            map.put("idfront", idCradFrontPath);
        }
        if (!TextUtils.isEmpty(bean.getImg1())){
            map.put("idback", bean.getImg1());
        }else {
            map.put("idback", idCardReversePath);
        }
        map.put("ident_id",TextUtils.isEmpty(sid)?"":sid);
        getPresenter().authentication(map);
    }

}
