/*
 * Handles inline replies typed into a chat notification. onReceive takes the reply text and ticket
 * id from the intent and sends the message in the background through the registry's
 * SendTicketMessage use case. It then posts a confirmation notification keyed by the ticket id,
 * which clears itself after three seconds.
 */
package com.syvinor.shake.internal

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.RemoteInput
import com.syvinor.shake.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Used for receiving result of an input from notification
 */
internal class NotificationReceiver : BroadcastReceiver() {

    private val chatRepository = ServiceRegistry.getSendTicketMessage()

    companion object {
        const val KEY_TEXT_REPLY = "key_text_reply"
    }

    private val scope = CoroutineScope(Dispatchers.IO)

    override fun onReceive(context: Context?, intent: Intent?) {
        // A missing intent, missing RemoteInput results or an absent reply text each end the call
        // before anything is sent.
        val replyInput = RemoteInput.getResultsFromIntent(intent ?: return)?.getString(KEY_TEXT_REPLY) ?: return
        val ticketId = intent?.getStringExtra("ticket_id") ?: return

        // The send runs on an IO scope held by this receiver, so onReceive returns without waiting
        // for it.
        scope.launch {
            chatRepository?.execute(SendTicketMessage.Params(ticketId, replyInput))
        }

        val notificationBuilder =
            context?.let {
                NotificationCompat.Builder(it, "chat_messages")
                    .setSmallIcon(R.drawable.shake_sdk_ic_notification_chat_message)
                    .setContentTitle(context.getString(R.string.shake_sdk_notification_reply_title))
                    .setTimeoutAfter(3000)
            }

        val notifyManager = context?.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        notifyManager?.notify(
            "chatNotification",
            ticketId.hashCode(),
            notificationBuilder?.build()
        )
    }
}
