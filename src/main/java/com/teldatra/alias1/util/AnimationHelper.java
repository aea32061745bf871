/*
 * Builds a sideways slide that moves a view from pixel offset start to offset end over seven
 * seconds and keeps it at end afterwards.
 */
package com.teldatra.alias1.util;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class AnimationHelper {
    /**
     * 水平平移动画，时长7秒，结束后保持最终位置
     */
    public static Animation createTranslateAnimation(Context context,int start,int end) {
        Animation translateAnimation = new TranslateAnimation(start, end, 0, 0);
        translateAnimation.setDuration(7000);
        translateAnimation.setFillAfter(true);
        return translateAnimation;
    }

}
