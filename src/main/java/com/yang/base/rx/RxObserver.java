/*
 * Adapts RxJava's Observer so subclasses receive the subscription, each value and a single error
 * string. Server errors raised by RxResult keep their message. Any other throwable is logged and
 * mapped by type to a fixed message.
 */
package com.yang.base.rx;

import android.util.Log;

import com.google.gson.JsonParseException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * 统一的请求回调
 * <p>
 * Errors reach _onError as text: the server's message unchanged, or a readable network error.
 */
public abstract class RxObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
        _onSubscribe(d);
    }

    @Override
    public void onNext(T t) {
        _onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        // A ServerException is not logged; a null or empty message falls back to the generic
        // failure text.
        if (e instanceof RxResult.ServerException) {
            String msg = e.getMessage();
            _onError(msg == null || msg.isEmpty() ? "请求失败" : msg);
            return;
        }
        Log.w("RxObserver", "request failed", e);
        // The specific IOException subclasses are tested before the plain IOException branch,
        // which would otherwise catch them.
        if (e instanceof SocketTimeoutException) {
            _onError("网络连接超时，请稍后重试");
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            _onError("网络连接失败，请检查网络");
        } else if (e instanceof HttpException) {
            // Example: a 404 response reaches _onError as 服务器异常（404）.
            _onError("服务器异常（" + ((HttpException) e).code() + "）");
        } else if (e instanceof JsonParseException) {
            _onError("数据解析错误");
        } else if (e instanceof IOException) {
            _onError("网络异常，请稍后重试");
        } else {
            _onError("请求失败");
        }
    }

    /**
     * Completion needs no handling; subclasses learn everything through _onNext and _onError.
     */
    @Override
    public void onComplete() {
    }

    protected abstract void _onSubscribe(Disposable d);

    protected abstract void _onNext(T t);

    protected abstract void _onError(String msg);
}
