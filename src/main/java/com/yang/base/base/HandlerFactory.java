package com.yang.base.base;

import android.os.Handler;

/**
 * Handler工厂
 */
public interface HandlerFactory {

    /**
     * 获取分发到callback的Handler
     */
    Handler get(Handler.Callback callback);

    /**
     * 移除所有Handler未处理的消息
     */
    void clearAll();
}
