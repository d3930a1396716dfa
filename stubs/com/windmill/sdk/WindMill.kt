// Stand-in for the WindMill ad SDK, an ad service that is not rebuilt here: no networking and no
// real ads. A placement fills only when the system property windmill.ecpm.<placement id> holds
// the comma-separated eCPMs of the ads that it caches; what is shown is a plain placeholder view.
// Listeners are called on the calling thread, at once.
package com.windmill.sdk

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.TextView
import com.windmill.sdk.models.AdInfo

class WindMillError(val errorCode: Int, val message: String)

open class WMAdRequest(val placementId: String, val userId: String?, val options: Map<String, Any>?)

/** The ads that a load caches: one a value of the placement's setting, null when it has none. */
internal fun loadFill(placementId: String): List<AdInfo>? =
    System.getProperty("windmill.ecpm.$placementId")?.split(",")?.map { AdInfo(it.trim()) }

internal fun noFill(placementId: String) = WindMillError(204, "no fill for placement $placementId")

internal fun word(context: Context, text: String): View = TextView(context).apply {
    this.text = text
    textSize = 20f
    gravity = Gravity.CENTER
    setTextColor(Color.WHITE)
}

/**
 * The ad as shown: [body] on a solid blue panel (tag "ad"), which a tap clicks, and a close
 * control (tag "close") that removes it. [onShow] runs once it is attached to a window.
 */
internal fun placeholder(body: View, onShow: () -> Unit, onClick: () -> Unit, onClose: () -> Unit): View {
    val ad = FrameLayout(body.context)
    ad.tag = "ad"
    ad.setBackgroundColor(Color.rgb(21, 101, 192))
    ad.addView(body, MATCH_PARENT, MATCH_PARENT)
    ad.setOnClickListener { onClick() }
    val close = TextView(body.context)
    close.tag = "close"
    close.text = "Close"
    close.setTextColor(Color.BLACK)
    close.setBackgroundColor(Color.rgb(255, 193, 7))
    close.setPadding(24, 12, 24, 12)
    close.setOnClickListener {
        (ad.parent as? ViewGroup)?.removeView(ad)
        onClose()
    }
    ad.addView(close, FrameLayout.LayoutParams(-2, -2, Gravity.TOP or Gravity.END))
    ad.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) = onShow()

        override fun onViewDetachedFromWindow(v: View) {}
    })
    return ad
}

/**
 * What interstitial and reward video share: a load caches the placement's ads, and a show puts
 * the first over the activity's content, with the eCpm that the show passed.
 */
abstract class WMFullScreenAd(private val request: WMAdRequest, private val name: String) {
    private var caches: List<AdInfo> = emptyList()

    val isReady: Boolean get() = caches.isNotEmpty()

    fun checkValidAdCaches(): List<AdInfo> = caches

    fun loadAd() {
        val fill = loadFill(request.placementId)
        if (fill == null) {
            onLoadError(noFill(request.placementId), request.placementId)
        } else {
            caches = fill
            onLoadSuccess(request.placementId)
        }
    }

    fun show(activity: Activity?, options: Map<String, String>?) {
        val ad = caches.firstOrNull()
        val content = activity?.findViewById<ViewGroup>(android.R.id.content)
        if (ad == null || content == null) {
            return onPlayError(WindMillError(600, "$name not loaded"), request.placementId)
        }
        caches = emptyList()
        val body = word(content.context, "$name, eCpm ${options?.get("eCpm")}")
        content.addView(placeholder(body, { onPlayStart(ad) }, { onClicked(ad) }, { onClosed(ad) }), MATCH_PARENT, MATCH_PARENT)
    }

    protected abstract fun onLoadSuccess(placementId: String)

    protected abstract fun onLoadError(error: WindMillError, placementId: String)

    protected abstract fun onPlayError(error: WindMillError, placementId: String)

    protected abstract fun onPlayStart(adInfo: AdInfo)

    protected abstract fun onClicked(adInfo: AdInfo)

    protected abstract fun onClosed(adInfo: AdInfo)
}
