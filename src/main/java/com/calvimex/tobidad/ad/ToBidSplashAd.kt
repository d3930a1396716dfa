/*
 * Shows a WindMill splash ad inside a full-window RelativeLayout overlay that is attached to the
 * activity's decor view. All setup happens in init, which builds the overlay and the WMSplashAd
 * with its listener, so loadAd does nothing. showAd then loads and shows the ad into that overlay.
 * Load, present, click, failure and close are forwarded to the AdLifecycle, and on close an
 * optional splash eye is animated into the content view by SplashZoomOutManager. Both failure and
 * close remove the overlay.
 */
package com.calvimex.tobidad.ad

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.calvimex.tobidad.AD_SOURCE_NAME
import com.calvimex.tobidad.getErrCode
import com.calvimex.tobidad.getErrMsg
import com.calvimex.tobidad.getHigherECpmAdInfo
import com.calvimex.tobidad.getReportJson
import com.calvimex.tobidad.splash.SplashZoomOutManager
import com.windmill.sdk.WindMillError
import com.windmill.sdk.models.AdInfo
import com.windmill.sdk.splash.IWMSplashEyeAd
import com.windmill.sdk.splash.WMSplashAd
import com.windmill.sdk.splash.WMSplashAdListener
import com.windmill.sdk.splash.WMSplashAdRequest
import com.windmill.sdk.splash.WMSplashEyeAdListener
import com.xm.cmycontrol.adsource.AdLifecycle
import com.xm.cmycontrol.adsource.ISplashAd
import com.ym.sdk.utils.LogUtil

class ToBidSplashAd : ISplashAd {

    private var adLifecycle: AdLifecycle? = null
    private var mActivity: Activity? = null
    private var splashAd: WMSplashAd? = null
    private var splashContainer: ViewGroup? = null
    private var posId: String = ""

    /**
     * Set when a load succeeds and sent with onAdShow.
     */
    private var reportJson: String = ""

    override fun loadAd() {
    }

    override fun showAd(activity: Activity, adContainer: ViewGroup) {
        // The activity and container arguments are ignored; the ad is loaded and shown into the
        // overlay from init, and before init splashAd is null so nothing happens.
        splashAd?.loadAdAndShow(splashContainer)
    }

    override fun getPosId(): String {
        return posId
    }

    override fun getADSourceName(): String {
        return AD_SOURCE_NAME
    }

    override fun init(activity: Activity, adLifecycle: AdLifecycle, posId: String) {
        this.adLifecycle = adLifecycle
        mActivity = activity
        this.posId = posId

        // The overlay is attached to the window at init time, before any ad has loaded.
        initSplashAd()
    }

    private fun initSplashAd() {

        initViewGroup()
        // Uses a fixed user id "0" and no options map.
        val request = WMSplashAdRequest(posId, "0", null)

        splashAd = WMSplashAd(mActivity, request, object : WMSplashAdListener {

            override fun onSplashAdSuccessPresent(adInfo: AdInfo?) {
                LogUtil.i("tobid", "splash ad show")
                adLifecycle?.onAdShow(this@ToBidSplashAd, reportJson)
            }

            override fun onSplashAdSuccessLoad(adPosId: String?) {
                val adDataList = splashAd?.checkValidAdCaches()
                // A null cache list is treated as an empty list before ranking.
                val higherECpmAdInfo = (adDataList ?: emptyList()).getHigherECpmAdInfo()
                reportJson = higherECpmAdInfo.getReportJson()
                LogUtil.i("tobid", "splash ad load success, reportECpm = $reportJson")
                adLifecycle?.onAdReady(this@ToBidSplashAd, reportJson)
            }

            override fun onSplashAdFailToLoad(windMillError: WindMillError, adPosId: String?) {
                val errCode = windMillError.getErrCode()
                val errMsg = windMillError.getErrMsg()
                LogUtil.i("tobid", "splash ad load failed, errCode = $errCode, errMsg = $errMsg")
                adLifecycle?.onAdFailed(this@ToBidSplashAd, errCode, errMsg)
                // On failure, the overlay is emptied, hidden and taken off the decor view so it stops
                // covering the activity.
                removeSplash()
            }

            override fun onSplashAdClicked(adInfo: AdInfo?) {
                LogUtil.i("tobid", "splash ad clicked")
                adLifecycle?.onAdClick(this@ToBidSplashAd)
            }

            override fun onSplashClosed(adInfo: AdInfo?, splashEyeAd: IWMSplashEyeAd?) {
                LogUtil.i("tobid", "splash ad closed")
                adLifecycle?.onAdClose(this@ToBidSplashAd)
                // The splash eye, if the SDK hands one, is shown; the overlay is removed the same way.
                showSplashEyeAd(splashEyeAd)
                removeSplash()
            }
        })
    }

    private fun showSplashEyeAd(splashEyeAd: IWMSplashEyeAd?) {
        if (splashEyeAd == null) {
            return
        }

        // The listener drives the small-window zoom: the animation starts in onAnimationStart, and
        // cleanup happens in onAdDismiss.
        splashEyeAd.show(mActivity, null, object : WMSplashEyeAdListener {
            override fun onAnimationStart(view: View) {
                // Without an activity no zoom animation runs, and onFinished is never called from
                // here.
                mActivity?.let { activity ->
                    val manager = SplashZoomOutManager.getInstance(mActivity)
                    //设置小窗大小
                    val size = splashEyeAd.getSuggestedSize(mActivity)
                    // With no suggested size, no size is set on the manager.
                    size?.run {
                        //size为[width, height]
                        manager.setSplashEyeAdViewSize(size[0], size[1])
                    }
                    // android.R.id.content is the activity's content view; it is cast to ViewGroup
                    // and passed as both parent arguments of startZoomOut.
                    val contentView = activity.findViewById<View>(android.R.id.content)
                    val contentParent = contentView as ViewGroup
                    manager.startZoomOut(view, contentParent, contentParent, object : SplashZoomOutManager.AnimationCallBack {
                        override fun animationStart(animationTime: Int) {
                        }

                        override fun animationEnd() {
                            // The eye ad is told it is finished only after the zoom animation
                            // ends.
                            splashEyeAd.onFinished()
                        }
                    })
                }
            }

            override fun onAdDismiss(isJump: Boolean) {
                // The manager's shared data is cleared before the small window is destroyed.
                SplashZoomOutManager.getInstance(mActivity).clearStaticData()
                //关闭小窗
                splashEyeAd.destroy()
            }
        })
    }

    private fun initViewGroup() {
        // A new overlay is made on each init, and MATCH_PARENT makes it cover the whole window.
        splashContainer = RelativeLayout(mActivity)
        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        ((mActivity?.window?.decorView) as? ViewGroup)?.addView(splashContainer, layoutParams)
    }

    private fun removeSplash() {
        // Called on both load failure and close; a later call finds no children and no parent, so
        // it only sets GONE again.
        splashContainer?.run {
            // Views are removed and the container hidden and detached, so overlays don't pile up.
            removeAllViews()
            visibility = View.GONE
            (parent as? ViewGroup)?.removeView(this)
        }
    }
}
