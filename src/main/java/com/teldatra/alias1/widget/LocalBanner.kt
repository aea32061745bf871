package com.teldatra.alias1.widget

import android.content.Context
import android.util.AttributeSet
import com.youth.banner.Banner

/**
 * The app's banner, as its layouts name it.
 */
class LocalBanner(context: Context, attrs: AttributeSet?) : Banner(context, attrs)
