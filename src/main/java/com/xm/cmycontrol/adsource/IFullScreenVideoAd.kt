package com.xm.cmycontrol.adsource

/**
 * A full-screen video ad source.
 */
interface IFullScreenVideoAd : IBaseAd {
    /**
     * The chain calls this only after the source reported ready.
     */
    fun showAd()
}
