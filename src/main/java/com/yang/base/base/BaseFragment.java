package com.yang.base.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.yang.base.annotation.BindEventBus;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.SuperPresenter;

import org.greenrobot.eventbus.EventBus;

/**
 * BaseFragment
 * <p>
 * MVP Fragment的基类：第一次创建View时依次 inflate getLayoutId() 到rootView → ButterKnife绑定 →
 * initPresenter() → initView() → requestData()。
 *
 * @param <P> the contract's Presenter; fragments without one return null from initPresenter
 */
public abstract class BaseFragment<P extends BasePresenter> extends SuperFragment {
    private P mPresenter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A view destroyed by a ViewPager is created again from the kept rootView, so the screen
        // keeps its state and initView/requestData run only once.
        if (rootView != null) {
            if (rootView.getParent() instanceof ViewGroup) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
            return rootView;
        }
        rootView = inflater.inflate(getLayoutId(), container, false);
        bindRootView(rootView);
        // Same rule as SuperActivity: only a class annotated with BindEventBus is registered.
        if (getClass().isAnnotationPresent(BindEventBus.class) && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mPresenter = initPresenter();
        initView();
        requestData();
        return rootView;
    }

    /**
     * Binds the ButterKnife fields; SuperFragment unbinds mUnbinder in onDestroy.
     */
    protected void bindRootView(View view) {
        mUnbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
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
     * 布局id
     */
    public abstract int getLayoutId();

    /**
     * 创建Presenter，没有Presenter的Fragment返回null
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
