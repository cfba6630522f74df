package com.yang.base.rx;

import com.yang.base.bean.BaseBean;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 统一处理接口返回的BaseBean
 */
public class RxResult {

    /**
     * Unwraps the payload of a success (code 200). A failure becomes an error whose message is
     * the server's msg, unchanged, so RxObserver._onError gets it as sent. The request runs on the
     * io thread and the result is delivered on the Android main thread.
     * <p>
     * RxJava can't emit null. BaseBean's Gson adapter fills a missing payload with an empty T, so
     * only an envelope built another way can still hold null; as T is not known here, that case
     * becomes an error carrying the envelope's msg (or "暂无数据").
     */
    public static <T> ObservableTransformer<BaseBean<T>, T> handleResult() {
        return upstream -> upstream
                .flatMap(bean -> {
                    if (!bean.isSuccess()) {
                        return Observable.<T>error(new ServerException(bean.getMsg()));
                    }
                    if (bean.getDatas() == null) {
                        String msg = bean.getMsg();
                        return Observable.<T>error(new ServerException(msg == null || msg.isEmpty() ? "暂无数据" : msg));
                    }
                    return Observable.just(bean.getDatas());
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 服务器返回的错误（code不是200），message是服务器的msg
     */
    public static class ServerException extends RuntimeException {
        public ServerException(String msg) {
            super(msg);
        }
    }
}
