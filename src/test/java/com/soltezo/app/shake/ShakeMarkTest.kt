package com.soltezo.app.shake

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.soltezo.app.signIn
import com.soltezo.app.waitUntil
import com.syvinor.shake.R as SR
import com.syvinor.shake.internal.view.InkView
import java.io.File
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** A picture on the new ticket, tapped: the mark-up screen; a stroke drawn and saved is on the screenshot the ticket sends. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShakeMarkTest {
    @Test
    fun aStrokeDrawnOnTheScreenshotGoesUpWithTheTicket() {
        signIn()
        val main = startWithSdk("route://settings")
        val shake = openBugReport(main)
        val picture = File(shake.cacheDir, "map.png").apply {
            outputStream().use { Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        shake.attachFile(FileProvider.getUriForFile(shake, "com.soltezo.android.fileprovider", picture))
        waitUntil(what = "the mark-up screen") {
            shake.screen?.javaClass?.simpleName == "TicketMarkFragment" || run {
                // The files row scrolls to its add button; the picture is its first item.
                shake.findViewById<RecyclerView>(SR.id.shake_sdk_recycler_files)?.run { scrollToPosition(0); findViewHolderForAdapterPosition(0)?.itemView?.performClick() }
                false
            }
        }
        val ink = shake.findViewById<InkView>(SR.id.shake_sdk_ink_view)!!
        waitUntil(what = "the drawing canvas") { ink.width > 0 }
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 0.2f, MotionEvent.ACTION_MOVE to 0.5f, MotionEvent.ACTION_UP to 0.8f).forEach { (action, at) ->
            ink.dispatchTouchEvent(MotionEvent.obtain(t, t, action, ink.width * at, ink.height * at, 0))
        }
        val save = shake.findViewById<View>(SR.id.shake_sdk_submit_button)!!
        // Saving closes the SDK (its navigator's close); the ticket in progress is there when the user reports again.
        waitUntil(what = "the mark-up saved") { shake.isFinishing || run { save.performClick(); false } }

        val ticket = reportABug(main).submitTicket("The map shows the wrong street")
        // The local server keeps the ticket's screenshot as the file the report names.
        fun read(file: File) = file.readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        val sent = read(File(ticket.screenshot!!))
        val original = read(picture)
        fun Bitmap.inked() = (0 until width * height).any { getPixel(it % width, it / width) == ink.color }
        assertFalse(original.inked())
        assertTrue(sent.inked())
    }
}
