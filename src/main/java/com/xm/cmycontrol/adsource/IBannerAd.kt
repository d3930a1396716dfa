package com.xm.cmycontrol.adsource

import android.view.ViewGroup

/**
 * A banner ad source.
 */
interface IBannerAd : IBaseAd {
    /**
     * The chain makes the container visible before this call.
     */
    fun showAd(adContainer: ViewGroup)
}
