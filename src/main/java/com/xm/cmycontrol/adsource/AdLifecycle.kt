package com.xm.cmycontrol.adsource

/**
 * What a source reports to its chain; msg carries the source's report, such as its eCPM JSON.
 */
interface AdLifecycle {
    fun onAdReady(adSource: IBaseAd, msg: String)

    fun onAdShow(adSource: IBaseAd, msg: String)

    /**
     * Click and close may leave msg out; it is then empty.
     */
    fun onAdClick(adSource: IBaseAd, msg: String = "")

    fun onAdClose(adSource: IBaseAd, msg: String = "")

    fun onAdFailed(adSource: IBaseAd, errCode: String, errMsg: String)

    fun getReward(adSource: IBaseAd)
}
