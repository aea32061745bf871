/*
 * Centred dialog showing a watcher's round avatar as its only content; tapping the picture closes
 * it.
 */
package com.teldatra.alias1.dialog

import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import com.teldatra.alias1.util.ImageLoaderUtils
import com.teldatra.api.bean.DetailsEntity

/**
 * A watcher of the room, by their picture; a tap closes it.
 */
class GameDetailsDialog(context: Context, private val details: DetailsEntity) : CenterDialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ImageView is built in code, so no layout file is needed.
        val avatar = ImageView(context)
        // No picture gives a null URL to the loader.
        ImageLoaderUtils.loadRoundImage(context, details.avatar_picture?.url, avatar)
        avatar.setOnClickListener { dismiss() }
        setContentView(avatar)
    }
}
