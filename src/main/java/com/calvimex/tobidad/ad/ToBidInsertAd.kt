/*
 * Adapts a WindMill interstitial ad to IFullScreenVideoAd. init builds the ad with the position id
 * and user id and registers a listener, but loading starts only when loadAd is called. On load
 * success, the cached ad list goes through getHigherECpmAdInfo. From that result the class keeps
 * an eCPM string, which showAd sends in its options map, and a report string, which goes to
 * onAdReady and onAdShow. Load errors and play errors both end in onAdFailed, while play end is
 * only logged.
 */
package com.calvimex.tobidad.ad

import android.app.Activity
import com.calvimex.tobidad.AD_SOURCE_NAME
import com.calvimex.tobidad.TAG
import com.calvimex.tobidad.USER_ID
import com.calvimex.tobidad.getECpmByAdInfo
import com.calvimex.tobidad.getErrCode
import com.calvimex.tobidad.getErrMsg
import com.calvimex.tobidad.getHigherECpmAdInfo
import com.calvimex.tobidad.getReportJson
import com.windmill.sdk.WindMillError
import com.windmill.sdk.interstitial.WMInterstitialAd
import com.windmill.sdk.interstitial.WMInterstitialAdListener
import com.windmill.sdk.interstitial.WMInterstitialAdRequest
import com.windmill.sdk.models.AdInfo
import com.xm.cmycontrol.adsource.AdLifecycle
import com.xm.cmycontrol.adsource.IFullScreenVideoAd
import com.ym.sdk.utils.LogUtil

class ToBidInsertAd: IFullScreenVideoAd {
    private var posId = ""
    private var interstitialAd: WMInterstitialAd? = null
    private var adLifecycle: AdLifecycle? = null
    private var mActivity: Activity? = null
    private var reportJson = ""
    /**
     * Empty until a load succeeds. showAd before then sends an empty value under the "eCpm" key.
     */
    private var eCPM = ""

    override fun getPosId(): String = posId

    override fun getADSourceName(): String = AD_SOURCE_NAME

    /**
     * initAd reads mActivity and posId, so both are assigned before it runs.
     */
    override fun init(activity: Activity, adLifecycle: AdLifecycle, posId: String) {
        mActivity = activity
        this.adLifecycle = adLifecycle
        this.posId = posId
        initAd()
    }

    /**
     * Does nothing before init, because interstitialAd is still null.
     */
    override fun loadAd() {
        interstitialAd?.loadAd()
    }

    /**
     * Like loadAd, this is a no-op before init. It passes the eCPM saved at the last successful
     * load.
     */
    override fun showAd() {
        LogUtil.i(TAG, "show interstitialAd eCPM = $eCPM")
        interstitialAd?.show(
            mActivity,
            hashMapOf(
                "eCpm" to eCPM
            )
        )
    }

    private fun initAd() {
        interstitialAd = WMInterstitialAd(
            mActivity,
            WMInterstitialAdRequest(
                posId,
                USER_ID,
                mapOf(
                    "user_id" to USER_ID
                )
            )
        )
        interstitialAd?.setInterstitialAdListener(object : WMInterstitialAdListener {
            override fun onInterstitialAdLoadSuccess(adPosId: String?) {
                // orEmpty turns a null cache list into an empty list before the selection.
                val list = interstitialAd?.checkValidAdCaches().orEmpty()
                val bestAd = list.getHigherECpmAdInfo()
                eCPM = bestAd.getECpmByAdInfo()
                reportJson = bestAd.getReportJson()
                LogUtil.i(TAG, "interstitialAd load success, reportECpm = $reportJson")
                adLifecycle?.onAdReady(this@ToBidInsertAd, reportJson)
            }

            override fun onInterstitialAdPlayStart(adInfo: AdInfo?) {
                LogUtil.i(TAG, "interstitialAd on show")
                adLifecycle?.onAdShow(this@ToBidInsertAd, reportJson)
            }

            // Play end only logs. Closing is reported separately by onInterstitialAdClosed.
            override fun onInterstitialAdPlayEnd(adInfo: AdInfo?) {
                LogUtil.i(TAG, "interstitialAd play end")
            }

            override fun onInterstitialAdClicked(adInfo: AdInfo?) {
                LogUtil.i(TAG, "interstitialAd clicked")
                adLifecycle?.onAdClick(this@ToBidInsertAd)
            }

            override fun onInterstitialAdClosed(adInfo: AdInfo?) {
                LogUtil.i(TAG, "interstitialAd close")
                adLifecycle?.onAdClose(this@ToBidInsertAd)
            }

            override fun onInterstitialAdLoadError(error: WindMillError?, adPosId: String?) {
                val errCode = error.getErrCode()
                val errMsg = error.getErrMsg()
                LogUtil.i(TAG, "interstitialAd load error, errCode = $errCode, errMsg = $errMsg")
                adLifecycle?.onAdFailed(this@ToBidInsertAd, errCode, errMsg)
            }

            // Play errors reuse onAdFailed, so the lifecycle receives them the same way as load
            // errors.
            override fun onInterstitialAdPlayError(error: WindMillError?, adPosId: String?) {
                val errCode = error.getErrCode()
                val errMsg = error.getErrMsg()
                LogUtil.i(TAG, "interstitialAd play error, errCode = $errCode, errMsg = $errMsg")
                adLifecycle?.onAdFailed(this@ToBidInsertAd, errCode, errMsg)
            }
        })
    }
}
