package com.soltezo.app.shake

import android.view.View
import android.widget.EditText
import androidx.core.view.allViews
import com.google.android.material.card.MaterialCardView
import com.soltezo.app.signIn
import com.soltezo.app.visibleTexts
import com.soltezo.app.waitUntil
import com.syvinor.shake.R as SR
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A submitted ticket's chat, opened from the notification of support's reply: it shows the reply and sends the user's answer, in the user's bubble colour. */
@RunWith(RobolectricTestRunner::class)
class ShakeChatTest {
    @Test
    fun theChatOfATicketShowsSupportsReplyAndSendsTheAnswer() {
        signIn()
        val ticket = openBugReport().submitTicket("The map froze on my order")
        supportReplies(ticket, "Which order was it?")
        val chat = startSdkActivity(shadowOf(replyNotification().contentIntent).savedIntent)
        waitUntil(what = "the reply in the chat") { visibleTexts(chat.window.decorView).contains("Which order was it?") }

        chat.findViewById<EditText>(SR.id.shake_sdk_send_message_input)!!.setText("Order 1234")
        chat.findViewById<View>(SR.id.shake_sdk_send_message_button)!!.performClick()
        waitUntil(what = "the answer at the SDK's server") { ticket.messages.orEmpty().any { it.message == "Order 1234" } }
        waitUntil(what = "the answer in the chat") { visibleTexts(chat.window.decorView).contains("Order 1234") }
        // The user's own messages sit in bubbles of the SDK's accent colour.
        val ownBubbles = chat.window.decorView.allViews.filter { it.id == SR.id.shake_sdk_chat_bubble_sender_bg }.map { (it as MaterialCardView).cardBackgroundColor.defaultColor }
        assertEquals(listOf(chat.getColor(SR.color.shake_sdk_color_accent)), ownBubbles.distinct().toList())
    }
}
