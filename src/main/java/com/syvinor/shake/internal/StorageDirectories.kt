package com.syvinor.shake.internal

import android.content.Context
import java.io.File

/** The SDK's folders under the app's files dir: drawings, attachments and videos. */
internal class StorageDirectories(private val context: Context) {
    fun getDrawingsDir(): File = dir("shake_drawings")

    fun getAttachmentsDir(): File = dir("shake_attachments")

    fun createVideoPath(): String = File(dir("shake_videos"), "video_${System.currentTimeMillis()}.mp4").absolutePath

    private fun dir(name: String): File = File(context.filesDir, name).apply { mkdirs() }
}
