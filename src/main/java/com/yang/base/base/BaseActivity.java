package com.yang.base.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.SuperPresenter;

/**
 * BaseActivity
 * <p>
 * MVP页面的基类：onCreate里依次 setLayoutResId(getLayoutId()) → initPresenter() → initView() →
 * requestData()；ButterKnife在initView之前已经绑定好。
 *
 * @param <P> the contract's Presenter; screens without one return null from initPresenter
 */
public abstract class BaseActivity<P extends BasePresenter> extends SuperActivity {
    private P mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutResId(getLayoutId());
        mPresenter = initPresenter();
        initView();
        requestData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the presenter's running requests, so none calls back into this destroyed screen.
        if (mPresenter instanceof SuperPresenter) {
            ((SuperPresenter) mPresenter).detachVM();
        }
    }

    /**
     * 获取initPresenter创建的Presenter（可能为null）
     */
    public P getPresenter() {
        return mPresenter;
    }

    /**
     * 带返回结果的页面跳转，同gotoActivity(targetActivity, data, requestCode)
     */
    protected void startActivityForResult(Class<?> targetActivity, @Nullable Bundle data, int requestCode) {
        gotoActivity(targetActivity, data, requestCode);
    }

    /**
     * 布局id
     */
    public abstract int getLayoutId();

    /**
     * 创建Presenter，没有Presenter的页面返回null
     */
    public abstract P initPresenter();

    /**
     * 初始化View
     */
    public abstract void initView();

    /**
     * 请求数据
     */
    public abstract void requestData();
}
