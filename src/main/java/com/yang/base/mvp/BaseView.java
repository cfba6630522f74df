package com.yang.base.mvp;

/**
 * 所有View接口的根接口
 */
public interface BaseView {

    /**
     * 请求失败时的提示
     *
     * @param msg the server's message as sent, or a readable network error
     */
    void showErrorMsg(String msg);
}
