package com.syvinor.shake.internal

import android.os.Process
import com.syvinor.shake.internal.domain.models.ConsoleLogEvent
import com.syvinor.shake.internal.utils.DateUtils2
import com.syvinor.shake.internal.utils.Logger2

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
        lines.filter { it.length > 11 && !it.startsWith("-") }.mapTo(consoleLogs) { line ->
            ConsoleLogEvent().apply {
                message = line
                timestamp = DateUtils2.currentTimestamp()
            }
        }
    }
}
