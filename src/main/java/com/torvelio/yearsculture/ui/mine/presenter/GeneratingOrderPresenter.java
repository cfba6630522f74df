/*
 * Serves the order-building screen with four independent requests to a GeneratingOrderModel:
 * coupon info, order info, coupon choice and a further order call that carries payment fields.
 * Each call is skipped unless isVMNotNull holds. Otherwise it shows a dialog on subscribe and
 * passes the Disposable to addRxManager. On completion it dismisses the dialog and calls the
 * matching view method or mView.showErrorMsg. Apart from the inherited view and model, no fields
 * are kept, so the view supplies every input on each call.
 */
package com.torvelio.yearsculture.ui.mine.presenter;

import com.torvelio.yearsculture.ui.homepage.bean.GeneratingOrdeCunBean;
import com.torvelio.yearsculture.ui.homepage.bean.GeneratingOrderBean;
import com.torvelio.yearsculture.ui.homepage.bean.GeneratingOrderInfoBean;
import com.torvelio.yearsculture.ui.homepage.bean.GeneratingXuan;
import com.torvelio.yearsculture.ui.mine.contract.GeneratingOrderConTract;
import com.torvelio.yearsculture.ui.mine.model.GeneratingOrderModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

public class GeneratingOrderPresenter extends SuperPresenter<GeneratingOrderConTract.View, GeneratingOrderConTract.Repository>
        implements GeneratingOrderConTract.Presenter {
    /**
     * setVM binds the view to a fresh GeneratingOrderModel, which becomes the mModel used by all
     * four requests.
     */
    public GeneratingOrderPresenter(GeneratingOrderConTract.View view) {
        setVM(view, new GeneratingOrderModel());
    }

    @Override
    public void getGeneratingCouponinfo() {
        // If isVMNotNull is false, no coupon request is made and the view gets no callback at all.
        if (isVMNotNull()) {
            mModel.getGeneratingCouponinfo(new RxObserver<GeneratingOrdeCunBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(GeneratingOrdeCunBean bean) {
                    // The dialog closes before the coupon bean is handed to the view.
                    dismissDialog();
                    mView.getGeneratingCouponinfoSucc(bean);
                }

                @Override
                protected void _onError(String message) {
                    dismissDialog();
                    mView.showErrorMsg(message);
                }
            });
        }
    }

    /**
     * The five strings go to the model in declaration order, with pay_money last; they are
     * forwarded as given, with no parsing or null check here.
     */
    @Override
    public void getGeneratingOrderinfo(String store_id, String is_auth, String goods_detail, String card_code,String pay_money) {
        if (isVMNotNull()) {
            mModel.getGeneratingOrderinfo(store_id, is_auth, goods_detail, card_code,pay_money,new RxObserver<GeneratingOrderBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(GeneratingOrderBean bean) {
                    // On success the view gets the GeneratingOrderBean before dismissDialog runs,
                    // while the error path dismisses the dialog first.
                    mView.getGeneratingOrderinfoSucc(bean);
                    dismissDialog();
                }

                @Override
                protected void _onError(String message) {
                    dismissDialog();
                    mView.showErrorMsg(message);
                }
            });
        }
    }

    /**
     * The parameter order differs from getGeneratingOrderinfo: goods_detail and coupon_money come
     * before is_auth, and coupon_id is last. The model call keeps this order, so callers must
     * match it exactly.
     */
    @Override
    public void getGeneratingCouponXuaninfo(String store_id, String goods_detail, String coupon_money, String is_auth,String coupon_id) {
        if (isVMNotNull()) {
            mModel.getGeneratingCouponXuaninfo(store_id, goods_detail, coupon_money, is_auth,coupon_id,new RxObserver<GeneratingXuan>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(GeneratingXuan bean) {
                    // Success is reported through getGeneratingOrderXuaninfoSucc, whose name says
                    // Order even though this request is the coupon one.
                    mView.getGeneratingOrderXuaninfoSucc(bean);
                    dismissDialog();
                }

                @Override
                protected void _onError(String message) {
                    mView.showErrorMsg(message);
                    dismissDialog();
                }
            });
        }
    }

    /**
     * All eight strings pass straight through in declaration order, from card_code to store_id.
     * Because they share the String type, two swapped arguments would compile and be sent as they
     * are.
     */
    @Override
    public void getGeneratingOrderXiainfo(String card_code, String device_num, String game_coin, String money, String need_confirm, String openid,String payway, String store_id) {
        if (isVMNotNull()) {
            mModel.getGeneratingOrderXiainfo(card_code,device_num,game_coin,money, need_confirm,openid, payway,store_id,new RxObserver<GeneratingOrderInfoBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(GeneratingOrderInfoBean bean) {
                    // The view callback runs before dismissDialog, and the error path below uses
                    // the same order.
                    mView.getGeneratingOrderXiaSucc(bean);
                    dismissDialog();
                }

                @Override
                protected void _onError(String message) {
                    mView.showErrorMsg(message);
                    dismissDialog();
                }
            });
        }
    }
}
