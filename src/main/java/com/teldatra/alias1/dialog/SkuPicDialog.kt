/*
 * Dialog showing the room's gif picture as its only content; a tap on the picture closes it.
 */
package com.teldatra.alias1.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import com.teldatra.alias1.util.ImageLoaderUtils
import com.teldatra.api.bean.SkuRoomEntity

/**
 * The room's doll, as its animated picture; a tap closes it.
 */
class SkuPicDialog(context: Context, themeResId: Int, private val room: SkuRoomEntity) : Dialog(context, themeResId) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val picture = ImageView(context)
        // A room with no gif passes a null URL to the loader.
        ImageLoaderUtils.loadImage(context, room.gif?.url, picture)
        picture.setOnClickListener { dismiss() }
        setContentView(picture)
    }
}
