// Stand-in for the maker's logging utility, which is not served: it logs through android.util.Log.
package com.ym.sdk.utils;

import android.util.Log;

public final class LogUtil {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
