/*
 * Drives a form screen that publishes a new recruitment post, or edits an existing one when an ID
 * extra is present. initView sets up validation on the title-bar button, the two-level industry
 * picker and the description counter. It then asks the presenter for the industry list and, when
 * editing, for the saved post; getIndustrysSuccess and getRecruitSuccess fill the form back in. A
 * logo comes from the camera or gallery, is cropped, and is saved locally into imgFileUrl. On
 * publish, a value containing "http" is submitted at once; otherwise the image is uploaded first
 * and uploadImageSuccess submits the same request map.
 */
package com.torvelio.yearsculture.ui.craftsman.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.craftsman.bean.IndustryBean;
import com.torvelio.yearsculture.ui.craftsman.bean.RecruitInfoBean;
import com.torvelio.yearsculture.ui.craftsman.contract.PublishRecruitContract;
import com.torvelio.yearsculture.ui.craftsman.presenter.PublishRecruitPresenter;
import com.torvelio.yearsculture.ui.huan.address.CommonAdapter;
import com.torvelio.yearsculture.ui.huan.address.CommonListener;
import com.torvelio.yearsculture.ui.huan.address.GaodeMap_SelectAddressActivity;
import com.torvelio.yearsculture.ui.huan.address.ViewHolder;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.ApplicationAdmissionBean;
import com.torvelio.yearsculture.ui.templeThirdParties.contract.UploadImageContract;
import com.torvelio.yearsculture.ui.templeThirdParties.presenter.UploadImagePresenter;
import com.torvelio.yearsculture.utils.LoginDownlineUtil;
import com.torvelio.yearsculture.widget.utis.BitmapUtil;
import com.torvelio.yearsculture.widget.utis.PhotoNewUtils;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.torvelio.yearsculture.widget.utis.StringUtil;
import com.yang.base.base.BaseActivity;
import com.yang.base.base.SafeClickListener;
import com.yang.base.glide.GlideUtil;
import com.yang.base.utils.system.InputUtil;
import com.yang.base.widgets.CircleImageView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements two view contracts. Its own presenter from initPresenter loads and saves recruit
 * data, while image upload goes through a separate UploadImagePresenter created on each publish
 * that needs it.
 */
public class PublishRecruitActivity extends BaseActivity<PublishRecruitContract.Presenter> implements PublishRecruitContract.View ,UploadImageContract.View {
    @BindView(R.id.edit_recruit_number)
    EditText mRecruitNumber;
    @BindView(R.id.edit_shop_name)
    EditText mShopName;
    @BindView(R.id.edit_shop_mobile)
    EditText mMobile;
    @BindView(R.id.edit_start_km)
    EditText mStartKm;
    @BindView(R.id.edit_stop_km)
    EditText mStopKm;
    @BindView(R.id.txt_address)
    TextView mAddress;
    @BindView(R.id.txt_work_address)
    TextView mWorkAddress;
    @BindView(R.id.edit_good_at)
    EditText mGoodAt;
    @BindView(R.id.txt_count)
    TextView mCount;
    @BindView(R.id.txt_select_industry)
    TextView mIndustry;
    @BindView(R.id.rb_duty)
    RadioButton mDuty;
    @BindView(R.id.rb_waiting)
    RadioButton mWaiting;
    @BindView(R.id.switch2)
    Switch mSwitch;
    @BindView(R.id.switch_disable)
    Switch mSwitchDisable;
    @BindView(R.id.im_portrait)
    CircleImageView mPortrait;
    @BindView(R.id.lay_disable)
    LinearLayout mLayDisable;
    /**
     * Set only when the company address is picked (isWork false) or when a saved post loads, so
     * the latitude and longitude sent follow the company address, not the work address; they stay
     * null if neither happened.
     */
    String gLat , gLng;
    private boolean shouldSet;
    private boolean isScroll;
    private static final int CAMERA_PERMISSIONS_REQUEST_CODE = 3;
    private static final int STORAGE_PERMISSIONS_REQUEST_CODE = 4;
    /**
     * Request codes that onActivityResult dispatches on: camera capture, gallery pick, and the
     * crop step that both of them lead into.
     */
    private static final int CODE_CAMERA_REQUEST = 161; //拍照
    private static final int CODE_GALLERY_REQUEST = 160; //相册选取
    /**
     * The crop result is read back from fileCropUri, not from the Intent returned with this code.
     */
    private static final int CODE_RESULT_REQUEST = 162;
    /**
     * Passed with a 1:1 aspect ratio to PhotoNewUtils.cropImageUri, so the cropped logo is
     * requested at 480 by 480.
     */
    private static final int output_X = 480;
    private static final int output_Y = 480;
    private static final int shu = 24;
    /**
     * The camera writes its full image to this fixed file, so each capture overwrites the previous
     * one.
     */
    private File fileUri = new File(Environment.getExternalStorageDirectory().getPath() + "/photo.jpg");
    /**
     * Fixed crop output file; both the camera and the gallery paths crop into it, and the crop
     * result is decoded from it.
     */
    private File fileCropUri = new File(Environment.getExternalStorageDirectory().getPath() + "/crop_photo.jpg");
    //拍照得到的图片
    private Uri imageUri;
    //裁剪之后得到的图片
    private Uri cropImageUri;
    //判断在省市区操作是选择企业还是工作地址
    boolean isWork = true;
    /**
     * Holds either the local path of the resaved cropped logo or, in edit mode, the server's
     * long_logo value. Publish is refused while it is empty, and whether it contains "http" picks
     * direct submit or upload-then-submit.
     */
    String imgFileUrl;
    /**
     * Replaced by each showDialog call so that the option listeners can dismiss the dialog that is
     * currently showing.
     */
    private Dialog dialog;
    /**
     * Looked up again from the new dialog view on each showIndustry call and bound to the shared
     * adapters.
     */
    ListView mLeftListView;
    ListView mRightListView;
    /**
     * First-level industries; the highlighted row is the one whose isCheck flag is true.
     */
    private List<IndustryBean.ListBean> mLeftList;
    private CommonAdapter<IndustryBean.ListBean> mLeftAdapter;
    /**
     * The subset of mTotalSubList whose first_id matches the checked left row. These are the same
     * objects, so the isShow flags set here also stay on mTotalSubList entries.
     */
    private List<IndustryBean.ListBean.SubBean> mRightList;
    private CommonAdapter<IndustryBean.ListBean.SubBean> mRightAdapter;
    /**
     * 一级行业
     */
    private String firstId;
    /**
     * 二级行业id
     */
    private String subId;
    /**
     * The logo value from the loaded post (getLogo). It is sent as "logo" when the form is
     * published without choosing a new image.
     */
    private String imUrl;

    /**
     * Recruit ID from the launching Intent; null or empty means a new post. When non-empty,
     * initView shows the disable row and loads the post, and publish sends status and this
     * recruit_id.
     */
    private String id;
    //行业
    private String industryName;

    public static final String ID = "ID";
    /**
     * Launch helper; pass null or an empty id to open a blank form for a new post.
     */
    public static void show(Context context, String id) {
        Intent intent = new Intent(context, PublishRecruitActivity.class);
        intent.putExtra(ID, id);
        context.startActivity(intent);
    }
    @Override
    public PublishRecruitContract.Presenter initPresenter() {
        return new PublishRecruitPresenter(this);
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_recruit;
    }

    /**
     * Left empty because initView makes the loading requests itself at its end.
     */
    @Override
    public void requestData() {
    }

    @Override
    public void initView() {
        // Pans the window instead of resizing it when the soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setTitle("发布招聘");
        id = getIntent().getStringExtra(ID);
        tv_right.setText("发布");
        tv_right.setTextColor(getResources().getColor(R.color.mine_collect_text_red));
        // Checks run in a fixed order and the first failure shows one toast and returns, so the
        // user sees one problem at a time.
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(imgFileUrl)){
                    showToast("请上传Logo");
                    return;
                }
                if (TextUtils.isEmpty(mShopName.getText().toString())){
                    showToast("请输入企业/个人名称");
                    return;
                }
                if (TextUtils.isEmpty(mIndustry.getText().toString())){
                    showToast("请选择你的行业");
                    return;
                }
                if (TextUtils.isEmpty(mMobile.getText().toString())){
                    showToast("请输入联系电话");
                    return;
                }
                if (StringUtil.isNotMobileNo(mMobile.getText().toString())){
                    showToast("请输入正确的手机号码");
                    return;
                }
                if (!mDuty.isChecked() && !mWaiting.isChecked()){
                    showToast("请选择招聘类型");
                    return;
                }

                if (TextUtils.isEmpty(mStartKm.getText().toString())){
                    showToast("请输入开始公里");
                    return;
                }
                if (TextUtils.isEmpty(mStopKm.getText().toString())){
                    showToast("请输入结束公里");
                    return;
                }
                // Compares the two values as integers through StringUtil.getInteger. Equal values
                // fail because of <=: start 5 and stop 5 is rejected, while start 5 and stop 12
                // passes.
                if (StringUtil.getInteger(mStopKm.getText().toString()) <= StringUtil.getInteger(mStartKm.getText().toString())) {
                    showToast("结束公里必须大于开始公里");
                    return;
                }
                if (TextUtils.isEmpty(mAddress.getText().toString())){
                    showToast("请输入公司地址");
                    return;
                }
                if (TextUtils.isEmpty(mWorkAddress.getText().toString())){
                    showToast("请输入工作地址");
                    return;
                }

                if (TextUtils.isEmpty(mGoodAt.getText().toString())){
                    showToast("请输入职位描述");
                    return;
                }
                // In edit mode without a new logo, imgFileUrl is the server's long_logo; that case
                // submits at once with imUrl as the logo. A new local path goes through upload
                // first.
                if (imgFileUrl.contains("http")) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("key", SPConfig.isKey());
                    map.put("logo", imUrl);
                    map.put("name", mShopName.getText().toString());
                    map.put("phone", mMobile.getText().toString());
                    // The switch on sends "1"; getRecruitSuccess turns the switch back on only for
                    // "1".
                    map.put("hide", mSwitch.isChecked() ? "1" : "2");
                    map.put("recruit_number", mRecruitNumber.getText().toString());
                    map.put("address", mWorkAddress.getText().toString());          // 工作地址
                    map.put("company_address", mAddress.getText().toString());    // 公司地址
                    map.put("industry_name", industryName);// 行业名称
                    map.put("first_id", firstId);       // 一级id
                    map.put("sub_id", subId);     // 二级id
                    map.put("start_distance", mStartKm.getText().toString()); // 开始公里
                    map.put("end_distance", mStopKm.getText().toString());    // 结束公里
                    map.put("longitude", gLng); //经度
                    map.put("latitude", gLat);  // 纬度
                    // Earlier validation guarantees that one radio is checked, so an unchecked
                    // mWaiting means mDuty is the chosen type.
                    map.put("type", mWaiting.isChecked() ? "包工" : "点工");    //则传回 包工或点工

                    // Status is sent only when editing: the disable switch on sends "2", off sends
                    // "1".
                    if (!TextUtils.isEmpty(id)) {
                        map.put("status", mSwitchDisable.isChecked() ? "2" : "1");//传回：1=>招聘中；2=>招聘停止
                    }
                    map.put("recruit_id", TextUtils.isEmpty(id) ? "" : id);
                    map.put("desc", mGoodAt.getText().toString());
                    getPresenter().setRecruit(map);
                } else {
                    // Uploads a single image under the key "img0"; uploadImageSuccess reads it
                    // back through getImg0 and then submits the form.
                    List<String> list = new ArrayList<>();
                    List<String> image = new ArrayList<>();
                    list.add("img0");
                    image.add(imgFileUrl);
                    UploadImagePresenter presenter = new UploadImagePresenter(PublishRecruitActivity.this);
                    presenter.uploadImage("1", image, list);
                }

            }
        });
        // The ScrollView can take focus ahead of its children. Each touch requests focus for it,
        // moving focus off the edit fields; returning false leaves the event to the ScrollView so
        // scrolling still works.
        ScrollView sv = (ScrollView) findViewById(R.id.scrollView);
        sv.setDescendantFocusability(ScrollView.FOCUS_BEFORE_DESCENDANTS);
        sv.setFocusable(true);
        sv.setFocusableInTouchMode(true);
        sv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.requestFocusFromTouch();
                return false;
            }
        });
        mLeftList = new ArrayList<>();
        mRightList = new ArrayList<>();
        // Tapping a left row checks only that row. It rebuilds mRightList from mTotalSubList
        // entries with the same first_id and clears their flags. Example: tapping a row whose
        // first_id is X shows only X's sub-industries, none highlighted, so any earlier sub choice
        // is dropped.
        mLeftAdapter = new CommonAdapter<IndustryBean.ListBean>(PublishRecruitActivity.this, mLeftList, R.layout.item_left_list_view) {
            @Override
            public void convert(ViewHolder holder, IndustryBean.ListBean item, final int position) {
                holder.setText(R.id.tv_title, item.getName());
                holder.setTextColor(R.id.tv_title, getResources().getColor(item.isCheck()
                        ? R.color.mine_collect_text_red : R.color.black_333));
                holder.setOnClickListener(R.id.tv_title, position, new CommonListener() {
                    @Override
                    public void commonListener(View view, int position) {
                        for (int i = 0; i < mLeftList.size(); i++) {
                            mLeftList.get(i).setCheck(i == position);
                        }
                        // If mTotalSubList is empty, the right list is left as it was and only the
                        // left highlight changes.
                        if (StringUtil.isListNotEmpty(mTotalSubList)) {
                            mRightList.clear();
                            for (int i = 0; i < mTotalSubList.size(); i++) {
                                if (mLeftList.get(position).getFirst_id().equals(mTotalSubList.get(i).getFirst_id())) {
                                    mTotalSubList.get(i).setCheck(false);
                                    mTotalSubList.get(i).setShow(false);
                                    mRightList.add(mTotalSubList.get(i));
                                }
                            }
                            mRightAdapter.notifyDataSetChanged();
                        }
                        mLeftAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
        // Single selection on the right: a tap sets isShow only on the tapped row, and that row is
        // drawn in the highlight colour.
        mRightAdapter = new CommonAdapter<IndustryBean.ListBean.SubBean>(PublishRecruitActivity.this, mRightList, R.layout.item_right_list_view_type1) {
            @Override
            public void convert(ViewHolder holder, IndustryBean.ListBean.SubBean item, final int position) {
                holder.setText(R.id.goods_name_tv, item.getName());
                holder.setTextColor(R.id.goods_name_tv,getResources().getColor(item .isShow()
                        ? R.color.mine_collect_text_red: R.color.black_333));
                holder.setOnClickListener(R.id.goods_name_tv, position, new CommonListener() {
                    @Override
                    public void commonListener(View view, int position) {
                        for (int i = 0; i < mRightList.size(); i++) {
                            mRightList.get(i).setShow(position == i);
                        }
                        mRightAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
        // Shows the current character count in mCount after every edit; for example, 12 characters
        // show "12/500以内". Only the displayed text changes here.
        mGoodAt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtil.isNotEmpty(s.toString())) {
                    mCount.setText(s.length() + "/500以内");
                } else {
                    mCount.setText("0/500字以内");
                }
            }
        });
        mIndustry.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                showIndustry();
            }
        });

        // Edit mode shows the disable-switch row and fetches the saved post so getRecruitSuccess
        // can fill the form.
        if (!TextUtils.isEmpty(id)) {
            mLayDisable.setVisibility(View.VISIBLE);
            Map<String, Object> map = new HashMap<>();
            map.put("key",SPConfig.isKey());
            map.put("recruit_id", id);
            getPresenter().getRecruit(map);
        } else {
            mLayDisable.setVisibility(View.GONE);
        }
        // The industry list is requested in both modes; recruit_id is sent as an empty string for
        // a new post.
        Map<String, Object> map = new HashMap<>();
        map.put("key", SPConfig.isKey());
        map.put("recruit_id", TextUtils.isEmpty(id) ? "" : id);
        getPresenter().getIndustrys(map);

    }

    /**
     * Both address fields open the same picker with request code 1000. isWork is set first so
     * onActivityResult knows which field receives the result. The keyboard is hidden for five of
     * the edit fields before leaving.
     */
    @OnClick({R.id.txt_address, R.id.txt_work_address})
    void onAddressClick(View view) {
        switch (view.getId()) {
            case R.id.txt_address://选择公司地址
                isWork = false;
                InputUtil.hideKeyboard(mShopName);
                InputUtil.hideKeyboard(mRecruitNumber);
                InputUtil.hideKeyboard(mMobile);
                InputUtil.hideKeyboard(mStartKm);
                InputUtil.hideKeyboard(mStopKm);
                gotoActivity(GaodeMap_SelectAddressActivity.class, 1000);

                break;

            case R.id.txt_work_address://选择工作地址

                isWork = true;
                InputUtil.hideKeyboard(mShopName);
                InputUtil.hideKeyboard(mRecruitNumber);
                InputUtil.hideKeyboard(mMobile);
                InputUtil.hideKeyboard(mStartKm);
                InputUtil.hideKeyboard(mStopKm);
                gotoActivity(GaodeMap_SelectAddressActivity.class, 1000);
                break;
        }

    }
    //选择照片
    @OnClick(R.id.im_portrait)
    void onPortraitClick() {
        showDialog();
    }
    //选择行业
    private void showIndustry() {
        // Builds a new bottom-anchored dialog on each call but reuses the shared adapters and
        // lists, so the highlighted rows from the last opening are still there.
        View view = getLayoutInflater().inflate(R.layout.industry_popup, null);
        final Dialog dialog = new Dialog(this, R.style.dialog_below);
        //填充对话框的布局
        dialog.setContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        //获取对话框所在的窗体
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.DialogBottomAnim);
        //获取窗体属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;//设置x坐标
        // Pinned to the bottom edge: an offset of the screen height would put it below the screen.
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        //将属性设置给窗体
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true);//设置取消
        dialog.show();//显示对话框

        TextView txt_affirm = (TextView) view.findViewById(R.id.txt_affirm);
        TextView txt_cancel = (TextView) view.findViewById(R.id.txt_cancel);
        mLeftListView = (ListView) view.findViewById(R.id.left_list_view);
        mRightListView = (ListView) view.findViewById(R.id.right_list_view);
        mLeftListView.setAdapter(mLeftAdapter);
        mRightListView.setAdapter(mRightAdapter);
        // Walks all right rows and takes the one with isShow set. If none is set, firstId, subId
        // and industryName keep their earlier values and mIndustry is shown the earlier
        // industryName again.
        txt_affirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < mRightList.size(); i++) {
                    if (mRightList.get(i).isShow()) {
                        firstId = mRightList.get(i).getFirst_id();        //一级行业ID
                        industryName = mRightList.get(i).getName();       //行业名称
                        subId = mRightList.get(i).getSub_id(); //二级行业
                    }
                }
                dialog.dismiss();
                mIndustry.setText(industryName);
            }
        });

        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
    //选择拍照或相册的弹窗
    private void showDialog() {
        // Offers camera, album or cancel; the first two dismiss the dialog before starting their
        // permission check.
        View view = getLayoutInflater().inflate(R.layout.real_name_popup, null);
        dialog = new Dialog(this, R.style.dialog_below);
        //填充对话框的布局
        dialog.setContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        //获取对话框所在的窗体
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.DialogBottomAnim);
        //获取窗体属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;//设置x坐标
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        //将属性设置给窗体
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true);//设置取消
        dialog.show();//显示对话框
        TextView txt_photograph = (TextView) view.findViewById(R.id.txt_photograph);//拍照
        TextView txt_album = (TextView) view.findViewById(R.id.txt_album);//相册
        TextView txt_cancel = (TextView) view.findViewById(R.id.txt_cancel);//取消
        txt_photograph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                autoObtainCameraPermission();
            }
        });
        txt_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                autoObtainStoragePermission();
            }
        });
        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }
    //自动获取相机权限
    private void autoObtainCameraPermission() {
        // Capture starts only when both CAMERA and READ_EXTERNAL_STORAGE are granted and external
        // storage is mounted. Otherwise both permissions are requested under
        // CAMERA_PERMISSIONS_REQUEST_CODE, with a toast first if the user already refused once.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            if (hasSdcard()) {
                imageUri = Uri.fromFile(fileUri);
                //通过FileProvider创建一个content类型的Uri
                if (Build.VERSION.SDK_INT >= 24) {
                    imageUri = FileProvider.getUriForFile(this, "com.torvelio.yearsculture.fileprovider", fileUri);
                }
                PhotoNewUtils.takePicture(this, imageUri, CODE_CAMERA_REQUEST);
            } else {
                showToast("设备没有SD卡！");
            }
        } else {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                showToast("您已经拒绝过一次");
            }
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, CAMERA_PERMISSIONS_REQUEST_CODE);
        }
    }
    /**
     * Returns true only when the state equals MEDIA_MOUNTED; a read-only mount counts as no card.
     */
    public static boolean hasSdcard() {
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }
    //自动获取存储权限
    private void autoObtainStoragePermission() {
        // Opens the gallery picker straight away when read permission is already granted;
        // otherwise it requests that permission.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    STORAGE_PERMISSIONS_REQUEST_CODE);
        } else {
            PhotoNewUtils.openPic(this, CODE_GALLERY_REQUEST);
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled camera, gallery, crop or address pick leaves
        // the form unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //相机
                case CODE_CAMERA_REQUEST:
                    cropImageUri = Uri.fromFile(fileCropUri);
                    PhotoNewUtils.cropImageUri(this, imageUri, cropImageUri, 1, 1, output_X, output_Y, CODE_RESULT_REQUEST);
                    break;
                //相册
                case CODE_GALLERY_REQUEST:
                    if (hasSdcard()) {
                        cropImageUri = Uri.fromFile(fileCropUri);
                        // Resolves the picked item to a file path; an empty path ends gallery
                        // handling with no crop.
                        String path = PhotoNewUtils.getPath(this, data.getData());
                        if (TextUtils.isEmpty(path)) {
                            break;
                        }
                        // Parsing a plain path yields a Uri whose getPath returns that same path,
                        // which is then wrapped by FileProvider on API 24 and above.
                        Uri newUri = Uri.parse(path);
                        if (Build.VERSION.SDK_INT >= 24) {
                            newUri = FileProvider.getUriForFile(this, "com.torvelio.yearsculture.fileprovider",
                                    new File(newUri.getPath()));
                        }
                        PhotoNewUtils.cropImageUri(this, newUri, cropImageUri, 1, 1, output_X, output_Y, CODE_RESULT_REQUEST);
                    } else {
                        showToast("设备没有SD卡！");
                    }
                    break;
                //裁剪结果
                case CODE_RESULT_REQUEST:
                    // Decodes the crop output from the fixed crop file. A null bitmap leaves the
                    // current logo as it was.
                    Bitmap bitmap = PhotoNewUtils.getBitmapFromUri(cropImageUri, this);
                    if (bitmap != null) {
                        showImages(bitmap);
                    }
                    break;
                case 1000://省市区地区
                    String shengName = data.getStringExtra("sheng");
                    String shiName = data.getStringExtra("shi");
                    String quName = data.getStringExtra("qu");
                    String addressDetailed = data.getStringExtra("address");
                    if (!isWork) {
                        gLng = data.getStringExtra("lng");
                        gLat = data.getStringExtra("lat");
                        // Province, city, district and detail are joined with no separators. Only
                        // the company address also takes the picker's lng and lat.
                        mAddress.setText(shengName + shiName + quName + addressDetailed);
                    } else {
                        mWorkAddress.setText(shengName + shiName + quName + addressDetailed);
                    }

                    break;
            }

        }
    }
    /**
     * 显示图片
     */
    private void showImages(Bitmap bitmap) {
        // Saves the cropped bitmap, reloads it through BitmapUtil.getimage, shows the reloaded
        // bitmap, and saves that one again; the second save's path becomes imgFileUrl. If the
        // second save fails, imgFileUrl becomes null and publish asks for a logo again.
        String path = saveFile(bitmap, getPhotoFileName());
        if (path == null) {
            showToast("图片保存失败");
            return;
        }
        Bitmap bm = BitmapUtil.getimage(path);
        mPortrait.setImageBitmap(bm);
        String path1 = saveFile(bm, getPhotoFileName());
        imgFileUrl = path1;// 图片 URL
    }
    private String getPhotoFileName() {
        // The quoted 'IMG' is literal text followed by a timestamp accurate to the second. Two
        // calls within the same second return the same name, so a later save overwrites an earlier
        // one.
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");
        return dateFormat.format(date) + ".jpg";
    }
    /**
     * This returns the saved file's path, or null when writing fails.
     */
    public String saveFile(Bitmap bm, String fileName) {
        String path = "";
        BufferedOutputStream bos = null;
        try {
            // mkdir creates only this last directory level, which is enough because its parent is
            // the external storage root.
            path = Environment.getExternalStorageDirectory() + "/revoeye/";
            File dirFile = new File(path);
            if (!dirFile.exists()) {
                dirFile.mkdir();
            }
            File myCaptureFile = new File(path + fileName);
            bos = new BufferedOutputStream(new FileOutputStream(
                    myCaptureFile));
            // Written as JPEG at quality 100. Any exception here returns null, and the finally
            // block still closes the stream.
            bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return path + fileName;
    }
    @Override
    public void setRecruitSuccess(ResultBean bean) {
        // The toast wording depends on whether an id was passed, and the screen then closes.
        showToast(TextUtils.isEmpty(id) ? "发布成功" : "编辑成功");
        finish();
    }

    @Override
    public void getIndustrysSuccess(IndustryBean bean) {
        // A null response or an empty list returns early and leaves both lists as they were.
        if (bean == null || !StringUtil.isListNotEmpty(bean.getList())) {
            return;
        }
        mRightList.clear();
        // Clearing first keeps repeated responses from adding the same sub-industries twice. All
        // sub-industries are flattened here so the left adapter can filter them by first_id.
        mTotalSubList.clear();
        for (IndustryBean.ListBean sub : bean.getList()) {
            mTotalSubList.addAll(sub.getSub());
        }
        if (StringUtil.isListNotEmpty(mTotalSubList)) {
            for (int i = 0; i < mTotalSubList.size(); i++) {
                //默认显示第一个一级行业下的二级行业
                if (bean.getList().get(0).getFirst_id().equals(mTotalSubList.get(i).getFirst_id())) {
                    mRightList.add(mTotalSubList.get(i));
                }
            }
            mRightAdapter.notifyDataSetChanged();
        }
        mLeftList.clear();
        // Marks the first first-level row checked, to match the right list just filled with that
        // row's sub-industries.
        bean.getList().get(0).setCheck(true);
        mLeftList.addAll(bean.getList());
        mLeftAdapter.notifyDataSetChanged();
    }

    @Override
    public void getRecruitSuccess(RecruitInfoBean bean) {
        // Fills every field from the saved post. Storing long_logo in imgFileUrl makes publish
        // take the direct-submit branch when it contains "http". Restoring firstId, subId and
        // industryName means the industry does not have to be picked again.
        if (bean == null) return;
        mSwitchDisable.setChecked("2".equals(bean.getStatus()));
        imUrl = bean.getLogo();
        imgFileUrl = bean.getLong_logo();
        GlideUtil.loadImgHui(this, bean.getLong_logo(), mPortrait, 3);
        mShopName.setText(bean.getName());
        mMobile.setText(bean.getPhone());
        gLat = bean.getLatitude();
        gLng = bean.getLongitude();
        mRecruitNumber.setText(bean.getRecruit_number());
        // A type that matches neither value leaves both radios unchecked, and publish then asks
        // for a recruitment type.
        mWaiting.setChecked("包工".equals(bean.getType()));
        mDuty.setChecked("点工".equals(bean.getType()));
        mIndustry.setText(bean.getIndustry_name());
        mStopKm.setText(bean.getEnd_distance());
        mStartKm.setText(bean.getStart_distance());
        mAddress.setText(bean.getCompany_address());
        mWorkAddress.setText(bean.getAddress());
        mGoodAt.setText(bean.getDesc());
        mSwitch.setChecked("1".equals(bean.getHide()));
        industryName = bean.getIndustry_name();
        firstId = bean.getFirst_id();
        subId = bean.getSub_id();
    }

    @Override
    public void showErrorMsg(String msg) {
        // Only this exact message triggers the forced-logout handling in LoginDownlineUtil; any
        // other message is shown as a toast.
        if ("账号已在其他设备登录".equals(msg)) {
            LoginDownlineUtil.downline(this);
        } else {
            showToast(msg);
        }
    }

    @Override
    public void uploadImageSuccess(ApplicationAdmissionBean bean) {
        // Builds the same keys as the direct-submit branch in initView, but the logo comes from
        // the upload result's img0 instead of imUrl.
        Map<String, Object> map = new HashMap<>();
        map.put("key", SPConfig.isKey());
        map.put("logo", bean.getImg0());
        map.put("name", mShopName.getText().toString());
        map.put("phone", mMobile.getText().toString());
        map.put("hide", mSwitch.isChecked() ? "1" : "2");
        map.put("recruit_number", mRecruitNumber.getText().toString());
        map.put("address", mWorkAddress.getText().toString());          // 工作地址
        map.put("company_address", mAddress.getText().toString());    // 公司地址
        map.put("industry_name", industryName);// 行业名称
        map.put("first_id", firstId);       // 一级id
        map.put("sub_id", subId);     // 二级id
        map.put("start_distance", mStartKm.getText().toString()); // 开始公里
        map.put("end_distance", mStopKm.getText().toString());    // 结束公里
        map.put("longitude", gLng); //经度
        map.put("latitude", gLat);  // 纬度
        if (!TextUtils.isEmpty(id)) {
            map.put("status", mSwitchDisable.isChecked() ? "2" : "1");//传回：1=>招聘中；2=>招聘停止
        }
        map.put("type", mWaiting.isChecked() ? "包工" : "点工");    //则传回 包工或点工
        map.put("recruit_id", TextUtils.isEmpty(id) ? "" : id);
        map.put("desc", mGoodAt.getText().toString());
        getPresenter().setRecruit(map);
    }
    //全部一级行业下的二级行业
    List<IndustryBean.ListBean.SubBean> mTotalSubList = new ArrayList<>();
}
