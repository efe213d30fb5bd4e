package com.soltezo.app.shake

import android.app.RemoteInput
import android.content.BroadcastReceiver
import android.content.Intent
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.soltezo.app.signIn
import com.soltezo.app.waitUntil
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
