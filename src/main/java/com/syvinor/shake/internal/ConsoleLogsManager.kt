package com.syvinor.shake.internal

import android.os.Process
import com.syvinor.shake.internal.domain.models.ConsoleLogEvent
import com.syvinor.shake.internal.utils.DateUtils2
import com.syvinor.shake.internal.utils.Logger2
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** Reads this process's logcat lines for the activity history. */
internal class ConsoleLogsManager {
    val consoleLogs = ArrayList<ConsoleLogEvent>()

    fun refresh() {
        val lines = try {
            Runtime.getRuntime().exec(arrayOf("logcat", "-d", "-v", "time", "--pid=" + Process.myPid()))
                .inputStream.bufferedReader().use { it.readLines() }
        } catch (e: Exception) {
            Logger2.logDebugWithError("Failed to read console logs.", e)
            return
        }
        consoleLogs.clear()
        // Each line begins with its own local time, "MM-dd HH:mm:ss.SSS", without the year: the current year is taken.
        val lineTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)
        val year = Calendar.getInstance().get(Calendar.YEAR)
        lines.filter { it.length > 11 && !it.startsWith("-") }.mapTo(consoleLogs) { line ->
            ConsoleLogEvent().apply {
                message = line
                timestamp = lineTime.parse("$year-$line", ParsePosition(0))?.let { DateUtils2.formatTimestamp(it.time) }
                    ?: DateUtils2.currentTimestamp()
            }
        }
    }
}
