/*
 * Wraps a WindMill banner view behind IBannerAd and forwards its events to an AdLifecycle. init
 * stores the activity, lifecycle and position id, then creates the view and starts loading right
 * away, so loadAd has nothing to do. On load success, the cached ad list goes through
 * getHigherECpmAdInfo and then getReportJson. The resulting string is passed to onAdReady, and
 * again to onAdShow. showAd attaches the view only if it reports ready, and it keeps the container
 * it was given so that load errors and close events can clear it.
 */
package com.calvimex.tobidad.ad

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.calvimex.tobidad.AD_SOURCE_NAME
import com.calvimex.tobidad.R
import com.calvimex.tobidad.TAG
import com.calvimex.tobidad.USER_ID
import com.calvimex.tobidad.getErrCode
import com.calvimex.tobidad.getErrMsg
import com.calvimex.tobidad.getHigherECpmAdInfo
import com.calvimex.tobidad.getReportJson
import com.windmill.sdk.WindMillError
import com.windmill.sdk.banner.WMBannerAdListener
import com.windmill.sdk.banner.WMBannerAdRequest
import com.windmill.sdk.banner.WMBannerView
import com.windmill.sdk.models.AdInfo
import com.xm.cmycontrol.adsource.AdLifecycle
import com.xm.cmycontrol.adsource.IBannerAd
import com.ym.sdk.utils.LogUtil

class ToBidBannerAd: IBannerAd {
    private var mActivity: Activity? = null
    private var mBannerView: WMBannerView? = null
    private var posId = ""
    private var adLifecycle: AdLifecycle? = null
    /**
     * Empty until the first successful load. onAdShown reports whatever value this holds at that
     * moment.
     */
    private var reportJson = ""
    /**
     * Null until showAd runs, so a load error before then has no container to clear or hide.
     */
    private var adContainer: ViewGroup? = null

    override fun getPosId(): String = posId

    override fun getADSourceName(): String = AD_SOURCE_NAME

    override fun init(activity: Activity, adLifecycle: AdLifecycle, posId: String) {
        this.posId = posId
        this.adLifecycle = adLifecycle
        mActivity = activity
        initBanner()
    }

    /**
     * Empty because init already starts the load. Calling this does not request a new banner.
     */
    override fun loadAd() {

    }

    override fun showAd(adContainer: ViewGroup) {
        this.adContainer = adContainer
        val bannerView = mBannerView
        // If the banner is missing or not ready, nothing happens and the container keeps its
        // current children.
        if (bannerView != null && bannerView.isReady) {
            mActivity?.let {
                adContainer.setBackgroundColor(ContextCompat.getColor(it, R.color.white))
            }
            // The container is cleared first so that it holds only this banner.
            adContainer.removeAllViews()
            adContainer.addView(bannerView)
        }
    }

    /**
     * Reads mActivity and posId, so init must set both before calling this.
     */
    private fun initBanner() {
        mBannerView = WMBannerView(mActivity)
        mBannerView?.let {
            it.setAdListener(object : WMBannerAdListener {
                override fun onAdLoadSuccess(adPosId: String?) {
                    val list = mBannerView?.checkValidAdCaches().orEmpty()
                    val bestAd = list.getHigherECpmAdInfo()
                    reportJson = bestAd.getReportJson()
                    LogUtil.i(TAG, "banner load success, reportECpm = $reportJson")
                    adLifecycle?.onAdReady(this@ToBidBannerAd, reportJson)
                }

                override fun onAdLoadError(error: WindMillError?, adPosId: String?) {
                    val errCode = error.getErrCode()
                    val errMsg = error.getErrMsg()
                    LogUtil.e(TAG, "banner 广告加载失败 errCode = $errCode, $errMsg")
                    adLifecycle?.onAdFailed(this@ToBidBannerAd, errCode, errMsg)
                    adContainer?.removeAllViews()
                    // INVISIBLE hides the container but keeps its layout space.
                    adContainer?.visibility = View.INVISIBLE
                }

                override fun onAdShown(adInfo: AdInfo?) {
                    LogUtil.i(TAG, "banner show")
                    adLifecycle?.onAdShow(this@ToBidBannerAd, reportJson)
                }

                // The auto-refresh callbacks are empty, so refreshes and refresh failures never
                // reach the lifecycle.
                override fun onAdAutoRefreshed(adInfo: AdInfo?) {
                }

                override fun onAdAutoRefreshFail(error: WindMillError?, adPosId: String?) {
                }

                override fun onAdClicked(adInfo: AdInfo?) {
                    LogUtil.i(TAG, "banner clicked")
                    adLifecycle?.onAdClick(this@ToBidBannerAd)
                }

                override fun onAdClosed(adInfo: AdInfo?) {
                    LogUtil.i(TAG, "banner closed")
                    adLifecycle?.onAdClose(this@ToBidBannerAd)
                    adContainer?.removeAllViews()
                }
            })
        }
        mBannerView?.setAutoAnimation(true)
        mBannerView?.loadAd(
            WMBannerAdRequest(
                posId,
                USER_ID,
                mapOf("user_id" to USER_ID)
            )
        )
    }

}
