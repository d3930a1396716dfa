/*
 * Full-screen video chain: a ready source shows itself over the activity without a container.
 * startSchedule replaces any earlier timed task with one FullScreenVideoTimerTask, whatever replay
 * says.
 */
package ad.fullscreen

import ad.timer.FullScreenVideoTimerTask
import com.xm.cmycontrol.adsource.IFullScreenVideoAd

/**
 * 名称： 插屏/全屏视频广告
 */
class FullScreenVideoAd : AdSourceChain<IFullScreenVideoAd>() {

    override fun myAdType(): String {
        return "fullScreenVideo"
    }

    override fun showSource(adSource: IFullScreenVideoAd) {
        adSource.showAd()
    }

    override fun startSchedule(seconds: Int, replay: Boolean) {
        schedule(seconds, FullScreenVideoTimerTask(this))
    }
}
