/*
 * Decides whether two epoch-millisecond timestamps, given as strings, fall on the same calendar
 * day under the default locale and time zone.
 */
package app.util.dex

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object SameDayChecker {
    fun isSameDay(currentTime: String, lastTime: String): Boolean {
        val currCal: Calendar = Calendar.getInstance()
        val lastCal: Calendar = Calendar.getInstance()
        // toLong throws NumberFormatException for empty or non-numeric input.
        val curTime: Long = currentTime.toLong()
        val lastTimeMillis: Long = lastTime.toLong()
        // Formatting to a date-only string and parsing it back drops the time of day.
        val curDateStr: String = SimpleDateFormat.getDateInstance().format(curTime)
        val lastDateStr: String = SimpleDateFormat.getDateInstance().format(lastTimeMillis)
        val curDate: Date = SimpleDateFormat.getDateInstance().parse(curDateStr)
        val lastDate: Date = SimpleDateFormat.getDateInstance().parse(lastDateStr)
        currCal.setTime(curDate)
        lastCal.setTime(lastDate)

        // Checking ERA and YEAR stops equal day numbers from different years from matching, such
        // as January 1 of two years.
        return currCal.get(Calendar.ERA) == lastCal.get(Calendar.ERA)
                && currCal.get(Calendar.YEAR) == lastCal.get(Calendar.YEAR)
                && currCal.get(Calendar.DAY_OF_YEAR) == lastCal.get(Calendar.DAY_OF_YEAR)
    }
}
