/*
 * Converts dp to whole pixels using the system display density, rounding half up: 3 dp at density
 * 1.5 gives 4.5 + 0.5 = 5.
 */
package com.teldatra.alias1.util;

import android.content.res.Resources;

public class DensityUtil {
    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
