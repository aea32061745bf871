/*
 * Logs each throwable's message at error level under the tag given to the constructor, for use as
 * an RxJava error consumer.
 */
package com.teldatra.alias1;

import io.reactivex.functions.Consumer;

import android.util.Log;

public class ErrorConsumer implements Consumer<Throwable> {
    String tag = "";

    public ErrorConsumer(String tag) {
        this.tag = tag;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        Log.e(tag, "accept: "+throwable.getMessage() );
    }
}
