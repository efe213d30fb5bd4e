package com.syvinor.shake.internal

import com.syvinor.shake.internal.data.db.models.DbBranding
import com.syvinor.shake.internal.data.db.models.DbChatMessage
import com.syvinor.shake.internal.data.db.models.DbChatParticipant
import com.syvinor.shake.internal.data.db.models.DbTicket
import com.syvinor.shake.internal.data.db.models.DbUser
import com.syvinor.shake.internal.domain.models.ActivityEvent
import com.syvinor.shake.internal.domain.models.ConsoleLogEvent
import com.syvinor.shake.internal.domain.models.LogEvent
import com.syvinor.shake.internal.domain.models.NetworkRequest
import com.syvinor.shake.internal.domain.models.NotificationEventResource
import com.syvinor.shake.internal.domain.models.SystemEvent
import com.syvinor.shake.internal.domain.models.TouchEvent
import kotlinx.coroutines.flow.Flow

internal interface NotificationRepository {
    fun getNetworkRequests(): List<NetworkRequest>
    fun getChatParticipants(): List<DbChatParticipant>
    fun clearConsoleLogEvents()
    fun getSystemEvents(): List<SystemEvent>
    fun getUnsyncedTickets(): List<DbTicket>
    fun getNotificationEvents(): List<NotificationEventResource>
    fun getTouchEvents(): List<TouchEvent>
    fun insertTickets(tickets: List<DbTicket>)
    fun observeTickets(): Flow<List<DbTicket>>
    fun markChatMessagesAsRead(ticketId: String)
    fun clearChatMessages()
    fun observeChatParticipants(): Flow<List<DbChatParticipant>>
    fun getBranding(): DbBranding?
    fun clearChatParticipants()
    fun getConsoleLogEvents(): List<ConsoleLogEvent>
    fun getLogEvents(): List<LogEvent>
    fun getActivityEvents(): List<ActivityEvent>
    fun getTickets(): List<DbTicket>
    fun insertTouchEvent(touchEvent: TouchEvent)
    fun insertConsoleLogEvents(consoleLogEvents: List<ConsoleLogEvent>)
    fun getChatMessagesForTicket(ticketId: String): List<DbChatMessage>
    fun getTicket(ticketId: String): DbTicket?
    fun deleteUser()
    fun insertNetworkRequest(networkRequest: NetworkRequest)
    fun clearTickets()
    fun observeChatMessages(ticketId: String): Flow<List<DbChatMessage>>
    fun getChatMessage(messageId: String): DbChatMessage?
    fun insertActivityEvent(activityEvent: ActivityEvent)
    fun insertChatMessages(chatMessages: List<DbChatMessage>)
    fun insertSystemEvent(systemEvent: SystemEvent)
    fun insertLogEvent(logEvent: LogEvent)
    fun getUser(): DbUser?
    fun observeBranding(): Flow<DbBranding?>
    fun insertNotificationEvent(notificationEventResource: NotificationEventResource)
    fun observeTicket(ticketId: String): Flow<DbTicket>
    fun updateTicketLastActivity(ticketId: String, lastActivity: String)
    fun updateTicketSyncedRead(ticketId: String, isSyncedRead: Boolean)
    fun insertChatParticipants(chatParticipants: List<DbChatParticipant>)
    fun observeAllChatMessages(): Flow<List<DbChatMessage>>
    fun insertChatMessage(chatMessage: DbChatMessage)
    fun replaceChatMessage(messageIdToDelete: String, newMessage: DbChatMessage)
    fun insertUser(user: DbUser)
    fun insertBranding(branding: DbBranding)
}
