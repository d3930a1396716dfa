/*
 * Robolectric tests of three helpers. SameDayChecker compares two millisecond strings by local
 * calendar day and year. ScreenUtils.getAllViews lists an activity's views depth first below the
 * decor view. DexClassScanner lists the app's APK and finds no class names when that file cannot
 * be opened.
 */
package app

import app.ui.ScreenUtils
import app.util.dex.DexClassScanner
import app.util.dex.SameDayChecker
import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import dalvik.system.DexFile
import java.io.IOException
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class UtilsTest {

    @Test
    fun sameDayCheckerComparesTheLocalDateAndYear() {
        // Builds a local time at minute 0 as a decimal millisecond string; seconds and
        // milliseconds keep the clock's current values, which cannot change the day.
        fun millis(year: Int, month: Int, day: Int, hour: Int) =
            Calendar.getInstance().apply { set(year, month, day, hour, 0) }.timeInMillis.toString()
        // Hours 23 and 1 of one day are the same day; hour 1 and the previous day's hour 23, only
        // two hours apart, are not.
        assertTrue(SameDayChecker.isSameDay(millis(2024, Calendar.MARCH, 5, 23), millis(2024, Calendar.MARCH, 5, 1)))
        assertFalse(SameDayChecker.isSameDay(millis(2024, Calendar.MARCH, 5, 1), millis(2024, Calendar.MARCH, 4, 23)))
        // 5 March 2024 and 6 March 2023 are both day 65 of their year.
        assertFalse(SameDayChecker.isSameDay(millis(2024, Calendar.MARCH, 5, 12), millis(2023, Calendar.MARCH, 6, 12)))
    }

    @Test
    fun getAllViewsListsEveryViewBelowTheRootDepthFirst() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val layout = LinearLayout(activity)
        val first = TextView(activity)
        val second = TextView(activity)
        layout.addView(first)
        layout.addView(second)
        activity.setContentView(layout)

        // The list may hold views above the layout, so the check starts at layout's index and
        // expects the parent before its two children, in order.
        val views = ScreenUtils.getAllViews(activity)
        val index = views.indexOf(layout)
        assertEquals(listOf(layout, first, second), views.subList(index, index + 3))
        // The root itself is not listed.
        assertFalse(views.contains(activity.window.decorView))
    }

    // Robolectric's DexFile reads no file; this one fails to open one, as for an unreadable APK.
    @Implements(DexFile::class)
    class UnreadableDexFile {
        /**
         * Replaces the DexFile(String) constructor, so every attempt to open an APK throws
         * IOException.
         */
        @Implementation
        fun __constructor__(fileName: String): Unit = throw IOException("cannot read $fileName")
    }

    @Test
    @Config(shadows = [UnreadableDexFile::class])
    fun dexClassScannerListsTheAppApkAndSkipsOneItCannotRead() {
        val app = RuntimeEnvironment.getApplication()
        // The one path listed is the application's sourceDir.
        assertEquals(listOf(app.applicationInfo.sourceDir), DexClassScanner.getApkPaths(app))
        // The open failure ends in an empty set rather than an exception reaching the test.
        assertEquals(emptySet<String>(), DexClassScanner.findClassNames(app, "com.calvimex"))
    }
}
