/*
 * Scheduled task that re-shows the banner with ad point "time" unless the shared BannerAd.isHidden
 * flag is set.
 */
package ad.timer

import ad.fullscreen.BannerAd
import com.ym.sdk.utils.LogUtil

class BannerTimerTask(val bannerAd: BannerAd) : Runnable {

    override fun run() {
        if (BannerAd.isHidden) {
            LogUtil.e("cmy", "banner 定时任务跳过，原因 >> 是否已隐藏 = ${BannerAd.isHidden}")
        } else {
            LogUtil.d("cmy", "banner 定时任务执行 $bannerAd")
            bannerAd.showAd(null, "time")
        }
    }
}
