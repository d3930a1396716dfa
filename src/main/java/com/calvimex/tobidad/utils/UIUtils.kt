package com.calvimex.tobidad.utils

import android.content.Context
import android.content.res.Resources

object UIUtils {
    /**
     * The screen width in dp; without a context, the system's display is measured.
     */
    fun getScreenWidthDp(context: Context?): Float {
        val metrics = (context?.resources ?: Resources.getSystem()).displayMetrics
        // Example: 1080 px at density 3.0 gives 360 dp.
        return metrics.widthPixels / metrics.density
    }
}
