package com.xm.cmycontrol.control

import android.app.Activity
import android.view.ViewGroup
import com.xm.cmycontrol.adsource.IBaseAd
import com.xm.cmycontrol.callback.RewardCallBack

/**
 * The control surface of one ad kind's chain of sources.
 */
interface IAdControl<T : IBaseAd> {
    /**
     * Shows the current source, trying each other source once if it fails.
     */
    fun showAd(activity: Activity?, adPoint: String)

    /** Shows the source of that name. */
    fun showAd(activity: Activity?, adPoint: String, adSource: String)

    fun loadAd()

    fun hideAd()

    fun createAdContainer(container: ViewGroup?, adParam: Position?)

    /**
     * A chain keeps one callback; a later call replaces it.
     */
    fun addRewardCallBack(callBack: RewardCallBack)

    /** Repeats timed shows every [seconds]; a running timed task calls it again, replay true, to defer. */
    fun startSchedule(seconds: Int, replay: Boolean)
}
