package com.teldatra.alias1.business.search

import com.teldatra.alias1.util.ToastUtils
import io.reactivex.functions.Consumer

// Shows the no-results message when the search request fails.
internal object SearchErrorHandler : Consumer<Throwable> {
    /**
     * Every failure shows the same toast; the throwable is never read.
     */
    override fun accept(throwable: Throwable?) {
        ToastUtils.showToast("没有符合条件的商品")

    }
}
