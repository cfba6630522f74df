/*
 * Runs the company authentication form. Users enter a name, phone, remark and address (picked from
 * a map screen) and pick one licence image. Each resume fetches the existing record through the
 * authentication presenter until a non-empty answer arrives. That answer supplies the record id
 * and, when the "TYPE" argument is "1", fills the form. Submit checks the fields in order. It then
 * either sends the form at once with the server image, or uploads the picked local image first and
 * sends the form from the upload callback. A successful submission closes the host activity.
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
 * 企业认证
 */
public class EnterpriseAuthenticationFragment extends BaseFragment<AuthenticationContract.Presenter> implements AuthenticationContract.View, UploadImageContract.View {

    /**
     * These view fields are filled by EnterpriseAuthenticationFragment_ViewBinding and set back to
     * null when it unbinds, so they are usable only while the view is bound.
     */
    @BindView(R.id.edit_shop_name)
    EditText mShopName;
    @BindView(R.id.edit_shop_mobile)
    EditText mMobile;
    @BindView(R.id.edit_remarks)
    EditText mRemarks;
    @BindView(R.id.iv_card_front)
    ImageView mFront;
    @BindView(R.id.txt_address)
    TextView mAddress;
    /**
     * Latitude and longitude as strings, taken from the map screen's "lat"/"lng" extras or from
     * the fetched record; they stay null if neither has happened and are sent that way.
     */
    String gLat;
    String gLng;
    @BindView(R.id.cb_apply_enter_agree)
    CheckBox mCheck;
    @BindView(R.id.txt_count)
    TextView mCount;
    /**
     * Replaced in initView by the "TYPE" argument; only the value "1" lets
     * getAuthenticationSuccess fill the form from the server.
     */
    private String id = "0";
    /**
     * Request codes handed to the picture selector, which returns them to onActivityResult.
     */
    private static final int REQUEST_ID_CARD_FRONT = 1;
    private static final int REQUEST_ID_CARD_REVERSE = 2;
    /**
     * idCardFrontPath keeps the server's business_license value, which is sent back unchanged when
     * the image is not replaced. mIdCardFrontPath is the shown image: the server's long licence
     * path, or a local compressed path after a pick. Whether it contains "http" decides if an
     * upload is needed.
     */
    private String idCardFrontPath, mIdCardFrontPath;
    /**
     * Id of the existing record from the fetch, sent as ident_id; an empty string goes out when
     * nothing was fetched.
     */
    private String sid;
    /**
     * Stays true until a fetch returns data, so every resume fetches again until then. After that
     * it is false, so coming back from the picker or map screen does not overwrite what the user
     * typed.
     */
    private boolean isRequest = true;

    @Override
    public AuthenticationContract.Presenter initPresenter() {
        return new AuthenticationPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_enterprise_authentication;
    }

    @Override
    public void initView() {
        findViewById(R.id.iv_card_front).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Only this image view opens the picker; the chosen file comes back to
                // onActivityResult under REQUEST_ID_CARD_FRONT.
                SingleSelectImg(REQUEST_ID_CARD_FRONT);
            }
        });
        // The fragment must be created with arguments, or getArguments() is null here. A missing
        // "TYPE" leaves id null, which getAuthenticationSuccess treats like any value other than
        // "1".
        id = getArguments().getString("TYPE");
        mRemarks.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter follows the remark length: typing "abc" shows "3/200以内", and
                // clearing the field shows the fixed "0/200字以内" text.
                if (StringUtil.isNotEmpty(s.toString())) {

                    mCount.setText(s.length() + "/200以内");
                } else {
                    mCount.setText("0/200字以内");
                }
            }
        });
        findViewById(R.id.tv_apply_enter_protocol).setOnClickListener(new SafeClickListener() {
                                                                          @Override
                                                                          public void safeClick(View v) {
                                                                              // Opens the agreement screen for the checkbox below,
                                                                              // passing "3".
                                                                              BMAgreementActivity.show(getContext(), "3");
                                                                          }
                                                                      }
        );
    }

    @Override
    public void onResume() {
        // Runs before super.onResume(); the only request parameter is the stored key from
        // SPConfig.
        if (isRequest) {
            Map<String, Object> map = new HashMap<>();
            map.put("key", SPConfig.isKey());
            getPresenter().getAuthentication(map);
        }
        super.onResume();
    }

    @Override
    public void requestData() {

    }

    /**
     * 照片选择
     */
    private void SingleSelectImg(int requestcode) {
        // Both codes share one picker setup: images with a camera option, single selection,
        // compression, and cropping at 3:2. forResult passes the same code back to
        // onActivityResult.
        switch (requestcode) {
            case REQUEST_ID_CARD_FRONT:
            case REQUEST_ID_CARD_REVERSE:
                // single selection mode
                PictureSelector.create(EnterpriseAuthenticationFragment.this).
                        openGallery(PictureMimeType.ofImage()).
                        isCamera(true).
                        selectionMode(1).
                                compress(true).
                                enableCrop(true).
                                withAspectRatio(3, 2).
                                forResult(requestcode);
                break;
        }
    }

    @OnClick(R.id.btn_submit)
    void onSubmitClick() {
        // Checks run in a fixed order and each failure shows its toast and returns, so one tap
        // gives at most one message. An empty phone is reported before a badly formed one.
        if (TextUtils.isEmpty(mShopName.getText().toString())) {
            showToast("请输入公司名称");
            return;
        }
        if (TextUtils.isEmpty(mMobile.getText().toString())) {
            showToast("请输入电话号码");
            return;
        }
        if (StringUtil.isNotMobileNo(mMobile.getText().toString())) {
            showToast("请输入正确的手机号码");
            return;
        }
        if (TextUtils.isEmpty(mRemarks.getText().toString())) {
            showToast("请输入备注");
            return;
        }
        if (TextUtils.isEmpty(mAddress.getText().toString())) {
            showToast("请输入工作地址");
            return;
        }

        // The image counts as present whether it came from a local pick or from the fetched
        // record.
        if (TextUtils.isEmpty(mIdCardFrontPath)) {
            showToast("请上传营业执照");
            return;
        }
        if (!mCheck.isChecked()) {
            showToast("你还未同意年味文化用户协议");
            return;
        }
        // A path containing "http" means the server image was not replaced. The upload is skipped
        // and the server's business_license value (idCardFrontPath) is sent instead of the
        // displayed long path.
        if (mIdCardFrontPath.contains("http")) {
            Map<String, Object> map = new HashMap<>();
            map.put("key", SPConfig.isKey());
            map.put("type", "1");
            map.put("name", mShopName.getText().toString());
            map.put("phone", mMobile.getText().toString());
            map.put("remark", mRemarks.getText().toString());
            map.put("company_address", mAddress.getText().toString());
            map.put("latitude", gLat);
            map.put("longitude", gLng);
            map.put("business_license", idCardFrontPath);
            map.put("ident_id", TextUtils.isEmpty(sid) ? "" : sid);
            getPresenter().authentication(map);
        } else {
            // The local file is uploaded under key "img0". Submission goes on in
            // uploadImageSuccess, which reads that key back through getImg0().
            List<String> listPath = new ArrayList<>();
            List<String> listKey = new ArrayList<>();
            listKey.add("img0");
            listPath.add(mIdCardFrontPath);
            new UploadImagePresenter(this).uploadImage("1", listPath, listKey);
        }
    }

    @OnClick({R.id.txt_address})
    void onAddressClick(View v) {
        switch (v.getId()) {
            case R.id.txt_address:
                // 1000 is the request code that onActivityResult matches for the address result.
                gotoActivity(GaodeMap_SelectAddressActivity.class, 1000);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getActivity();
        String sheng, shi, qu, address;

        // -1 is Activity.RESULT_OK, so a cancelled picker or map screen changes nothing.
        if (resultCode == -1) {
            switch (requestCode) {
                case REQUEST_ID_CARD_FRONT:
                    List<LocalMedia> selectListFront = PictureSelector.obtainMultipleResult(data);
                    // Only the first selected item is used, and selectionMode(1) allows just one.
                    // Its compressed path replaces any server path, so the next submit takes the
                    // upload route.
                    mIdCardFrontPath = selectListFront.get(0).getCompressPath();
                    GlideUtil.loadImg(mContext, mIdCardFrontPath, mFront);
                    Log.e("onActivityResult", ": " + mIdCardFrontPath);
                    break;
                case 1000://地址
                    sheng = data.getStringExtra("sheng");
                    shi = data.getStringExtra("shi");
                    qu = data.getStringExtra("qu");
                    address = data.getStringExtra("address");
                    gLng = data.getStringExtra("lng");
                    gLat = data.getStringExtra("lat");
                    // The four parts are joined with no separator: "A", "B", "C" and "12 Road"
                    // give "ABC12 Road". An absent extra shows up as the text "null".
                    mAddress.setText(sheng + shi + qu + address);
                    break;
            }
        }
    }

    @Override
    public void uploadImageSuccess(ApplicationAdmissionBean bean) {
        // Rebuilds the same fields as the direct path in onSubmitClick and reads them from the
        // views again at this moment.
        Map<String, Object> map = new HashMap<>();
        map.put("key", SPConfig.isKey());
        map.put("type", "1");
        map.put("name", mShopName.getText().toString());
        map.put("phone", mMobile.getText().toString());
        map.put("remark", mRemarks.getText().toString());
        map.put("company_address", mAddress.getText());
        map.put("latitude", gLat);
        map.put("longitude", gLng);
        // If the upload reply has no img0, business_license is left out of the request entirely.
        if (!TextUtils.isEmpty(bean.getImg0())) {
            map.put("business_license", bean.getImg0());
        }
        map.put("ident_id", TextUtils.isEmpty(sid) ? "" : sid);
        getPresenter().authentication(map);
    }

    @Override
    public void authenticationSuccess(ResultBean bean) {
        showToast("申请成功");
        // Closes the host activity, which also ends this fragment.
        getActivity().finish();
    }

    @Override
    public void getAuthenticationSuccess(AuthenticationBean bean) {
        // A null result or an empty record leaves isRequest true, so the next resume asks again.
        if (bean == null || bean.getList() == null) return;
        isRequest = false;
        // The record id is kept whatever the "TYPE" argument is, so a later submit still refers to
        // the existing record.
        sid = bean.getList().getId();
        if ("1".equals(id)) {
            idCardFrontPath = bean.getList().getBusiness_license();
            mIdCardFrontPath = bean.getList().getLong_business_license();
            mShopName.setText(bean.getList().getName());
            mMobile.setText(bean.getList().getPhone());
            mRemarks.setText(bean.getList().getRemark());
            mAddress.setText(bean.getList().getCompany_address());
            GlideUtil.loadImg(getContext(), bean.getList().getLong_business_license(), mFront);
            gLat = bean.getList().getLatitude();
            gLng = bean.getList().getLongitude();
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        // Errors from both the authentication and upload presenters reach this view and appear as
        // a toast.
        showToast(msg);
    }
}
