/*
 * Turns a list of dialog text items into plain text and writes it to a file through FileHelper, as
 * a UseCase that takes a path and entries and returns nothing. execute builds the text with
 * formatEntries, then passes it to writeText. Any exception is logged at debug level and
 * swallowed, so callers get no sign of failure. Null params mean an empty path and empty content,
 * not an early return.
 */
package com.syvinor.shake.internal

import android.content.Context
import android.util.Log
import com.syvinor.shake.internal.helpers.FileHelper
import com.syvinor.shake.internal.utils.getLocalizedString
import java.io.File

internal class ActivityHistoryLogWriter(
    private val context: Context,
    private val logWriter: FileHelper
) : UseCase<ActivityHistoryLogWriter.ActivityHistoryParams, Unit>() {

    override fun execute(params: ActivityHistoryParams?) {
        try {
            val filePath = params?.filePath.orEmpty()
            val content = formatEntries(params?.data.orEmpty())
            val file = File(filePath)

            logWriter.writeText(content, file)
        } catch (e: Exception) {
            Log.d("Shake", "Failed to write activity history detail log", e)
        }
    }

    /**
     * Each entry adds its localized code, a space, a newline, its text and a blank line, so a
     * label Title with text Hi becomes "Title ", "Hi" and an empty line; an empty list gives an
     * empty string.
     */
    private fun formatEntries(entries: List<DialogTextItem>): String {
        var result = ""
        for (entry in entries) {
            result = (result
                    + context.getLocalizedString(entry.code)
                    + " "
                    + "\n"
                    + entry.text
                    + "\n"
                    + "\n")
        }
        return result
    }

    internal data class ActivityHistoryParams(
        val filePath: String,
        val data: List<DialogTextItem>
    ) {
        override fun toString(): String {
            return "Params(filePath=$filePath, data=$data)"
        }
    }
}
