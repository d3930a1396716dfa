/*
 * Reward video chain: it sets the shared rewardVideoBusy flag after the base handles a show, and
 * clears it after a close or a failure. The base getReward passes each reward to the game's
 * RewardCallBack.
 */
package ad.fullscreen

import ad.timer.RewardVideoTimerTask
import com.xm.cmycontrol.adsource.IBaseAd
import com.xm.cmycontrol.adsource.IRewardVideoAd

/**
 * 名称： 激励视频广告
 * Busy from a video's show until it closes or fails; the reward reaches the game's RewardCallBack.
 */
class RewardVideoAd : AdSourceChain<IRewardVideoAd>() {

    override fun myAdType(): String {
        return "rewardVideo"
    }

    override fun showSource(adSource: IRewardVideoAd) {
        adSource.showAd()
    }

    override fun onAdShow(adSource: IBaseAd, msg: String) {
        super.onAdShow(adSource, msg)
        // The flag is set on every show report, even one the base ignores because no request was
        // waiting.
        rewardVideoBusy = true
    }

    override fun onAdClose(adSource: IBaseAd, msg: String) {
        super.onAdClose(adSource, msg)
        rewardVideoBusy = false
    }

    override fun onAdFailed(adSource: IBaseAd, errCode: String, errMsg: String) {
        super.onAdFailed(adSource, errCode, errMsg)
        // A load failure also clears the flag, even when no video was playing.
        rewardVideoBusy = false
    }

    override fun startSchedule(seconds: Int, replay: Boolean) {
        schedule(seconds, RewardVideoTimerTask(this))
    }
}
