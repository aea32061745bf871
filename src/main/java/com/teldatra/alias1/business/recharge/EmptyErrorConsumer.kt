package com.teldatra.alias1.business.recharge

import io.reactivex.functions.Consumer

/**
 * Passing this handler stops RxJava raising OnErrorNotImplementedException; errors are dropped.
 */
internal object EmptyErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        // errors from the event stream are ignored
    }
}
