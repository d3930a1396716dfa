/*
 * Banner chain: showSource makes the container visible and hands it to the current source, while
 * hideAd sets the shared isHidden flag and hides the container on the main thread. A public showAd
 * clears that flag before the base request. Its sources are never reloaded, so a source that
 * failed once is passed over for the next.
 */
package ad.fullscreen

import ad.timer.BannerTimerTask
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.xm.cmycontrol.adsource.IBannerAd
import com.xm.cmycontrol.control.Position

/**
 * 名称： 横幅广告
 * Shows the current source's banner in the container; timed shows skip while banners are hidden.
 */
class BannerAd(private var adContainer: ViewGroup) : AdSourceChain<IBannerAd>() {

    companion object {
        /**
         * In the companion, so every banner chain shares one flag; volatile so a write on one
         * thread is seen by readers on others.
         */
        @Volatile
        var isHidden = false
    }

    // Banner sources load once, at init.
    override val sourcesReload = false

    override fun myAdType(): String {
        return "banner"
    }

    /**
     * Clears the flag first, so an explicit show ends a hide.
     */
    override fun showAd(activity: Activity?, adPoint: String) {
        isHidden = false
        super.showAd(activity, adPoint)
    }

    override fun showSource(adSource: IBannerAd) {
        adContainer.visibility = View.VISIBLE
        adSource.showAd(adContainer)
    }

    /**
     * The flag changes at once, on the caller's thread, but the view only on the main thread; the
     * banner already in the container stays there.
     */
    override fun hideAd() {
        isHidden = true
        onMain { adContainer.visibility = View.GONE }
    }

    /**
     * A null container keeps the one that was passed to the constructor.
     */
    override fun createAdContainer(container: ViewGroup?, adParam: Position?) {
        container?.let {
            adContainer = it
        }
    }

    /**
     * replay is not read; each call cancels the chain's earlier tasks.
     */
    override fun startSchedule(seconds: Int, replay: Boolean) {
        schedule(seconds, BannerTimerTask(this))
    }
}
