/*
 * Timer task for reward video. It first clears AdTimer.rewardLoading. It then shows on the game
 * activity with ad point "time", but only when both conditions below allow it.
 */
package ad.timer

import ad.fullscreen.AdSourceChain
import com.xm.cmycontrol.CMYSDK
import com.xm.cmycontrol.adsource.IRewardVideoAd
import com.ym.sdk.utils.LogUtil

class RewardVideoTimerTask(private val rewardVideo: AdSourceChain<IRewardVideoAd>)
    : Runnable {

    override fun run() {
        AdTimer.rewardLoading = false
        /*
         * 两个条件：
         *      条件1：CMY>>activity不处于不可见状态（即正常状态，游戏在前台运行）
         *      条件2：没有正在播放的激励视频
         * 满足了这两个条件时才能放行定时任务
         */
        if (CMYSDK.getGameActivityIsStop() || AdSourceChain.rewardVideoBusy) {
            LogUtil.e("cmy", "reward video timer doing failed: " +
                    "${CMYSDK.getGameActivityIsStop()}, ${AdSourceChain.rewardVideoBusy}")
            // A skipped run is not dropped. It asks the chain to schedule again, with its own time
            // and replay set.
            rewardVideo.startSchedule(rewardVideo.time, true)
        } else {
            LogUtil.d("cmy", "reward video doing by $rewardVideo")
            rewardVideo.showAd(CMYSDK.getGameActivity(), "time")
        }
    }

}
