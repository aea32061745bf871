/*
 * Unwraps a stream of ResponseBean envelopes into a Single of the payload. The source is
 * subscribed on the io scheduler and its notifications are handled on the Android main thread.
 * flatMap then maps each notification: an item becomes its data or an error, an upstream error is
 * logged and passed on, and completion adds nothing. singleOrError requires exactly one payload,
 * failing with NoSuchElementException when there is none and IllegalArgumentException when there
 * is more than one.
 */
package com.teldatra.api.net;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import android.util.Log;

import com.teldatra.api.bean.ResponseBean;

import java.util.concurrent.Callable;

/**
 * RxUtils
 */

public class RxUtils {

    public static <T> Single<T> wrapRestCall(Observable<ResponseBean<T>> observable) {
        // Because observeOn comes before flatMap, the state check and the logging both run on the
        // main thread.
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<ResponseBean<T>, ObservableSource<? extends T>>() {
                    @Override
                    public ObservableSource<? extends T> apply(ResponseBean<T> tResponseBean) throws Exception {
                        // state 0 is success; any other state turns the message into an error
                        if (tResponseBean.getState() == 0) {
                            // Missing data becomes a one-space string, so Observable.just always receives a
                            // value.
                            if (tResponseBean.getData() == null) tResponseBean.setData((T)" ");
                            return Observable.just(tResponseBean.getData());
                        } else {
                            // This error comes from an inner source, so the onError mapper below
                            // never sees or logs it.
                            return Observable.error(new Exception(tResponseBean.getMessage()));
                        }
                    }
                }, new Function<Throwable, ObservableSource<? extends T>>() {
                    @Override
                    public ObservableSource<? extends T> apply(Throwable throwable) throws Exception {
                        Log.e("API ERROR",throwable.toString());
                        return Observable.error(throwable);
                    }
                }, new Callable<ObservableSource<? extends T>>() {
                    @Override
                    public ObservableSource<? extends T> call() throws Exception {
                        // Completion maps to an empty source, so one item followed by completion
                        // yields exactly the one value singleOrError needs.
                        return Observable.empty();
                    }
                })
                .singleOrError();
    }
}
