/*
 * Shows and edits the member's profile: nickname, mobile, sex, birthday, a code, and the avatar.
 * requestData asks the presenter for the profile, and getMinePersonainfoSucc fills the views. Each
 * edit goes to the presenter, and its matching ...Succ callback updates the view. The avatar path
 * runs from a bottom dialog through a permission check to the camera or gallery, then a 1:1 crop,
 * a local JPEG save, an upload, and a second presenter call that assigns the uploaded server path.
 * Request codes route results back into onActivityResult and onRequestPermissionsResult, and the
 * Uri and String fields carry state between those callbacks.
 */
package com.torvelio.yearsculture.ui.mine.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.hyphenate.easeui.utils.SPUtil;
import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.mine.bean.HendBean;
import com.torvelio.yearsculture.ui.mine.bean.MinePersonalnformationBean;
import com.torvelio.yearsculture.ui.mine.contract.MinePersonalnformationConTract;
import com.torvelio.yearsculture.ui.mine.presenter.MinePersonalnformationPresenter;
import com.torvelio.yearsculture.utils.LoginDownlineUtil;
import com.torvelio.yearsculture.widget.utis.BitmapUtil;
import com.torvelio.yearsculture.widget.utis.PhotoNewUtils;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.torvelio.yearsculture.widget.utis.StringUtil;
import com.squareup.picasso.Picasso;
import com.yang.base.base.BaseActivity;
import com.yang.base.utils.date.DateUtil;
import com.yang.base.widgets.CircleImageView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Acts as the contract's View: the presenter made in initPresenter reports back through the
 * ...Succ methods and showErrorMsg.
 */
public class MinePersonalnformationActivity extends BaseActivity<MinePersonalnformationConTract.Presenter>
        implements MinePersonalnformationConTract.View {

    /**
     * These views are assigned by MinePersonalnformationActivity_ViewBinding; the head image is
     * also clickable and opens the photo dialog.
     */
    @BindView(R.id.myprofile_head_circleimageview)
    CircleImageView iv_HeadImage;
    @BindView(R.id.myprifile_tv_nickname)
    TextView tv_Name;
    @BindView(R.id.mine_information_tv_mobile)
    TextView tv_Mobile;
    @BindView(R.id.mine_information_tv_sex)
    TextView tv_Sex;
    @BindView(R.id.currentDate)
    TextView tv_Date;
    @BindView(R.id.mine_information_tv_code)
    TextView tv_code;
    /**
     * Photo-source sheet, rebuilt on every avatar tap, so this field holds only the latest one,
     * which its own buttons dismiss.
     */
    private Dialog dialog;


    private Uri imageUri;
    /**
     * Crop destination, set just before each crop starts and read back when CODE_RESULT_REQUEST
     * returns.
     */
    private Uri cropImageUri;
    /**
     * Codes that route results to onActivityResult: gallery 0xa0, camera 0xa1, crop 0xa2. The
     * nickname screen uses 0x11, which must stay distinct from these.
     */
    private static final int CODE_CAMERA_REQUEST = 0xa1;
    private static final int CODE_GALLERY_REQUEST = 0xa0;
    private static final int CODE_RESULT_REQUEST = 0xa2;
    /**
     * Matched in onRequestPermissionsResult to resume the camera or gallery path after the user
     * answers.
     */
    private static final int CAMERA_PERMISSIONS_REQUEST_CODE = 0x03;
    private static final int STORAGE_PERMISSIONS_REQUEST_CODE = 0x04;
    /**
     * Crop output size in pixels; with the 1:1 aspect passed to cropImageUri it yields a 480 by
     * 480 avatar.
     */
    private static final int output_X = 480;
    private static final int output_Y = 480;
    /**
     * Both files sit at the root of external storage and are overwritten by every new capture or
     * crop.
     */
    private File fileUri = new File(Environment.getExternalStorageDirectory().getPath() + "/photo.jpg");

    private File fileCropUri = new File(Environment.getExternalStorageDirectory().getPath() + "/crop_photo.jpg");

    /**
     * "1" or "2", stored when a sex button is tapped and read by setMineSexPersonainfoSucc to
     * choose the label.
     */
    private String sexType;
    private final static int shu = 24;
    /**
     * Built once in initView; onViewClicked calls show on it, so initView must run before the date
     * row can be tapped.
     */
    private TimePickerView tpv;
    /**
     * Birthday as yyyy-MM-dd; written by onTimeSelect, sent by the confirm button, and shown on
     * success.
     */
    private String select_time;

    @Override
    public MinePersonalnformationPresenter initPresenter() {
        return new MinePersonalnformationPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_mine_persona_lnformation;
    }

    @Override
    public void initView() {
        setTitle("个人信息");
        // Builds tpv here so the date row has a picker to show.
        showBirthdayPicker();

    }

    @Override
    public void requestData() {
        // Only starts the fetch; the views are filled later, when the presenter calls
        // getMinePersonainfoSucc.
        getPresenter().getMinePersonainfo();
    }

    /**
     * Each id here has a listener attached by the binding class, which forwards the clicked view.
     */
    @OnClick({R.id.mine_information_ll_sex, R.id.selectDate ,R.id.mine_information_nickname, R.id.myprofile_head_circleimageview})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mine_information_ll_sex:
                sexDialog();
                break;

            case R.id.mine_information_nickname:
                Bundle bundle = new Bundle();
                // The current nickname goes out under key_content, and the same key brings the
                // edited name back in onActivityResult case 0x11.
                bundle.putString("key_content", tv_Name.getText().toString());
                gotoActivity(MineAmendNickNameActivity.class, bundle, 0x11);
                break;
            case R.id.myprofile_head_circleimageview:
                showDialog();
                break;
            case R.id.selectDate:
                tpv.show();
                break;
        }
    }

    private Dialog sexdialog;
    /**
     * Bottom sheet with camera, gallery and cancel. Each choice dismisses the sheet before
     * starting its permission check.
     */
    private void showDialog() {
        View view = this.getLayoutInflater().inflate(R.layout.photo_choose_zhao_dialog, null);
        dialog = new Dialog(this, R.style.dialog_below);
        dialog.setContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.DialogBottomAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        // At the bottom edge; an offset of the display height put the window off the screen.
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        LinearLayout zhao_paizhao = (LinearLayout) view.findViewById(R.id.zhao_paizhao);
        LinearLayout zhao_xiangce = (LinearLayout) view.findViewById(R.id.zhao_xiangce);
        Button zhao_cancel = (Button) view.findViewById(R.id.zhao_mTvmQuxiao);
        zhao_paizhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                autoObtainCameraPermission();

            }
        });
        zhao_xiangce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                autoObtainStoragePermission();
            }
        });
        zhao_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Bottom sheet for sex. The first button sends "1" (shown as 男, male) and the second sends "2"
     * (女, female). sexType is stored before the request so the success callback can read it.
     */
    private void sexDialog() {
        View view = this.getLayoutInflater().inflate(R.layout.photo_sex_dialog, null);
        sexdialog = new Dialog(this, R.style.dialog_below);
        sexdialog.setContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = sexdialog.getWindow();
        window.setWindowAnimations(R.style.DialogBottomAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        sexdialog.onWindowAttributesChanged(lp);
        sexdialog.setCanceledOnTouchOutside(true);
        sexdialog.show();
        Button mTvPaizhao = (Button) view.findViewById(R.id.mTvPaizhao_ceshi);
        Button mTvXuan = (Button) view.findViewById(R.id.mTvXuan_ceshi);
        Button mTvmQuxiao = (Button) view.findViewById(R.id.mTvmQuxiao_ceshi);
        mTvPaizhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sexType = "1";
                getPresenter().setMineSexPersonainfo("1");
                sexdialog.dismiss();
            }
        });
        mTvXuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sexType = "2";
                getPresenter().setMineSexPersonainfo("2");
                sexdialog.dismiss();
            }
        });
        mTvmQuxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sexdialog.dismiss();
            }
        });

    }

    /**
     * Shows year, month and day wheels only. The range ends today, so no future date can be
     * picked, and today is the initial selection. Calendar months are 0-based, so 11 is December.
     */
    private void showBirthdayPicker() {
        // 控制时间范围
        Calendar startDate = Calendar.getInstance();
        startDate.set(1290, 11, 30);
        Calendar nowDate = Calendar.getInstance();
        nowDate.setTime(new Date());
        tpv = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                 select_time = DateUtil.date2Strtime(date, "yyyy-MM-dd");
            }
        }).setLayoutRes(R.layout.item_time_select, new CustomListener() {
            @Override
            public void customLayout(View v) {
                v.findViewById(R.id.item_time_select_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel just hides the picker; select_time keeps any earlier value.
                        tpv.dismiss();
                    }
                });
                v.findViewById(R.id.item_time_select_confrim).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tpv.dismiss();
                        // returnData makes the picker call onTimeSelect, which sets select_time
                        // just before the request below reads it.
                        tpv.returnData();
                        getPresenter().setMineBirthPersonainfo(select_time);

                    }
                });
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText(getString(R.string.cancel)) //取消按钮文字
                .setSubmitText(getString(R.string.confirm))  //确认按钮文字
                .setContentTextSize(18) //滚轮文字大小
                .setTitleSize(18) //标题文字大小
                .setTitleText("选择生日")//标题文字
                .setOutSideCancelable(false)  //点击屏幕，点在控件外部范围时，是否取消显示
                .setTitleColor(ContextCompat.getColor(this, R.color.white)) //标题文字颜色
                .setSubmitColor(ContextCompat.getColor(this, R.color.white))  //确定按钮文字颜色
                .setCancelColor(ContextCompat.getColor(this, R.color.white))  //取消按钮文字颜色
                .setTitleBgColor(ContextCompat.getColor(this, R.color.theme_color)) //标题背景颜色
                .setBgColor(ContextCompat.getColor(this, R.color.white))  //滚轮背景颜色
                .setRangDate(startDate, nowDate)//起始终止年月日设定
                .setDate(nowDate)//默认是系统时间
                .setLabel("年", "月", "日", "", "","")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .build();
    }


    /**
     * The camera path needs both CAMERA and READ_EXTERNAL_STORAGE. With both granted and storage
     * mounted, it launches the camera. Otherwise it asks for both, and the flow continues in
     * onRequestPermissionsResult under CAMERA_PERMISSIONS_REQUEST_CODE.
     */
    private void autoObtainCameraPermission() {
        //判断是否有相机和读写SD卡权限
        if (ContextCompat.checkSelfPermission(MinePersonalnformationActivity.this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(MinePersonalnformationActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            if (MinePersonalnformationActivity.hasSdcard()) {
                imageUri = Uri.fromFile(fileUri);
                //通过FileProvider创建一个content类型的Uri
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    imageUri = FileProvider.getUriForFile(MinePersonalnformationActivity.this, "com.torvelio.yearsculture.fileprovider", fileUri);
                }
                PhotoNewUtils.takePicture(MinePersonalnformationActivity.this, imageUri, CODE_CAMERA_REQUEST);
            } else {
                showToast("设备没有SD卡！");
            }
        } else {
            //若拒绝权限
            if (ActivityCompat.shouldShowRequestPermissionRationale(MinePersonalnformationActivity.this, Manifest.permission.CAMERA)) {
                showToast("您已经拒绝过一次");
            }
            ActivityCompat.requestPermissions(MinePersonalnformationActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, CAMERA_PERMISSIONS_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case CAMERA_PERMISSIONS_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //判断是否有SD卡
                if (MinePersonalnformationActivity.hasSdcard()) {
                    imageUri = Uri.fromFile(fileUri);
                    //通过FileProvider创建一个content类型的Uri
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        imageUri = FileProvider.getUriForFile(MinePersonalnformationActivity.this, "com.torvelio.yearsculture.fileprovider", fileUri);
                    }
                    PhotoNewUtils.takePicture(MinePersonalnformationActivity.this, imageUri, CODE_CAMERA_REQUEST);
                } else {
                    showToast("设备没有SD卡！");
                }
            } else {
                //权限拒绝
                showToast("请允许打开相机！！");
            }
            break;
            case STORAGE_PERMISSIONS_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    PhotoNewUtils.openPic(MinePersonalnformationActivity.this, CODE_GALLERY_REQUEST);
                } else {
                    //权限拒绝
                    showToast("请允许打操作SDCard！！");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //相机返回
                case CODE_CAMERA_REQUEST:
                    // The crop reads the shot through imageUri, still set from the launch, and
                    // writes to fileCropUri.
                    cropImageUri = Uri.fromFile(fileCropUri);
                        PhotoNewUtils.cropImageUri(MinePersonalnformationActivity.this, imageUri, cropImageUri, 1, 1, output_X, output_Y, CODE_RESULT_REQUEST);

                    break;
                //相册返回
                case CODE_GALLERY_REQUEST:
                    if (MinePersonalnformationActivity.hasSdcard()) {
                        cropImageUri = Uri.fromFile(fileCropUri);
                        Uri uri = Uri.parse(PhotoNewUtils.getPath(MinePersonalnformationActivity.this, data.getData()));
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            uri = FileProvider.getUriForFile(MinePersonalnformationActivity.this, "com.torvelio.yearsculture.fileprovider", new File(uri.getPath()));
                        }


                        PhotoNewUtils.cropImageUri(MinePersonalnformationActivity.this, uri, cropImageUri, 1, 1, output_X, output_Y, CODE_RESULT_REQUEST);
                    } else {
                        showToast("设备没有SD卡！");
                    }
                    break;
                case CODE_RESULT_REQUEST:
                    // Reads the cropped file. A null bitmap skips the update, so the old avatar
                    // stays.
                    Bitmap bitmap = PhotoNewUtils.getBitmapFromUri(cropImageUri, this);
                    if (bitmap != null) {
                        showImages(bitmap);
                    }
                    break;
                case 0x11:
                    // Result of the nickname screen; the key matches the one sent from
                    // onViewClicked.
                    tv_Name.setText(data.getStringExtra("key_content"));
                    break;
            }

        }
    }





    /**
     * The gallery needs only READ_EXTERNAL_STORAGE. When it is missing, the gallery opens from
     * onRequestPermissionsResult once the permission is granted.
     */
    private void autoObtainStoragePermission() {
        if (ContextCompat.checkSelfPermission(MinePersonalnformationActivity.this,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(MinePersonalnformationActivity.this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    STORAGE_PERMISSIONS_REQUEST_CODE);
        } else {
            PhotoNewUtils.openPic(MinePersonalnformationActivity.this, CODE_GALLERY_REQUEST);
        }
    }

    /**
     * Saves the cropped bitmap, reloads it through BitmapUtil.getimage, and shows the reloaded
     * image. It then saves that bitmap again and sends the second path to the upload request. Both
     * names come from getPhotoFileName, so two saves within the same second share a name and the
     * second overwrites the first. If the first save fails, nothing is shown or uploaded.
     */
    private void showImages(Bitmap imgBitmap) {
        //上传头像
        String saved = saveFile(imgBitmap, getPhotoFileName());
        if (saved == null) {
            return;
        }
        Bitmap bit = BitmapUtil.getimage(saved);
        iv_HeadImage.setImageBitmap(bit);
        String string = saveFile(bit, getPhotoFileName());
        if (string != null) {
            getPresenter().setMineHeadShangPersonainfo(string);
        }

    }

    /**
     * MEDIA_MOUNTED means mounted with read and write access; a read-only or removed volume gives
     * false.
     */
    public static boolean hasSdcard() {
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Writes the bitmap as a quality-100 JPEG into a revoeye folder at the external storage root
     * and returns its full path. mkdir creates only that one level, whose parent is the storage
     * root. The stream is closed in finally whether or not the write succeeded.
     */
    public String saveFile(Bitmap bm, String newFileName) {
        String ensurefile = "";
        BufferedOutputStream bos = null;
        try {
            // For example, this yields the storage root followed by "/revoeye/", and the file name
            // is appended to it.
            ensurefile = Environment.getExternalStorageDirectory() + "/" + "revoeye" + "/";
            File dirFile = new File(ensurefile);
            if (!dirFile.exists()) {
                dirFile.mkdir();
            }
            File myCaptureFile = new File(ensurefile + newFileName);
            bos = new BufferedOutputStream(new FileOutputStream(
                    myCaptureFile));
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
        // Null is returned when writing failed.
        return ensurefile + newFileName;
    }

    /**
     * The quoted 'IMG' is literal text, followed by an eight-digit date, an underscore and the
     * 24-hour time. A save at 14:05:09, for instance, ends in "_140509.jpg". The resolution is one
     * second.
     */
    private String getPhotoFileName() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");
        return dateFormat.format(date) + ".jpg";
    }


    @Override
    public void showErrorMsg(String msg) {
     if ("账号已在其他设备登录".equals(msg)){
          LoginDownlineUtil.downline(MinePersonalnformationActivity.this);
      }else {
            showToast(msg);
     }

    }

    @Override
    public void getMinePersonainfoSucc(MinePersonalnformationBean bean) {
        tv_Name.setText(TextUtils.isEmpty(bean.getList().getMember_name()) ? getString(R.string.not_set) : bean.getList().getMember_name());
        tv_Date.setText(TextUtils.isEmpty(bean.getList().getMember_birthday()) ? getString(R.string.not_set) : bean.getList().getMember_birthday());
        tv_Mobile.setText(TextUtils.isEmpty(bean.getList().getMember_mobile()) ? getString(R.string.not_set) : bean.getList().getMember_mobile());
        tv_code.setText(TextUtils.isEmpty(bean.getList().getCode())?"暂无":bean.getList().getCode());
        String member_sex = bean.getList().getMember_sex();
        // Name and avatar are cached under the HUANXIN keys only when non-empty, so an empty value
        // leaves the earlier cached one in place.
        if (StringUtil.isNotEmpty(bean.getList().getMember_name())) {
            SPUtil.put(this, "HUANXIN_USERNAME", bean.getList().getMember_name());
        }
        if (StringUtil.isNotEmpty(bean.getList().getMember_avatar())) {
            SPUtil.put(this, "HUANXIN_HEADPORTRAIT", bean.getList().getMember_avatar());
        }


        // An empty avatar string is passed as null, so Picasso shows the placeholder rather than
        // loading an empty path. A failed load shows the same icon.
        Picasso.with(this).load(TextUtils.isEmpty(bean.getList().getMember_avatar()) ? null : bean.getList().getMember_avatar())
                .placeholder(R.mipmap.work_publish_icon)
                .error(R.mipmap.work_publish_icon)
                .into(iv_HeadImage);

        // Sex codes match sexDialog: "1" is 男 and "2" is 女. An empty or unknown value shows 保密
        // (private).
        if (StringUtil.isEmpty(member_sex)) {
            tv_Sex.setText("保密");
        } else if (member_sex.equals("1")) {
            tv_Sex.setText("男");
        } else if (member_sex.equals("2")) {
            tv_Sex.setText("女");
        } else {
            tv_Sex.setText("保密");
        }


    }


    @Override
    public void setMineSexPersonainfoSucc(ResultBean bean) {
        showToast("设置成功");
        if (sexType.equals("1")) {
            tv_Sex.setText("男");
        } else {
            tv_Sex.setText("女");
        }

    }

    @Override
    public void setMineBirthPersonainfoSucc(ResultBean bean) {
        showToast("设置成功");
        tv_Date.setText(select_time);
    }

    @Override
    public void setMineHeadPersonainfoSucc(ResultBean bean) {
        showToast("设置成功");
    }

    @Override
    public void setMineHeadShangPersonainfoSucc(HendBean bean) {
        String string = bean.getResult().get(0).getSave_path() + bean.getResult().get(0).getSave_name();
        getPresenter().setMineHeadPersonainfo(string);
        SPConfig.setMine(true);
    }


}
