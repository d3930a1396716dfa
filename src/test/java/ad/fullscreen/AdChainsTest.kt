/*
 * Robolectric tests that drive each chain with its real sources against the windmill SDK, where a
 * load fills only for placement ids that have a windmill.ecpm system property. fill sets that
 * property. The After hook clears every windmill property and both shared flags, because system
 * properties and companion fields outlive a test. Ads are found through the placeholder's "ad" and
 * "close" view tags.
 */
package ad.fullscreen

import ad.timer.BannerTimerTask
import ad.timer.FullScreenVideoTimerTask
import ad.timer.NativeTimerTask
import ad.timer.RewardVideoTimerTask
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.calvimex.tobidad.R
import com.calvimex.tobidad.ad.ToBidBannerAd
import com.calvimex.tobidad.ad.ToBidInsertAd
import com.calvimex.tobidad.ad.ToBidNativeAd
import com.calvimex.tobidad.ad.ToBidRewardVideo
import com.calvimex.tobidad.ad.ToBidSplashAd
import com.xm.cmycontrol.CMYSDK
import com.xm.cmycontrol.callback.RewardCallBack
import com.xm.cmycontrol.callback.SplashCallBack
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AdChainsTest {
    /**
     * setup brings the activity to resumed, so views added to its content attach to a window and
     * the placeholder's onShow fires.
     */
    private val controller = Robolectric.buildActivity(Activity::class.java).setup()
    private val activity = controller.get()
    /**
     * The container becomes the content view, so content holds one child before any full-screen ad
     * and two while one is shown.
     */
    private val container = FrameLayout(activity).also { activity.setContentView(it) }
    private val content = activity.findViewById<ViewGroup>(android.R.id.content)

    @After
    fun clearFills() {
        System.getProperties().stringPropertyNames().filter { it.startsWith("windmill.") }
            .forEach { System.clearProperty(it) }
        BannerAd.isHidden = false
        AdSourceChain.rewardVideoBusy = false
    }

    /**
     * The value is a comma-separated list of eCPMs, one cached ad each; a placement without it
     * fails to load with error 204.
     */
    private fun fill(posId: String, ecpms: String) = System.setProperty("windmill.ecpm.$posId", ecpms)

    /**
     * Searches the whole window, so it finds an ad whatever parent it was added to.
     */
    private fun shownAd(): ViewGroup? = activity.window.decorView.findViewWithTag("ad")

    /**
     * The close control removes the placeholder from its parent before the close callback runs.
     */
    private fun tapClose() = activity.window.decorView.findViewWithTag<View>("close").performClick()

    @Test
    fun initFollowsTheGameActivityStopAndStart() {
        CMYSDK.init(activity)
        assertSame(activity, CMYSDK.getGameActivity())
        assertFalse(CMYSDK.getGameActivityIsStop())
        // Pausing and then stopping reaches onActivityStopped for this activity; start clears the
        // flag again.
        controller.pause().stop()
        assertTrue(CMYSDK.getGameActivityIsStop())
        controller.start()
        assertFalse(CMYSDK.getGameActivityIsStop())
    }

    @Test
    fun splashPassesANoFillSourceToTheNextAndFailsOnceEverySourceFails() {
        // Only s2 fills, so s1 fails and the chain passes on to s2 within this one showAd call,
        // since the SDK calls listeners at once.
        fill("s2", "50")
        val events = ArrayList<String>()
        val callBack = object : SplashCallBack {
            override fun onAdShow() { events.add("show") }
            override fun onAdClose() { events.add("close") }
            override fun onAdFailed() { events.add("failed") }
        }
        val splash = SplashAd(container, callBack)
        splash.addAdSource(activity, ToBidSplashAd(), "s1")
        splash.addAdSource(activity, ToBidSplashAd(), "s2")
        splash.showAd(activity, "start")
        assertEquals(listOf("show"), events)
        assertTrue(ShadowLog.getLogsForTag("cmy").any { it.msg.startsWith("splash oncall: point = start,") })
        tapClose()
        assertEquals(listOf("show", "close"), events)

        // Neither s3 nor s4 has a fill, so both fail and the game hears failed exactly once.
        val failing = SplashAd(container, callBack)
        failing.addAdSource(activity, ToBidSplashAd(), "s3")
        failing.addAdSource(activity, ToBidSplashAd(), "s4")
        failing.showAd(activity, "start")
        assertEquals(listOf("show", "close", "failed"), events)

        // With no sources and a GONE container, the game still hears one failed, and the container
        // stays GONE.
        val hidden = FrameLayout(activity).apply { visibility = View.GONE }
        SplashAd(hidden, callBack).showAd(activity, "start")
        assertEquals(listOf("show", "close", "failed", "failed"), events)
        assertEquals(View.GONE, hidden.visibility)
    }

    @Test
    fun bannerShowsTheReadySourceWithItsECpmReportAndSkipsTimedShowsWhileHidden() {
        // b2 caches two ads, and the report expected carries 120.5, the higher and the first of
        // the two.
        fill("b2", "120.5,80")
        val banner = BannerAd(container)
        banner.addAdSource(activity, ToBidBannerAd(), "b1")
        banner.addAdSource(activity, ToBidBannerAd(), "b2")
        // No showAd is called: the timed task requests the show itself.
        BannerTimerTask(banner).run()
        assertEquals(View.VISIBLE, container.visibility)
        // One child: b1 had no fill, so only b2's banner was added.
        assertEquals(1, container.childCount)
        val report = """posId = b2 {"showEcpm":"120.5"}"""
        val logs = ShadowLog.getLogsForTag("cmy").map { it.msg }
        // The ready line has an empty point, so it was logged before the task's show set the point
        // to time.
        assertTrue(logs.contains("banner ready: point = , source = c, $report"))
        assertTrue(logs.contains("banner show: point = time, source = c, $report"))

        banner.hideAd()
        BannerTimerTask(banner).run()
        // After hideAd, a timed task does not make the container visible again, unlike the first
        // run.
        assertEquals(View.GONE, container.visibility)
    }

    @Test
    fun interstitialPassesANoFillSourceAndShowsTheNextWithItsECpm() {
        // i1 has no fill and i2 caches 300 and 90; the text shown carries 300, the eCpm that the
        // source passed to show.
        fill("i2", "300,90")
        val interstitial = FullScreenVideoAd()
        interstitial.addAdSource(activity, ToBidInsertAd(), "i1")
        interstitial.addAdSource(activity, ToBidInsertAd(), "i2")
        interstitial.showAd(activity, "level")
        assertEquals("Interstitial ad, eCpm 300", (shownAd()!!.getChildAt(0) as TextView).text)
        tapClose()
        // The close control took the placeholder out of the content, so no view tagged ad is left.
        assertNull(shownAd())
    }

    @Test
    fun timedFullScreenShowWaitsWhileTheGameActivityIsStopped() {
        CMYSDK.init(activity)
        fill("i3", "10")
        val interstitial = FullScreenVideoAd()
        interstitial.addAdSource(activity, ToBidInsertAd(), "i3")
        // The interval is long enough that no scheduled task fires during the test; the tasks are
        // run by hand instead.
        interstitial.startSchedule(600, false)
        controller.pause().stop()
        FullScreenVideoTimerTask(interstitial).run()
        // While the game activity is stopped, the task adds nothing.
        assertNull(shownAd())
        controller.start()
        FullScreenVideoTimerTask(interstitial).run()
        // The test's container plus the interstitial added over the content once the activity has
        // started.
        assertEquals(2, content.childCount)
    }

    @Test
    fun rewardVideoRewardsTheGameAndDefersTimedShowsWhileBusy() {
        CMYSDK.init(activity)
        fill("r1", "55")
        var rewards = 0
        val reward = RewardVideoAd()
        reward.addRewardCallBack(object : RewardCallBack {
            override fun onReward() { rewards++ }
        })
        reward.addAdSource(activity, ToBidRewardVideo(), "r1")
        reward.startSchedule(600, false)
        reward.showAd(activity, "coins")
        // Set from onAdShow, which the placeholder fires on attach inside this showAd call.
        assertTrue(AdSourceChain.rewardVideoBusy)
        RewardVideoTimerTask(reward).run()
        // The timed task adds no second video while busy, so content holds only the container and
        // the one video.
        assertEquals(2, content.childCount)
        tapClose()
        // After the close the game has exactly one reward, busy is clear, and only the container
        // is left.
        assertEquals(1, rewards)
        assertFalse(AdSourceChain.rewardVideoBusy)
        assertEquals(1, content.childCount)
    }

    @Test
    fun nativeShowsExpressAndSelfRenderedAdsAndDislikeClearsTheContainer() {
        fill("n1", "20")
        // n1 is marked express; n2 has no such property and renders into the native_ad layout,
        // whose views the test reads below.
        System.setProperty("windmill.express.n1", "true")
        val express = NativeAd(container)
        express.addAdSource(activity, ToBidNativeAd(), "n1")
        express.showAd(activity, "feed")
        assertEquals("Native ad", (shownAd()!!.getChildAt(0) as TextView).text)
        tapClose()
        // Closing the express ad empties the container.
        assertEquals(0, container.childCount)

        fill("n2", "30")
        val selfRendered = NativeAd(container)
        selfRendered.addAdSource(activity, ToBidNativeAd(), "n2")
        // No showAd: the two timed tasks alone, first true then false, bring the self-rendered ad
        // into the container.
        NativeTimerTask(selfRendered, true).run()
        NativeTimerTask(selfRendered, false).run()
        assertEquals("Native ad", container.findViewById<TextView>(R.id.native_title).text)
        // The desc carries 30, the eCPM of n2's one cached ad.
        assertEquals("eCPM 30", container.findViewById<TextView>(R.id.native_desc).text)
    }
}
