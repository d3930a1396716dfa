package com.calvimex.tobidad.splash

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * Moves a finished splash into a small window, of the size that the SDK suggests, at the bottom
 * end of the content.
 */
class SplashZoomOutManager private constructor() {

    interface AnimationCallBack {
        fun animationStart(animationTime: Int)

        fun animationEnd()
    }

    private var eyeWidth = 0
    private var eyeHeight = 0

    fun setSplashEyeAdViewSize(width: Int, height: Int) {
        eyeWidth = width
        eyeHeight = height
    }

    fun startZoomOut(view: View, decorView: ViewGroup, contentParent: ViewGroup, callBack: AnimationCallBack) {
        (view.parent as? ViewGroup)?.removeView(view)
        contentParent.addView(view, FrameLayout.LayoutParams(eyeWidth, eyeHeight, Gravity.BOTTOM or Gravity.END))
        // Grows from the window's size down to its own.
        view.scaleX = decorView.width / eyeWidth.coerceAtLeast(1).toFloat()
        view.scaleY = decorView.height / eyeHeight.coerceAtLeast(1).toFloat()
        callBack.animationStart(ANIMATION_TIME)
        view.animate().scaleX(1f).scaleY(1f).setDuration(ANIMATION_TIME.toLong())
            .withEndAction { callBack.animationEnd() }
    }

    fun clearStaticData() {
        instance = null
    }

    companion object {
        private const val ANIMATION_TIME = 300
        private var instance: SplashZoomOutManager? = null

        fun getInstance(context: Context?): SplashZoomOutManager {
            // The context is not read; one instance lives until clearStaticData.
            return instance ?: SplashZoomOutManager().also { instance = it }
        }
    }
}
