package com.syvinor.shake.internal

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.syvinor.shake.internal.utils.Logger2
import java.io.File
import java.io.FileOutputStream

/** Draws the activity's window, sensitive views painted over, into a PNG in the cache folder and returns its path. */
internal class ScreenshotTaker {
    fun captureScreenshot(activity: Activity?): String? {
        val view = activity?.window?.decorView ?: return null
        if (view.width <= 0 || view.height <= 0) return null
        return try {
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            view.draw(canvas)
            paintOverSensitiveViews(view, canvas)
            val file = File(activity.cacheDir, "shake_screenshot_${System.currentTimeMillis()}.png")
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            file.absolutePath
        } catch (e: Exception) {
            Logger2.logDebugWithError("Failed to take screenshot.", e)
            null
        }
    }

    /** Paints over each shown view that the app marked as sensitive (Shake.addPrivateView), so it never reaches a report. */
    private fun paintOverSensitiveViews(view: View, canvas: Canvas) {
        if (!view.isShown) return
        if (ServiceRegistry.getPrivacyManager()?.shouldHideView(view) == true) {
            val at = IntArray(2).also { view.getLocationInWindow(it) }
            val paint = Paint().apply { color = Color.BLACK }
            canvas.drawRect(at[0].toFloat(), at[1].toFloat(), (at[0] + view.width).toFloat(), (at[1] + view.height).toFloat(), paint)
        } else if (view is ViewGroup) {
            view.children.forEach { paintOverSensitiveViews(it, canvas) }
        }
    }
}
