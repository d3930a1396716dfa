package ad.fullscreen

import ad.selector.CallbackHolder
import ad.selector.RoundRobinSelector
import ad.timer.AdTimer
import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import com.xm.cmycontrol.adsource.AdLifecycle
import com.xm.cmycontrol.adsource.IBaseAd
import com.xm.cmycontrol.callback.RewardCallBack
import com.xm.cmycontrol.control.IAdControl
import com.xm.cmycontrol.control.Position
import com.ym.sdk.utils.LogUtil
import java.util.concurrent.ScheduledFuture

/**
 * 名称： 广告源链
 * The sources of one ad kind, in order, and the lifecycle that they report to. A request shows the
 * current source once it is ready; a source that fails passes to the next, each once a request;
 * after a show the selector mode picks the source of the next request.
 */
abstract class AdSourceChain<T : IBaseAd> : IAdControl<T>, AdLifecycle {

    /**
     * Shared by every chain: one flag for the process, set by RewardVideoAd.
     */
    companion object {
        /** True while a reward video plays. */
        @Volatile
        var rewardVideoBusy = false
    }

    private val adSources = ArrayList<T>()
    private var currIndex = 0

    // true once a source is ready, false once it failed; no entry while it loads
    private val readyStates = HashMap<IBaseAd, Boolean>()
    /**
     * True from showAd until a show or until every source has failed; ready and failed reports act
     * only while it is set.
     */
    private var waitingShow = false
    /**
     * Sources that failed during the current request; showAd resets it.
     */
    private var failCount = 0
    private var rewardCallBack: RewardCallBack? = null
    /**
     * Futures of the last schedule call, cancelled by the next.
     */
    private var scheduled: List<ScheduledFuture<*>> = emptyList()

    /** Round robin unless the caller assigns another mode. */
    val selectorMode = CallbackHolder().apply { callback = RoundRobinSelector() }
    var proportionalModeParameters: List<String> = emptyList()
    var adPoint = ""
    var mActivity: Activity? = null
    var time = 0

    val adSourceNames: List<String> get() = adSources.map { it.getADSourceName() }
    val currAdSource: T? get() = adSources.getOrNull(currIndex)
    val currAdSourceName: String get() = currAdSource?.getADSourceName() ?: ""

    /** False where sources load once, at init, and can't load again after a failure. */
    protected open val sourcesReload = true

    abstract fun myAdType(): String

    protected open fun showSource(adSource: T) {}

    fun addAdSource(activity: Activity, adSource: T, posId: String) {
        adSources.add(adSource)
        // Added before init: a source may report ready or failed from init, and must then already
        // match currAdSource.
        adSource.init(activity, this, posId)
    }

    fun chooseAdSource(isFail: Boolean) {
        currIndex = selectorMode.callback.selectIndex(currIndex, adSources.size, isFail, proportionalModeParameters)
    }

    fun reportEvent(event: String, posId: String, msg: String = "") {
        LogUtil.i("cmy", "${myAdType()} $event: point = $adPoint, source = $currAdSourceName, posId = $posId $msg")
    }

    // Timed calls come from AdTimer's threads: the chain and its views work on the main thread.
    protected fun onMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else Handler(Looper.getMainLooper()).post(block)
    }

    // A new schedule, or a deferral from a running task, replaces the chain's tasks.
    protected fun schedule(seconds: Int, vararg tasks: Runnable) {
        time = seconds
        // cancel(false) lets a running task finish, so a task that defers by rescheduling isn't
        // interrupted by its own call.
        scheduled.forEach { it.cancel(false) }
        scheduled = tasks.map { AdTimer.schedule(it, seconds.toLong()) }
    }

    override fun showAd(activity: Activity?, adPoint: String) = onMain {
        this.adPoint = adPoint
        failCount = 0
        waitingShow = true
        reportEvent("oncall", currAdSource?.getPosId() ?: "")
        showCurrent()
    }

    // Other chains than the splash show their current source.
    override fun showAd(activity: Activity?, adPoint: String, adSource: String) = showAd(activity, adPoint)

    override fun loadAd() = onMain { currAdSource?.loadAd() }

    override fun hideAd() {}

    override fun createAdContainer(container: ViewGroup?, adParam: Position?) {}

    override fun addRewardCallBack(callBack: RewardCallBack) {
        rewardCallBack = callBack
    }

    private fun showCurrent() {
        val adSource = currAdSource ?: return
        when {
            readyStates[adSource] == true -> showSource(adSource)
            // A failed source that can load again goes to the else branch and reloads; one that
            // can't is skipped.
            readyStates[adSource] == false && !sourcesReload -> nextSource()
            else -> adSource.loadAd()
        }
    }

    private fun nextSource() {
        // Each source gets one try: with 3 sources the third failure makes failCount 3 and the
        // request ends.
        if (++failCount < adSources.size) {
            chooseAdSource(true)
            showCurrent()
        } else {
            waitingShow = false
        }
    }

    override fun onAdReady(adSource: IBaseAd, msg: String) {
        reportEvent("ready", adSource.getPosId(), msg)
        readyStates[adSource] = true
        // A report from any other source only records its state.
        if (waitingShow && adSource === currAdSource) showCurrent()
    }

    override fun onAdShow(adSource: IBaseAd, msg: String) {
        reportEvent("show", adSource.getPosId(), msg)
        // Shows that no request waits for leave the selector where it is.
        if (waitingShow) {
            waitingShow = false
            // A reloading source's ad is used up by its show.
            if (sourcesReload) readyStates.remove(adSource)
            chooseAdSource(false)
        }
    }

    override fun onAdClick(adSource: IBaseAd, msg: String) {
        reportEvent("click", adSource.getPosId(), msg)
    }

    override fun onAdClose(adSource: IBaseAd, msg: String) {
        reportEvent("close", adSource.getPosId(), msg)
    }

    override fun onAdFailed(adSource: IBaseAd, errCode: String, errMsg: String) {
        reportEvent("failed", adSource.getPosId(), "$errCode $errMsg")
        // Kept as false; a reloading source is loaded again by the next showCurrent.
        readyStates[adSource] = false
        if (waitingShow && adSource === currAdSource) nextSource()
    }

    override fun getReward(adSource: IBaseAd) {
        reportEvent("reward", adSource.getPosId())
        rewardCallBack?.onReward()
    }
}
