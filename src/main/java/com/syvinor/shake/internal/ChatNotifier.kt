/*
 * Posts or updates one chat notification per ticket. The notification carries a reply action that
 * broadcasts to NotificationReceiver and a content intent that opens ShakeActivity.
 * showChatNotification creates the channel first, then builds the notification and posts it under
 * the tag "chatNotification". The id ticketId.hashCode() is shared by the notify call, by the
 * lookup of the active notification and by both PendingIntent request codes. Reusing the active
 * notification's MessagingStyle makes each new message append to the conversation already shown.
 */
package com.syvinor.shake.internal

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.Person
import androidx.core.app.RemoteInput

import com.syvinor.shake.R
import com.syvinor.shake.ui.ShakeActivity

internal class ChatNotifier(private val context: Context) {

    fun showChatNotification(ticketId: String, title: String, message: String) {

        // This runs on every call. Calling createNotificationChannel with an id that already
        // exists does not create a second channel.
        createChatChannel();
        val notification = buildChatNotification(ticketId, title, message)

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val tag = "chatNotification"
        // Posting again with the same tag and id replaces the ticket's earlier notification
        // instead of adding a new one.
        val id = ticketId.hashCode()
        notificationManager.notify(tag, id, notification)

    }

    private fun createChatChannel() {
        val name: CharSequence = "Chat messages"
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        // The id "chat_messages" must match the channel id passed to NotificationCompat.Builder in
        // buildChatNotification.
        val channel = NotificationChannel("chat_messages", name, importance)
        channel.setShowBadge(false)
        // This overrides the importance given to the constructor, so the channel is created with
        // high importance.
        channel.importance = NotificationManager.IMPORTANCE_HIGH

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }

    /**
     * Builds the notification for one new message. The message is appended to this ticket's
     * existing conversation when one is active.
     */
    @SuppressLint("UnspecifiedImmutableFlag")
    private fun buildChatNotification(ticketId: String, title: String, message: String): Notification {

        // Create an explicit intent for an Activity in your app
        val intent = Intent(context, ShakeActivity::class.java).apply {
            val activityTypeChat = 3

            putExtra("shakeScreen", activityTypeChat)
            putExtra(
                "ticketId",
                ticketId
            )
        }

        val immutableFlag = PendingIntent.FLAG_IMMUTABLE
        // FLAG_MUTABLE exists only from API 31, so older versions add no flag here. The reply
        // broadcast has to be mutable so the system can fill in the typed text.
        val mutableFlag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0

        // PendingIntents are matched by intent and request code, and extras are ignored in that
        // match. The per-ticket request code therefore keeps each ticket's content intent
        // separate.
        val pendingIntent = PendingIntent.getActivity(
            context,
            ticketId.hashCode(),
            intent,
            immutableFlag
        )

        // Create notification intent that handles replies
        val notificationIntent = Intent(
            context, NotificationReceiver::class.java
        ).apply {
            // The receiver intent carries the ticket under the key "ticket_id", while the activity
            // intent uses "ticketId".
            putExtra(
                "ticket_id",
                ticketId
            )
        }

        // The typed reply is delivered in the broadcast's remote-input results under
        // NotificationReceiver.KEY_TEXT_REPLY.
        val remoteInput: RemoteInput = RemoteInput.Builder(NotificationReceiver.KEY_TEXT_REPLY)
            .build()

        // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent that has the same
        // request code, so the broadcast carries the current ticket id.
        val notificationPendingIntent = PendingIntent.getBroadcast(
            context, ticketId.hashCode(),
            notificationIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or mutableFlag
        )

        // Create the reply action and add the remote input.
        val replyDrawableId = R.drawable.shake_sdk_ic_invoke_report_icon
        val action: NotificationCompat.Action = NotificationCompat.Action.Builder(
            replyDrawableId,
            context.getString(R.string.shake_sdk_direct_reply_label),
            notificationPendingIntent
        )
            .addRemoteInput(remoteInput)
            .build()

        // Person that sent the message
        val personName = context.getString(R.string.shake_sdk_notification_sender_name)
        // A single fixed Person, keyed "operatorId", is the sender of every message. It is also
        // the style's user when a new MessagingStyle is created.
        val person = Person.Builder()
            .setName(personName)
            .setKey("operatorId")
            .build()

        // Extract or create MessagingStyle
        val messagingStyle = findExistingMessagingStyle(context, ticketId)
            ?: NotificationCompat.MessagingStyle(person)
                .setConversationTitle(title)
                .setGroupConversation(true)

        // Create notification Builder
        val builder = NotificationCompat.Builder(context, "chat_messages")
            .setContentIntent(pendingIntent)
            .setSmallIcon(R.drawable.shake_sdk_ic_notification_chat_message)
            .setPriority(NotificationCompat.PRIORITY_HIGH)

        // Add the new message
        val newMessage = NotificationCompat.MessagingStyle.Message(
            message,
            System.currentTimeMillis(),
            person
        )
        // If an active notification for this ticket carried a MessagingStyle, the message is
        // appended to that history and the `title` argument is not applied. Otherwise the style
        // starts with only this message, under the given title.
        messagingStyle.addMessage(newMessage)
        builder.setStyle(messagingStyle);
        builder.addAction(action)
        val notification = builder
            .build()

        return notification
    }

    private fun findExistingMessagingStyle(context: Context, ticketId: String): NotificationCompat.MessagingStyle? {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Get active notifications
        val activeNotifications = notificationManager.activeNotifications
        // The match uses the notification id alone and ignores the tag. The method returns null
        // when no active notification has that id or when its style is not a MessagingStyle.
        val targetNotification = activeNotifications.find { it.id == ticketId.hashCode() }

        if (targetNotification != null) {
            val notification = targetNotification.notification ?: return null
            return NotificationCompat.Style.extractStyleFromNotification(notification) as? NotificationCompat.MessagingStyle
        }

        return null
    }
}
