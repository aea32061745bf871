package com.teldatra.alias1.base

import android.databinding.BindingAdapter
import android.widget.ImageView
import com.a.a.l

/**
 * Lets layouts load an image from url into iv through the img attribute.
 */
@BindingAdapter("nameSpace:img")
fun setImage(iv: ImageView, url: String) {
    l.c(iv.context).a(url).a(iv)
}
