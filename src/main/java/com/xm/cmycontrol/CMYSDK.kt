/*
 * Keeps the game activity passed to init and tracks whether it is stopped, using activity
 * lifecycle callbacks registered on its application. Only start and stop events of that same
 * activity change the flag. Both fields are volatile so that callers on other threads read current
 * values.
 */
package com.xm.cmycontrol

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * 名称： 广告库入口
 * The game calls init with its activity; the timed tasks then ask for that activity and whether
 * it is stopped (in the background).
 */
object CMYSDK {
    @Volatile
    private var gameActivity: Activity? = null

    @Volatile
    private var gameActivityIsStop = false

    /**
     * The stop flag is not reset here, so it keeps its last value until the new activity starts or
     * stops.
     */
    fun init(activity: Activity) {
        gameActivity = activity
        activity.application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) {
                // Compared by identity, so other activities starting or stopping leave the flag
                // alone.
                if (activity === gameActivity) gameActivityIsStop = false
            }

            override fun onActivityStopped(activity: Activity) {
                if (activity === gameActivity) gameActivityIsStop = true
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    fun getGameActivity(): Activity? = gameActivity

    fun getGameActivityIsStop(): Boolean = gameActivityIsStop
}
