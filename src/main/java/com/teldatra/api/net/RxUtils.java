package com.teldatra.api.net;

import a.a.a.b.a_2;
import a.a.ab;
import a.a.ag;
import a.a.ak;
import a.a.f.h;
import a.a.m.b_2;

import android.util.Log;

import com.teldatra.api.bean.ResponseBean;

import java.util.concurrent.Callable;

/**
 * RxUtils
 */

public class RxUtils {

    /**
     * Maps a ResponseBean stream to its data. State 0 passes the data on, any other state becomes
     * an Exception carrying the server message, and stream errors are logged and passed on
     * unchanged.
     */
    public static <T> ak<T> wrapRestCall(ab<ResponseBean<T>> observable) {
        return observable
                .c(b_2.b())
                .a(a_2.a())
                .a(new h<ResponseBean<T>, ag<? extends T>>() {
                    @Override
                    public ag<? extends T> apply(ResponseBean<T> tResponseBean) throws Exception {
                        // state 0 is success; any other state turns the message into an error
                        if (tResponseBean.getState() == 0) {
                            // Missing data becomes a one-space string, so ab.a always receives a
                            // value.
                            if (tResponseBean.getData() == null) tResponseBean.setData((T)" ");
                            return ab.a(tResponseBean.getData());
                        } else {
                            return ab.b(new Exception(tResponseBean.getMessage()));
                        }
                    }
                }, new h<Throwable, ag<? extends T>>() {
                    @Override
                    public ag<? extends T> apply(Throwable throwable) throws Exception {
                        // Logged under the "API ERROR" tag, then rethrown as is.
                        Log.e("API ERROR",throwable.toString());
                        return ab.b(throwable);
                    }
                }, new Callable<ag<? extends T>>() {
                    @Override
                    public ag<? extends T> call() throws Exception {
                        return ab.d();
                    }
                })
                .I();
    }
}
