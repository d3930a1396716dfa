package com.xm.cmycontrol.callback

/**
 * What the game is told of its splash.
 */
interface SplashCallBack {
    fun onAdShow()

    fun onAdClose()

    /**
     * Called once a splash request has no source left, as the tests expect.
     */
    fun onAdFailed()
}
