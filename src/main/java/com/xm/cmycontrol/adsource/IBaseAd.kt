package com.xm.cmycontrol.adsource

import android.app.Activity

/**
 * An ad source: one network's placement, started by its chain with the chain as its lifecycle.
 */
interface IBaseAd {
    /**
     * Called as the chain adds the source; it may report from here.
     */
    fun init(activity: Activity, adLifecycle: AdLifecycle, posId: String)

    fun loadAd()

    fun getPosId(): String

    fun getADSourceName(): String
}
