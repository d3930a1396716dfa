// Stand-in for the WindMill ad SDK's native ads (see com/windmill/sdk/WindMill.kt). A load gives
// one ad a cached eCPM, up to the request's count; windmill.express.<placement id>=true makes them
// express ads (a placeholder view of their own), otherwise the renderer draws them in the
// container. The dislike control is the placeholder's close control.
package com.windmill.sdk.natives

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import com.windmill.sdk.WMAdRequest
import com.windmill.sdk.WindMillError
import com.windmill.sdk.loadFill
import com.windmill.sdk.models.AdInfo
import com.windmill.sdk.noFill
import com.windmill.sdk.placeholder
import com.windmill.sdk.word

class WMNativeAdRequest(placementId: String, userId: String?, val adCount: Int, options: Map<String, Any>?)
    : WMAdRequest(placementId, userId, options)

class WMNativeAdContainer(context: Context?) : FrameLayout(context)

/** What connectAdToView asks of a self-rendered ad's renderer: a view, then that view filled. */
interface WMNativeAdRender {
    fun createView(context: Context): View
    fun renderAdView(view: View, adData: WMNativeAdData)
}

class WMNativeAd(private val activity: Activity?, private val request: WMNativeAdRequest) {
    private var caches: List<AdInfo> = emptyList()

    var nativeADDataList: List<WMNativeAdData>? = null
        private set

    fun checkValidAdCaches(): List<AdInfo> = caches

    fun loadAd(listener: NativeAdLoadListener) {
        val id = request.placementId
        val fill = loadFill(id) ?: return listener.onError(noFill(id), id)
        caches = fill
        val express = System.getProperty("windmill.express.$id").toBoolean()
        nativeADDataList = fill.take(request.adCount).map { WMNativeAdData(activity, it, express) }
        listener.onFeedAdLoad(id)
    }

    interface NativeAdLoadListener {
        fun onError(error: WindMillError, placementId: String)
        fun onFeedAdLoad(placementId: String)
    }
}

class WMNativeAdData(private val context: Context?, private val adInfo: AdInfo, val isExpressAd: Boolean) {
    private var listener: NativeAdInteractionListener? = null
    private var dislikeCallback: DislikeInteractionCallback? = null

    val title = "Native ad"
    val desc = "eCPM ${adInfo.eCPM}"

    var expressAdView: View? = null
        private set

    fun setInteractionListener(listener: NativeAdInteractionListener) {
        this.listener = listener
    }

    fun setDislikeInteractionCallback(activity: Activity?, callback: DislikeInteractionCallback) {
        dislikeCallback = callback
    }

    fun render() {
        val view = adView(word(context!!, title))
        expressAdView = view
        listener?.onADRenderSuccess(adInfo, view, MATCH_PARENT.toFloat(), MATCH_PARENT.toFloat())
    }

    fun connectAdToView(activity: Activity?, container: WMNativeAdContainer, render: WMNativeAdRender) {
        val view = render.createView(container.context)
        render.renderAdView(view, this)
        container.removeAllViews()
        container.addView(adView(view))
    }

    private fun adView(body: View) = placeholder(body, { listener?.onADExposed(adInfo) },
        { listener?.onADClicked(adInfo) }, { dislikeCallback?.onSelected(0, "dislike", false) })

    interface NativeAdInteractionListener {
        fun onADExposed(adInfo: AdInfo)
        fun onADClicked(adInfo: AdInfo)
        fun onADRenderSuccess(adInfo: AdInfo, adView: View, width: Float, height: Float)
        fun onADError(adInfo: AdInfo, windMillError: WindMillError)
    }

    interface DislikeInteractionCallback {
        fun onSelected(position: Int, value: String?, enforce: Boolean)
        fun onShow()
        fun onCancel()
    }
}
