package com.xm.cmycontrol.adsource

import android.view.ViewGroup

/**
 * A native ad source.
 */
interface INativeAd : IBaseAd {
    /**
     * Gets the chain's container, already made visible.
     */
    fun showAd(adContainer: ViewGroup)
}
