/*
 * Writes debug-level logcat messages under the fixed tag Logger.
 */
package com.teldatra.alias1.util;

import android.util.Log;

public class Logger {
    public static void log(String message) {
        Log.d("Logger", message);
    }
}
