/*
 * Checks how RxUtils.wrapRestCall turns a stream of ResponseBean into a stream of their data. A
 * state of 0 passes the data on, or a single space when data is absent. Any other state becomes an
 * error carrying the message, and errors from upstream pass through unchanged. Schedulers are
 * swapped in `@Before` so `test()` observes everything at once, and restored in `@After`.
 */
package com.teldatra.api.net;

import static org.junit.Assert.assertEquals;

import com.teldatra.api.bean.ResponseBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import io.reactivex.Observable;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class RxUtilsTest {

    @Before
    public void runOnThisThread() {
        // Any use of the io or main-thread scheduler now runs on the calling thread, so `test()`
        // already holds every result when it returns.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void reset() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /**
     * The parameterized type makes Gson parse "data" as `type`, such as String. A raw ResponseBean
     * would leave it untyped.
     */
    private static <T> ResponseBean<T> response(String json, Class<?> type) {
        return new com.google.gson.Gson().fromJson(json,
                com.google.gson.reflect.TypeToken.getParameterized(ResponseBean.class, type).getType());
    }

    @Test
    public void stateZeroPassesTheDataOn() {
        ResponseBean<String> ok = response("{\"state\":0,\"data\":\"MONTH\"}", String.class);
        RxUtils.wrapRestCall(Observable.just(ok)).test().assertResult("MONTH");
    }

    @Test
    public void missingDataBecomesOneSpace() {
        ResponseBean<String> empty = response("{\"state\":0}", String.class);
        // One space, not null; RxJava 2 streams cannot carry null items.
        RxUtils.wrapRestCall(Observable.just(empty)).test().assertResult(" ");
    }

    @Test
    public void anyOtherStateBecomesAnErrorCarryingTheMessage() {
        // 30004 stands for any nonzero state; the message must come through as the error's
        // message.
        ResponseBean<String> refused = response("{\"state\":30004,\"message\":\"金币不足\"}", String.class);
        TestObserver<String> observer = RxUtils.wrapRestCall(Observable.just(refused)).test();
        observer.assertNoValues().assertError(Exception.class);
        assertEquals("金币不足", observer.errors().get(0).getMessage());
    }

    @Test
    public void aStreamErrorPassesOnUnchanged() {
        IOException down = new IOException("no route");
        RxUtils.wrapRestCall(Observable.<ResponseBean<String>>error(down)).test().assertError(down);
    }
}
