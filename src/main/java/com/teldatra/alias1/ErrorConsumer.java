package com.teldatra.alias1;

import a.a.f.g;

import android.util.Log;

public class ErrorConsumer implements g<Throwable> {
    String tag = "";

    public ErrorConsumer(String tag) {
        this.tag = tag;
    }

    @Override
    public void a(Throwable throwable) throws Exception {
        Log.e(tag, "accept: "+throwable.getMessage() );
    }
}
