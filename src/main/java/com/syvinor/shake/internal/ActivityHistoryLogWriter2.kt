/*
 * Formats a list of activity history events into one text log and writes it to a file through
 * FileHelper, as a UseCase run by execute. Any exception thrown while formatting or writing is
 * caught and logged at debug level, so callers never get an error back.
 */
package com.syvinor.shake.internal

import android.util.Log
import com.syvinor.shake.internal.domain.models.ActivityHistoryEvent
import com.syvinor.shake.internal.helpers.FileHelper
import java.io.File

/**
 * Use case that writes activity history log.
 */
internal class ActivityHistoryLogWriter2(private val logWriter: FileHelper) :
    UseCase<ActivityHistoryLogWriter2.Params?, Unit>() {

    override fun execute(params: Params?) {
        try {
            val filePath = params?.filePath ?: ""
            // With null params the list is empty, so formatting fails before any write is
            // attempted.
            val data = params?.data ?: arrayListOf()

            val logText = data.formatEvents()

            val file = File(filePath)
            logWriter.writeText(logText, file)

        } catch (e: Exception) {
            Log.d("Shake", "Failed to write activity history log", e)
        }
    }

    private fun List<ActivityHistoryEvent>.formatEvents(): String {
        var log = first().format() + '\n'
        // first needs at least one event; an empty list throws, and the catch above logs it.
        reduce { previous, next ->
            if (previous.activityHistoryEventType != next.activityHistoryEventType) {
                log = "\n" + log
            }
            log = log + next.format() + '\n'
            next
        }
        return log
    }

    data class Params(val filePath: String, val data: List<ActivityHistoryEvent>)
}
