/*
 * Scheduled task for a native ad control. It preloads through loadAd when loadFirst is true.
 * Otherwise it shows on the game activity under "sdkNativeTime".
 */
package ad.timer

import com.xm.cmycontrol.CMYSDK
import com.xm.cmycontrol.adsource.INativeAd
import com.xm.cmycontrol.control.IAdControl

class NativeTimerTask(
    private val multiNativeControl: IAdControl<INativeAd>,
    private val loadFirst: Boolean
) : Runnable {
    override fun run() {
        if (loadFirst) {
            multiNativeControl.loadAd()
        } else {
            multiNativeControl.showAd(CMYSDK.getGameActivity(), "sdkNativeTime")
        }
    }

}
