// Stand-in for the WindMill ad SDK's banner (see com/windmill/sdk/WindMill.kt): the view itself
// holds the placeholder once loaded, and reports it shown when it is attached to a window.
package com.windmill.sdk.banner

import android.content.Context
import android.widget.FrameLayout
import com.windmill.sdk.WMAdRequest
import com.windmill.sdk.WindMillError
import com.windmill.sdk.loadFill
import com.windmill.sdk.models.AdInfo
import com.windmill.sdk.noFill
import com.windmill.sdk.placeholder
import com.windmill.sdk.word

class WMBannerAdRequest(placementId: String, userId: String?, options: Map<String, Any>?)
    : WMAdRequest(placementId, userId, options)

interface WMBannerAdListener {
    fun onAdLoadSuccess(adPosId: String?)
    fun onAdLoadError(error: WindMillError?, adPosId: String?)
    fun onAdShown(adInfo: AdInfo?)
    fun onAdAutoRefreshed(adInfo: AdInfo?)
    fun onAdAutoRefreshFail(error: WindMillError?, adPosId: String?)
    fun onAdClicked(adInfo: AdInfo?)
    fun onAdClosed(adInfo: AdInfo?)
}

class WMBannerView(context: Context?) : FrameLayout(context) {
    private var listener: WMBannerAdListener? = null
    private var caches: List<AdInfo> = emptyList()

    val isReady: Boolean get() = caches.isNotEmpty()

    fun checkValidAdCaches(): List<AdInfo> = caches

    fun setAdListener(listener: WMBannerAdListener) {
        this.listener = listener
    }

    fun setAutoAnimation(autoAnimation: Boolean) {}

    fun loadAd(request: WMBannerAdRequest) {
        val fill = loadFill(request.placementId)
        if (fill == null) {
            listener?.onAdLoadError(noFill(request.placementId), request.placementId)
            return
        }
        caches = fill
        val ad = fill.first()
        removeAllViews()
        addView(placeholder(word(context, "Banner ad"), { listener?.onAdShown(ad) },
            { listener?.onAdClicked(ad) }, { listener?.onAdClosed(ad) }))
        listener?.onAdLoadSuccess(request.placementId)
    }
}
