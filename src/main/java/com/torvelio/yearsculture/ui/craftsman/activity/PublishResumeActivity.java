/*
 * Lets the user create or edit a resume and publish it through the presenter. On start it asks the
 * presenter for the user's existing resume, and getMyResumeSuccess fills the form, storing the
 * resume id, both avatar values and the coordinates in fields. The avatar comes from a bottom
 * dialog: camera or gallery, then a permission check, then a square crop, all routed through
 * onActivityResult, and the result ends up as a saved JPEG path in imgFileUrl. The publish button
 * checks the fields in a fixed order. If the avatar is already a remote URL, it sends the request
 * at once. Otherwise it uploads the image first, and uploadImageSuccess sends the same request
 * with the returned image value.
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
import android.os.Bundle;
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
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.craftsman.bean.IndustryBean;
import com.torvelio.yearsculture.ui.craftsman.bean.ResumeInfoBean;
import com.torvelio.yearsculture.ui.craftsman.contract.PublishResumeContract;
import com.torvelio.yearsculture.ui.craftsman.presenter.PublishResumePresenter;
import com.torvelio.yearsculture.ui.craftsman.rbean.PublishResumeRequestBean;
import com.torvelio.yearsculture.ui.huan.address.GaodeMap_SelectAddressActivity;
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
import com.yang.base.widgets.CircleImageView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements both view contracts, so callbacks from the resume presenter and from the separately
 * created upload presenter both arrive here.
 */
public class PublishResumeActivity extends BaseActivity<PublishResumeContract.Presenter> implements PublishResumeContract.View, UploadImageContract.View {

    /**
     * 跳转到发布简历页面
     */
    public static void show(Context context) {
        // Starts the screen with no extras; whether it creates or edits a resume is decided later
        // by the server response, not by the caller.
        context.startActivity(new Intent(context, PublishResumeActivity.class));
    }


    public static final String ID = "ID";
    @BindView(R.id.im_portrait)
    CircleImageView mPortrait;
    @BindView(R.id.edit_shop_name)
    EditText mShopName;
    @BindView(R.id.rb_book_now_man)
    RadioButton mMan;
    @BindView(R.id.rb_book_nowr_woman)
    RadioButton mWoMan;
    @BindView(R.id.edit_age)
    EditText mAge;
    @BindView(R.id.rb_duty)
    RadioButton mDuty;
    @BindView(R.id.rb_waiting)
    RadioButton mWaiting;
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
    /**
     * Kept as a field so the click listeners inside the bottom sheet can dismiss the same dialog
     * instance they belong to.
     */
    private Dialog dialog;

    //从相机获取
    private static final int CODE_CAMERA_REQUEST = 161;
    //从相册获取
    private static final int CODE_GALLERY_REQUEST = 160;
    //裁剪
    private static final int CODE_RESULT_REQUEST = 162;
    //相机权限申请
    private static final int CAMERA_PERMISSIONS_REQUEST_CODE = 3;
    //读写权限申请
    private static final int STORAGE_PERMISSIONS_REQUEST_CODE = 4;
    /**
     * Request code for the industry picker; it is distinct from 160 to 162 and from 1000, so
     * onActivityResult can tell every result apart with one switch.
     */
    private static final int FLAG = 100;

    /**
     * 拍照图片路径
     */
    private File fileUri = new File(Environment.getExternalStorageDirectory().getPath() + "/photo.jpg");
    /**
     * 照片的Uri
     */
    private Uri imageUri;
    /**
     * 裁剪后路径
     */
    private File fileCropUri = new File(Environment.getExternalStorageDirectory().getPath() + "/crop_photo.jpg");
    /**
     * 裁剪图片uri
     */
    private Uri cropImageUri;
    /**
     * Crop output size, passed to both crop calls together with a 1:1 aspect ratio, so every
     * avatar comes out 480 by 480.
     */
    private static final int output_X = 480;//裁剪图片宽
    private static final int output_Y = 480;
    /**
     * The selected sub-industries. The same list is handed to the picker as the current selection,
     * shown in mIndustry, and sent in the request, and it is refilled in place with clear and add
     * rather than replaced.
     */
    ArrayList<IndustryBean.ListBean.SubBean> mSubList;
    /**
     * Holds the industry data delivered by getIndustrysSuccess.
     */
    private IndustryBean bean;
    /**
     * Server id of an existing resume, set only by getMyResumeSuccess. When it is empty or null,
     * requests go out with type "1" and an empty resume_id; otherwise with type "2" and this id.
     */
    private String id;
    /**
     * Remembers which address field launched the shared map picker, because both use request code
     * 1000 and the result must go to the right TextView and coordinates.
     */
    boolean isNowAddress = true;

    @Override
    public PublishResumeContract.Presenter initPresenter() {
        return new PublishResumePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_resume;
    }

    @Override
    public void initView() {
        // Pan mode moves the window so the focused field stays above the keyboard, instead of
        // resizing the scrolling layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setTitle("发布简历");
        mSubList = new ArrayList<>();
        tv_right.setText("发布");
        tv_right.setTextColor(getResources().getColor(R.color.mine_collect_text_red));
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each check shows a toast and returns on the first failure, so a tap reports one
                // problem at a time in the order written. The avatar check passes once imgFileUrl
                // is set, either by the prefill or by showImages after a crop.
                if (TextUtils.isEmpty(imgFileUrl)) {
                    showToast("请上传头像");
                    return;
                }
                if (TextUtils.isEmpty(mShopName.getText().toString())) {
                    showToast("请输入姓名");
                    return;
                }
                if (!mMan.isChecked() && !mWoMan.isChecked()) {
                    showToast("请选择性别");
                    return;
                }
                if (TextUtils.isEmpty(mAge.getText().toString())) {
                    showToast("请输入年龄");
                    return;
                }
                if (TextUtils.isEmpty(mMobile.getText().toString())) {
                    showToast("请输入手机号");
                    return;
                }
                // StringUtil.isNotMobileNo returns true for a number it rejects, so true stops
                // publishing here.
                if (StringUtil.isNotMobileNo(mMobile.getText().toString())) {
                    showToast("请输入正确的手机号码");
                    return;
                }

                if (TextUtils.isEmpty(mIndustry.getText().toString())) {
                    showToast("请选择你的行业");
                    return;
                }
                if (!mDuty.isChecked() && !mWaiting.isChecked()) {
                    showToast("请选择状态");
                    return;
                }
                if (TextUtils.isEmpty(mStartKm.getText().toString())) {
                    showToast("请输入开始公里");
                    return;
                }
                if (TextUtils.isEmpty(mStopKm.getText().toString())) {
                    showToast("请输入结束公里");
                    return;
                }
                // Distances are compared as integers from StringUtil.getInteger. For example start
                // 5 and stop 5 is rejected, while start 5 and stop 10 passes.
                if (StringUtil.getInteger(mStopKm.getText().toString()) <= StringUtil.getInteger(mStartKm.getText().toString())) {
                    showToast("结束公里必须大于开始公里");
                    return;
                }
                if (TextUtils.isEmpty(mAddress.getText().toString())) {
                    showToast("请输入现居住地址");
                    return;
                }
                if (TextUtils.isEmpty(mWorkAddress.getText().toString())) {
                    showToast("请输入结束公里");
                    return;
                }
                if (TextUtils.isEmpty(mGoodAt.getText().toString())) {
                    showToast("请输入您的擅长");
                    return;
                }
                // A value containing "http" came from the server prefill, so no upload is needed
                // and the stored imageUrl is sent as the head. A local file path from a crop goes
                // to the upload branch instead.
                if (imgFileUrl.contains("http")) {
                    PublishResumeRequestBean bean = new PublishResumeRequestBean();
                    bean.setKey(SPConfig.isKey());
                    bean.setHead(imageUrl);
                    bean.setName(mShopName.getText().toString());
                    // Sex is "1" for the man button and "2" otherwise; the earlier check
                    // guarantees that one of the two is checked.
                    bean.setSex(mMan.isChecked() ? "1" : "2");
                    bean.setPhone(mMobile.getText().toString());
                    bean.setAge(mAge.getText().toString());
                    // Status is "1" when waiting is checked and "2" otherwise, which is the same
                    // encoding getMyResumeSuccess reads back.
                    bean.setStatus(mWaiting.isChecked() ? "1" : "2");
                    bean.setStart_distance(mStartKm.getText().toString());
                    bean.setEnd_distance(mStopKm.getText().toString());
                    bean.setLongitude(gLng);
                    bean.setLatitude(gLat);
                    bean.setNow_address(mAddress.getText().toString());
                    bean.setExpect_address(mWorkAddress.getText().toString());
                    // Missing id means a new resume (type "1", empty resume_id); a known id makes
                    // this an update of that resume.
                    bean.setType(TextUtils.isEmpty(id) ? "1" : "2");
                    bean.setIndustrys(mSubList);
                    bean.setResume_id(TextUtils.isEmpty(id) ? "" : id);
                    bean.setDesc(mGoodAt.getText().toString());
                    getPresenter().setResume(bean);
                } else {
                    // One image under the key "img0". uploadImageSuccess reads the server result
                    // back with getImg0 and continues the publish from there.
                    List<String> keyList = new ArrayList<>();
                    List<String> valueList = new ArrayList<>();
                    keyList.add("img0");
                    valueList.add(imgFileUrl);
                    new UploadImagePresenter(PublishResumeActivity.this).uploadImage("1", valueList, keyList);
                }


            }
        });
        //输入框输入内容改变接口
        mGoodAt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Updates the counter after every edit; typing 12 characters shows "12/500以内", and
            // clearing the field resets it to zero.
            @Override
            public void afterTextChanged(Editable editable) {
                if (StringUtil.isNotEmpty(editable.toString())) {
                    mCount.setText(editable.length() + "/500以内");
                } else {
                    mCount.setText("0/500字以内");

                }

            }
        });

        // The scroll view takes focus ahead of its children and requests focus on every touch, so
        // tapping empty space takes focus away from an EditText. Returning false lets the scroll
        // view still handle the touch and scroll.
        final ScrollView sv = (ScrollView) findViewById(R.id.scrollView);
        //用于获取焦点
        sv.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        sv.setFocusable(true);
        sv.setFocusableInTouchMode(true);
        sv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.requestFocusFromTouch();
                return false;
            }

        });
        // Passes the current selection under "LIST" so the picker can start from it; the picker's
        // result comes back under FLAG.
        mIndustry.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("LIST", mSubList);
                startActivityForResult(SelectIndustryActivity.class, bundle, FLAG);
            }
        });

        // Requests the user's resume with type "2". The reply fills the form in
        // getMyResumeSuccess, and that reply is what switches publishing from create to update.
        Map<String, Object> map = new HashMap<>();
        map.put("key", SPConfig.isKey());
        map.put("type", "2");
        getPresenter().getMyResume(map);



    }


    /**
     * Both address fields open the same map picker with request code 1000; isNowAddress is set
     * first so the result is applied to the field that was tapped.
     */
    @OnClick({R.id.txt_work_address, R.id.txt_address,})
    void onAddressClick(View view) {
        switch (view.getId()) {
            case R.id.txt_address:
                isNowAddress = true;
                gotoActivity(GaodeMap_SelectAddressActivity.class, 1000);
                break;
            case R.id.txt_work_address:
                isNowAddress = false;
                gotoActivity(GaodeMap_SelectAddressActivity.class, 1000);
                break;
        }


    }


    @OnClick(R.id.im_portrait)
    void onPortraitClick() {
        showDialog();
    }

    /**
     * Builds a full-width bottom sheet with camera, album and cancel actions; each action
     * dismisses the dialog before doing anything else.
     */
    private void showDialog() {
        View view = getLayoutInflater().inflate(R.layout.real_name_popup, null);
        dialog = new Dialog(PublishResumeActivity.this, R.style.dialog_below);
        dialog.setContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.DialogBottomAnim);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.x = 0;
        // Pinned to the bottom edge, where the bottom animation starts; a y of the display height
        // would put it below the screen.
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(layoutParams);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        TextView txtPhotograph = (TextView) view.findViewById(R.id.txt_photograph);
        TextView txtAlubm = (TextView) view.findViewById(R.id.txt_album);
        TextView txtCancel = (TextView) view.findViewById(R.id.txt_cancel);
        txtPhotograph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                autoObtainCameraPermission();
            }
        });
        txtAlubm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                autoObtainStoragePermission();
            }
        });
        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


    /**
     * The camera path needs both CAMERA and READ_EXTERNAL_STORAGE. If either one is missing, both
     * are requested together with code 3, and no picture is taken on this tap.
     */
    private void autoObtainCameraPermission() {
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            if (hasSdcard()) {
                imageUri = Uri.fromFile(fileUri);
                //通过FileProvider创建一个content类型的Uri，进行封装
                if (Build.VERSION.SDK_INT >= 24) {
                    imageUri = FileProvider.getUriForFile(this, "com.torvelio.yearsculture.fileprovider", fileUri);
                }
                PhotoNewUtils.takePicture(this, imageUri, CODE_CAMERA_REQUEST);
            } else {
                showToast("设备没有SD卡！");
            }
        } else {
            // The rationale check is true only after an earlier denial; the toast is shown, but
            // the request is still made.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.CAMERA)) {
                showToast("您已经拒绝过一次");
            }
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE}, CAMERA_PERMISSIONS_REQUEST_CODE);//自动申请权限
        }

    }

    /**
     * 检查设备是否存在SDCard的工具方法
     */
    public static boolean hasSdcard() {
        // Only MEDIA_MOUNTED counts as available, so storage that is mounted read-only also
        // returns false.
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * 申请权限
     */
    private void autoObtainStoragePermission() {

        // The gallery path needs only read access, so only READ_EXTERNAL_STORAGE is checked and
        // requested, using code 4.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    STORAGE_PERMISSIONS_REQUEST_CODE);
        } else {
            //如果已经授权打开本地相册
            PhotoNewUtils.openPic(PublishResumeActivity.this, CODE_GALLERY_REQUEST);

        }

    }

    /**
     * 回调方法获取图片
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored entirely, including cancelled address and
        // industry picks, so the fields keep their earlier values.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CODE_CAMERA_REQUEST://拍照完成回调
                    // The camera wrote to imageUri, and that photo is cropped into fileCropUri at
                    // a 1:1 ratio and 480 by 480; the crop result returns as CODE_RESULT_REQUEST.
                    cropImageUri = Uri.fromFile(fileCropUri);
                    PhotoNewUtils.cropImageUri(this, imageUri, cropImageUri, 1, 1, output_X, output_Y, CODE_RESULT_REQUEST);
                    break;
                case CODE_GALLERY_REQUEST://访问相册完成回调
                    if (hasSdcard()) {
                        cropImageUri = Uri.fromFile(fileCropUri);
                        // The picked content Uri is resolved to a file path. An empty path ends
                        // the flow silently. Otherwise the path becomes a Uri again, wrapped by
                        // FileProvider on API 24 and later, and is cropped the same way as a
                        // camera photo.
                        String path = PhotoNewUtils.getPath(this, data.getData());
                        if (TextUtils.isEmpty(path)) {
                            break;
                        }
                        Uri newUri = Uri.parse(path);
                        if (Build.VERSION.SDK_INT >= 24) {
                            newUri = FileProvider.getUriForFile(this, "com.torvelio.yearsculture.fileprovider", new File(newUri.getPath()));
                        }
                        PhotoNewUtils.cropImageUri(this, newUri, cropImageUri, 1, 1, output_X, output_Y, CODE_RESULT_REQUEST);
                    } else {
                        showToast("设备没有SD卡！");
                    }
                    break;
                case CODE_RESULT_REQUEST:
                    // Reads the crop output back from cropImageUri; a null bitmap leaves the
                    // current avatar and imgFileUrl unchanged.
                    Bitmap bitmap = PhotoNewUtils.getBitmapFromUri(cropImageUri, this);
                    if (bitmap != null) {
                        showImages(bitmap);
                    }
                    break;

                case 1000:
                    // The shown address joins the province, city, district and detail strings with
                    // no separator. The coordinates go to the g fields for the current address, or
                    // to the work fields for the expected one.
                    String sheng = data.getStringExtra("sheng");
                    String shi = data.getStringExtra("shi");
                    String qu = data.getStringExtra("qu");
                    String address = data.getStringExtra("address");
                    if (isNowAddress) {
                        gLng = data.getStringExtra("lng");
                        gLat = data.getStringExtra("lat");
                        mAddress.setText(sheng + shi + qu + address);
                    } else {
                        workLng = data.getStringExtra("lng");
                        workLat = data.getStringExtra("lat");
                        mWorkAddress.setText(sheng + shi + qu + address);
                    }

                    break;
                // An empty or missing list keeps the previous selection. Names are joined with "、"
                // and the trailing one is removed, so A and B become "A、B、" and then "A、B".
                case FLAG:
                    if (data != null) {
                        List<IndustryBean.ListBean.SubBean> list = data.getParcelableArrayListExtra("LIST");
                        if (StringUtil.isListNotEmpty(list)) {
                            mSubList.clear();
                            mSubList.addAll(list);
                            StringBuilder sb = new StringBuilder();
                            for (IndustryBean.ListBean.SubBean sb1 : list) {
                                sb.append(sb1.getName() + "、");
                            }
                            sb.deleteCharAt(sb.length() - 1);
                            mIndustry.setText(sb.toString());
                        }


                    }

                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Either a local path set by showImages or the remote long_head from the prefill; which of the
     * two it holds decides whether publishing uploads first.
     */
    String imgFileUrl;
    /**
     * The server's head value from the prefill, sent as the head only when no new image is
     * uploaded.
     */
    private String imageUrl;

    /**
     * Saves the cropped bitmap, reloads it through BitmapUtil.getimage, and saves that result
     * under a fresh name. imgFileUrl gets the second file, while the preview is loaded from the
     * first.
     */
    private void showImages(Bitmap bitmap) {
        String url = saveFile(bitmap, getPhotoFileName());
        Bitmap relBitmap = BitmapUtil.getimage(url);
        imgFileUrl = saveFile(relBitmap, getPhotoFileName());
        GlideUtil.loadImgHui(this, url, mPortrait, 3);
    }

    private String getPhotoFileName() {
        Date date = new Date(System.currentTimeMillis());
        // The quoted IMG is literal text, so names look like "IMG_" followed by yyyyMMdd_HHmmss
        // and ".jpg".
        SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");
        return dateFormat.format(date) + ".jpg";
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 into a revoeye folder under external storage.
     * mkdir creates only that last folder level. Any exception returns "" instead of a path. The
     * stream is closed inside try and again in finally, where a second close failure is ignored.
     */
    public String saveFile(Bitmap bm, String fileName) {
        String filepath = "";
        BufferedOutputStream bos = null;
        try {
            filepath = Environment.getExternalStorageDirectory() + "/revoeye/";
            File file = new File(filepath);
            if (!file.exists()) {
                file.mkdir();
            }
            file = new File(filepath + fileName);

            bos = new BufferedOutputStream(new FileOutputStream(file));
            bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();

        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (Exception ignored) {
                }
            }
        }
        return filepath + fileName;
    }


    @Override
    public void requestData() {

    }

    /**
     * Publishing succeeded, so the screen closes and returns to the caller.
     */
    @Override
    public void setResumeSuccess(ResultBean bean) {
        showToast("发布成功");
        finish();
    }

    @Override
    public void getIndustrysSuccess(IndustryBean bean) {
        this.bean = bean;
    }

    /**
     * Fills the form only when a resume row exists. long_head feeds the preview and imgFileUrl, so
     * an unchanged avatar skips the upload. Sex and status are decoded with the same "1" and "2"
     * codes the request uses. Industries are rebuilt as unchecked SubBean items in mSubList, so
     * the picker and the request see the saved selection.
     */
    @Override
    public void getMyResumeSuccess(ResumeInfoBean bean) {
        if (bean != null && StringUtil.isNotEmptyOb(bean.getRow())) {
            ResumeInfoBean.RowBean rowBean = bean.getRow();
            imgFileUrl = rowBean.getLong_head();
            imageUrl = rowBean.getHead();
            id = rowBean.getId();
            GlideUtil.loadImgHui(this, rowBean.getLong_head(), mPortrait, 3);
            mShopName.setText(rowBean.getName());
            mMan.setChecked("1".equals(rowBean.getSex()));
            mWoMan.setChecked("2".equals(rowBean.getSex()));
            mAge.setText(rowBean.getAge());
            mMobile.setText(rowBean.getPhone());
            gLat = rowBean.getLatitude();
            gLng = rowBean.getLongitude();
            if (StringUtil.isListNotEmpty(bean.getIndustrys())) {
                mSubList.clear();
                for (ResumeInfoBean.IndustrysBean in : bean.getIndustrys()) {
                    IndustryBean.ListBean.SubBean sb = new IndustryBean.ListBean.SubBean();
                    sb.setCheck(false);
                    sb.setSub_id(in.getSub_id());
                    sb.setName(in.getName());
                    sb.setFirst_id(in.getFirst_id());
                    mSubList.add(sb);
                }
            }
            if (StringUtil.isListNotEmpty(mSubList)) {
                StringBuilder sb = new StringBuilder();
                for (IndustryBean.ListBean.SubBean sb1 : mSubList) {
                    sb.append(sb1.getName() + "、");
                }
                sb.deleteCharAt(sb.length() - 1);
                mIndustry.setText(sb.toString());
            }
            mWaiting.setChecked("1".equals(rowBean.getStatus()));
            mDuty.setChecked("2".equals(rowBean.getStatus()));
            mStopKm.setText(rowBean.getEnd_distance());
            mStartKm.setText(rowBean.getStart_distance());
            mAddress.setText(rowBean.getNow_address());
            mWorkAddress.setText(rowBean.getExpect_address());
            mGoodAt.setText(rowBean.getDesc());

        }
    }

    @Override
    public void showErrorMsg(String msg) {
        // This exact server message means the session was taken over on another device and is
        // handled by LoginDownlineUtil.downline; every other message is only toasted.
        if ("账号已在其他设备登录".equals(msg)) {
            LoginDownlineUtil.downline(this);
        } else {
            showToast(msg);
        }
    }

    /**
     * Builds the same request as the direct branch of the publish button, except that the head is
     * the uploaded image value from getImg0.
     */
    @Override
    public void uploadImageSuccess(ApplicationAdmissionBean bean) {
        PublishResumeRequestBean requestBean = new PublishResumeRequestBean();
        requestBean.setKey(SPConfig.isKey());
        requestBean.setHead(bean.getImg0());
        requestBean.setName(mShopName.getText().toString());
        requestBean.setSex(mMan.isChecked() ? "1" : "2");
        requestBean.setPhone(mMobile.getText().toString());
        requestBean.setAge(mAge.getText().toString());
        requestBean.setStatus(mWaiting.isChecked() ? "1" : "2");
        requestBean.setStart_distance(mStartKm.getText().toString());
        requestBean.setEnd_distance(mStopKm.getText().toString());
        requestBean.setLongitude(gLng);
        requestBean.setLatitude(gLat);
        requestBean.setNow_address(mAddress.getText().toString());
        requestBean.setExpect_address(mWorkAddress.getText().toString());
        requestBean.setType(TextUtils.isEmpty(id) ? "1" : "2");
        requestBean.setIndustrys(mSubList);
        requestBean.setResume_id(TextUtils.isEmpty(id) ? "" : id);
        requestBean.setDesc(mGoodAt.getText().toString());
        getPresenter().setResume(requestBean);
    }


    /**
     * Coordinates of the current address, set from the prefill or from the map picker, and sent as
     * latitude and longitude.
     */
    String gLat;
    String gLng;
    /**
     * Coordinates of the expected work address, filled only from the map picker.
     */
    String workLat;
    String workLng;
}
