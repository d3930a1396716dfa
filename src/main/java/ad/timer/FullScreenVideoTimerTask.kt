/*
 * Timer task for full-screen video. It first clears AdTimer.fullScreenLoading. It then shows on
 * the game activity with ad point "time". While the game activity is stopped, it instead calls
 * startSchedule with the chain's own time and replay true.
 */
package ad.timer

import ad.fullscreen.AdSourceChain
import com.xm.cmycontrol.CMYSDK
import com.xm.cmycontrol.adsource.IFullScreenVideoAd
import com.ym.sdk.utils.LogUtil

class FullScreenVideoTimerTask(private val fullScreenVideo: AdSourceChain<IFullScreenVideoAd>)
    : Runnable {

    override fun run() {
        AdTimer.fullScreenLoading = false
        if (CMYSDK.getGameActivityIsStop()) {
            LogUtil.e("cmy", "full screen video timer doing failed: ${CMYSDK.getGameActivityIsStop()}")
            fullScreenVideo.startSchedule(fullScreenVideo.time, true)
        } else {
            LogUtil.d("cmy", "full screen video doing $fullScreenVideo")
            fullScreenVideo.showAd(CMYSDK.getGameActivity(), "time")
        }
    }

}
