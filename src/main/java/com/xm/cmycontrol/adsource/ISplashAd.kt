package com.xm.cmycontrol.adsource

import android.app.Activity
import android.view.ViewGroup

/**
 * A splash ad source.
 */
interface ISplashAd : IBaseAd {
    /**
     * Unlike the other kinds, its show also takes the activity.
     */
    fun showAd(activity: Activity, adContainer: ViewGroup)
}
