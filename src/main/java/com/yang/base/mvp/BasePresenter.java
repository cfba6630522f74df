package com.yang.base.mvp;

/**
 * 所有Presenter接口的根接口
 */
public interface BasePresenter {
}
