/*
 * Declares the client's HTTP contract for Retrofit: each abstract method maps one server action to
 * a typed RxJava Observable, and Retrofit builds the implementation at runtime from the
 * annotations. Most methods are form-encoded POSTs whose parameters come in a Map that Retrofit
 * writes into the request body. A few send a prebuilt OkHttp MultipartBody or FormBody, and three
 * use GET with @Query or @Path values. The annotation paths are relative and are resolved against
 * whatever base URL the Retrofit instance was built with. The server action is chosen inside that
 * path by its query string, either act/op for index.php or m/c/a for app.php.
 */
package com.torvelio.yearsculture.api;

import com.torvelio.yearsculture.ui.craftsman.bean.AuthenticationBean;
import com.torvelio.yearsculture.ui.craftsman.bean.FootprintBean;
import com.torvelio.yearsculture.ui.craftsman.bean.IndustryBean;
import com.torvelio.yearsculture.ui.craftsman.bean.JobHuntingBean;
import com.torvelio.yearsculture.ui.craftsman.bean.MyStatusBean;
import com.torvelio.yearsculture.ui.craftsman.bean.RecruitBean;
import com.torvelio.yearsculture.ui.craftsman.bean.RecruitInfoBean;
import com.torvelio.yearsculture.ui.craftsman.bean.RecruitListBean;
import com.torvelio.yearsculture.ui.craftsman.bean.ResumeDetailsBean;
import com.torvelio.yearsculture.ui.craftsman.bean.ResumeInfoBean;
import com.torvelio.yearsculture.ui.craftsman.bean.UploadStatusGJBean;
import com.torvelio.yearsculture.ui.culturalheritage.bean.CulturalHeritageBean;
import com.torvelio.yearsculture.ui.culturalheritage.bean.CulturalHeritageTwoBean;
import com.torvelio.yearsculture.ui.culturalheritage.bean.TraditionalFestivalsInfoBean;
import com.torvelio.yearsculture.ui.homepage.bean.AllEvaBean;
import com.torvelio.yearsculture.ui.homepage.bean.ApplayAgentStatusBean;
import com.torvelio.yearsculture.ui.homepage.bean.AreaBean;
import com.torvelio.yearsculture.ui.homepage.bean.CommodityShopsBean;
import com.torvelio.yearsculture.ui.homepage.bean.CooperationProvincialAgentBean;
import com.torvelio.yearsculture.ui.homepage.bean.GeneratingOrdeCunBean;
import com.torvelio.yearsculture.ui.homepage.bean.GeneratingOrderBean;
import com.torvelio.yearsculture.ui.homepage.bean.GeneratingOrderInfoBean;
import com.torvelio.yearsculture.ui.homepage.bean.GeneratingXuan;
import com.torvelio.yearsculture.ui.homepage.bean.GoodsTypeBean;
import com.torvelio.yearsculture.ui.homepage.bean.HomeCultureBean;
import com.torvelio.yearsculture.ui.homepage.bean.HomeCultureInfoBean;
import com.torvelio.yearsculture.ui.homepage.bean.HomeListBean;
import com.torvelio.yearsculture.ui.homepage.bean.HomeLoveBean;
import com.torvelio.yearsculture.ui.homepage.bean.HomeLoveDonateBean;
import com.torvelio.yearsculture.ui.homepage.bean.HomeLoveGoodsGoodsBean;
import com.torvelio.yearsculture.ui.homepage.bean.HomeLoveInfoBean;
import com.torvelio.yearsculture.ui.homepage.bean.HomeNoticeBean;
import com.torvelio.yearsculture.ui.homepage.bean.HomePageGoodsDetailsBean;
import com.torvelio.yearsculture.ui.homepage.bean.HomePageGoodsDetailsSukBean;
import com.torvelio.yearsculture.ui.homepage.bean.HomePageOtherBean;
import com.torvelio.yearsculture.ui.homepage.bean.HomePageRecommBean;
import com.torvelio.yearsculture.ui.homepage.bean.HomeSearchBean;
import com.torvelio.yearsculture.ui.homepage.bean.HomeSigninBean;
import com.torvelio.yearsculture.ui.homepage.bean.HomeSigninTwoBean;
import com.torvelio.yearsculture.ui.homepage.bean.HomeTodaySpecialBean;
import com.torvelio.yearsculture.ui.homepage.bean.PayBean;
import com.torvelio.yearsculture.ui.homepage.bean.PaymentSuccessInfoBean;
import com.torvelio.yearsculture.ui.homepage.bean.SearchBean;
import com.torvelio.yearsculture.ui.homepage.bean.SearchClassificationBean;
import com.torvelio.yearsculture.ui.homepage.bean.TimeLimitSeckillBean;
import com.torvelio.yearsculture.ui.homepage.bean.TimeLimitSeckillTwoBean;
import com.torvelio.yearsculture.ui.huan.mvp.ConversationBean;
import com.torvelio.yearsculture.ui.loginandregister.bean.LoginABean;
import com.torvelio.yearsculture.ui.loginandregister.bean.LoginBangThreeBean;
import com.torvelio.yearsculture.ui.loginandregister.bean.RegisterABean;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.loginandregister.bean.UserAgreementABean;
import com.torvelio.yearsculture.ui.mine.bean.AboutusBean;
import com.torvelio.yearsculture.ui.mine.bean.AddBankCardBean;
import com.torvelio.yearsculture.ui.mine.bean.AddressInfoBean;
import com.torvelio.yearsculture.ui.mine.bean.AllOrderBean;
import com.torvelio.yearsculture.ui.mine.bean.AllOrderInfoBean;
import com.torvelio.yearsculture.ui.mine.bean.AllOrderPayBean;
import com.torvelio.yearsculture.ui.mine.bean.ApplyForAfterSalesBean;
import com.torvelio.yearsculture.ui.mine.bean.BalanceDetailBean;
import com.torvelio.yearsculture.ui.mine.bean.CashWithdrawalBean;
import com.torvelio.yearsculture.ui.mine.bean.HendBean;
import com.torvelio.yearsculture.ui.mine.bean.LogisticsBean;
import com.torvelio.yearsculture.ui.mine.bean.MineAmendNickNameBean;
import com.torvelio.yearsculture.ui.mine.bean.MineBean;
import com.torvelio.yearsculture.ui.mine.bean.MineCollectGoodsBean;
import com.torvelio.yearsculture.ui.mine.bean.MineCollectStoreBean;
import com.torvelio.yearsculture.ui.mine.bean.MineEvaluationBean;
import com.torvelio.yearsculture.ui.mine.bean.MineInviteFriendsBean;
import com.torvelio.yearsculture.ui.mine.bean.MineMySettingBean;
import com.torvelio.yearsculture.ui.mine.bean.MineMyTeamBean;
import com.torvelio.yearsculture.ui.mine.bean.MinePersonalnformationBean;
import com.torvelio.yearsculture.ui.mine.bean.MyBankInfoBean;
import com.torvelio.yearsculture.ui.mine.bean.MyDonationBean;
import com.torvelio.yearsculture.ui.mine.bean.NoticeBean;
import com.torvelio.yearsculture.ui.mine.bean.RefundAfterBean;
import com.torvelio.yearsculture.ui.mine.bean.RefundAfterInfoBean;
import com.torvelio.yearsculture.ui.mine.bean.RefundProgressBean;
import com.torvelio.yearsculture.ui.mine.bean.SeeLogisticsBean;
import com.torvelio.yearsculture.ui.mine.bean.ShoppingCartBean;
import com.torvelio.yearsculture.ui.mine.bean.ToEvaluateBean;
import com.torvelio.yearsculture.ui.mine.bean.YQImageBean;
import com.torvelio.yearsculture.ui.mine.bean.YhqInfosBean;
import com.torvelio.yearsculture.ui.mine.contract.ImageShangBean;
import com.torvelio.yearsculture.ui.nationalmuseum.bean.NationalMuseumBean;
import com.torvelio.yearsculture.ui.nationalmuseum.bean.NationalMuseumDetailsBean;
import com.torvelio.yearsculture.ui.shopOrder.bean.AfterSaleBean;
import com.torvelio.yearsculture.ui.shopOrder.bean.AllOrderDetailsBean;
import com.torvelio.yearsculture.ui.shopOrder.bean.ChatMessageBean;
import com.torvelio.yearsculture.ui.shopOrder.bean.ChooseLogisticsBean;
import com.torvelio.yearsculture.ui.shopOrder.bean.GoodsBean;
import com.torvelio.yearsculture.ui.shopOrder.bean.OrderBean;
import com.torvelio.yearsculture.ui.shopOrder.bean.RefundAfterDetailsBean;
import com.torvelio.yearsculture.ui.templateUse.bean.WelfareBean;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.ApplicationAdmissionBean;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.BankCardBean;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.BankCardInfoBean;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.BookListBean;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.BookNowBean;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.CivilianServiceNewBean;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.CivilianServicePlaceMyOrderBean;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.CivilianServicePlaceOrderBean;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.CivilianServicePlaceShopOrderBean;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.ConvenientSerViceBean;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.CreateOrderBean;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.FlowerOrderDetailsBean;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.FlowerOrderRefundProgressBean;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.PayMoneyBalanceBean;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.PersonApplyRefundBean;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.PhotoDataBean;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.PredefinedSuccessBean;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.ServiceMineBean;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.ServiceRobbingBean;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.StoreJoinInfoBean;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.StoreManagementBean;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.StoreManagementEvaluateBean;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.StoreRevenueBean;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.StoreSettingBean;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.UploadStatusBean;
import com.yang.base.bean.BaseBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiService {

    /**
     * Interface fields are implicitly public static final, so this is a compile-time constant. It
     * ends with a slash, which Retrofit requires of a base URL. That slash makes a relative path
     * like "index.php?act=login&op=index" resolve inside the "mobile/" directory instead of
     * replacing that last segment. Without the trailing slash, Retrofit.Builder.baseUrl throws
     * IllegalArgumentException.
     */
    String BASE_URL = "http://www.api-host.example/mobile/";
    /**
     * A second base directory on the same host, also ending in a slash, so a Retrofit instance
     * built on it would resolve the same relative paths under "bianmin/" instead of "mobile/".
     * Nothing in the method annotations names a base, so the directory a request reaches depends
     * only on which base the Retrofit instance was given.
     */
    String BASE_URL_BIANMING = "http://www.api-host.example/bianmin/";
    /**
     * A relative endpoint rather than a base: it has no trailing slash and carries its own query
     * string with m, c and a values. It uses the same m/c/a style as the app.php methods below.
     * Joined to BASE_URL it would point at app.php inside the "mobile/" directory.
     */
    String OTHER_URL = "app.php?m=App&c=api&a=processing";
    /**
     * Prefix for files in the server's upload directory on a separate image host. It ends with a
     * slash, so concatenating a bare relative file name onto it gives a full path inside that
     * directory. If the name already starts with a slash, the result has a doubled slash.
     */
    String IMAGE_URL = "http://www.img-host.example/app/data/upload/shop/";

    /**
     * An alias whose value is fixed at compile time as a copy of BASE_URL. Because both are
     * constant variables, the compiler inlines the string into every class that reads them. After
     * changing BASE_URL, any class compiled separately against the old value keeps the old string
     * until it is recompiled.
     */
    String PUBLIC_URL = BASE_URL;


    /**
     * A shared key-name constant, implicitly public static final. Callers that read or write a
     * value under this name stay in step only as long as they all refer to this constant instead
     * of repeating the literal.
     */
    String REQUEST_DATA = "requestData";
    /**
     * A fixed user-facing message saying the account has been logged in on another device. Code
     * that compares a server message to it must match this text exactly, including its characters,
     * so editing the wording changes any such comparison.
     */
    String LOGIN_FAIL = "账号已在其他设备登录";


    /**
     * 获取验证码
     */
    @FormUrlEncoded
    @POST("index.php?act=login&op=verify_code")
    Observable<BaseBean<ResultBean>> GetCode(@FieldMap Map<String, Object> params);

    /**
     * 注册A
     */
    @FormUrlEncoded
    @POST("index.php?act=login&op=register")
    Observable<BaseBean<RegisterABean>> RegisterA(@FieldMap Map<String, Object> params);

    /**
     * 登录A
     */
    @FormUrlEncoded
    @POST("index.php?act=login&op=index")
    Observable<BaseBean<LoginABean>> loginA(@FieldMap Map<String, Object> params);

    /**
     * 01我的首页==================================
     */
    /**
     * 我的首页01
     */
    @FormUrlEncoded
    @POST("index.php?act=member_index&op=user_index")
    Observable<BaseBean<MineBean>> GetMine(@FieldMap Map<String, Object> params);

    /**
     * 邀请朋友
     */
    @FormUrlEncoded
    @POST("index.php?act=document&op=doc")
    Observable<BaseBean<MineInviteFriendsBean>> GetMineInviteFriends(@FieldMap Map<String, Object> params);

    /**
     * 02全部订单==================================
     */
    /**
     * 全部订单 02
     */
    @FormUrlEncoded
    @POST("index.php?act=member_order&op=order_list")
    Observable<BaseBean<AllOrderBean>> GetAllOrder(@FieldMap Map<String, Object> params);

    /**
     * 全部订单 --  全部订单详情
     */
    @FormUrlEncoded
    @POST("index.php?act=member_order&op=order_detail")
    Observable<BaseBean<AllOrderInfoBean>> GetAllOrderInfo(@FieldMap Map<String, Object> params);

    /**
     * 全部订单 --  全部订单物流
     */
    @FormUrlEncoded
    @POST("index.php?act=member_order&op=search_deliver")
    Observable<BaseBean<SeeLogisticsBean>> GetSeeLogistics(@FieldMap Map<String, Object> params);

    /**
     * 全部订单 --  全部订单删除订单 取消订单 确认收货 延长收货
     */
    @FormUrlEncoded
    @POST("index.php?act=member_order&op=order_operation")
    Observable<BaseBean<ResultBean>> GetAllOrderOperation(@FieldMap Map<String, Object> params);

    /**
     * 全部订单 --  全部订单去付款
     */
    @FormUrlEncoded
    @POST("index.php?act=pay&op=pay_order_before")
    Observable<BaseBean<AllOrderPayBean>> GetAllOrderPay(@FieldMap Map<String, Object> params);

    /**
     * 全部订单 --  全部订单去付款 第二个接口
     */
    @FormUrlEncoded
    @POST("index.php?act=pay&op=pay_order")
    Observable<BaseBean<ResultBean>> GetPaymentMethod(@FieldMap Map<String, Object> params);

    /**
     * 全部订单 --  全部订单去付款支付宝
     */
    @FormUrlEncoded
    @POST("index.php?act=member_payment&op=alipay")
    Observable<BaseBean<PayBean>> GetPaymentMethodAlipay(@FieldMap Map<String, Object> params);

    /**
     * 全部订单 --  全部订单去付款微信
     */
    @FormUrlEncoded
    @POST("index.php?act=member_payment&op=weixin")
    Observable<BaseBean<PayBean>> GetPaymentMethodWeixin(@FieldMap Map<String, Object> params);

    /**
     * 全部订单 --  全部订单去付款成功
     */
    @FormUrlEncoded
    @POST("index.php?act=pay&op=pay_order_after")
    Observable<BaseBean<PaymentSuccessInfoBean>> GetPaymentSuccess(@FieldMap Map<String, Object> params);

    /**
     * 全部订单 --  全部订单申请售后
     */
    @FormUrlEncoded
    @POST("index.php?act=member_refund&op=refund_go_before")
    Observable<BaseBean<ApplyForAfterSalesBean>> GetApplyForAfterSales(@FieldMap Map<String, Object> params);

    /**
     * 全部订单 --  全部订单申请售后确认
     */
    @FormUrlEncoded
    @POST("index.php?act=member_refund&op=refund_go")
    Observable<BaseBean<ApplyForAfterSalesBean>> GetApplyForAfterSalesConfrim(@FieldMap Map<String, Object> params);

    /**
     * 全部订单 --  待评价 确认提交
     */
    @FormUrlEncoded
    @POST("index.php?act=member_order&op=order_evaluate")
    Observable<BaseBean<ResultBean>> GetToEvaluate(@FieldMap Map<String, Object> params);

    /**
     * 全部订单 --  待评价
     */
    @FormUrlEncoded
    @POST("index.php?act=member_order&op=order_evaluate_before")
    Observable<BaseBean<ToEvaluateBean>> GetToEvaluateInfo(@FieldMap Map<String, Object> params);

    /**
     * 退款售后
     */
    @FormUrlEncoded
    @POST("index.php?act=member_refund&op=refund_list")
    Observable<BaseBean<RefundAfterBean>> GetRefundAfter(@FieldMap Map<String, Object> params);

    /**
     * 退款售后 详情
     */
    @FormUrlEncoded
    @POST("index.php?act=member_refund&op=refund_details")
    Observable<BaseBean<RefundAfterInfoBean>> GetRefundAfterInfo(@FieldMap Map<String, Object> params);

    /**
     * 退款售后 进度
     */
    @FormUrlEncoded
    @POST("index.php?act=member_refund&op=refund_speed")
    Observable<BaseBean<RefundProgressBean>> GetRefundAfterJindu(@FieldMap Map<String, Object> params);

    /**
     * 退款售后 撤销退款
     */
    @FormUrlEncoded
    @POST("index.php?act=member_refund&op=refund_cancel")
    Observable<BaseBean<ResultBean>> GetRefundAfterCancel(@FieldMap Map<String, Object> params);

    /**
     * 收藏的宝贝
     */
    @FormUrlEncoded
    @POST("index.php?act=member_favorites&op=favorites_list")
    Observable<BaseBean<MineCollectGoodsBean>> GetMineCollectGoods(@FieldMap Map<String, Object> params);

    /**
     * 收藏的宝贝  删除
     */
    @FormUrlEncoded
    @POST("index.php?act=member_favorites&op=favorites_del")
    Observable<BaseBean<ResultBean>> GetMineDeleteCollectGoodsddd(@FieldMap Map<String, Object> params);
    /**
     * 商铺关注
     */
    @FormUrlEncoded
    @POST("index.php?act=member_favorites_store&op=favorites_list")
    Observable<BaseBean<MineCollectStoreBean>> GetMineCollectStore(@FieldMap Map<String, Object> params);
    /**
     * 商铺关注 删除
     */
    @FormUrlEncoded
    @POST("index.php?act=member_favorites_store&op=favorites_del")
    Observable<BaseBean<ResultBean>> GetMineDeleteCollectGoods(@FieldMap Map<String, Object> params);
    /**
     * 店铺收藏
     */
    @FormUrlEncoded
    @POST("index.php?act=member_favorites_store&op=favorites_add")
    Observable<BaseBean<ResultBean>> GetCommodityCollection(@FieldMap Map<String, Object> params);

    /**
     * 邀请朋友-我的团队
     */
    @FormUrlEncoded
    @POST("index.php?act=member_index&op=myteam")
    Observable<BaseBean<MineMyTeamBean>> GetMineMyTeam(@FieldMap Map<String, Object> params);

    /**
     * 修改性别
     */
    @FormUrlEncoded
    @POST("index.php?act=member_index&op=user_sex")
    Observable<BaseBean<ResultBean>> GetMineSex(@FieldMap Map<String, Object> params);

    /**
     * 会员头像
     */
    @FormUrlEncoded
    @POST("index.php?act=member_index&op=user_img")
    Observable<BaseBean<ResultBean>> GetMineHead(@FieldMap Map<String, Object> params);

    /**
     * 上传图片
     */
    @POST("index.php?act=index&op=upload_imgs")
    Observable<BaseBean<ImageShangBean>> GetShangImage(@Body MultipartBody builder);

    /**
     * 图片上传
     */
    @POST("imagine/upload.php")
    Observable<BaseBean<HendBean>> GetMineHeadShang(@Body MultipartBody builder);

    /**
     * 会员生日
     */
    @FormUrlEncoded
    @POST("index.php?act=member_index&op=user_birth")
    Observable<BaseBean<ResultBean>> GetMineBirth(@FieldMap Map<String, Object> params);

    /**
     * 修改昵称
     */
    @FormUrlEncoded
    @POST("index.php?act=member_index&op=user_name")
    Observable<BaseBean<MineAmendNickNameBean>> GetMineName(@FieldMap Map<String, Object> params);

    /**
     * 购物车
     */
    @FormUrlEncoded
    @POST("index.php?act=member_cart&op=cart_list")
    Observable<BaseBean<ShoppingCartBean>> GetMineShopCar(@FieldMap Map<String, Object> params);

    /**
     * 购物车删除
     */
    @FormUrlEncoded
    @POST("index.php?act=member_cart&op=cart_del")
    Observable<BaseBean<ResultBean>> GetMineShopCarDel(@FieldMap Map<String, Object> params);

    /**
     * 购物车加减
     */
    @FormUrlEncoded
    @POST("index.php?act=member_cart&op=cart_edit_quantity")
    Observable<BaseBean<ResultBean>> GetMineShopCarNum(@FieldMap Map<String, Object> params);

    /**
     * 个人资料
     */
    @FormUrlEncoded
    @POST("index.php?act=member_index&op=user_index")
    Observable<BaseBean<MinePersonalnformationBean>> GetMinePersona(@FieldMap Map<String, Object> params);

    /**
     * 未使用优惠券 counpon
     */
    @FormUrlEncoded
    @POST("index.php?act=member_coupon&op=member_coupons")
    Observable<BaseBean<YhqInfosBean>> GetMineNoUse(@FieldMap Map<String, Object> params);

    /**
     * 修改登录密码
     */
    @FormUrlEncoded
    @POST("index.php?act=member_index&op=edit_password")
    Observable<BaseBean<ResultBean>> GetMineXiuPasswrod(@FieldMap Map<String, Object> params);

    /**
     * 修改支付密码
     */
    @FormUrlEncoded
    @POST("index.php?act=member_index&op=set_password")
    Observable<BaseBean<ResultBean>> GetMineSetPasswrod(@FieldMap Map<String, Object> params);

    /**
     * 忘记密码
     */
    @FormUrlEncoded
    @POST("index.php?act=login&op=password_forget")
    Observable<BaseBean<ResultBean>> GetMineForgetPasswrod(@FieldMap Map<String, Object> params);

    /**
     * 银行卡管理
     */
    @FormUrlEncoded
    @POST("index.php?act=member_bank&op=bank_list")
    Observable<BaseBean<MyBankInfoBean>> GetMineBankCardManage(@FieldMap Map<String, Object> params);

    /**
     * 银行卡管理删除
     */
    @FormUrlEncoded
    @POST("index.php?act=member_bank&op=bank_delete")
    Observable<BaseBean<ResultBean>> GetMineBankCardManageDel(@FieldMap Map<String, Object> params);

    /**
     * 银行卡列表
     */
    @FormUrlEncoded
    @POST("index.php?act=member_bank&op=bank_card_list")
    Observable<BaseBean<AddBankCardBean>> GetMineBankCardList(@FieldMap Map<String, Object> params);

    /**
     * 银行卡列表添加
     */
    @FormUrlEncoded
    @POST("index.php?act=member_bank&op=bank_add")
    Observable<BaseBean<ResultBean>> GetMineBankCardAdd(@FieldMap Map<String, Object> params);

    /**
     * 银行卡列表提现
     */
    @FormUrlEncoded
    @POST("index.php?act=member_bank&op=bank_cash")
    Observable<BaseBean<CashWithdrawalBean>> GetCashWithdrawa(@FieldMap Map<String, Object> params);

    /**
     * 银行卡列表提现 首页
     */
    @FormUrlEncoded
    @POST(" index.php?act=member_bank&op=index")
    Observable<BaseBean<CashWithdrawalBean>> GetCashWithdrawaInfo(@FieldMap Map<String, Object> params);

    /**
     * 余额明细
     */
    @FormUrlEncoded
    @POST("index.php?act=member_fund&op=predepositlog")
    Observable<BaseBean<BalanceDetailBean>> GetMineBalanceDetail(@FieldMap Map<String, Object> params);

    /**
     * 地址列表
     */
    @FormUrlEncoded
    @POST("index.php?act=member_address&op=address_list")
    Observable<BaseBean<AddressInfoBean>> GetMineAddress(@FieldMap Map<String, Object> params);

    /**
     * 地址列表删除 地址
     */
    @FormUrlEncoded
    @POST("index.php?act=member_address&op=address_del")
    Observable<BaseBean<ResultBean>> GetMineAddressDel(@FieldMap Map<String, Object> params);

    /**
     * 地址列表设为默认 地址
     */
    @FormUrlEncoded
    @POST("index.php?act=member_address&op=default")
    Observable<BaseBean<ResultBean>> GetMineAddressDefault(@FieldMap Map<String, Object> params);

    /**
     * 地址列表编辑 地址
     */
    @FormUrlEncoded
    @POST("index.php?act=member_address&op=address_edit")
    Observable<BaseBean<ResultBean>> GetMineAddressBian(@FieldMap Map<String, Object> params);

    /**
     * 地址列表添加 地址
     */
    @FormUrlEncoded
    @POST("index.php?act=member_address&op=address_add")
    Observable<BaseBean<ResultBean>> GetMineAddressAdd(@FieldMap Map<String, Object> params);

    /**
     * 意见反馈 地址
     */
    @FormUrlEncoded
    @POST("index.php?act=member_feedback&op=feedback_add")
    Observable<BaseBean<ResultBean>> GetMineFeedback(@FieldMap Map<String, Object> params);

    /**
     * 我的评论 地址
     */
    @FormUrlEncoded
    @POST("index.php?act=member_evaluate&op=member_eval")
    Observable<BaseBean<MineEvaluationBean>> GetMineEvaluation(@FieldMap Map<String, Object> params);

    /**
     * 消息列表 地址
     */
    @FormUrlEncoded
    @POST("index.php?act=member_message&op=list_page")
    Observable<BaseBean<LogisticsBean>> GetMineLogistics(@FieldMap Map<String, Object> params);

    /**
     * 通知列表
     */
    @FormUrlEncoded
    @POST("index.php?act=member_message&op=list_notice")
    Observable<BaseBean<NoticeBean>> GetMineNotice(@FieldMap Map<String, Object> params);

    /**
     * 我的设置 地址
     */
    @FormUrlEncoded
    @POST("index.php?act=member_index&op=member_set")
    Observable<BaseBean<MineMySettingBean>> GetMineSet(@FieldMap Map<String, Object> params);


    /**
     * 首页 地址
     */
    @FormUrlEncoded
    @POST("index.php?act=goods_class&op=indexOne")
    Observable<BaseBean<HomeListBean>> GetHomePage(@FieldMap Map<String, Object> params);


    /**
     * 首页  推荐商品图 地址
     */
    @FormUrlEncoded
    @POST("index.php?act=goods_class&op=indexTwo")
    Observable<BaseBean<HomePageRecommBean>> GetHomePageOne(@FieldMap Map<String, Object> params);


    /**
     * 首页  除了推荐商品图 地址
     */
    @FormUrlEncoded
    @POST("index.php?act=goods_class&op=index_gc")
    Observable<BaseBean<HomePageOtherBean>> GetHomePageTwo(@FieldMap Map<String, Object> params);

    /**
     * 首页 通知 地址
     */
    @FormUrlEncoded
    @POST("index.php?act=notice&op=list")
    Observable<BaseBean<HomeNoticeBean>> GetHomeNotice(@FieldMap Map<String, Object> params);

    /**
     * 首页  今日特价 地址
     */
    @FormUrlEncoded
    @POST("index.php?act=goods&op=commend&curpage=1")
    Observable<BaseBean<HomeTodaySpecialBean>> GetHomeTodaySpecial(@FieldMap Map<String, Object> params);

    /**
     * 首页商品详情 地址
     */
    @FormUrlEncoded
    @POST("index.php?act=goods&op=goods_detail")
    Observable<BaseBean<HomePageGoodsDetailsBean>> GetHomePageGoodsDetails(@FieldMap Map<String, Object> params);

    /**
     * 首页 时间限时秒杀  时间 地址
     */
    @FormUrlEncoded
    @POST("index.php?act=goods&op=sectime&start=15")
    Observable<BaseBean<TimeLimitSeckillBean>> GetTimeLimitSeckill(@FieldMap Map<String, Object> params);

    /**
     * 首页 时间限时秒杀  时间 全部秒杀 地址
     */
    @FormUrlEncoded
    @POST("index.php?act=goods&op=seclist&start=15&curpage=1")
    Observable<BaseBean<TimeLimitSeckillTwoBean>> GetShopLimitSeckill(@FieldMap Map<String, Object> params);


    /**
     * 首页商品详情 加入购物车 地址
     */
    @FormUrlEncoded
    @POST("index.php?act=member_cart&op=cart_add")
    Observable<BaseBean<ResultBean>> GetHomePageGoodsAddCar(@FieldMap Map<String, Object> params);


    /**
     * 首页商品详情 收藏 地址
     */
    @FormUrlEncoded
    @POST("index.php?act=member_favorites&op=favorites_add")
    Observable<BaseBean<ResultBean>> GetHomePageGoodsCeltion(@FieldMap Map<String, Object> params);

    /**
     * 首页商品详情 领取优惠券 地址
     */
    @FormUrlEncoded
    @POST("index.php?act=member_coupon&op=pullcoupon")
    Observable<BaseBean<ResultBean>> GetHomePageGoodsCoupon(@FieldMap Map<String, Object> params);

    /**
     * 首页  推荐商品 搜索 地址
     */
    @FormUrlEncoded
    @POST("index.php?act=goods_search&op=search_list")
    Observable<BaseBean<HomeSearchBean>> GetHomeSearch(@FieldMap Map<String, Object> params);


    /**
     * 首页 商品详情  套餐   地址
     */
    @FormUrlEncoded
    @POST("index.php?act=goods&op=get_sku")
    Observable<BaseBean<HomePageGoodsDetailsSukBean>> GetHomePageGoodsDetailsSuk(@FieldMap Map<String, Object> params);


    /**
     * 生成订单  生成订单
     */
    @FormUrlEncoded
    @POST("index.php?act=member_buy&op=buy_step1")
    Observable<BaseBean<GeneratingOrderBean>> GetGeneratingOrder(@FieldMap Map<String, Object> params);


    /**
     * 生成订单  提交订单
     */
    @FormUrlEncoded
    @POST("index.php?act=member_buy&op=buy_step2")
    Observable<BaseBean<GeneratingOrderInfoBean>> GetGeneratingOrderXia(@FieldMap Map<String, Object> params);


    /**
     * 生成订单  获取优惠券 counpon
     */
    @FormUrlEncoded
    @POST("index.php?act=member_buy&op=get_coupon")
    Observable<BaseBean<GeneratingOrdeCunBean>> GetGenerCouponOrder(@FieldMap Map<String, Object> params);


    /**
     * 生成订单  获取优惠券 counpon 关联商品进行搜索 查询
     */
    @FormUrlEncoded
    @POST("index.php?act=member_buy&op=check_coupon")
    Observable<BaseBean<GeneratingXuan>> GetGenerCouponCheck(@FieldMap Map<String, Object> params);


    /**
     * 搜索历史记录
     */
    @FormUrlEncoded
    @POST("index.php?act=goods_search&op=search_history")
    Observable<BaseBean<SearchBean>> GetHomeSearchHistory(@FieldMap Map<String, Object> params);


    /**
     * 清空历史记录
     */
    @FormUrlEncoded
    @POST("index.php?act=goods_search&op=search_history_del")
    Observable<BaseBean<ResultBean>> GetHomeSearchDeleteHistory(@FieldMap Map<String, Object> params);

    /**
     * 供货商店铺推荐商品
     */
    @FormUrlEncoded
    @POST("index.php?act=goods_search&op=search_list")
    Observable<BaseBean<CommodityShopsBean>> GetCommodityShops(@FieldMap Map<String, Object> params);

    /**
     * 我的捐赠
     */
    @FormUrlEncoded
    @POST("index.php?act=caring_donation&op=member_donation")
    Observable<BaseBean<MyDonationBean>> GetMyDonation(@FieldMap Map<String, Object> params);


    /**
     * 爱心捐赠首页
     */
    @FormUrlEncoded
    @POST("index.php?act=caring_donation&op=donation_list")
    Observable<BaseBean<HomeLoveBean>> GetHoemLove(@FieldMap Map<String, Object> params);

    /**
     * 爱心捐赠首页  项目列表
     */
    @FormUrlEncoded
    @POST("index.php?act=caring_donation&op=caring_list")
    Observable<BaseBean<HomeLoveDonateBean>> GetHoemLoveDates(@FieldMap Map<String, Object> params);

    /**
     * 爱心捐赠  点赞
     */
    @FormUrlEncoded
    @POST("index.php?act=caring_donation&op=set_like")
    Observable<BaseBean<HomeLoveDonateBean>> GetAwesome(@FieldMap Map<String, Object> params);


    /**
     * 爱心捐赠 详情
     */
    @FormUrlEncoded
    @POST("index.php?act=caring_donation&op=list_details")
    Observable<BaseBean<HomeLoveInfoBean>> GetHoemLoveInfo(@FieldMap Map<String, Object> params);

    /**
     * 爱心捐赠 详情留言
     */
    @FormUrlEncoded
    @POST("index.php?act=caring_donation&op=message_board")
    Observable<BaseBean<HomeLoveGoodsGoodsBean>> GetHoemLoveInfoGoods(@FieldMap Map<String, Object> params);

    /**
     * 爱心捐赠 详情 发表 留言
     */
    @FormUrlEncoded
    @POST("index.php?act=caring_donation&op=add_message_board")
    Observable<BaseBean<ResultBean>> GetHoemLoveInfoGoodsFabu(@FieldMap Map<String, Object> params);

    /**
     * 签到 签到首页
     */
    @FormUrlEncoded
    @POST("index.php?act=member_signin&op=signin_page")
    Observable<BaseBean<HomeSigninBean>> GetHoemSignin(@FieldMap Map<String, Object> params);


    /**
     * 签到 签到
     */
    @FormUrlEncoded
    @POST("index.php?act=member_signin&op=signin_add")
    Observable<BaseBean<HomeSigninTwoBean>> GetHoemSigninQian(@FieldMap Map<String, Object> params);

    /**
     * 供应商搜索
     */
    @FormUrlEncoded
    @POST("index.php?act=goods_search&op=store_goods_class")
    Observable<BaseBean<SearchClassificationBean>> GetCommodityShopsClass(@FieldMap Map<String, Object> params);

    /**
     * 畅捐福地 畅捐福地 + 畅捐福地
     */
    @FormUrlEncoded
    @POST("index.php?act=culture&op=list")
    Observable<BaseBean<HomeCultureBean>> GetHomeCulture(@FieldMap Map<String, Object> params);

    /**
     * 畅捐福地 畅捐福地 + 畅捐福地 详情
     */
    @FormUrlEncoded
    @POST("index.php?act=culture&op=details")
    Observable<BaseBean<HomeCultureInfoBean>> GetHomeCultureInfo(@FieldMap Map<String, Object> params);

    /**
     * 意见反馈  其他声明
     */
    @FormUrlEncoded
    @POST("index.php?act=document&op=doc")
    Observable<BaseBean<AboutusBean>> GetAboutus(@FieldMap Map<String, Object> params);
    /**
     * 提交评论
     */
    @POST("app.php?m=app&c=member&a=Comment")
    Observable<BaseBean<ResultBean>> Comment(@Body FormBody body);

    /**
     * 全部订单 --  全部订单去付款，点击去评价，或者商品详情的评价，请求所有的评价信息
     */
    @FormUrlEncoded
    @POST("index.php?act=goods&op=goods_evaluate")
    Observable<BaseBean<AllEvaBean>> GetAllEva(@FieldMap Map<String, Object> params);


    /**
     * 获取会话店铺名称
     */
    @FormUrlEncoded
    @POST("index.php?act=index&op=get_store_name")
    Observable<BaseBean<ConversationBean>> Conversation(@FieldMap Map<String, Object> params);


    /**
     *      我的邀请函
     */
    @FormUrlEncoded
    @POST("index.php?act=invite&op=get_share_img")
    Observable<BaseBean<YQImageBean>> getYQImage(@FieldMap Map<String, Object> params);

    /**
     *      畅融中华模块请求
     */
    @FormUrlEncoded
    @POST("index.php?act=smriti&op=list")
    Observable<BaseBean<CulturalHeritageBean>> GetCulturalHeritage(@FieldMap Map<String, Object> params);
    /**
     * Posts to exactly the same act=smriti&op=list action as GetCulturalHeritage; only the target
     * bean differs. So the converter parses the same kind of response into
     * CulturalHeritageTwoBean, and the two calls can return different content only through what
     * the callers put in the map. A change to that action's response shape affects both beans at
     * once. The same pattern of one path with two beans appears elsewhere here, for example
     * user_index for GetMine and GetMinePersona, and search_list for GetHomeSearch and
     * GetCommodityShops.
     */
    @FormUrlEncoded
    @POST("index.php?act=smriti&op=list")
    Observable<BaseBean<CulturalHeritageTwoBean>> GetCulturalHeritageInfo(@FieldMap Map<String, Object> params);
    /**
     * Detail call for the same smriti controller as the two list methods above, using op=details
     * instead of op=list. The item to fetch is chosen by the entries in the map, since the path
     * itself carries no identifier. Nothing is requested until the returned Observable is
     * subscribed to.
     */
    @FormUrlEncoded
    @POST("index.php?act=smriti&op=details")
    Observable<BaseBean<TraditionalFestivalsInfoBean>> GetTraditionalFestivalsInfo(@FieldMap Map<String, Object> params);
    /**
     * List action of the country controller, sent form-encoded like the smriti list. Any paging or
     * filter values have to arrive as map entries, because this path fixes none of them, unlike
     * the commend and seclist paths above, which hard-code curpage and start in the URL.
     */
    @FormUrlEncoded
    @POST("index.php?act=country&op=list")
    Observable<BaseBean<NationalMuseumBean>> GetNationalMuseum(@FieldMap Map<String, Object> params);
    /**
     * Pairs with GetNationalMuseum the same way GetTraditionalFestivalsInfo pairs with the smriti
     * list: same controller, op=details, with the item named by the form fields. Each subscription
     * sends a fresh POST. A null value left in the map makes Retrofit throw when it builds the
     * request, so callers fill every entry before calling.
     */
    @FormUrlEncoded
    @POST("index.php?act=country&op=details")
    Observable<BaseBean<NationalMuseumDetailsBean>> GetNationalMuseumDetails(@FieldMap Map<String, Object> params);

    /**
     * 便民服务相关
     */
    @GET("index.php?act=area&op=area_list")
    Observable<BaseBean<AreaBean>> getArea(@Query("area_id") String parentId);
    //便民首页表单
    @FormUrlEncoded
    @POST("app.php?m=App&c=Store&a=store_list")
    Observable<BaseBean<ConvenientSerViceBean>> getConventientData(@FieldMap Map<String, Object> params);
    //图片上传
    @POST("app.php?m=App&c=upload&a=upload_file_all")
    Observable<BaseBean<ApplicationAdmissionBean>> uploadIamge(@Body MultipartBody body);
    //申请入驻
    @FormUrlEncoded
    @POST("app.php?m=App&c=Store&a=store_join")
    Observable<BaseBean<ResultBean>> applicationAdmission(@FieldMap Map<String, Object> params);
    //申请入驻页面初始化
    @FormUrlEncoded
    @POST("app.php?m=App&c=Store&a=get_store_join_info")
    Observable<BaseBean<StoreJoinInfoBean>> getStoreJoinInfo(@FieldMap Map<String, Object> params);
    //获取店铺信息
    @FormUrlEncoded
    @POST("app.php?m=app&c=Store&a=get_store_info")
    Observable<BaseBean<ServiceMineBean>> get_store_info(@FieldMap Map<String, Object> params);
    //获取员工配送费
    @FormUrlEncoded
    @POST("app.php?m=App&c=Store&a=get_employess_type")
    Observable<BaseBean<PayMoneyBalanceBean>> getEmployessType(@FieldMap Map<String, Object> params);
    //设置店铺信息
    @POST("app.php?m=App&c=Store&a=set_store_info")
    Observable<BaseBean<ResultBean>> setStoreInfo(@Body FormBody mulipartBody);
    //获取店铺信息
    @FormUrlEncoded
    @POST("app.php?m=app&c=member&a=getShopDetails")
    Observable<BaseBean<StoreManagementBean>> getShopDetails(@FieldMap Map<String, Object> params);
    //获取一条新闻
    @FormUrlEncoded
    @POST("app.php?m=App&c=Member&a=getNews")
    Observable<BaseBean<CivilianServiceNewBean>> getNews(@FieldMap Map<String, Object> params);
    //获取机构信息
    @FormUrlEncoded
    @POST("app.php?m=App&c=Resume&a=getResume")
    Observable<BaseBean<RecruitBean>> getHomeRecruit(@FieldMap Map<String, Object> params);
    //根据区域获取机构信息，可搜索
    @FormUrlEncoded
    @POST("app.php?m=app&c=member&a=getOrderSubmission")
    Observable<BaseBean<CivilianServicePlaceOrderBean>> getOrderSubmission(@FieldMap Map<String, Object> params);
    //下单接口
    @FormUrlEncoded
    @POST("app.php?m=app&c=member&a=Robbing")
    Observable<BaseBean<ResultBean>> robbing(@FieldMap Map<String, Object> params);
    //创建订单
    @FormUrlEncoded
    @POST("app.php?m=app&c=member&a=CreateOrder")
    Observable<BaseBean<CreateOrderBean>> CreateOrder(@FieldMap Map<String, Object> params);
    //设置商品上下架
    @FormUrlEncoded
    @POST("index.php?m=App&c=goods&a=set_goods_show")
    Observable<BaseBean<ResultBean>> getGrounding(@FieldMap Map<String, Object> params);
    //获取图片数据
    @FormUrlEncoded
    @POST("app.php?m=App&c=member&a=selectPic")
    Observable<BaseBean<PhotoDataBean>> getPhotoData(@FieldMap Map<String, Object> params);
    //提现（保存银行卡）
    @FormUrlEncoded
    @POST("app.php?m=App&c=Member&a=addBankCard")
    Observable<BaseBean<ResultBean>> addBankCard(@FieldMap Map<String, Object> params);
    //获取银行卡
    @FormUrlEncoded
    @POST("app.php?m=App&c=Member&a=getBankCard")
    Observable<BaseBean<BankCardInfoBean>> getBankCard(@FieldMap Map<String, Object> params);
    //获取银行卡列表
    @FormUrlEncoded
    @POST("app.php?m=App&c=Member&a=getBankCards")
    Observable<BaseBean<BankCardBean>> getBankCards(@FieldMap Map<String, Object> params);
    //获取银行卡余额
    @FormUrlEncoded
    @POST("app.php?m=app&c=member&a=getBankCardBalance")
    Observable<BaseBean<CashWithdrawalBean>> getBankCardBalance(@FieldMap Map<String, Object> params);
    //删除银行卡
    @FormUrlEncoded
    @POST("app.php?m=App&c=Member&a=deleteBankCard")
    Observable<BaseBean<ResultBean>> deleteBankCard(@FieldMap Map<String, Object> params);
    //支付抢单余额
    @FormUrlEncoded
    @POST("app.php?m=App&c=Member&a=pay_balance")
    Observable<BaseBean<ResultBean>> payBalance(@FieldMap Map<String, Object> params);
    //选择配送员
    @FormUrlEncoded
    @POST("app.php?m=app&c=member&a=setDistribution")
    Observable<BaseBean<ResultBean>> setDistribution(@FieldMap Map<String, Object> params);
    //获取退款理由
    @FormUrlEncoded
    @POST("app.php?m=app&c=member&a=getRefundReason")
    Observable<BaseBean<PersonApplyRefundBean>> getPersonApplyRefund(@FieldMap Map<String, Object> params);
    //提交商铺申请退款
    @FormUrlEncoded
    @POST("app.php?m=app&c=member&a=setApplyRefund")
    Observable<BaseBean<ResultBean>> personApplyRefund(@FieldMap Map<String, Object> params);
    //取消订单
    @FormUrlEncoded
    @POST("app.php?m=app&c=member&a=setCancelOrder")
    Observable<BaseBean<ResultBean>> setCancelOrder(@FieldMap Map<String, Object> params);
    //选择行业
    @FormUrlEncoded
    @POST("app.php?m=App&c=Resume&a=getIndustrys")
    Observable<BaseBean<IndustryBean>> selectIndustry(@FieldMap Map<String, Object> params);
    //即时预定
    @FormUrlEncoded
    @POST("app.php?m=app&c=member&a=user_reserve")
    Observable<BaseBean<PredefinedSuccessBean>> immediateReservation(@FieldMap Map<String, Object> params);
    //获取预定类型
    @FormUrlEncoded
    @POST("app.php?m=app&c=member&a=reserve_type")
    Observable<BaseBean<BookNowBean>> getSpec(@FieldMap Map<String, Object> params);
    //核验售后
    @FormUrlEncoded
    @POST("app.php?m=app&c=member&a=setconfirm")
    Observable<BaseBean<ResultBean>> setconfirm(@FieldMap Map<String, Object> params);
    //获取实名认证原因
    @FormUrlEncoded
    @POST("app.php?m=App&c=Ident&a=getReason")
    Observable<BaseBean<UploadStatusGJBean>> getReason(@FieldMap Map<String, Object> params);
    //获取实名信息
    @FormUrlEncoded
    @POST("app.php?m=App&c=Ident&a=getIdents")
    Observable<BaseBean<AuthenticationBean>> getAuthentication(@FieldMap Map<String, Object> params);
    //设置简历
    @GET("app.php?m=App&c=Resume&a=setResume")
    Observable<BaseBean<ResultBean>> setResume(@Query("route") String route);
    //支付宝支付
    @FormUrlEncoded
    @POST("app.php?m=App&c=Pay&a=ali_pay")
    Observable<BaseBean<UploadStatusBean>> payByZhiFuBao(@FieldMap Map<String, Object> params);
    //微信支付
    @FormUrlEncoded
    @POST("app.php?m=App&c=Pay&a=wx_pay")
    Observable<BaseBean<UploadStatusBean>> payByWeiXin(@FieldMap Map<String, Object> params);
    //余额入驻支付
    @FormUrlEncoded
    @POST("app.php?m=App&c=Store&a=pay_by_balance")
    Observable<BaseBean<ResultBean>> payByBalance(@FieldMap Map<String, Object> params);
    //确认收货(店铺同意退款)
    @FormUrlEncoded
    @POST("app.php?m=App&c=indent&a=confirm_delivery")
    Observable<BaseBean<ResultBean>> confirmDelivery(@FieldMap Map<String, Object> params);
    //我的状态
    @FormUrlEncoded
    @POST("app.php?m=App&c=Resume&a=getMyStatus")
    Observable<BaseBean<MyStatusBean>> getMyStatus(@FieldMap Map<String, Object> params);
    //设置招聘信息
    @FormUrlEncoded
    @POST("app.php?m=App&c=Recruit&a=setInfo")
    Observable<BaseBean<ResultBean>> deleteRecruit(@FieldMap Map<String, Object> params);
    //我的简历
    @FormUrlEncoded
    @POST("app.php?m=App&c=Resume&a=getMyResume")
    Observable<BaseBean<ResumeInfoBean>> getMyResume(@FieldMap Map<String, Object> params);
    //更新商品状态（删除商品）
    @FormUrlEncoded
    @POST("index.php?act=goods&op=update_goods_state")
    Observable<BaseBean<ResultBean>> deleteGoods(@FieldMap Map<String, Object> params);
    //获取招聘信息列表
    @FormUrlEncoded
    @POST("app.php?m=App&m=App&c=Recruit&a=getRecruitList")
    Observable<BaseBean<JobHuntingBean>> getJobHunting(@FieldMap Map<String, Object> params);
    //获取行业
    @FormUrlEncoded
    @POST("app.php?m=App&c=Resume&a=getIndustrys")
    Observable<BaseBean<IndustryBean>> getIndustrys(@FieldMap Map<String, Object> params);
    //获取足迹
    @FormUrlEncoded
    @POST("app.php?m=App&c=Resume&a=getRecruitRecords")
    Observable<BaseBean<FootprintBean>> footprint(@FieldMap Map<String, Object> params);
    //获取简历详情
    @FormUrlEncoded
    @POST("app.php?m=App&c=Resume&a=getResumeDetails")
    Observable<BaseBean<ResumeDetailsBean>> resumeDetails(@FieldMap Map<String, Object> params);
    //投递简历
    @FormUrlEncoded
    @POST("app.php?m=App&c=Resume&a=operation")
    Observable<BaseBean<ResultBean>> delivery(@FieldMap Map<String, Object> params);
    //一键拨号
    @FormUrlEncoded
    @POST("app.php?m=App&c=Resume&a=operation")
    Observable<BaseBean<ResultBean>> oneButtonDialing(@FieldMap Map<String, Object> params);
    //设置实名认证
    @FormUrlEncoded
    @POST("app.php?m=App&c=Ident&a=ident")
    Observable<BaseBean<ResultBean>> authentication(@FieldMap Map<String, Object> params);
    //获取职业详情
    @FormUrlEncoded
    @POST("app.php?m=App&c=Recruit&a=getRecruit")
    Observable<BaseBean<RecruitInfoBean>> getRecruit(@FieldMap Map<String, Object> params);
    //按状态获取招聘列表
    @FormUrlEncoded
    @POST("app.php?m=App&c=Recruit&a=getStatusRecruit")
    Observable<BaseBean<RecruitListBean>> recruitList(@FieldMap Map<String, Object> params);
    //福利图片
    @GET("http://gank.io/api/data/福利/{pagesize}/{page}")
    Observable<WelfareBean> getWelfare(@Path("page") String page, @Path("pagesize") String pagesize);
    //设置招聘信息
    @FormUrlEncoded
    @POST("app.php?m=App&c=Recruit&a=setRecruit")
    Observable<BaseBean<ResultBean>> setRecruit(@FieldMap Map<String, Object> params);


    //获取聊天人信息
    @FormUrlEncoded
    @POST("index.php?act=index&op=get_store_list")
    Observable<BaseBean<ChatMessageBean>> getChatMessage(@FieldMap Map<String, Object> params);
    //获取所有商品
    @FormUrlEncoded
    @POST("index.php?act=goods&op=user_goods_list")
    Observable<BaseBean<GoodsBean>> getGoods(@FieldMap Map<String, Object> params);
    //获取所有订单
    @FormUrlEncoded
    @POST("index.php?act=member_order&op=store_order_list")
    Observable<BaseBean<OrderBean>> getOrderList(@FieldMap Map<String, Object> params);
    //获取订单详情
    @FormUrlEncoded
    @POST("index.php?act=member_order&op=order_detail")
    Observable<BaseBean<AllOrderDetailsBean>> getAllOrderDetails(@FieldMap Map<String, Object> params);

    //获取选择的物流信息
    @FormUrlEncoded
    @POST("index.php?act=member_order&op=store_express")
    Observable<BaseBean<ChooseLogisticsBean>> getChooseLogistics(@FieldMap Map<String, Object> params);

    //获取所有退换货订单
    @FormUrlEncoded
    @POST("index.php?act=member_order&op=store_refund_order")
    Observable<BaseBean<AfterSaleBean>> getAfterSaleList(@FieldMap Map<String, Object> params);
    //商家确认发货
    @FormUrlEncoded
    @POST("index.php?act=member_order&op=store_send_delivery")
    Observable<BaseBean<ResultBean>> exchangeDelivery(@FieldMap Map<String, Object> params);
    //获取配送员配送的订单（等待抢单）
    @FormUrlEncoded
    @POST("app.php?m=App&c=Member&a=getRobbing")
    Observable<BaseBean<ServiceRobbingBean>> getRobbing(@FieldMap Map<String, Object> params);
    //获取商家订单
    @FormUrlEncoded
    @POST("app.php?m=app&c=member&a=getBusinessOrders")
    Observable<BaseBean<CivilianServicePlaceShopOrderBean>> getBusinessOrders(@FieldMap Map<String, Object> params);
    //获取用户订单
    @FormUrlEncoded
    @POST("app.php?m=app&c=member&a=getUserOrders")
    Observable<BaseBean<CivilianServicePlaceMyOrderBean>> getOrders(@FieldMap Map<String, Object> params);
    //获取订单详情
    @FormUrlEncoded
    @POST("app.php?m=App&c=Member&a=getOrdersDetails")
    Observable<BaseBean<FlowerOrderDetailsBean>> getOrdersDetails(@FieldMap Map<String, Object> params);
    //获取用户订单(商家)
    @FormUrlEncoded
    @POST("app.php?m=app&c=member&a=getMerchantOrder")
    Observable<BaseBean<BookListBean>> getMerchantOrder(@FieldMap Map<String, Object> params);
    //获取退款信息
    @FormUrlEncoded
    @POST("index.php?act=member_order&op=refund_details")
    Observable<BaseBean<RefundAfterDetailsBean>> getRefundDetails(@FieldMap Map<String, Object> params);
    //拒绝退款
    @FormUrlEncoded
    @POST("app.php?m=App&c=indent&a=refund_pass")
    Observable<BaseBean<ResultBean>> refundPass(@FieldMap Map<String, Object> params);
    //获取抢单人数
    @FormUrlEncoded
    @POST("app.php?m=app&c=member&a=getRobbingMemberNumber")
    Observable<BaseBean<PredefinedSuccessBean>> getShopRobbingNumber(@FieldMap Map<String, Object> params);
    //取消抢单
    @FormUrlEncoded
    @POST("app.php?m=app&c=member&a=cancelOrder")
    Observable<BaseBean<ResultBean>> cancelShopRobbingNumber(@FieldMap Map<String, Object> params);
    //店铺退款
    @FormUrlEncoded
    @POST("app.php?m=app&c=member&a=refund")
    Observable<BaseBean<ResultBean>> refund(@FieldMap Map<String, Object> params);
    //商家拒绝退款
    @FormUrlEncoded
    @POST("index.php?act=member_order&op=store_order_check")
    Observable<BaseBean<ResultBean>> refuseReason(@FieldMap Map<String, Object> params);
    //拒绝用户退款
    @FormUrlEncoded
    @POST("app.php?m=app&c=member&a=setRefuseRefund")
    Observable<BaseBean<ResultBean>> setRefuseRefund(@FieldMap Map<String, Object> params);
    //获取配送费（由店铺选）
    @FormUrlEncoded
    @POST("app.php?m=app&c=member&a=getPayMoneyBalance")
    Observable<BaseBean<PayMoneyBalanceBean>> getPayMoneyBalance(@FieldMap Map<String, Object> params);
    //获取退款进度
    @FormUrlEncoded
    @POST("app.php?m=App&c=Member&a=getRefundProgress")
    Observable<BaseBean<FlowerOrderRefundProgressBean>> getRefundProgress(@FieldMap Map<String, Object> params);

    /**
     * 获取我的商户类型
     */
    @FormUrlEncoded
    @POST("index.php?act=agent&op=status")
    Observable<BaseBean<ApplayAgentStatusBean>> getApplayAgentStatus(@FieldMap Map<String, Object> params);



    /**
     * 代理商申请 立即申请
     */
    @FormUrlEncoded
    @POST("index.php?act=agent&op=agent_apply")
    Observable<BaseBean<CooperationProvincialAgentBean>> ApplyCooperationProvincialAgent(@FieldMap Map<String, Object> params);


    /**
     * 获取供货商爱心入驻状态
     */
    @FormUrlEncoded
    @POST("index.php?act=agent&op=store_status")
    Observable<BaseBean<ApplayAgentStatusBean>> getLoveAgentStatus(@FieldMap Map<String, Object> params);

    /**
     * 获取入驻类型
     */
    @FormUrlEncoded
    @POST("index.php?act=agent&op=commodity")
    Observable<BaseBean<GoodsTypeBean>> getLoveGoodsType(@FieldMap Map<String, Object> params);

    /**
     * 提交入驻申请
     */
    @FormUrlEncoded
    @POST("index.php?act=agent&op=store_joinin")
    Observable<BaseBean<ResultBean>> getApplyLoveAgent(@FieldMap Map<String, Object> params);

    /**
     * 余额支付保证金
     */
    @FormUrlEncoded
    @POST("index.php?act=agent&op=paybail")
    Observable<BaseBean<ResultBean>> getApplyLoveYuer(@FieldMap Map<String, Object> params);

    /**
     * 微信支付保证金
     */
    @FormUrlEncoded
    @POST("index.php?act=member_payment&op=wxpaystore")
    Observable<BaseBean<PayBean>> getApplyLoveWeixi(@FieldMap Map<String, Object> params);

    /**
     * 支付宝支付保证金
     */
    @FormUrlEncoded
    @POST("index.php?act=member_payment&op=paystore")
    Observable<BaseBean<PayBean>> getApplyLoveZhifu(@FieldMap Map<String, Object> params);

    /**
       * 我的评论 列表
               */
    @FormUrlEncoded
      @POST("app.php?m=app&c=member&a=getComments")
      Observable<BaseBean<StoreManagementEvaluateBean>> getComments(@FieldMap Map<String, Object> params);

       /**
           * 店铺设置
               */
    @FormUrlEncoded
      @POST("app.php?m=App&c=Store&a=store_manage")
      Observable<BaseBean<StoreSettingBean>> storeManage(@FieldMap Map<String, Object> params);


    /**
     * store_earnings
     * 店铺收入
     */
    @FormUrlEncoded
    @POST("app.php?m=app&c=Store&a=store_earnings")
    Observable<BaseBean<StoreRevenueBean>> shopProfit(@FieldMap Map<String, Object> params);

    /**
      * 申请提现
      */
    @FormUrlEncoded
    @POST("app.php?m=app&c=Withdraw&a=add_withdraw")
    Observable<BaseBean<ResultBean>> add_withdraw(@FieldMap Map<String, Object> params);

    /**
     * 申请提现记录
     */
    @FormUrlEncoded
    @POST("app.php?m=app&c=Withdraw&a=withdraw_record")
    Observable<BaseBean<com.torvelio.yearsculture.ui.templeThirdParties.bean.BalanceDetailBean>> withdraw_record(@FieldMap Map<String, Object> params);

    /**
     * 商户协议
     */
    @FormUrlEncoded
    @POST("index.php?act=document&op=agreement")
    Observable<BaseBean<UserAgreementABean>> xieYiOne(@FieldMap Map<String, Object> params);

    /**
     * 经纪人协议
     */
    @FormUrlEncoded
    @POST("index.php?act=document&op=open")
    Observable<BaseBean<UserAgreementABean>> xieYiTwo(@FieldMap Map<String, Object> params);

    /**
     * 登录三方相关
     */
    /**
     * 查询是否绑定三方账号
     */
    @FormUrlEncoded
    @POST("index.php?act=login&op=is_authen")
    Observable<BaseBean<LoginBangThreeBean>> loginThree(@FieldMap Map<String, Object> params);

    /**
     * 三方注册绑定接口
     */
    @FormUrlEncoded
    @POST("index.php?act=login&op=auth_reg")
    Observable<BaseBean<LoginBangThreeBean>> loginThreePhone(@FieldMap Map<String, Object> params);

}
