package com.yang.base.mvp;

/**
 * 所有Model（契约类中的Repository）的根接口
 */
public interface BaseModel {
}
