package com.syvinor.shake.internal

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import com.syvinor.shake.internal.utils.Logger2
import java.io.File
import java.io.FileOutputStream

/** Draws the activity's window into a PNG in the cache folder and returns its path. */
internal class ScreenshotTaker {
    fun captureScreenshot(activity: Activity?): String? {
        val view = activity?.window?.decorView ?: return null
        if (view.width <= 0 || view.height <= 0) return null
        return try {
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            val file = File(activity.cacheDir, "shake_screenshot_${System.currentTimeMillis()}.png")
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            file.absolutePath
        } catch (e: Exception) {
            Logger2.logDebugWithError("Failed to take screenshot.", e)
            null
        }
    }
}
