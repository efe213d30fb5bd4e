package com.soltezo.app.shake

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.soltezo.app.R
import com.soltezo.app.signIn
import com.soltezo.app.waitUntil
import com.syvinor.shake.R as SR
import com.syvinor.shake.internal.ServiceRegistry
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Background ticket sync: support's reply is fetched when the app goes to the background; the new-ticket screen then marks unread tickets. */
@RunWith(RobolectricTestRunner::class)
class ShakeBackgroundSyncTest {
    @Test
    fun aReplyFetchedInTheBackgroundMarksTheTicketsUnread() {
        signIn()
        val main = startWithSdk("route://settings")
        val first = openBugReport(main)
        waitUntil(what = "no unread tickets yet") { first.findViewById<View>(SR.id.shake_sdk_toolbar_badge)?.visibility == View.GONE }
        val ticket = first.submitTicket("The map froze on my order")
        supportReplies(ticket, "Which order was it?")
        // The user leaves the app and comes back (the process lifecycle the SDK watches; Robolectric leaves it unstarted).
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).run {
            listOf(Lifecycle.Event.ON_START, Lifecycle.Event.ON_STOP, Lifecycle.Event.ON_START).forEach { handleLifecycleEvent(it) }
        }
        // The fetch runs in the background; the user reports again once the SDK holds the reply.
        waitUntil(what = "the reply fetched") { runBlocking { ServiceRegistry.getHasUnreadTicketsUseCase()!!.execute().first() } }
        waitUntil(what = "the report item") { clickCompose(main.window.decorView, main.getString(R.string.report_a_bug_menu)) }
        val shake = startSdkActivity(shadowOf(main).nextStartedActivity)
        waitUntil(what = "the unread badge") { shake.findViewById<View>(SR.id.shake_sdk_toolbar_badge)?.visibility == View.VISIBLE }
    }
}
