package com.xm.cmycontrol.adsource

/**
 * A reward video ad source.
 */
interface IRewardVideoAd : IBaseAd {
    /**
     * Called only once ready; busy lasts from the show to close or failure.
     */
    fun showAd()
}
