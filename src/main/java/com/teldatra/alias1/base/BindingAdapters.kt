/*
 * Lets layouts bind an img URL that Glide loads into the ImageView.
 */
@file:JvmName("BindingAdapters")
package com.teldatra.alias1.base

import android.databinding.BindingAdapter
import android.widget.ImageView
import com.bumptech.glide.Glide

@BindingAdapter("nameSpace:img")
fun setImage(iv: ImageView, url: String) {
    Glide.with(iv.context).load(url).into(iv)
}
