/*
 * Collects the second part of a shop application: two ID card photos, a business category and main
 * goods text. It then sends them together with the details passed in from the previous screen.
 * Category names arrive from the presenter at start and fill goodsTypes, which the picker dialog
 * reads. Picked photos stay local paths until submit. Then uploadNext uploads the front and then
 * the back, and each uploaImg callback stores the returned address and calls uploadNext again.
 * Once both addresses exist it sends the application, and the success callback closes the screen.
 */
package com.torvelio.yearsculture.ui.homepage.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.homepage.bean.ApplayAgentStatusBean;
import com.torvelio.yearsculture.ui.homepage.bean.GoodsTypeBean;
import com.torvelio.yearsculture.ui.homepage.bean.PayBean;
import com.torvelio.yearsculture.ui.homepage.contract.LoveAgentConTract;
import com.torvelio.yearsculture.ui.homepage.presenter.LoveAgentPresenter;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.mine.bean.HendBean;
import com.torvelio.yearsculture.utils.LoginDownlineUtil;
import com.torvelio.yearsculture.widget.utis.StringUtil;
import com.yang.base.base.BaseActivity;
import com.yang.base.base.SafeClickListener;
import com.yang.base.glide.GlideUtil;
import com.yang.base.widgets.dialog.CommonDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 十分钟开店第二步：上传身份证正反面、选择经营类目、填写主营商品后提交申请。
 * extras(上一步的资料): name, phone, idcard, province_id, city_id, area_id, address
 */
public class HomeUploadActivity extends BaseActivity<LoveAgentConTract.Presenter> implements LoveAgentConTract.View {
    /**
     * Request codes handed to the picture selector and checked in onActivityResult to tell which
     * ID card side a chosen image belongs to.
     */
    private static final int REQUEST_IDCARD_FRONT = 1;
    private static final int REQUEST_IDCARD_BACK = 2;

    private ImageView mIdcardFront;
    private ImageView mIdcardBack;
    private TextView mGoodsType;
    private EditText mMainGoods;

    private String frontPath, backPath;
    /**
     * 上传后服务器返回的图片地址
     */
    private String frontUrl, backUrl;
    private String scId;
    /**
     * Filled by getGoodsType in server order; the dialog's names array is built in the same order,
     * so a clicked position indexes both.
     */
    private final List<GoodsTypeBean.ListBean> goodsTypes = new ArrayList<>();

    @Override
    public LoveAgentPresenter initPresenter() {
        return new LoveAgentPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_home_upload;
    }

    @Override
    public void initView() {
        setTitleBar("上传资料");
        mIdcardFront = findViewById(R.id.home_upload_idcard_front);
        mIdcardBack = findViewById(R.id.home_upload_idcard_back);
        mGoodsType = findViewById(R.id.home_upload_goods_type);
        mMainGoods = findViewById(R.id.home_upload_main_goods);
        mIdcardFront.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                selectImage(REQUEST_IDCARD_FRONT);
            }
        });
        mIdcardBack.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                selectImage(REQUEST_IDCARD_BACK);
            }
        });
        mGoodsType.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                showGoodsTypeDialog();
            }
        });
        findViewById(R.id.home_upload_submit).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                submit();
            }
        });
    }

    @Override
    public void requestData() {
        getPresenter().getGoodsType();
    }

    private void selectImage(int requestCode) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .isCamera(true)
                .selectionMode(PictureConfig.SINGLE)
                .compress(true)
                .forResult(requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
        if (images == null || images.isEmpty()) {
            return;
        }
        // Uses the compressed file when one was produced, otherwise the original path; only the
        // first item is read, matching single selection mode.
        String path = TextUtils.isEmpty(images.get(0).getCompressPath()) ? images.get(0).getPath() : images.get(0).getCompressPath();
        if (requestCode == REQUEST_IDCARD_FRONT) {
            frontPath = path;
            // Clearing the stored address makes uploadNext upload the newly picked photo instead
            // of reusing the server address of the old one.
            frontUrl = null;
            GlideUtil.loadImg(mContext, path, mIdcardFront);
        } else if (requestCode == REQUEST_IDCARD_BACK) {
            backPath = path;
            backUrl = null;
            GlideUtil.loadImg(mContext, path, mIdcardBack);
        }
    }

    private void showGoodsTypeDialog() {
        // With no categories yet, a new request is made and no dialog appears; the user has to tap
        // again after the list arrives.
        if (goodsTypes.isEmpty()) {
            getPresenter().getGoodsType();
            return;
        }
        final String[] names = new String[goodsTypes.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = goodsTypes.get(i).getSc_name();
        }
        CommonDialog dialog = new CommonDialog(mContext, names);
        dialog.setOnClickListener(new CommonDialog.OnClickListener() {
            @Override
            public void onItemClick(int position) {
                scId = goodsTypes.get(position).getSc_id();
                mGoodsType.setText(names[position]);
            }
        });
        dialog.show();
    }

    private void submit() {
        // Checks run in screen order and stop at the first gap, one toast per tap; the main goods
        // text is trimmed, so blanks alone count as empty.
        if (StringUtil.isEmpty(frontPath)) {
            showToast("请上传身份证正面照");
            return;
        }
        if (StringUtil.isEmpty(backPath)) {
            showToast("请上传身份证反面照");
            return;
        }
        if (StringUtil.isEmpty(scId)) {
            showToast("请选择经营类目");
            return;
        }
        if (StringUtil.isEmpty(mMainGoods.getText().toString().trim())) {
            showToast("请填写主营商品");
            return;
        }
        uploadNext();
    }

    /**
     * 依次上传正面、反面，都有地址后提交申请
     */
    private void uploadNext() {
        // Works as a small state machine over frontUrl and backUrl: with both null it uploads the
        // front, after the front reply it uploads the back, and with both set it submits.
        if (frontUrl == null) {
            getPresenter().uploaImg(frontPath);
        } else if (backUrl == null) {
            getPresenter().uploaImg(backPath);
        } else {
            Intent intent = getIntent();
            // Argument order is name, phone, ID number, category id, front and back addresses,
            // trimmed main goods, province, city, area and address; extras are read from the
            // launching intent at this moment.
            getPresenter().getApplyLoveAgent(intent.getStringExtra("name"), intent.getStringExtra("phone"),
                    intent.getStringExtra("idcard"), scId, frontUrl, backUrl, mMainGoods.getText().toString().trim(),
                    intent.getStringExtra("province_id"), intent.getStringExtra("city_id"),
                    intent.getStringExtra("area_id"), intent.getStringExtra("address"));
        }
    }

    @Override
    public void uploaImg(HendBean bean) {
        // An empty result stops the chain with a toast and keeps any address already stored, so
        // the next submit resumes from the side still missing.
        if (bean.getResult() == null || bean.getResult().isEmpty()) {
            showToast("图片上传失败");
            return;
        }
        // The address is the first result's save path joined directly to its save name, with no
        // separator added: "img/" and "a.jpg" give "img/a.jpg".
        String url = bean.getResult().get(0).getSave_path() + bean.getResult().get(0).getSave_name();
        // The front is always uploaded first, so a null frontUrl means this reply belongs to the
        // front photo, otherwise to the back.
        if (frontUrl == null) {
            frontUrl = url;
        } else {
            backUrl = url;
        }
        uploadNext();
    }

    @Override
    public void getGoodsType(GoodsTypeBean bean) {
        // Replaces any earlier list; a null list leaves it empty, which makes the next category
        // tap request again.
        goodsTypes.clear();
        if (bean.getList() != null) {
            goodsTypes.addAll(bean.getList());
        }
    }

    @Override
    public void getApplyLoveAgent(ResultBean resultBean) {
        showToast("提交成功，请等待审核");
        finish();
    }

    /**
     * This screen only requests categories, uploads and the application, so the status and payment
     * callbacks of the shared view contract do nothing here.
     */
    @Override
    public void getApplayAgentStatus(ApplayAgentStatusBean bean) {
    }

    @Override
    public void ugetPaybail(ResultBean resultBean) {
    }

    @Override
    public void ugetPaystore(PayBean payBean) {
    }

    @Override
    public void ugetWxpaystore(PayBean payBean) {
    }

    @Override
    public void showErrorMsg(String msg) {
        // A message saying the account is signed in on another device goes to
        // LoginDownlineUtil.downline instead of a toast; every other error is shown as a toast.
        if ("账号已在其他设备登录".equals(msg)) {
            LoginDownlineUtil.downline(this);
        } else {
            showToast(msg);
        }
    }
}
