package com.soltezo.app.shake

import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.allViews
import androidx.recyclerview.widget.RecyclerView
import com.soltezo.app.core.services.logger.ShakeLogger
import com.soltezo.app.launchMain
import com.soltezo.app.settle
import com.soltezo.app.signIn
import com.soltezo.app.visibleTexts
import com.soltezo.app.waitUntil
import com.syvinor.shake.R as SR
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The report's activity history (inspect -> activity history): the app's log lines, taps, screens and HTTP calls, its
 * export, and a call's details.
 */
@RunWith(RobolectricTestRunner::class)
class ShakeActivityHistoryTest {
    @Test
    fun activityHistoryListsTheAppsLogTapsScreensAndCallsAndShowsACallsDetails() {
        enableSdk()
        signIn()
        val main = launchMain("route://settings")
        // A finger on settings' version text (lifted off as a cancel, so nothing is clicked), through the window as the system
        // delivers it.
        var version = main.window.decorView
        waitUntil(what = "the version") {
            main.window.decorView.allViews.firstOrNull { it is TextView && it.text.toString() == "2.168.1" }?.also { version = it } != null
        }
        // The settings list scrolls: the version is brought on screen first, as a user scrolls to it.
        version.requestRectangleOnScreen(Rect(0, 0, version.width, version.height), true)
        settle(300)
        val at = IntArray(2).also { version.getLocationInWindow(it) }
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_CANCEL).forEach {
            main.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time, it, at[0] + version.width / 2f, at[1] + version.height / 2f, 0))
        }
        ShakeLogger().info("order list refreshed")
        val shake = openBugReport(main)
        shake.tapUntil(shake.getString(SR.string.shake_sdk_new_ticket_button_inspect), "InspectFragment")
        shake.tapUntil(shake.getString(SR.string.shake_sdk_inspect_ticket_activity_button), "ActivityHistoryFragment")
        waitUntil(what = "the log line") { visibleTexts(shake.window.decorView).contains("order list refreshed") }
        // Sharing the history writes each listed event (every row but the title) as a line of its log file.
        val history = shake.screen!!.requireView()
        history.findViewById<Toolbar>(SR.id.shake_sdk_toolbar)!!.menu.performIdentifierAction(SR.id.shake_sdk_action_share, 0)
        val log = shake.cacheDir.listFiles()!!.single { "_activity_" in it.name }
        assertEquals(history.findViewById<RecyclerView>(SR.id.shake_sdk_recycler_ui)!!.adapter!!.itemCount - 1, log.readLines().count { it.isNotBlank() })
        // Older events (the tap, the app's screen, the sign-in's calls) lie further down the list, below the SDK's own log lines.
        waitUntil(what = "the tap") {
            visibleTexts(shake.window.decorView).any { it.endsWith(" 2.168.1") } || run { shake.findViewById<RecyclerView>(SR.id.shake_sdk_recycler_ui)!!.scrollBy(0, 400); false }
        }
        waitUntil(what = "the app's screen") {
            visibleTexts(shake.window.decorView).contains("MainActivity became a top view") || run { shake.findViewById<RecyclerView>(SR.id.shake_sdk_recycler_ui)!!.scrollBy(0, 400); false }
        }
        waitUntil(what = "the sign-in's call") {
            visibleTexts(shake.window.decorView).any { it.endsWith("/v1/customers/info") } || run { shake.findViewById<RecyclerView>(SR.id.shake_sdk_recycler_ui)!!.scrollBy(0, 400); false }
        }
        val texts = visibleTexts(shake.window.decorView)
        val call = texts.first { it.endsWith("/v1/customers/info") }
        assertTrue(texts[texts.indexOf(call) - 1] == "200")

        shake.tapUntil(call, "HistoryDetailFragment")
        waitUntil(what = "the call's details") { visibleTexts(shake.window.decorView).any { it.contains("/v1/customers/info") } }
        assertTrue(visibleTexts(shake.window.decorView).containsAll(listOf("GET", "200")))
    }
}
