// Stand-in for the WindMill ad SDK's interstitial (see com/windmill/sdk/WindMill.kt).
package com.windmill.sdk.interstitial

import android.app.Activity
import com.windmill.sdk.WMAdRequest
import com.windmill.sdk.WMFullScreenAd
import com.windmill.sdk.WindMillError
import com.windmill.sdk.models.AdInfo

class WMInterstitialAdRequest(placementId: String, userId: String?, options: Map<String, Any>?)
    : WMAdRequest(placementId, userId, options)

interface WMInterstitialAdListener {
    fun onInterstitialAdLoadSuccess(adPosId: String?)
    fun onInterstitialAdPlayStart(adInfo: AdInfo?)
    fun onInterstitialAdPlayEnd(adInfo: AdInfo?)
    fun onInterstitialAdClicked(adInfo: AdInfo?)
    fun onInterstitialAdClosed(adInfo: AdInfo?)
    fun onInterstitialAdLoadError(error: WindMillError?, adPosId: String?)
    fun onInterstitialAdPlayError(error: WindMillError?, adPosId: String?)
}

class WMInterstitialAd(activity: Activity?, request: WMInterstitialAdRequest)
    : WMFullScreenAd(request, "Interstitial ad") {
    private var listener: WMInterstitialAdListener? = null

    fun setInterstitialAdListener(listener: WMInterstitialAdListener) {
        this.listener = listener
    }

    override fun onLoadSuccess(placementId: String) {
        listener?.onInterstitialAdLoadSuccess(placementId)
    }

    override fun onLoadError(error: WindMillError, placementId: String) {
        listener?.onInterstitialAdLoadError(error, placementId)
    }

    override fun onPlayError(error: WindMillError, placementId: String) {
        listener?.onInterstitialAdPlayError(error, placementId)
    }

    override fun onPlayStart(adInfo: AdInfo) {
        listener?.onInterstitialAdPlayStart(adInfo)
    }

    override fun onClicked(adInfo: AdInfo) {
        listener?.onInterstitialAdClicked(adInfo)
    }

    override fun onClosed(adInfo: AdInfo) {
        listener?.onInterstitialAdPlayEnd(adInfo)
        listener?.onInterstitialAdClosed(adInfo)
    }
}
