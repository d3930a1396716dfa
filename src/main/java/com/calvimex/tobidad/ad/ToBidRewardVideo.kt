/*
 * Wraps a WindMill reward video ad behind IRewardVideoAd and forwards its events to the
 * AdLifecycle stored in init. Each loadAd creates a new WMRewardAd, attaches the listener and then
 * starts loading. A successful load records the eCPM and a report string from the valid caches
 * before calling onAdReady. showAd passes that eCPM as a show option and plays only when the SDK
 * says the ad is ready. Playback start, click, close, errors and the reward are each passed on to
 * the lifecycle.
 */
package com.calvimex.tobidad.ad

import android.app.Activity
import com.calvimex.tobidad.AD_SOURCE_NAME
import com.calvimex.tobidad.USER_ID
import com.calvimex.tobidad.getECpmByAdInfo
import com.calvimex.tobidad.getErrCode
import com.calvimex.tobidad.getErrMsg
import com.calvimex.tobidad.getHigherECpmAdInfo
import com.calvimex.tobidad.getReportJson
import com.windmill.sdk.WindMillError
import com.windmill.sdk.models.AdInfo
import com.windmill.sdk.reward.WMRewardAd
import com.windmill.sdk.reward.WMRewardAdListener
import com.windmill.sdk.reward.WMRewardAdRequest
import com.windmill.sdk.reward.WMRewardInfo
import com.xm.cmycontrol.adsource.AdLifecycle
import com.xm.cmycontrol.adsource.IRewardVideoAd
import com.ym.sdk.utils.LogUtil

class ToBidRewardVideo : IRewardVideoAd {

    private var posId: String = ""

    /**
     * Empty until a load succeeds, and it is then sent as the "eCpm" show option.
     */
    private var eCPM = ""
    private var mActivity: Activity? = null
    private var adLifecycle: AdLifecycle? = null

    private var rewardAd: WMRewardAd? = null

    private var reportJson: String = ""

    override fun init(activity: Activity, adLifecycle: AdLifecycle, posId: String) {
        mActivity = activity
        this.adLifecycle = adLifecycle
        this.posId = posId
    }

    override fun loadAd() {
        // The fixed user id goes both in the request argument and in the options map.
        val request = WMRewardAdRequest(posId, USER_ID, mapOf("user_id" to USER_ID))
        // Each call replaces the previous instance, so showAd always uses the ad from the latest
        // load.
        rewardAd = WMRewardAd(mActivity, request)

        // The listener is set before loadAd, so the load result is delivered to it.
        rewardAd?.setRewardedAdListener(object : WMRewardAdListener {
            override fun onVideoAdLoadSuccess(adPosId: String) {
                val adDataList = rewardAd?.checkValidAdCaches()
                // A null cache list is treated as an empty list before ranking.
                val higherECpmAdInfo = (adDataList ?: emptyList()).getHigherECpmAdInfo()
                eCPM = higherECpmAdInfo.getECpmByAdInfo()

                reportJson = higherECpmAdInfo.getReportJson()

                LogUtil.i("tobid", "load reward video success, eCPM = $eCPM, reportECpm = $reportJson")
                adLifecycle?.onAdReady(this@ToBidRewardVideo, reportJson)
            }

            override fun onVideoAdLoadError(windMillError: WindMillError, adPosId: String) {
                val errCode = windMillError.getErrCode()
                val errMsg = windMillError.getErrMsg()
                LogUtil.i("tobid", "load reward video error, errCode = $errCode, errMsg = $errMsg")
                adLifecycle?.onAdFailed(this@ToBidRewardVideo, errCode, errMsg)
            }

            override fun onVideoAdPlayStart(adInfo: AdInfo?) {
                LogUtil.i("tobid", "reward video on show")
                // Reports the string saved at load time, not one taken from the adInfo passed
                // here.
                adLifecycle?.onAdShow(this@ToBidRewardVideo, reportJson)
            }

            override fun onVideoAdPlayError(windMillError: WindMillError, adPosId: String) {
                val errCode = windMillError.getErrCode()
                val errMsg = windMillError.getErrMsg()
                LogUtil.i("tobid", "reward video show error, errCode = $errCode, errMsg = $errMsg")
                adLifecycle?.onAdFailed(this@ToBidRewardVideo, errCode, errMsg)
            }

            // Play end is only logged; close and reward are reported by their own callbacks.
            override fun onVideoAdPlayEnd(adInfo: AdInfo?) {
                LogUtil.i("tobid", "reward video play end")
            }

            override fun onVideoAdClicked(adInfo: AdInfo?) {
                LogUtil.i("tobid", "reward video clicked")
                adLifecycle?.onAdClick(this@ToBidRewardVideo)
            }

            override fun onVideoAdClosed(adInfo: AdInfo?) {
                LogUtil.i("tobid", "reward video closed")
                adLifecycle?.onAdClose(this@ToBidRewardVideo)
            }

            override fun onVideoRewarded(adInfo: AdInfo?, rewardInfo: WMRewardInfo?) {
                LogUtil.i("tobid", "reward video on reward")
                adLifecycle?.getReward(this@ToBidRewardVideo)
            }
        })

        rewardAd?.loadAd()
    }

    override fun showAd() {
        LogUtil.i("tobid", "show reward video, eCPM = $eCPM")
        val options: MutableMap<String, String> = HashMap()
        options["eCpm"] = eCPM

        // With no loaded ad or an ad that is not ready, nothing is shown and no lifecycle callback
        // runs.
        rewardAd?.let {
            if (it.isReady) {
                it.show(mActivity, options)
            }
        }
    }

    override fun getPosId(): String {
        return posId
    }

    override fun getADSourceName(): String {
        return AD_SOURCE_NAME
    }
}
