/*
 * Drives a splash ad over a chain of ISplashAd sources. showAd either starts from the current
 * source or first rotates the chain to a named source. startRequest then checks that sources
 * exist, stores the Activity and reports "oncall" before the current source fills adContainer. A
 * failure rotates the chain and retries until the failure count reaches the number of sources, and
 * a show resets that count. Load, hide, reward and timer hooks do nothing here.
 */
package ad.fullscreen

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.xm.cmycontrol.adsource.IBaseAd
import com.xm.cmycontrol.adsource.ISplashAd
import com.xm.cmycontrol.callback.RewardCallBack
import com.xm.cmycontrol.callback.SplashCallBack
import com.xm.cmycontrol.control.Position

/**
 * 名称： 开屏广告 启动
 */
class SplashAd(private var adContainer: ViewGroup, val callBack: SplashCallBack)
    : AdSourceChain<ISplashAd>() {

    /**
     * Source name fixed by the latest showAd call. Empty means that any source may be retried
     * after a failure.
     */
    private var pendingChoseSourceName = ""
    /**
     * Failures since the last startRequest or successful show. It is compared with
     * adSourceNames.size to stop retrying.
     */
    private var pendingChoseSourceCount = 0

    override fun myAdType(): String {
        return "splash"
    }


    /**
     *
     *  重置失败次数，记录 Activity 并上报 oncall 事件；没有广告源时返回 false
     */
    fun startRequest(activity: Activity?, adPoint: String): Boolean {
        // Reset before the empty check so that every request starts with a fresh failure budget.
        pendingChoseSourceCount = 0
        if (adSourceNames.size == 0) {
            callBack.onAdFailed()
            return false
        }
        super.adPoint = adPoint
        activity?.let {
            mActivity = it
        }
        // If no current source is set, an empty posId is reported.
        val posId = currAdSource?.getPosId() ?: ""
        reportEvent("oncall", posId)
        return true
    }

    override fun showAd(activity: Activity?, adPoint: String) {
        // Cleared so that later failures may fall back to whichever source the chain picks.
        pendingChoseSourceName = ""
        if (!startRequest(activity, adPoint)) return
        activity?.let {
            showCurrentAd(it)
        }
    }

    override fun showAd(activity: Activity?, adPoint: String, adSource: String) {
        //确定展示广告源
        pendingChoseSourceName = adSource
        if (currAdSourceName != adSource) {
            var find = false

            //在list中找到了其索引
            if (adSourceNames.contains(adSource)) {
                //计算切换N次
                // At most size tries, so a full lap of the list is made once and the loop
                // always ends even if chooseAdSource never lands on the name.
                for (i in adSourceNames.indices) {
                    chooseAdSource(true)//需要切换的广告源
                    if (currAdSourceName == adSource) {
                        find = true
                        break
                    }
                }
            }
            // The name is not in the list, or no rotation reached it, so the call fails without
            // any request.
            if (!find) {
                callBack.onAdFailed()
                return
            }
        }
        if (!startRequest(activity, adPoint)) return
        activity?.let {
            // This checks the source object's own name rather than currAdSourceName before
            // showing. Otherwise it reports failure.
            if (currAdSource?.getADSourceName() == adSource) {
                showCurrentAd(it)
            } else {
                callBack.onAdFailed()
            }
        }
    }

    override fun loadAd() {
    }

    override fun hideAd() {

    }

    private fun showCurrentAd(activity: Activity) {
        //显示广告容器
        adContainer.visibility = View.VISIBLE
        //开始请求广告
        currAdSource?.showAd(activity, adContainer)
    }

    override fun createAdContainer(container: ViewGroup?, adParam: Position?) {
        container?.let {
            adContainer = it
        }
    }


    override fun onAdClick(adSource: IBaseAd, msg: String) {
        super.onAdClick(adSource, msg)
        // A click closes the splash for every source except those named "o" and "bz".
        if (adSource.getADSourceName() != "o" &&
            adSource.getADSourceName() != "bz"
        ) {
            callBack.onAdClose()
        }
    }

    override fun onAdClose(adSource: IBaseAd, msg: String) {
        super.onAdClose(adSource, msg)
        // Moves the chain on with chooseAdSource(true) before the caller hears of the close.
        chooseAdSource(true)
        callBack.onAdClose()
    }


    override fun addRewardCallBack(callBack: RewardCallBack) {
        //广告库 开屏 本设置 视频回调接口
    }

    /**
     * 请求过程中失败
     */
    override fun onAdFailed(adSource: IBaseAd, errCode: String, errMsg: String) {
        super.onAdFailed(adSource, errCode, errMsg)
        // With three sources, failures one and two rotate and retry. The third gives 3 >= 3 and
        // reports onAdFailed.
        pendingChoseSourceCount++
        if (pendingChoseSourceCount >= adSourceNames.size) {
            callBack.onAdFailed()
        } else {
            chooseAdSource(true)
            if (TextUtils.isEmpty(pendingChoseSourceName)) {
                // No source is fixed, so the rotation's pick is retried. mActivity!! throws if no
                // Activity was ever stored by startRequest.
                showCurrentAd(mActivity!!)
            } else if (pendingChoseSourceName == currAdSource?.getADSourceName()) {
                //展示广告源
                showCurrentAd(mActivity!!)
            } else {
                // The rotation landed on a source other than the fixed one. This counts as another
                // failure and rotates again, so the recursion also ends at the source count.
                onAdFailed(adSource, errCode, errMsg)
            }
        }
    }

    override fun onAdShow(adSource: IBaseAd, msg: String) {
        super.onAdShow(adSource, msg)
        // A successful show clears the failure count for the next round.
        pendingChoseSourceCount = 0
        callBack.onAdShow()
    }


    override fun startSchedule(seconds: Int, replay: Boolean) {
        //开屏页面 不进行定时任务
    }

}
