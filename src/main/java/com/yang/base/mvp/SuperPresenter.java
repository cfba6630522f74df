package com.yang.base.mvp;

import com.yang.base.base.SuperActivity;
import com.yang.base.base.SuperFragment;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * SuperPresenter
 * <p>
 * 所有Presenter的基类，持有View和Model，管理Rx订阅和loading弹窗；
 *
 * @param <V> the contract's View
 * @param <M> the contract's Repository
 */
public abstract class SuperPresenter<V extends BaseView, M extends BaseModel> {
    protected V mView;
    protected M mModel;
    // 请求的订阅，View销毁时一起取消
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * 绑定View和Model
     */
    public void setVM(V view, M model) {
        mView = view;
        mModel = model;
    }

    /**
     * View和Model都还在时才发请求
     */
    public boolean isVMNotNull() {
        return mView != null && mModel != null;
    }

    /**
     * 保存订阅，detachVM时取消
     */
    public void addRxManager(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    /**
     * 显示loading弹窗（View是SuperActivity或SuperFragment时）
     */
    public void showDialog() {
        if (mView instanceof SuperActivity) {
            ((SuperActivity) mView).showLoadingDialog();
        } else if (mView instanceof SuperFragment) {
            ((SuperFragment) mView).showLoadingDialog();
        }
    }

    /**
     * 关闭loading弹窗
     */
    public void dismissDialog() {
        if (mView instanceof SuperActivity) {
            ((SuperActivity) mView).dismissLoadingDialog();
        } else if (mView instanceof SuperFragment) {
            ((SuperFragment) mView).dismissLoadingDialog();
        }
    }

    /**
     * 把错误信息原样交给View
     */
    public void showErrorMsg(String msg) {
        if (mView != null) {
            mView.showErrorMsg(msg);
        }
    }

    /**
     * Called by BaseActivity/BaseFragment when the view is destroyed: running requests are
     * disposed, so no callback reaches the dead view, and isVMNotNull becomes false.
     */
    public void detachVM() {
        mCompositeDisposable.clear();
        mView = null;
        mModel = null;
    }
}
