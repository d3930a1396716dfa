// Stand-in for the WindMill ad SDK's reward video (see com/windmill/sdk/WindMill.kt): closing the
// shown video ends its play, rewards it, then closes it.
package com.windmill.sdk.reward

import android.app.Activity
import com.windmill.sdk.WMAdRequest
import com.windmill.sdk.WMFullScreenAd
import com.windmill.sdk.WindMillError
import com.windmill.sdk.models.AdInfo

class WMRewardAdRequest(placementId: String, userId: String?, options: Map<String, Any>?)
    : WMAdRequest(placementId, userId, options)

class WMRewardInfo

interface WMRewardAdListener {
    fun onVideoAdLoadSuccess(placementId: String)
    fun onVideoAdLoadError(error: WindMillError, placementId: String)
    fun onVideoAdPlayStart(adInfo: AdInfo?)
    fun onVideoAdPlayError(error: WindMillError, placementId: String)
    fun onVideoAdPlayEnd(adInfo: AdInfo?)
    fun onVideoAdClicked(adInfo: AdInfo?)
    fun onVideoAdClosed(adInfo: AdInfo?)
    fun onVideoRewarded(adInfo: AdInfo?, rewardInfo: WMRewardInfo?)
}

class WMRewardAd(activity: Activity?, request: WMRewardAdRequest) : WMFullScreenAd(request, "Reward video") {
    private var listener: WMRewardAdListener? = null

    fun setRewardedAdListener(listener: WMRewardAdListener) {
        this.listener = listener
    }

    override fun onLoadSuccess(placementId: String) {
        listener?.onVideoAdLoadSuccess(placementId)
    }

    override fun onLoadError(error: WindMillError, placementId: String) {
        listener?.onVideoAdLoadError(error, placementId)
    }

    override fun onPlayError(error: WindMillError, placementId: String) {
        listener?.onVideoAdPlayError(error, placementId)
    }

    override fun onPlayStart(adInfo: AdInfo) {
        listener?.onVideoAdPlayStart(adInfo)
    }

    override fun onClicked(adInfo: AdInfo) {
        listener?.onVideoAdClicked(adInfo)
    }

    override fun onClosed(adInfo: AdInfo) {
        listener?.onVideoAdPlayEnd(adInfo)
        listener?.onVideoRewarded(adInfo, WMRewardInfo())
        listener?.onVideoAdClosed(adInfo)
    }
}
