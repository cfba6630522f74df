/*
 * Forwards any object to the subscribers of EventBus's default instance; the private constructor
 * blocks instantiation.
 */
package com.torvelio.yearsculture.utils;

import org.greenrobot.eventbus.EventBus;

/**
 * 说明:EventBus发送数据的帮助类
 */
public final class EventBusUtil {

    private EventBusUtil() {
    }

    /**
     * 发送数据给订阅者
     *
     * @param object 发送数据的实体类对象
     */
    public static void post(Object object) {
        EventBus.getDefault().post(object);

    }

}
