package com.syvinor.shake.internal

import android.content.Context
import com.google.gson.Gson
import com.syvinor.shake.internal.domain.models.ShakeReport
import java.io.File

/** Reads the crash report (and its screen recording) that a crashed run left in the crashes directory. */
internal class CrashProvider(private val context: Context, private val gson: Gson) {
    private fun reportFile() = File(CrashReportFiles.getCrashesDirectory(context), "crash_report.json")

    fun hasCrash(): Boolean = reportFile().exists()

    fun hasCrashVideo(): Boolean = getCrashFile().exists()

    fun getCrashFile(): File = File(CrashReportFiles.getCrashesDirectory(context), "crash_video.mp4")

    /** Hands the report out once: the file is removed after reading. */
    fun getCrashReport(): ShakeReport? {
        val file = reportFile()
        if (!file.exists()) return null
        return try {
            gson.fromJson(file.readText(), ShakeReport::class.java)
        } catch (e: Exception) {
            null
        } finally {
            file.delete()
        }
    }
}
