// Stand-in for the WindMill ad SDK's splash (see com/windmill/sdk/WindMill.kt): loadAdAndShow
// puts the placeholder in the container given.
package com.windmill.sdk.splash

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import com.windmill.sdk.WMAdRequest
import com.windmill.sdk.WindMillError
import com.windmill.sdk.loadFill
import com.windmill.sdk.models.AdInfo
import com.windmill.sdk.noFill
import com.windmill.sdk.placeholder
import com.windmill.sdk.word

class WMSplashAdRequest(placementId: String, userId: String?, options: Map<String, Any>?)
    : WMAdRequest(placementId, userId, options)

interface WMSplashAdListener {
    fun onSplashAdSuccessPresent(adInfo: AdInfo?)
    fun onSplashAdSuccessLoad(placementId: String?)
    fun onSplashAdFailToLoad(error: WindMillError, placementId: String?)
    fun onSplashAdClicked(adInfo: AdInfo?)
    fun onSplashClosed(adInfo: AdInfo?, splashEyeAd: IWMSplashEyeAd?)
}

/** The small window that a splash may leave after it closes; this stand-in never leaves one. */
interface IWMSplashEyeAd {
    fun show(context: Context?, splashView: View?, listener: WMSplashEyeAdListener)
    fun getSuggestedSize(context: Context?): IntArray?
    fun onFinished()
    fun destroy()
}

interface WMSplashEyeAdListener {
    fun onAnimationStart(view: View)
    fun onAdDismiss(isJump: Boolean)
}

class WMSplashAd(activity: Activity?, private val request: WMSplashAdRequest, private val listener: WMSplashAdListener) {
    private var caches: List<AdInfo> = emptyList()

    fun checkValidAdCaches(): List<AdInfo> = caches

    fun loadAdAndShow(container: ViewGroup?) {
        caches = loadFill(request.placementId)
            ?: return listener.onSplashAdFailToLoad(noFill(request.placementId), request.placementId)
        listener.onSplashAdSuccessLoad(request.placementId)
        val ad = caches.first()
        container?.addView(placeholder(word(container.context, "Splash ad"), { listener.onSplashAdSuccessPresent(ad) },
            { listener.onSplashAdClicked(ad) }, { listener.onSplashClosed(ad, null) }), MATCH_PARENT, MATCH_PARENT)
    }
}
