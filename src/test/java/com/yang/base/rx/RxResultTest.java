package com.yang.base.rx;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yang.base.bean.BaseBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.ConnectException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * RxResult on envelopes read the way Retrofit's Gson converter reads them.
 */
@RunWith(RobolectricTestRunner.class)
public class RxResultTest {

    static class Payload {
        String name;
    }

    private final List<Payload> next = new ArrayList<>();
    private final List<String> errors = new ArrayList<>();

    @Before
    public void runInline() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void reset() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private void deliver(Observable<BaseBean<Payload>> source) {
        source.compose(RxResult.handleResult()).subscribe(new RxObserver<Payload>() {
            @Override
            protected void _onSubscribe(Disposable d) {
            }

            @Override
            protected void _onNext(Payload payload) {
                next.add(payload);
            }

            @Override
            protected void _onError(String msg) {
                errors.add(msg);
            }
        });
    }

    private void deliver(String json) throws IOException {
        BaseBean<Payload> bean = new Gson().getAdapter(new TypeToken<BaseBean<Payload>>() {
        }).fromJson(json);
        deliver(Observable.just(bean));
    }

    @Test
    public void successUnwrapsThePayload() throws IOException {
        deliver("{\"code\":200,\"msg\":\"\",\"datas\":{\"name\":\"茶具\"}}");
        assertEquals(1, next.size());
        assertEquals("茶具", next.get(0).name);
        assertTrue(errors.isEmpty());
    }

    @Test
    public void failurePassesTheServerMessageUnchanged() throws IOException {
        // ApiService.LOGIN_FAIL: the views compare it literally to log the user out.
        deliver("{\"code\":400,\"msg\":\"账号已在其他设备登录\",\"datas\":{}}");
        assertTrue(next.isEmpty());
        assertEquals(1, errors.size());
        assertEquals("账号已在其他设备登录", errors.get(0));
    }

    @Test
    public void emptyPayloadArrivesAsAnEmptyInstance() throws IOException {
        deliver("{\"code\":200,\"msg\":\"\",\"datas\":null}");
        deliver("{\"code\":200,\"msg\":\"\"}");
        assertEquals(2, next.size());
        assertNotNull(next.get(0));
        assertNotNull(next.get(1));
        assertTrue(errors.isEmpty());
    }

    @Test
    public void networkErrorBecomesReadableText() {
        deliver(Observable.error(new ConnectException("Failed to connect to /127.0.0.1:1")));
        assertEquals(1, errors.size());
        assertEquals("网络连接失败，请检查网络", errors.get(0));
    }
}
