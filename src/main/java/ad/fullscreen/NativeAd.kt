/*
 * Native chain: showSource makes the container visible and has the current source show into it. A
 * null container leaves the one from the constructor in place. Sources reload after a failure, as
 * the base default allows.
 */
package ad.fullscreen

import ad.timer.NativeTimerTask
import android.view.View
import android.view.ViewGroup
import com.xm.cmycontrol.adsource.INativeAd
import com.xm.cmycontrol.control.Position

/**
 * 名称： 信息流广告
 * Shows the current source's loaded ad in the container; timed tasks preload and show.
 */
class NativeAd(private var adContainer: ViewGroup) : AdSourceChain<INativeAd>() {

    override fun myAdType(): String {
        return "native"
    }

    override fun showSource(adSource: INativeAd) {
        adContainer.visibility = View.VISIBLE
        adSource.showAd(adContainer)
    }

    override fun createAdContainer(container: ViewGroup?, adParam: Position?) {
        container?.let {
            adContainer = it
        }
    }

    /**
     * Two tasks, built with true and with false, share one interval, and the next schedule call
     * cancels both.
     */
    override fun startSchedule(seconds: Int, replay: Boolean) {
        schedule(seconds, NativeTimerTask(this, true), NativeTimerTask(this, false))
    }
}
