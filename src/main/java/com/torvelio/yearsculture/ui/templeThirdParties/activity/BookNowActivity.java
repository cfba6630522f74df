/*
 * Presents one booking form for four order kinds: flowers, cake, casual laborer and chef. The
 * bookingType extra picks the kind, and the matching section is shown. requestData asks the
 * presenter for the kind's options, and getSpecSuccess fills the choice arrays, discount list,
 * grab-time list and base price that the dialogs and the photo strip then write into views. On
 * submit the form is validated per kind and sent, and a locally picked sample image is uploaded
 * first, so the reservation goes out from uploadImageSuccess. A successful reservation starts a
 * countdown that polls the merchant count each second, and the shared number, isStop and
 * isButtonState fields decide when the timer stops, whether the page closes and whether a new
 * order may be sent.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.huan.address.GaodeMap_SelectAddressActivity;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.ApplicationAdmissionBean;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.BookNowBean;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.PhotoDataBean;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.PredefinedSuccessBean;
import com.torvelio.yearsculture.ui.templeThirdParties.contract.BookNowContract;
import com.torvelio.yearsculture.ui.templeThirdParties.presenter.BookNowPresenter;
import com.torvelio.yearsculture.utils.LogUtil;
import com.torvelio.yearsculture.utils.PickerViewUtil;
import com.torvelio.yearsculture.utils.PopupWindowUtil;
import com.torvelio.yearsculture.utils.picker.OnOptionsSelectListener;
import com.torvelio.yearsculture.utils.picker.OptionsPickerBuilder;
import com.torvelio.yearsculture.utils.picker.OptionsPickerView;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.torvelio.yearsculture.widget.utis.StringUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.yang.base.adapter.CommonOnClickListener;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.base.ViewHolder;
import com.yang.base.base.BaseActivity;
import com.yang.base.base.SafeClickListener;
import com.yang.base.glide.GlideApp;
import com.yang.base.utils.date.DateUtil;
import com.yang.base.widgets.dialog.BaseDialog;
import com.yang.base.widgets.dialog.CommonDialog;
import com.yang.base.widgets.photopicker.ShowLargerActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the view side of BookNowContract, so every server result comes back through one of the
 * overridden callbacks below (getSpecSuccess, getPhotoDataSuccess, uploadImageSuccess,
 * immediateReservationSuccess, getShopRobbingNumberSuccess), and the activity keeps all form state
 * between those calls in its fields.
 */
public class BookNowActivity extends BaseActivity<BookNowContract.Presenter> implements BookNowContract.View {

    /**
     * Request code for the single-image gallery pick; onActivityResult uses it to insert the
     * chosen image into the photo strip, while the literal 1000 is the code used for the map
     * address picker.
     */
    private static final int REQUEST_APPLY_ENTER = 0x03;
    /**
     * Adapter for the horizontal sample-image strip. When it has data, its last position belongs
     * to the add-picture entry, so the click handlers, the large-image list and the insert of a
     * picked image all work with size minus one.
     */
    private CommonAdapter<ImageBean> commonAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView mRecycler;
    /**
     * Choice lists for the option dialogs, filled in getSpecSuccess according to type. content1
     * holds recipients and content2 holds flower types (flowers); content3 holds flower styles
     * with a 朵 suffix; content4 holds cake styles and content5 holds reserve_type names with a 寸
     * suffix (cake); content6 holds demands (casual laborer); content7 holds tastes (chef). Lists
     * for the other kinds stay null.
     */
    private String[] content1;
    private String[] content2;
    private String[] content3;
    private String[] content4;
    private String[] content5;
    private String[] content6;
    private String[] content7;
    @BindView(R.id.txt_type)
    TextView mType;
    @BindView(R.id.txt_first)
    TextView mFirst;
    @BindView(R.id.txt_two)
    TextView mTwo;
    @BindView(R.id.txt_three)
    TextView mThree;
    @BindView(R.id.rg_book_now_side_dish)
    RadioGroup rgBookNowSideDish;
    @BindView(R.id.rb_book_now_will_buy)
    RadioButton mWillBuy;
    @BindView(R.id.rb_book_now_behalf_buy)
    RadioButton mBehalfBuy;

    /**
     * Shows the flower type picked from content2; submit requires it and sends its text as
     * flower_type.
     */
    @BindView(R.id.tv_book_now_type)
    TextView tvBookNowType;
    //    送花对象
    @BindView(R.id.tv_book_now_send_flowers_target)
    TextView tvBookNowSendFlowersTarget;
    //蛋糕分类
    @BindView(R.id.tv_book_now_cake_size)
    TextView tvBookNowCakeSize;
    //    需求
    @BindView(R.id.tv_book_now_demand)
    TextView tvBookNowDemand;
    @BindView(R.id.et_book_now_max_age)
    EditText etBookNowMaxAge;
    @BindView(R.id.et_book_now_min_age)
    EditText etBookNowMinAge;
    //    抵达时间
    @BindView(R.id.tv_book_now_time_of_arrival)
    TextView tvBookNowTimeOfArrival;
    //    抢单时效
    @BindView(R.id.tv_book_now_time_of_Grabsheet)
    TextView mGrabsheetTime;
    @BindView(R.id.tv_book_now_working_start_hours)
    TextView mStartHours;
    //    地址
    @BindView(R.id.tv_book_now_area)
    TextView tvBookNowArea;
    @BindView(R.id.ll_book_now_flowers)
    LinearLayout llBookNowFlowers;
    @BindView(R.id.ll_book_now_cake)
    LinearLayout llBookNowCake;
    @BindView(R.id.ll_book_now_casual_laborer)
    LinearLayout llBookNowCasualLaborer;
    @BindView(R.id.ll_book_now_chef)
    LinearLayout llBookNowChef;
    //    产品图片
    @BindView(R.id.lay_product_photo)
    LinearLayout mLayProductPhoto;
    @BindView(R.id.rg_book_now_casual_laborer_sex)
    RadioGroup rgBookNowCasualLaborerSex;
    @BindView(R.id.rb_book_now_casual_laborer_man)
    RadioButton mZdMan;
    @BindView(R.id.rb_book_now_casual_laborer_woman)
    RadioButton mZdWoman;
    //    手机号码
    @BindView(R.id.edit_number)
    EditText mEditNumber;
    //    收货人
    @BindView(R.id.edit_name)
    EditText mEditName;
    @BindView(R.id.rb_book_now_man)
    RadioButton mMan;
    @BindView(R.id.rb_book_nowr_woman)
    RadioButton mWoman;

    //    备注
    @BindView(R.id.remarks)
    EditText mRemarks;
    //    总价
    @BindView(R.id.txt_total_price)
    TextView mTotalPrice;
    @BindView(R.id.txt_unit)
    TextView mUnit;
    //    详细地址
    @BindView(R.id.edit_Detailsaddress)
    EditText mDetailsaddress;
    @BindView(R.id.et_book_now_cooking_age_limit)
    EditText etBookNowCookingAgeLimit;
    @BindView(R.id.et_book_now_diners_num)
    EditText etBookNowDinersNum;
    @BindView(R.id.tv_book_now_dining_time)
    TextView tvBookNowDiningTime;
    @BindView(R.id.tv_book_now_taste)
    TextView tvBookNowTaste;
    /**
     * Filled from the content5 dialog (reserve_type names ending in 寸) and sent as cake_size,
     * although it is declared as a plain TextView.
     */
    @BindView(R.id.et_book_now_cake_tastes)
    TextView etBookNowCakeTastes;
//     报价---------------------------------------------
    @BindView(R.id.edit_offer)
    TextView mOffer;//选择折扣栏
    /**
     * Last discount value chosen in setPrice, kept without the 折 suffix that the visible field
     * shows.
     */
    String mOfferStr = "";
    @BindView(R.id.edit_offerTips)
    TextView mofferTips;
    /**
     * Free bid, visible only for casual laborer and chef. Those two kinds send it as bidder, while
     * flowers and cake send the computed mTotalPrice instead.
     */
    @BindView(R.id.edit_offerEdit)
    EditText mofferEdit;//我愿出价

    //   底部布局
    @BindView(R.id.text_book_now_bottom_time)
    TextView mBottomTime;
    /**
     * Arrival-time picker, built on the first tap and reused on every later tap so the previous
     * selection state is kept.
     */
    private TimePickerView mTimePicker;
    private TimePickerView mDiningTime;
    /**
     * Merchant count from the latest getShopRobbingNumberSuccess, stored as a string. While it is
     * "0" the countdown keeps running and dismissing the dialog brings the bottom timer back; any
     * other value stops both.
     */
    private String number = "0";
    private String mPrice;
    /**
     * Fallback total for a sample photo that carries no price. For cake it comes from the spec
     * unit price; for flowers it comes from the flower type chosen in the type dialog.
     */
    private String mUnitPrice;//单价
    /**
     * Base price that discounts are applied to and that is sent as market_price. For flowers and
     * cake it is set when a sample photo is tapped; for casual laborer and chef it is copied from
     * the spec unit price. setPrice refuses to run while it is empty.
     */
    private String mCommPrice;//用来取折扣的单价
    /**
     * Minimum bid from the spec response. Submission only checks that it is present, and
     * re-requests the spec when it is still empty.
     */
    private String minPrice;
    /**
     * Order kind from the bookingType extra, matched against the four constants below. It decides
     * the visible section in initView, the arrays filled in getSpecSuccess and the validation
     * branch used on submit.
     */
    private String type;
    /**
     * Countdown length in milliseconds for the next setTime, 60 s by default. It is replaced by
     * the resumed seconds extra, by the spec's count_down times 1000, or by the chosen grab time
     * in minutes times 60000, whichever ran last.
     */
    private int CountDown = 60 * 1000;
    private TextView mDialogMerchantRobbingCountDownTv;
    private TextView dialogMerchantRobbingNumberBusinessesTv;
    /**
     * Merchant-robbing dialog built once in initView. Its two TextViews are cached in the fields
     * above so every timer tick can update them without another lookup.
     */
    private BaseDialog mMerchantRobbingDialog;
    public static final String CASUAL_LABORER = "3";
    public static final String CHEF = "4";
    public static final String FLOWERS = "1";
    public static final String CAKE = "2";
    public static final String BOOKING_TYPE = "bookingType";
    public static final String BOOKING_TIME = "bookingTime";
    public static final String BOOKING_ORDERID = "bookingorderid";
    /**
     * gLat and gLng come from the map result and are sent as latitude and longitude, and stay null
     * until an address is picked. Count_down holds the seconds extra as text, and types stores the
     * type returned with a new reservation.
     */
    String gLat, gLng, Count_down = "0", types;//gLat、gLng 为定位坐标
    /**
     * Seconds left of a resumed order. While above zero submission is refused, and both finishing
     * and cancelling the countdown reset it to 0.
     */
    int IntCount_down = 0;
    /**
     * Grab time in minutes with its 分钟 suffix removed, for example "5". It is required before
     * submit and is sent as count_down.
     */
    String mGrabsheetTimeStr;//抢单时间

    /**
     * Discount values taken from the spec rebate names. setPrice divides the chosen value by 10 to
     * get the price multiplier.
     */
    private String[] mRebateList = null;
    /**
     * Grab-time labels, each being the server name with 分钟 appended; the grab-time dialog strips
     * that suffix off again to get the number.
     */
    private String[] StrTime = null;
    /**
     * Set when the user cancels the order from the dialog, so that later dismissals no longer show
     * the bottom timer; reset for each new reservation.
     */
    private boolean DialogCancel = false;

    //    工作时长选择器
    OptionsPickerView<String> pvCustomOptions = null;

    @Override
    public int getLayoutId() {
        return R.layout.act_book_now;
    }

    @Override
    public BookNowContract.Presenter initPresenter() {
        return new BookNowPresenter(this);
    }

    /**
     * Created by setTime and started by the resume path or by immediateReservationSuccess;
     * cancelled on cancel, on a non-zero merchant count and in onDestroy.
     */
    private CountDownTimer countDownTimer;
    private String orderId;
    /**
     * isStop turns true when the timer finishes, so the count callback can choose between closing
     * the page and a toast. isButtonState stays true while the timer ticks and blocks a second
     * submission.
     */
    boolean isStop = false, isButtonState = false;

    @Override
    public void initView() {

        setStatusBarDarkFont(false);
        // Pans the window to keep the focused field visible instead of resizing the long form when
        // the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setTitle("立即预订");
        // A bookingType extra is expected here, because the switch further down reads type without
        // any check.
        Bundle Extras = getIntent().getExtras();
        if (Extras != null) {
            type = Extras.getString(BOOKING_TYPE);//订单类型
            Count_down = Extras.getString(BOOKING_TIME);//倒计时
            // Any value other than "0" resumes an order that is still waiting for merchants. For
            // example, "45" gives a 45000 ms timer for the order id in the extras, and the bottom
            // bar counts down at once.
            if (!Count_down.equals("0")) {
                orderId = Extras.getString(BOOKING_ORDERID);//订单ID
                IntCount_down = Integer.parseInt(Count_down);
                CountDown = IntCount_down * 1000;
                // setTime has to run before start because it is what creates countDownTimer, and
                // without it start would have no timer to act on.
                setTime();
                mBottomTime.setVisibility(View.VISIBLE);
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                countDownTimer.start();
            }
        }
        // Tapping the bottom countdown bar reopens the merchant dialog, which shows the same
        // remaining time together with the merchant count.
        mBottomTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mMerchantRobbingDialog != null) {
                    mMerchantRobbingDialog.show();
                }
            }
        });
//      点击图片
        commonAdapter = new CommonAdapter<ImageBean>(this, R.layout.cell_book_now_image) {
            @Override
            protected void convert(ViewHolder holder, ImageBean item, int position) {
                ImageView image = holder.getView(R.id.im_image);
                GlideApp.with(mContext).load(item.url).fitCenter().error(R.mipmap.add_picture).into(image);
                // Hides the check icon on the last position, the add-picture entry, so that entry
                // can never be selected as a sample photo.
                holder.setVisible(R.id.im_check, commonAdapter.getAllData().size() - 1 == position ? false : true);//false不显示   true显示
                holder.setOnClickListener(R.id.im_check, position, new CommonOnClickListener() {
                    @Override
                    public void clickListener(View view, int pos) {
                        // Radio-style selection: the loop remembers the index that was checked
                        // before and marks only the tapped position, so only those two rows need
                        // to be refreshed.
                        int ischeck = 0;
                        for (int i = 0; i < commonAdapter.getDatas().size(); i++) {
                            if (commonAdapter.getDataByPosition(i).isCheck) {
                                ischeck = i;
                            }
                            commonAdapter.getDataByPosition(i).setCheck(pos == i);
                        }
                        //重新设置文本内容并刷新
                        if (!StringUtil.isEmpty(item.getPrices())) {
                        mTotalPrice.setText(item.getPrices());
                        }else {
                            mTotalPrice.setText(mUnitPrice);
                        }
                        mCommPrice = mTotalPrice.getText().toString().trim();
                        mOffer.setText("");
                        commonAdapter.notifyItemChanged(pos);
                        commonAdapter.notifyItemChanged(ischeck);
                    }
                });

                // Tapping the last entry opens the gallery with the camera allowed, one image
                // only, compression, and a square crop; the result arrives in onActivityResult.
                // Any other entry opens the large-image viewer.
                holder.setOnClickListener(R.id.im_image, position, new CommonOnClickListener() {
                    @Override
                    public void clickListener(View view, int position) {
                        if (position == commonAdapter.getAllData().size() - 1) {
                            PictureSelector.create(BookNowActivity.this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .isCamera(true)
                                    .selectionMode(PictureConfig.SINGLE)
                                    .compress(true)
                                    .enableCrop(true)
                                    .withAspectRatio(1, 1)
                                    .forResult(REQUEST_APPLY_ENTER);
                        } else {
//                           查看大图
                            Bundle bundle = new Bundle();
                            // The viewer gets the bg_url of every entry minus the trailing
                            // add-picture entry, so its indexes match the tapped position.
                            ArrayList<String> list = new ArrayList<>();
                            for (ImageBean data : commonAdapter.getDatas()) {
                                list.add(data.getBg_url());
                            }
                            list.remove(list.size() - 1);
                            bundle.putStringArrayList("TouchImageList", list);
                            bundle.putInt("TouchImagePosition", position);
                            Intent intent = new Intent(mContext, ShowLargerActivity.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    }
                });


                // Swaps the check background between the selected and normal icons on each bind,
                // which is why the click handler only needs to notify the changed rows.
                holder.setBackgroundResource(R.id.im_check, item.isCheck ? R.mipmap.balance_choose_selected : R.mipmap.balance_choose_normal);

            }
        };
        // A horizontal LinearLayoutManager lays the strip out as one scrolling row.
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mRecycler.setAdapter(commonAdapter);
        commonAdapter.notifyDataSetChanged();

//      地图
        tvBookNowArea.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                gotoActivity(GaodeMap_SelectAddressActivity.class, 1000);
            }
        });


        // Each kind sets its own labels and hints and shows its own section. Flowers and cake use
        // a discount chooser over mCommPrice. Casual laborer and chef replace it with a free bid
        // field and hide the photo strip, so they never have a picked image at submit.
        switch (type) {
            case FLOWERS:
                mofferEdit.setVisibility(View.GONE);
                mOffer.setVisibility(View.VISIBLE);
                mofferTips.setText("选择折扣：");
                mFirst.setText("收　货　人：");
                mTwo.setText("收货人电话：");
                mThree.setText("收货人地址：");
                mEditName.setHint("请输入收货人姓名");
                mEditNumber.setHint("请输入收货人电话");
                tvBookNowArea.setHint("请选择收货人地址");
                mType.setText("预订条件");
                mType.setVisibility(View.GONE);
                llBookNowFlowers.setVisibility(View.VISIBLE);
                mLayProductPhoto.setVisibility(View.VISIBLE);
//                选择折扣
                findViewById(R.id.edit_offer).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                      setPrice();
                    }
                });
                break;
            case CAKE:
                mofferEdit.setVisibility(View.GONE);
                mOffer.setVisibility(View.VISIBLE);
                mofferTips.setText("选择折扣：");
                mFirst.setText("收　货　人：");
                mTwo.setText("收货人电话：");
                mThree.setText("收货人地址：");
                mEditName.setHint("请输入收货人姓名");
                mEditNumber.setHint("请输入收货人电话");
                tvBookNowArea.setHint("请选择收货人地址");
                mType.setText("预订条件");
                mType.setVisibility(View.GONE);
                llBookNowCake.setVisibility(View.VISIBLE);
                mLayProductPhoto.setVisibility(View.VISIBLE);
                //                选择折扣
                findViewById(R.id.edit_offer).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setPrice();
                    }
                });
                break;
            case CASUAL_LABORER:
                mofferEdit.setVisibility(View.VISIBLE);
                mOffer.setVisibility(View.GONE);
                mFirst.setText("雇　　主：");
                mTwo.setText("雇主电话：");
                mThree.setText("雇佣地址：");
                mEditName.setHint("请输入雇主姓名");
                mEditNumber.setHint("请输入雇主电话");
                tvBookNowArea.setHint("请选择雇佣地址");
                mType.setText("雇佣条件");
                mofferTips.setText("我愿出价：");
                mType.setVisibility(View.VISIBLE);
                llBookNowCasualLaborer.setVisibility(View.VISIBLE);
                mLayProductPhoto.setVisibility(View.GONE);
                break;
            case CHEF:
                mofferEdit.setVisibility(View.VISIBLE);
                mOffer.setVisibility(View.GONE);
                mFirst.setText("雇　　主：");
                mTwo.setText("雇主电话：");
                mThree.setText("雇佣地址：");
                mEditName.setHint("请输入雇主姓名");
                mEditNumber.setHint("请输入雇主电话");
                tvBookNowArea.setHint("请选择雇佣地址");
                mType.setText("雇佣条件");
                mofferTips.setText("我愿出价：");
                mType.setVisibility(View.VISIBLE);
                llBookNowChef.setVisibility(View.VISIBLE);
                mLayProductPhoto.setVisibility(View.GONE);
                break;
        }


        // Builds the merchant dialog after the section setup. Its cached text views are the ones
        // every timer tick writes to.
        initDialog();
    }
    /**
     * Applies a chosen discount to mCommPrice. Discounts are in tenths, so 7.5 becomes a 0.75
     * multiplier, and a base of 150 gives 112.5. That is shown through the ##.## pattern, which
     * gives at most two decimals and no trailing zeros. It needs a base price, which for flowers
     * and cake means a tapped photo, and a loaded discount list.
     */
    public void setPrice(){
        if (StringUtil.isEmpty(mCommPrice)) {
            showToast("请选择类型");
            return;
        }
        if (mRebateList == null || mRebateList.length == 0) {return;}
        CommonDialog dialog = new CommonDialog(mContext, mRebateList);
        dialog.setOnClickListener(new CommonDialog.OnClickListener() {
            @Override
            public void onItemClick(int position) {
                mOfferStr = mRebateList[position];
                mOffer.setText(mRebateList[position] + "折");//选择折扣框
                // Converts the tenths value into a multiplier, for example 8 into 0.8, which turns
                // a base of 200 into a total of 160.
                double a = (Double.valueOf(mRebateList[position]) / 10D);
                double totalPrice = Double.valueOf(mCommPrice) * a;
                DecimalFormat df = new DecimalFormat("##.##");
                String format = df.format(totalPrice);
                mTotalPrice.setText(format + "");
            }
        });
        dialog.show();
    }

    /**
     * Builds the merchant-robbing dialog at 80% width and cancellable. It keeps the count-down and
     * merchant-count views, and wires close, cancel and dismiss behaviour around the shared
     * countdown flags.
     */
    private void initDialog() {
        mMerchantRobbingDialog = new BaseDialog(mContext) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_merchant_robbing_layout;
            }
        };
        mMerchantRobbingDialog.setWidthPercent(.8f);//dialog宽度
        mMerchantRobbingDialog.setCanCancel(true);
        mDialogMerchantRobbingCountDownTv = (TextView) mMerchantRobbingDialog.findViewById(R.id.dialog_merchant_robbing_count_down_tv);
        dialogMerchantRobbingNumberBusinessesTv = (TextView) mMerchantRobbingDialog.findViewById(R.id.dialog_merchant_robbing_number_businesses_tv);
        // Closing only hides the dialog; the order and the timer keep running, and the dismiss
        // listener may bring the bottom bar back.
        mMerchantRobbingDialog.findViewById(R.id.dialog_top_Close_but).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMerchantRobbingDialog != null) mMerchantRobbingDialog.dismiss();
            }
        });
        // Cancelling stops the timer and clears isButtonState and IntCount_down so that a new
        // order can be submitted. It also hides the bar and tells the server through
        // cancelRequest.
        mMerchantRobbingDialog.findViewById(R.id.btn_cancel).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                if (countDownTimer != null) countDownTimer.cancel();
                if (mMerchantRobbingDialog != null) mMerchantRobbingDialog.dismiss();
                DialogCancel = true;
                isButtonState = false;
                IntCount_down = 0;
                mBottomTime.setVisibility(View.GONE);
                cancelRequest();
            }
        });

        // Brings the bottom bar back only while the timer has not finished, no merchant has taken
        // the order and the user has not cancelled it.
        mMerchantRobbingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (!isStop && number.equals("0") && !DialogCancel) {
                    mBottomTime.setVisibility(View.VISIBLE);
                }
            }
        });

        // Loads the two side decorations through Glide into the image views of the dialog layout.
        ImageView mLeft = (ImageView) mMerchantRobbingDialog.findViewById(R.id.merchant_robbing_left_iv);
        ImageView mRight = (ImageView) mMerchantRobbingDialog.findViewById(R.id.merchant_robbing_right_iv);
        GlideApp.with(mContext).load(R.mipmap.icon_merchant_robbing_right).into(mRight);
        GlideApp.with(mContext).load(R.mipmap.icon_merchant_robbing_left).into(mLeft);
    }

    /**
     * Sends the cancel for the current orderId and type; the result comes back in
     * cancelShopRobbingNumber, which only logs it.
     */
    private void cancelRequest() {
        Map<String, Object> params = new HashMap<>();
        params.put("key", SPConfig.isKey());
        params.put("order_id", orderId);
        params.put("type", type);
        getPresenter().cancelShopRobbingNumber(params);

    }

    /**
     * Requests the spec for the bookingType extra, which arrives in getSpecSuccess. Submit runs it
     * again when minPrice is still empty.
     */
    @Override
    public void requestData() {
        Map<String, Object> params = new HashMap<>();
        params.put("key", SPConfig.isKey());
        params.put("type", getIntent().getStringExtra(BOOKING_TYPE));
        getPresenter().getSpec(params);
    }


    /**
     * Working-hours picker for the casual laborer section. It has four wheels: start hour, start
     * minute, end hour and end minute. Each list index equals its value, so index 9 is 09时 and
     * index 5 is 05分.
     */
    @OnClick(R.id.tv_book_now_working_start_hours)
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_book_now_working_start_hours:
                // Reads the current hour and minute so the picker opens at the present time.
                int mHour = StringUtil.getInteger(DateUtil.getStringH());
                int mMinute = StringUtil.getInteger(DateUtil.getStringM());
                int mHourT=0;
                final List<String> cardItem = new ArrayList<>();
                List<String> cardItemThree = new ArrayList<>();
                // Builds zero-padded labels 00分 to 59分. Their numeric prefix is parsed back after
                // the split on 分 in the select listener.
                for (int i = 0; i < 60; i++) {
                    if (i<10)
                        cardItemThree.add("0" +i+"分");
                    else
                        cardItemThree.add(i + "分");
                }
                for (int j = 0; j < 24; j++) {
                    if (j<10)
                        cardItem.add("0" +j+"时");
                    else
                        cardItem.add(j + "时");
                }
                // Starts the preselection at the current time and puts the end one hour later. At
                // hour 23 there is no later hour in the list, so both the start and end hour
                // wheels fall back to 0.
                if (mHour<=22){
                    mHourT = mHour+1;
                } else {
                    mHour = 0;
                }
                // Accepts only an end hour later than the start hour and a span of at least 60
                // minutes. For example, 09:30 to 10:15 gives 615 minus 570, which is 45, and is
                // refused. 09:30 to 10:30 gives 60 and is shown as 09时:30分至10时:30分. A span past
                // midnight always fails the hour test.
                pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int Hour, int Minute, int HourT, int MinuteT, View v) {
                        //返回的分别是四个选项的选中位置
                        String sHour = cardItem.get(Hour);
                        String sMinute = cardItemThree.get(Minute);
                        String sHourT = cardItem.get(HourT);
                        String sMinuteT = cardItemThree.get(MinuteT);
                        int iHour = StringUtil.getInteger(cardItem.get(Hour).split("时")[0]);
                        int iHourT = StringUtil.getInteger(cardItem.get(HourT).split("时")[0]);
                        int iMinute = StringUtil.getInteger(cardItemThree.get(Minute).split("分")[0]);
                        int iMinuteT = StringUtil.getInteger(cardItemThree.get(MinuteT).split("分")[0]);
                        if (iHourT > iHour) {
                            // 结束时间至少比开始时间晚 60 分钟
                            if (iHourT * 60 + iMinuteT - (iHour * 60 + iMinute) >= 60) {
                                mStartHours.setText(sHour + ":" + sMinute + "至" + sHourT + ":" + sMinuteT);
                                pvCustomOptions.dismiss();
                            } else {
                                showToast("工作时长至少一小时");
                            }
                        } else {
                            showToast("工作时长至少一小时");
                        }
                    }
                })
                        .setSelectOptions(mHour, mMinute, mHourT, mMinute)
                        .setLayoutRes(R.layout.book_now_time, new CustomListener() {
                            @Override
                            public void customLayout(View v) {
                                final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                                TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                                tvSubmit.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // returnData calls the select listener. The picker only
                                        // closes there when the range passes validation, so an
                                        // invalid range leaves it open.
                                        pvCustomOptions.returnData();
                                    }
                                });
                                ivCancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        pvCustomOptions.dismiss();
                                    }
                                });
                            }
                        })

                        .build();
                // setNPicker uses independent lists for the four wheels, so choosing a start value
                // does not filter the end values.
                pvCustomOptions.setNPicker(cardItem, cardItemThree, cardItem, cardItemThree);
                pvCustomOptions.show();
                break;
        }

    }

    @OnClick({R.id.ll_book_now_area, R.id.ll_book_now_send_flowers_target, R.id.ll_book_now_type,
            R.id.ll_book_now_specification, R.id.ll_book_now_time_of_arrival, R.id.ll_book_now_cake_size,
            R.id.ll_book_now_cake_tastes, R.id.ll_book_now_demand, R.id.ll_book_now_dining_time,
            R.id.ll_book_now_taste, R.id.btn_book_now_submit, R.id.tv_book_now_time_of_Grabsheet})
    public void onViewClick(View view) {
        // Handles the choice dialogs, the time pickers and the submit button. Each choice dialog
        // writes the picked label into its view for submit to read back.
        switch (view.getId()) {
            case R.id.tv_book_now_time_of_Grabsheet://抢单时效
                if (StrTime != null) {
                    final CommonDialog dialogTime = new CommonDialog(mContext, StrTime);
                    dialogTime.setOnClickListener(new CommonDialog.OnClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // Strips the 分钟 suffix added in getSpecSuccess to get the minutes
                            // back. For example, 5分钟 gives "5", which becomes a 300000 ms
                            // CountDown and a count_down of "5". The new length is only used at
                            // the next setTime, which runs after the next successful reservation.
                            String str = StrTime[position].substring(0, StrTime[position].indexOf("分钟"));
                            CountDown = Integer.parseInt(str) * 60 * 1000;
                            mGrabsheetTimeStr = str;
                            mGrabsheetTime.setText(StrTime[position]);
                        }
                    });
                    dialogTime.show();
                }
                break;
            case R.id.ll_book_now_dining_time://用餐时间
                if (mDiningTime == null)
                    mDiningTime = PickerViewUtil.initDateTimePicker(mContext, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            String s = DateUtil.date2Strtime(date, "yyyy-MM-dd HH:mm:ss");
                            tvBookNowDiningTime.setText(s);
                        }
                    });
                mDiningTime.show();
                break;
                case R.id.ll_book_now_time_of_arrival://抵达时间
                PopupWindowUtil.popupInputWindow(mRemarks, this);
                    if (mTimePicker == null)
                        mTimePicker = PickerViewUtil.initDateTimePickerAddHours(mContext, new OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date, View v) {
                                String s = DateUtil.date2Strtime(date, "yyyy-MM-dd HH:mm:ss");
                                tvBookNowTimeOfArrival.setText(s);
                            }
                        });
                    mTimePicker.show();
                    break;

            case R.id.ll_book_now_send_flowers_target:
                // Each list-backed dialog returns early when getSpecSuccess has not yet filled its
                // list for this kind.
                if (content1 == null || content1.length == 0) {
                    return;
                }
                final CommonDialog dialog1 = new CommonDialog(mContext, content1);
                dialog1.setOnClickListener(new CommonDialog.OnClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        tvBookNowSendFlowersTarget.setText(content1[position]);
                    }
                });
                dialog1.show();
                break;
            case R.id.ll_book_now_type:
                if (content2 == null || content2.length == 0) {
                    return;
                }
                final CommonDialog dialog2 = new CommonDialog(mContext, content2);
                dialog2.setOnClickListener(new CommonDialog.OnClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // Picking a flower type also sets mUnitPrice from mStyleList at the same
                        // index. This depends on content2 and mStyleList being built from
                        // reserve_type in the same order. It then asks for that type's sample
                        // photos with type "1", which refills the strip.
                        tvBookNowType.setText(content2[position]);
                        mUnitPrice = mStyleList.get(position).getUnit_price();
                        Map<String, Object> params = new HashMap<>();
                        params.put("key", SPConfig.isKey());
                        params.put("type", "1");
                        params.put("name", content2[position]);
                        getPresenter().getPhotoData(params);
                    }
                });
                dialog2.show();
                break;
            case R.id.ll_book_now_cake_size:
                if (content4 == null || content4.length == 0) {
                    return;
                }
                final CommonDialog dialog4 = new CommonDialog(mContext, content4);
                dialog4.setOnClickListener(new CommonDialog.OnClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // Picking a cake style asks for that style's sample photos with type "2";
                        // the strip is replaced in getPhotoDataSuccess.
                        tvBookNowCakeSize.setText(content4[position]);
                        Map<String, Object> params = new HashMap<>();
                        params.put("key", SPConfig.isKey());
                        params.put("type", "2");
                        params.put("name", content4[position]);
                        getPresenter().getPhotoData(params);
                    }
                });
                dialog4.show();
                break;
            case R.id.ll_book_now_cake_tastes:
                if (content5 == null || content5.length == 0) {
                    return;
                }
                final CommonDialog dialog5 = new CommonDialog(mContext, content5);
                dialog5.setOnClickListener(new CommonDialog.OnClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        etBookNowCakeTastes.setText(content5[position]);
                    }
                });
                dialog5.show();
                break;
            case R.id.ll_book_now_demand:
                final CommonDialog dialog6 = new CommonDialog(mContext, content6);
                dialog6.setOnClickListener(new CommonDialog.OnClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        tvBookNowDemand.setText(content6[position]);
                    }
                });
                dialog6.show();
                break;
            case R.id.ll_book_now_taste:
                final CommonDialog dialog7 = new CommonDialog(mContext, content7);
                dialog7.setOnClickListener(new CommonDialog.OnClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        tvBookNowTaste.setText(content7[position]);
                    }
                });
                dialog7.show();
                break;
            case R.id.btn_book_now_submit:
                // Submission is refused while a countdown is running (isButtonState) or while a
                // resumed order still has seconds left. After that, the kind's fields are
                // validated in order, and the first empty or invalid field stops it with a toast.
                if (isButtonState) {
                    showToast("已有订单请稍后再试");
                    return;
                }
                if (IntCount_down > 0) {
                    showToast("请等上一个单时效性结束");
                    return;
                }
                String urlImg = "";
                Map<String, Object> params = new HashMap<>();
                // Flowers require name, a valid mobile number, address, recipient, flower type and
                // a checked sample photo, and add pic, recipient and flower_type to params.
                if (FLOWERS.equals(type)) {
                    if (TextUtils.isEmpty(mEditName.getText().toString())) {
                        showToast("请输入收货人");
                        return;
                    }
                    if (TextUtils.isEmpty(mEditNumber.getText().toString())) {
                        showToast("请输入收货人电话号码");
                        return;
                    }
                    if (StringUtil.isNotMobileNo(mEditNumber.getText().toString())) {
                        showToast("请输入收货人正确的电话号码");
                        return;
                    }

                    if (TextUtils.isEmpty(tvBookNowArea.getText().toString())) {
                        showToast("请选择收货人地址");
                        return;
                    }
                    if (TextUtils.isEmpty(tvBookNowSendFlowersTarget.getText().toString())) {
                        showToast("请选择送花对象");
                        return;
                    }
                    if (TextUtils.isEmpty(tvBookNowType.getText().toString())) {
                        showToast("请选择送花类型");
                        return;
                    }
                    boolean checked = false;
                    // Takes the checked sample photo; if several entries were checked, the last
                    // one wins. urlImg decides further down whether an upload is needed.
                    for (ImageBean data : commonAdapter.getDatas()) {
                        if (data.isCheck) {
                            urlImg = data.getBg_url();
                            params.put("pic", data.getBg_url());
                            checked = true;
                        }
                    }
                    if (!checked) {
                        showToast("请选择鲜花样例图");
                        return;
                    }
                    params.put("recipient", tvBookNowSendFlowersTarget.getText().toString());
                    params.put("flower_type", tvBookNowType.getText().toString());
                } else if (CAKE.equals(type)) {
                    if (TextUtils.isEmpty(mEditName.getText().toString())) {
                        showToast("请输入收货人");
                        return;
                    }
                    if (TextUtils.isEmpty(mEditNumber.getText().toString())) {
                        showToast("请输入收货人电话号码");
                        return;
                    }
                    if (StringUtil.isNotMobileNo(mEditNumber.getText().toString())) {
                        showToast("请输入收货人正确的电话号码");
                        return;
                    }
                    if (TextUtils.isEmpty(tvBookNowArea.getText().toString())) {
                        showToast("请选择收货人地址");
                        return;
                    }

                    if (TextUtils.isEmpty(tvBookNowCakeSize.getText().toString())) {
                        showToast("请选择蛋糕分类");
                        return;
                    }
                    if (TextUtils.isEmpty(etBookNowCakeTastes.getText().toString())) {
                        showToast("请输入蛋糕尺寸");
                        return;
                    }
                    boolean checked = false;
                    for (ImageBean data : commonAdapter.getDatas()) {
                        if (data.isCheck) {
                            urlImg = data.getBg_url();
                            params.put("pic", data.getBg_url());
                            checked = true;
                        }
                    }
                    if (!checked) {
                        showToast("请选择蛋糕样例图");
                        return;
                    }
                    // cake_taste takes the style chosen from content4, and cake_size takes the
                    // content5 choice.
                    params.put("cake_taste", tvBookNowCakeSize.getText().toString());
                    params.put("cake_size", etBookNowCakeTastes.getText().toString());
                } else if (CASUAL_LABORER.equals(type)) {
                    if (TextUtils.isEmpty(mEditName.getText().toString())) {
                        showToast("请输入雇主姓名");
                        return;
                    }
                    if (TextUtils.isEmpty(mEditNumber.getText().toString())) {
                        showToast("请输入雇主电话号码");
                        return;
                    }
                    if (StringUtil.isNotMobileNo(mEditNumber.getText().toString())) {
                        showToast("请输入雇主正确的电话号码");
                        return;

                    }
                    if (TextUtils.isEmpty(tvBookNowArea.getText().toString())) {
                        showToast("请选择雇佣地址");
                        return;
                    }

                    if (TextUtils.isEmpty(etBookNowMinAge.getText().toString())) {
                        showToast("请输入开始年龄");
                        return;
                    }
                    // The start age must be at least 18 and the end age must not be lower than the
                    // start age. For example, 25 and 20 is refused, while 20 and 25 passes.
                    if (StringUtil.getInteger(etBookNowMinAge.getText().toString()) < 18) {
                        showToast("开始年龄必须大于18");
                        return;
                    }
                    if (TextUtils.isEmpty(etBookNowMaxAge.getText().toString())) {
                        showToast("请输入结束年龄");
                        return;
                    }
                    if (StringUtil.getInteger(etBookNowMaxAge.getText().toString()) < StringUtil.getInteger(etBookNowMinAge.getText().toString())) {
                        showToast("结束年龄不能小于开始年龄");
                        return;
                    }
                    if (TextUtils.isEmpty(tvBookNowDemand.getText().toString())) {
                        showToast("请选择需求");
                        return;
                    }
                    if (TextUtils.isEmpty(mStartHours.getText().toString())) {
                        showToast("请选择工作时长");
                        return;
                    }
                    // Only the hour part of each end is sent: 09时:30分至10时:30分 splits on 至 and then
                    // on 时, giving a start_time of 09 and an end_time of 10.
                    String[] split = mStartHours.getText().toString().split("至");
                    params.put("demand", tvBookNowDemand.getText().toString());
                    params.put("start_age", etBookNowMinAge.getText().toString());
                    params.put("end_age", etBookNowMaxAge.getText().toString());
                    params.put("start_time", split[0].split("时")[0]);
                    params.put("end_time", split[1].split("时")[0]);
                    // Sex codes are "1" for man, "2" for woman and "0" when neither button is
                    // checked; the employer sex below uses the same codes.
                    params.put("employee_sex", mZdMan.isChecked() ? "1" : (mZdWoman.isChecked() ? "2" : "0"));
                } else if (CHEF.equals(type)) {
                    if (TextUtils.isEmpty(mEditName.getText().toString())) {
                        showToast("请输入雇主姓名");
                        return;
                    }
                    if (TextUtils.isEmpty(mEditNumber.getText().toString())) {
                        showToast("请输入雇主电话号码");
                        return;
                    }
                    if (StringUtil.isNotMobileNo(mEditNumber.getText().toString())) {
                        showToast("请输入雇主正确的电话号码");
                        return;

                    }
                    if (TextUtils.isEmpty(tvBookNowArea.getText().toString())) {
                        showToast("请选择雇佣地址");
                        return;
                    }
                    if (TextUtils.isEmpty(etBookNowCookingAgeLimit.getText().toString())) {
                        showToast("请输入做菜年限");
                        return;
                    }
                    // Experience and diner count are rejected when empty or when they are exactly
                    // the text "0".
                    if ("0".equals(etBookNowCookingAgeLimit.getText().toString())) {
                        showToast("做菜年限不能为0");
                        return;
                    }
                    if (TextUtils.isEmpty(etBookNowDinersNum.getText().toString())) {
                        showToast("请输入用餐人数");
                        return;
                    }
                    if ("0".equals(etBookNowDinersNum.getText().toString())) {
                        showToast("用餐人数不能为0");
                        return;
                    }
                    if (TextUtils.isEmpty(tvBookNowTaste.getText().toString())) {
                        showToast("请选择口味");
                        return;

                    }
                    if (TextUtils.isEmpty(tvBookNowDiningTime.getText().toString())) {
                        showToast("请选择用餐时间");
                        return;
                    }

                    if (!mWillBuy.isChecked() && !mBehalfBuy.isChecked()) {
                        showToast("请选择配菜");
                        return;
                    }
                    params.put("experience", etBookNowCookingAgeLimit.getText().toString());
                    params.put("number", etBookNowDinersNum.getText().toString());
                    params.put("meal_time", tvBookNowDiningTime.getText().toString());
                    params.put("taste", tvBookNowTaste.getText().toString());
                    // side_dish carries the button label itself, 自购 or 代购, not a code; the check
                    // above ensures one of the two buttons is selected.
                    params.put("side_dish", mWillBuy.isChecked() ? "自购" : "代购");
                }
                // Checks shared by every kind: arrival time, grab time, and a loaded spec shown by
                // a non-empty minPrice.
                if (TextUtils.isEmpty(tvBookNowTimeOfArrival.getText().toString())) {
                    showToast("请选择抵达时间");
                    return;
                }if (TextUtils.isEmpty(mGrabsheetTimeStr)) {
                    showToast("请选择抢单时效时间");
                    return;
                }
                if (TextUtils.isEmpty(minPrice)) {
                    showToast("数据异常");
                    requestData();
                    return;
                }

                // The detail address is appended directly to the picked area text to form the
                // address parameter, with no separator.
                String toString = mDetailsaddress.getText().toString().trim();
                if (StringUtil.isEmpty(toString)) {
                    toString = "";
                }
                // With no picked image, which is always the case for casual laborer and chef, the
                // reservation goes out at once. A local path without http is uploaded first, and
                // uploadImageSuccess sends the reservation. A server image URL is already in
                // params as pic and is sent directly.
                if (TextUtils.isEmpty(urlImg)) {
                    params.put("key", SPConfig.isKey());
                    params.put("type", type);
                    params.put("name", mEditName.getText().toString());
                    params.put("address", tvBookNowArea.getText().toString() + toString);
                    params.put("mobile", mEditNumber.getText().toString());
                    params.put("latitude", gLat);
                    params.put("longitude", gLng);
                    params.put("count_down", mGrabsheetTimeStr);
                    params.put("arrival_time", tvBookNowTimeOfArrival.getText().toString());
                    // Casual laborer and chef bid their typed amount, while flowers and cake bid
                    // the discounted total shown in mTotalPrice.
                    if ((type.equals("3"))|(type.equals("4"))) {
                        params.put("bidder", mofferEdit.getText().toString().trim());
                    } else {
                        params.put("bidder", mTotalPrice.getText().toString().trim());
                    }
                    params.put("market_price", mCommPrice);
                    params.put("remark", mRemarks.getText().toString());
                    params.put("sex", mMan.isChecked() ? "1" : (mWoman.isChecked() ? "2" : "0"));
                    getPresenter().immediateReservation(params);
                } else {
                    // The upload branch does not send the params built above; uploadImageSuccess
                    // builds a new map from the current view values.
                    if (!urlImg.contains("http")) {
                        List<String> strings = new ArrayList<>();
                        List<String> imgs = new ArrayList<>();
                        imgs.add(urlImg);
                        strings.add("idcard_front");
                        getPresenter().uploadImage("2", imgs, strings);
                    } else {
                        params.put("key", SPConfig.isKey());
                        params.put("type", type);
                        params.put("name", mEditName.getText().toString());
                        params.put("address", tvBookNowArea.getText().toString() + toString);
                        params.put("mobile", mEditNumber.getText().toString());
                        params.put("latitude", gLat);
                        params.put("longitude", gLng);
                        params.put("count_down", mGrabsheetTimeStr);
                        params.put("arrival_time", tvBookNowTimeOfArrival.getText().toString());
                        if ((type.equals("3"))|(type.equals("4"))) {
                            params.put("bidder", mofferEdit.getText().toString().trim());
                        } else {
                            params.put("bidder", mTotalPrice.getText().toString().trim());
                        }
                        params.put("market_price", mCommPrice);
                        params.put("remark", mRemarks.getText().toString());
                        params.put("sex", mMan.isChecked() ? "1" : (mWoman.isChecked() ? "2" : "0"));
                        getPresenter().immediateReservation(params);
                    }
                }
                break;
        }
    }

    /**
     * Creates, but does not start, a timer of CountDown milliseconds that ticks once a second, so
     * callers must call start afterwards. Each tick marks the order as running, shows the
     * remaining time and asks the presenter for the merchant count.
     */
    private void setTime() {
        countDownTimer = new CountDownTimer(CountDown, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                isStop = false;
                isButtonState = true;
                // Formats the remaining time with timeParse, so 125400 ms shows as 02:05 in both
                // the dialog and the bottom bar.
                String format = timeParse(millisUntilFinished);
                mDialogMerchantRobbingCountDownTv.setText(format);
                mBottomTime.setText(format + "\n抢购中");
//                   走订单抢单数
                Map<String, Object> params = new HashMap<>();
                params.put("key", SPConfig.isKey());
                params.put("order_id", orderId);
                params.put("type", type);
                getPresenter().getShopRobbingNumber(params);
                // Shows number as last stored by getShopRobbingNumberSuccess; the request just
                // above updates it through that callback.
                dialogMerchantRobbingNumberBusinessesTv.setText(number);

                // Once any merchant has taken the order, the countdown stops and the bottom bar
                // goes away.
                if (!number.equals("0")) {
                    if (countDownTimer != null) countDownTimer.cancel();
                    mBottomTime.setVisibility(View.GONE);
                }


            }

            @Override
            public void onFinish() {
                // When time runs out, the blocking flags are cleared, the bar and the dialog are
                // hidden, and one last count request is sent. Because isStop is now true, its
                // callback either closes the page or shows a toast.
                isStop = true;
                isButtonState = false;
                IntCount_down = 0;
                mBottomTime.setVisibility(View.GONE);
                if (mMerchantRobbingDialog != null) {
                    mMerchantRobbingDialog.dismiss();
                }
                Map<String, Object> params = new HashMap<>();
                params.put("key", SPConfig.isKey());
                params.put("order_id", orderId);
                params.put("type", type);
                getPresenter().getShopRobbingNumber(params);
            }
        };
    }

    /**
     * Formats milliseconds as mm:ss, rounding seconds to the nearest whole number. For example,
     * 125400 gives 2 minutes and 5.4 seconds, shown as 02:05. 59600 rounds to 60 seconds, which
     * carries into the minute and gives 01:00.
     */
    public static String timeParse(long duration) {
        String time = "";
        long minute = duration / 60000;
        long seconds = duration % 60000;
        long second = Math.round((float) seconds / 1000);
        if (second == 60) {
            minute++;
            second = 0;
        }
        if (minute < 10) {
            time += "0";
        }
        time += minute + ":";
        if (second < 10) {
            time += "0";
        }
        time += second;
        return time;
    }

    /**
     * Cancels the timer so no tick or finish runs against the destroyed activity, and clears the
     * reference.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Second half of submission for a locally picked image. It builds the reservation from the
     * current view values, with pic set to the uploaded file name under the server path. Any kind
     * other than flowers gets the cake fields; only flowers and cake can pick an image, so only
     * they reach this method.
     */
    @Override
    public void uploadImageSuccess(ApplicationAdmissionBean mData) {
        Map<String, Object> params = new HashMap<>();
        params.put("pic", "http://www.booking-service.example/bianmin/" + mData.getIdcard_front());

        if (FLOWERS.equals(type)) {
            params.put("recipient", tvBookNowSendFlowersTarget.getText().toString());
            params.put("flower_type", tvBookNowType.getText().toString());
        } else {
            params.put("cake_taste", tvBookNowCakeSize.getText().toString());
            params.put("cake_size", etBookNowCakeTastes.getText().toString());
        }

        String toString = mDetailsaddress.getText().toString().trim();
        if (StringUtil.isEmpty(toString)) {
            toString = "";
        }
        params.put("key", SPConfig.isKey());
        params.put("type", type);
        params.put("name", mEditName.getText().toString());
        params.put("address", tvBookNowArea.getText().toString() + toString);
        params.put("mobile", mEditNumber.getText().toString());
        params.put("latitude", gLat);
        params.put("longitude", gLng);
        if ((type.equals("3"))|(type.equals("4"))) {
            params.put("bidder", mofferEdit.getText().toString().trim());
        } else {
            params.put("bidder", mTotalPrice.getText().toString().trim());
        }
        params.put("arrival_time", tvBookNowTimeOfArrival.getText().toString());
        params.put("market_price", mCommPrice);
        params.put("remark", mRemarks.getText().toString());
        params.put("sex", mMan.isChecked() ? "1" : (mWoman.isChecked() ? "2" : "0"));
        params.put("count_down", mGrabsheetTimeStr);
        getPresenter().immediateReservation(params);
    }

    // 数据源
    private List<BookNowBean.ReserveTypeBean> mStyleList = new ArrayList<>();

    /**
     * Fills the kind's choice arrays, discount list, grab-time list, unit and base price from the
     * spec. The response's count_down in seconds replaces CountDown, and min_bidder marks the spec
     * as loaded for submit.
     */
    @Override
    public void getSpecSuccess(BookNowBean mData) {
        if (mData != null) {
            minPrice = mData.getMin_bidder();
            CountDown = mData.getCount_down() * 1000;
            //            定义返回的数据---折扣
            if (mData.getRebate() != null) {
                // Discount names are copied as they are; setPrice later parses each one as a
                // number of tenths.
                mRebateList = new String[mData.getRebate().size()];
                for (int i = 0; i < mData.getRebate().size(); i++) {
                    mRebateList[i] = mData.getRebate().get(i).getName();
                }
            }
            //              时间集合
            if (mData.getRobTime() != null) {
                // Appends 分钟 to each grab-time name, for example 5 becomes 5分钟, and the grab-time
                // dialog removes it again.
                StrTime = new String[mData.getRobTime().size()];
                for (int i = 0; i < mData.getRobTime().size(); i++) {
                    StrTime[i] = mData.getRobTime().get(i).getName() + "分钟";
                }
            }
            //        立即预订---鲜花
            if (FLOWERS.equals(type)) {
                // For flowers, the arrays are sized from reserve_sender, reserve_type and
                // reserve_style, so each list in the response must be present.
                content1 = new String[mData.getReserve_sender().size()];
                content2 = new String[mData.getReserve_type().size()];
                content3 = new String[mData.getReserve_style().size()];
//              鲜花对象
                for (int i = 0; i < mData.getReserve_sender().size(); i++) {
                    content1[i] = mData.getReserve_sender().get(i).getName();
                }
//                送花类型
                for (int i = 0; i < mData.getReserve_type().size(); i++) {
                    content2[i] = mData.getReserve_type().get(i).getName();
                }
                for (int i = 0; i < mData.getReserve_style().size(); i++) {
                    content3[i] = mData.getReserve_style().get(i).getStyle() + "朵";
                }
                // addAll appends, so a repeated spec response adds entries after the earlier ones,
                // and lookups by dialog position still read the first ones.
                mStyleList.addAll(mData.getReserve_type());
//                单位
                mUnit.setText(mData.getUnit());
//        立即预订---蛋糕
            } else if (CAKE.equals(type)) {
                content4 = new String[mData.getReserve_style().size()];
                content5 = new String[mData.getReserve_type().size()];
                for (int i = 0; i < mData.getReserve_style().size(); i++) {
                    content4[i] = mData.getReserve_style().get(i).getStyle();
                }
//                蛋糕尺寸
                for (int i = 0; i < mData.getReserve_type().size(); i++) {
                    content5[i] = mData.getReserve_type().get(i).getName() + "寸";
                }
//                蛋糕单位
                mUnit.setText(mData.getUnit());
      
                // Cake gets its fallback price from the spec here, because cake has no per-type
                // price choice like the flower type dialog.
                mUnitPrice = mData.getUnit_price();
                mStyleList.addAll(mData.getReserve_type());
//        雇工
            } else if (CASUAL_LABORER.equals(type)) {
                content6 = new String[mData.getReserve_type().size()];
//                需求
                for (int i = 0; i < mData.getReserve_type().size(); i++) {
                    content6[i] = mData.getReserve_type().get(i).getName();
                }
//                单位
                mStyleList.addAll(mData.getReserve_type());
                mUnit.setText(mData.getUnit());
                // For casual laborer and chef, the spec unit price is both the shown total and the
                // mCommPrice sent as market_price, because these kinds have no photo selection.
                mTotalPrice.setText(mData.getUnit_price());
                mCommPrice = mTotalPrice.getText().toString().trim();
//        私人厨师
            } else if (CHEF.equals(type)) {
                content7 = new String[mData.getReserve_type().size()];
//                口味
                for (int i = 0; i < mData.getReserve_type().size(); i++) {
                    content7[i] = mData.getReserve_type().get(i).getName();
                }
//                单位
                mStyleList.addAll(mData.getReserve_type());
                mUnit.setText(mData.getUnit());
                mTotalPrice.setText(mData.getUnit_price());
                mCommPrice = mTotalPrice.getText().toString().trim();
            }
        }
    }

    @Override
    public void cancelShopRobbingNumber(ResultBean mData) {
        LogUtil.getInstance().e("取消成功");
    }

    /**
     * Stores the merchant count and acts on it. After the timer has finished, a positive count
     * closes the page and zero shows a toast. At any time, a positive count stops the timer, hides
     * the bar and shows the count in the dialog.
     */
    @Override
    public void getShopRobbingNumberSuccess(PredefinedSuccessBean mData) {
        number = mData.getCount();
        if (isStop) {//倒计时结束
            if (StringUtil.getInteger(number) > 0) {
                finish();
            } else {
                showToast("竟然没有商家抢单 亲的价格是否低了点");
            }
        }
        if (StringUtil.getInteger(number) > 0) {
            countDownTimer.cancel();
            mBottomTime.setVisibility(View.GONE);
            dialogMerchantRobbingNumberBusinessesTv.setText(number);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; a cancelled gallery or map pick leaves the form
        // unchanged.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case REQUEST_APPLY_ENTER:
//                  图片选择的返回值
                    if (commonAdapter != null) {
                        // Inserts the picked image before the trailing add-picture entry. Both url
                        // and bg_url hold the compressed local path, and the price is empty, so
                        // selecting it falls back to mUnitPrice. Since the path has no http,
                        // submit uploads it first.
                        commonAdapter.addData(new ImageBean(PictureSelector.obtainMultipleResult(data).get(0).getCompressPath(),
                                PictureSelector.obtainMultipleResult(data).get(0).getCompressPath(), ""), commonAdapter.getAllData().size() - 1);
                    }
                    break;
                case 1000:
                    //地图
                    String province = data.getStringExtra("sheng");
                    String city = data.getStringExtra("shi");
                    String quyu = data.getStringExtra("qu");
                    String title = data.getStringExtra("address");
                    gLng = data.getStringExtra("lng");
                    gLat = data.getStringExtra("lat");
                    tvBookNowArea.setText(province + city + quyu + title);
                    break;

            }
        }
    }

    /**
     * Keeps the new order id for the count and cancel requests, and builds a fresh timer from the
     * current CountDown. It clears DialogCancel so dismissing brings the bottom bar back, then
     * shows the dialog and starts counting. The cancel here acts on the timer setTime has just
     * created.
     */
    @Override
    public void immediateReservationSuccess(PredefinedSuccessBean mData) {
        orderId = mData.getOrder_id();
        types = mData.getType();
        setTime();
        DialogCancel = false;
        mMerchantRobbingDialog.show();
        if (countDownTimer != null) countDownTimer.cancel();
        countDownTimer.start();

    }


    /**
     * Replaces the strip with the returned sample images: m_imgs for thumbnails, and b_imgs and
     * prices at the same index for the large view, submission and total. The add-picture entry is
     * appended only when images came back, so an empty response leaves the strip empty.
     */
    @Override
    public void getPhotoDataSuccess(PhotoDataBean mData) {
        commonAdapter.clearData();
        if (mData != null && mData.getList() != null && StringUtil.isListNotEmpty(mData.getList().getM_imgs())) {
            List<ImageBean> img = new ArrayList<>();
            for (int i = 0; i < mData.getList().getM_imgs().size(); i++) {
                // When the response has no price list, each entry gets an empty price, and
                // selecting it uses mUnitPrice as the total.
                if (mData.getList().getPrices()!=null)
                img.add(new ImageBean(mData.getList().getM_imgs().get(i), mData.getList().getB_imgs().get(i), mData.getList().getPrices().get(i)));
                else
                img.add(new ImageBean(mData.getList().getM_imgs().get(i), mData.getList().getB_imgs().get(i),""));
            }
            commonAdapter.addAllData(img);
            commonAdapter.addData(new ImageBean("123", "123", "123"));
        }
        commonAdapter.notifyDataSetChanged();
    }

    @Override
    public void showErrorMsg(String s) {
        showToast(s);
    }


    /**
     * One strip entry: url is the thumbnail, bg_url is used for the large view and for submission,
     * prices is an optional per-image total, and isCheck is the selection flag. The getters turn
     * null into an empty string, so callers can test with isEmpty.
     */
    class ImageBean {
        String url;
        String bg_url;
        String prices;
        boolean isCheck;

        public ImageBean(String url, String bg_url, String prices) {
            this.url = url;
            this.bg_url = bg_url;
            this.prices = prices;
        }

        public String getPrices() {
            return prices == null ? "" : prices;
        }

        public void setPrices(String prices) {
            this.prices = prices;
        }

        public String getBg_url() {
            return bg_url == null ? "" : bg_url;
        }

        public void setBg_url(String bg_url) {
            this.bg_url = bg_url;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public String getUrl() {
            return url == null ? "" : url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

    }
}
