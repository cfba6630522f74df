package com.yang.base.permission;

/**
 * 权限请求结果的回调
 */
public interface PermissionView {

    /**
     * 所有权限都已授予
     */
    void onAuthSuccess();

    /**
     * 有权限被拒绝
     */
    void onAuthFailure();
}
