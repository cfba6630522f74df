package com.yang.base.base;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * HandlerFactory的默认实现
 * <p>
 * The factory, owned by the screen, keeps the callbacks; each Handler only holds a weak reference
 * to its callback, so a pending message can't keep the screen alive.
 */
public class HandlerFactoryImpl implements HandlerFactory {
    private final Map<Handler.Callback, Handler> mHandlers = new LinkedHashMap<>();

    @Override
    public Handler get(Handler.Callback callback) {
        Handler handler = mHandlers.get(callback);
        if (handler == null) {
            handler = new WeakHandler(callback);
            mHandlers.put(callback, handler);
        }
        return handler;
    }

    @Override
    public void clearAll() {
        for (Handler handler : mHandlers.values()) {
            handler.removeCallbacksAndMessages(null);
        }
        mHandlers.clear();
    }

    private static class WeakHandler extends Handler {
        private final WeakReference<Handler.Callback> mCallback;

        WeakHandler(Handler.Callback callback) {
            super(Looper.getMainLooper());
            mCallback = new WeakReference<>(callback);
        }

        @Override
        public void handleMessage(Message msg) {
            Handler.Callback callback = mCallback.get();
            if (callback != null) {
                callback.handleMessage(msg);
            }
        }
    }
}
