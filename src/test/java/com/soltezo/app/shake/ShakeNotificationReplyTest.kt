package com.soltezo.app.shake

import android.app.Notification
import android.app.NotificationManager
import android.app.RemoteInput
import android.content.BroadcastReceiver
import android.content.Intent
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.soltezo.app.RouteApp
import com.soltezo.app.signIn
import com.soltezo.app.waitUntil
import com.syvinor.shake.internal.ServiceRegistry
import com.syvinor.shake.internal.UseCase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Answering support's reply from its notification (NotificationReceiver): the answer reaches the ticket at the SDK's server. */
@RunWith(RobolectricTestRunner::class)
class ShakeNotificationReplyTest {
    @Test
    fun anAnswerTypedIntoTheNotificationReachesTheTicket() {
        signIn()
        val ticket = openBugReport().submitTicket("The map froze on my order")
        supportReplies(ticket, "Which order was it?")
        val reply = replyNotification().actions.single()
        val typed = Intent().also { RemoteInput.addResultsToIntent(reply.remoteInputs, it, Bundle().apply { putString(reply.remoteInputs.single().resultKey, "Order 1234") }) }
        val sent = Intent(shadowOf(reply.actionIntent).savedIntent).apply { fillIn(typed, 0) }
        // Android makes the manifest's receiver anew for each broadcast (Robolectric keeps one made before the SDK started).
        (Class.forName(sent.component!!.className).getDeclaredConstructor().newInstance() as BroadcastReceiver)
            .onReceive(ApplicationProvider.getApplicationContext(), sent)
        waitUntil(what = "the answer at the SDK's server") { ticket.messages.orEmpty().any { it.message == "Order 1234" } }
    }
}

/**
 * Answering from one of two tickets' notifications: the answer reaches that ticket. A class (so a JVM) of its own, as the SDK
 * starts once per process and keeps the first test's app and tickets.
 */
@RunWith(RobolectricTestRunner::class)
class ShakeNotificationReplyOfTwoTicketsTest {
    @Suppress("UNCHECKED_CAST")
    @Test
    fun anAnswerFromOneOfTwoTicketsNotificationsReachesThatTicket() {
        signIn()
        val main = startWithSdk("route://settings")
        val first = openBugReport(main).submitTicket("The map froze on my order")
        val second = reportABug(main).submitTicket("The list is empty")
        supportReplies(first, "Which order was it?")
        replyNotification()
        supportReplies(second, "Which list was it?")
        (ServiceRegistry.getFetchTicketsUseCase() as UseCase<Unit, Unit>).run()
        val manager = shadowOf(ApplicationProvider.getApplicationContext<RouteApp>().getSystemService(NotificationManager::class.java))
        waitUntil(what = "both replies' notifications") { manager.allNotifications.count { it.channelId == "chat_messages" } == 2 }
        val reply = manager.allNotifications.single { it.extras.getCharSequence(Notification.EXTRA_CONVERSATION_TITLE) == first.title }.actions.single()
        val typed = Intent().also { RemoteInput.addResultsToIntent(reply.remoteInputs, it, Bundle().apply { putString(reply.remoteInputs.single().resultKey, "Order 1234") }) }
        val sent = Intent(shadowOf(reply.actionIntent).savedIntent).apply { fillIn(typed, 0) }
        (Class.forName(sent.component!!.className).getDeclaredConstructor().newInstance() as BroadcastReceiver)
            .onReceive(ApplicationProvider.getApplicationContext(), sent)
        waitUntil(what = "the answer at the SDK's server") { (first.messages.orEmpty() + second.messages.orEmpty()).any { it.message == "Order 1234" } }
        assertEquals(listOf("Which order was it?", "Order 1234"), first.messages.orEmpty().map { it.message })
        assertEquals(listOf("Which list was it?"), second.messages.orEmpty().map { it.message })
    }
}
