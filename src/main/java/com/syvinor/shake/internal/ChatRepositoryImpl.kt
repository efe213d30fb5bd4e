/*
 * Connects the local ticket database with the remote ticket API. The observe methods map database
 * flows through ModelMapper into domain models on the IO dispatcher. fetchTickets stores server
 * tickets, participants and messages locally and returns notification events for tickets that have
 * an unread message. A new chat message is stored locally first, then posted, and then either
 * replaced by the server's copy or flagged as failed. Marking a ticket read updates local
 * messages, then tells the server, and a synced-read flag records whether that call worked; most
 * suspend methods swallow exceptions and return defaults.
 */
package com.syvinor.shake.internal

import com.syvinor.shake.internal.data.api.models.FetchTicketsResponse
import com.syvinor.shake.internal.data.api.models.ReadTicketRequest
import com.syvinor.shake.internal.data.api.models.ReplyTicketRequest
import com.syvinor.shake.internal.data.db.models.DbChatMessage
import com.syvinor.shake.internal.data.db.models.DbTicket
import com.syvinor.shake.internal.domain.models.ChatMessage
import com.syvinor.shake.internal.domain.models.ChatParticipant
import com.syvinor.shake.internal.domain.models.RemoteUrl
import com.syvinor.shake.internal.domain.models.ShakeReport
import com.syvinor.shake.internal.domain.models.Ticket
import com.syvinor.shake.internal.utils.DateUtils2 as DateUtils
import com.syvinor.shake.internal.utils.NetworkUtils
import com.syvinor.shake.report.ReportType
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import okhttp3.ResponseBody
import retrofit2.Call

internal class ChatRepositoryImpl(
    private val database: ShakeDatabaseHelper,
    private val api: ShakeApi,
    private val mapper: ModelMapper
) : TicketRepository {
    override fun observeTickets(): Flow<List<Ticket>> {
        val ticketsFlow = database.observeTickets()
        val ticketFlow = ticketsFlow.map { tickets ->
            val domainTickets = mapper.toTickets(tickets)
            domainTickets.forEach { ticket ->
                val ticketMessages = database.getChatMessagesForTicket(ticket.id.orEmpty())
                // A ticket counts as read only if every stored message has a non-zero read flag,
                // so a ticket with no messages is read. This runs one message query per ticket on
                // every emission.
                ticket.read = ticketMessages.all { it.read != 0 }
            }
            domainTickets
        }
        // flowOn moves the mapping and the per-ticket queries above it onto IO; the collector
        // keeps its own context.
        return ticketFlow.flowOn(Dispatchers.IO)
    }

    override fun observeTicket(ticketId: String): Flow<Ticket> {
        val ticketFlow = database.observeTicket(ticketId)
        val modifiedTicketFlow = ticketFlow.map { ticket ->

            val domainTicket = mapper.toTicket(ticket)
            val ticketMessages = database.getChatMessagesForTicket(domainTicket.id.orEmpty())
            // Same rule as observeTickets: read only when every message is read, and a ticket with
            // no messages is read.
            domainTicket.read = ticketMessages.all { it.read != 0 }
            domainTicket
        }
        return modifiedTicketFlow.flowOn(Dispatchers.IO)
    }

    override fun observeChatMessages(ticketId: String): Flow<List<ChatMessage>> {
        val messagesFlow = database.observeChatMessages(ticketId)
        val modifiedMessagesFlow = messagesFlow.map { messages ->
            mapper.toChatMessages(messages)
        }
        return modifiedMessagesFlow.flowOn(Dispatchers.IO)
    }

    override fun observeAllChatMessages(): Flow<List<ChatMessage>> {
        val messagesFlow = database.observeAllChatMessages()
        val modifiedMessagesFlow = messagesFlow.map { messages ->
            mapper.toChatMessages(messages)
        }
        return modifiedMessagesFlow.flowOn(Dispatchers.IO)
    }

    override fun observeChatParticipants(): Flow<List<ChatParticipant>> {
        val participantsFlow = database.observeChatParticipants()
        val modifiedParticipantsFlow = participantsFlow.map { participants ->
            mapper.toChatParticipants(participants)
        }
        return modifiedParticipantsFlow.flowOn(Dispatchers.IO)
    }

    override suspend fun hasTickets(): Boolean = withContext(Dispatchers.IO) {
        // Any database failure is reported as having no tickets.
        return@withContext try {
            database.getTickets().isNotEmpty()
        } catch (_: Exception) {
            false
        }
    }

    override suspend fun fetchTickets(
        chatId: String, lastSyncTimestamp: Long
    ): List<ChatNotificationEvent> = withContext(Dispatchers.IO) {
        try {
            // A non-positive timestamp asks for a full fetch. For example, the 0 that
            // getLastSyncTimestamp returns when no tickets exist sends after = null.
            val since =
                if (lastSyncTimestamp <= 0L) null else lastSyncTimestamp
            val response = api.fetchTickets(
                chatId = chatId,
                after = since
            )

            try {
                val dbTickets = mapper.toDbTickets(response.tickets.orEmpty())
                val dbChatMessages = mapper.toDbChatMessages(response.tickets.orEmpty())
                val dbParticipants = mapper.toDbChatParticipants(response.participants.orEmpty())

                // Inserts run in the order tickets, participants, messages. If one throws, the
                // later inserts are skipped and the method returns an empty list.
                database.insertTickets(dbTickets)
                database.insertChatParticipants(dbParticipants)
                database.insertChatMessages(dbChatMessages)

                // Events are built from the raw response, not from what was stored.
                return@withContext mapTicketsResponse(response)
            } catch (e: Exception) {
            }
        } catch (e: Exception) {
            // Ignored
        }

        // Reached after any network or storage failure, so callers cannot tell a failure from a
        // response with nothing unread.
        return@withContext emptyList()
    }

    private fun mapTicketsResponse(response: FetchTicketsResponse): List<ChatNotificationEvent> {
        if (response.tickets == null) {
            return emptyList()
        }
        return response.tickets.mapNotNull { ticket ->
            val id = ticket.id.orEmpty()
            val title = ticket.title.orEmpty()
            // Only the first unread message of each ticket becomes an event. Tickets with null
            // messages or no unread message are dropped. Example: messages [read, unread "Hi",
            // unread "Bye"] yield an event with body "Hi".
            val unreadMsg =
                ticket.messages?.firstOrNull { msg -> !msg.isRead } ?: return@mapNotNull null
            ChatNotificationEvent(id, title, unreadMsg.message.orEmpty())
        }
    }

    /**
     * Returns an unexecuted Retrofit Call. It returns null when the report has no type or the type
     * is neither feedback nor crash.
     */
    override fun sendReport(shakeReport: ShakeReport): Call<ResponseBody>? {
        val reportType = shakeReport.reportType ?: return null
        return when {
            ReportType.isFeedbackReport(reportType) -> api.sendFeedbackReport(
                ActiveChatSession.authToken(), shakeReport
            )

            ReportType.isCrashReport(reportType) -> api.sendCrashReport(
                ActiveChatSession.authToken(), shakeReport
            )

            else -> null
        }
    }

    /**
     * The Call is returned unexecuted, so the caller decides when the upload runs.
     */
    override fun uploadCrashReport(crashFile: java.io.File): Call<ResponseBody> {
        val filePart = NetworkUtils.toMultipartPart(crashFile)
        return api.uploadCrashReport(filePart)
    }

    override suspend fun sendUnsyncedTickets(chatId: String) = withContext(Dispatchers.IO) {
        try {
            val tickets = database.getUnsyncedTickets()
            // A null entry makes the !! throw. The catch swallows it and stops the remaining
            // tickets from being processed.
            tickets.forEach { ticket ->
                markTicketReadRemotely(chatId, ticket!!)
            }
        } catch (e: Exception) {
            // Ignored
        }
    }

    override suspend fun sendNewChatMessage(chatId: String, ticketId: String, message: String) =
        withContext(Dispatchers.IO) {
            try {
                val participants = database.getChatParticipants()
                // The sender is the stored participant with role MOBILE_SDK, or an empty id if
                // there is none.
                val sdkParticipant = participants.firstOrNull { it.role == "MOBILE_SDK" }
                val sdkParticipantId = sdkParticipant?.id ?: ""

                val messageId = UUID.randomUUID().toString()

                // The local row starts as not failed, not synced and already read, stamped with
                // the current time.
                val chatMessage = DbChatMessage(
                    id = messageId,
                    body = message,
                    failed = 0,
                    synced = 0,
                    read = 1,
                    ticketId = ticketId,
                    timestamp = DateUtils.currentTimestamp(),
                    senderId = sdkParticipantId
                )

                // Adjusted before insert so the stored timestamp is not earlier than the ticket's
                // last activity.
                adjustMessageTimestamp(chatMessage)
                database.insertChatMessage(chatMessage)
                // Copies the newest stored message's timestamp into the ticket's last activity.
                updateLastSyncedTimestamp(ticketId)

                // The first send goes through the retry path, which reloads the row by its local
                // UUID.
                retryFailedMessage(chatId, messageId)
            } catch (_: Exception) {
                // Ignored
            }
        }

    private fun adjustMessageTimestamp(message: DbChatMessage) {
        try {
            val ticket = database.getTicket(message.ticketId.orEmpty())

            val ticketTimestamp = DateUtils.parseTimestamp(ticket?.lastActivity ?: "")
            val messageTimestamp = DateUtils.parseTimestamp(message.timestamp ?: "")
            // The shift applies only when both values parse to non-zero. Example: ticket at 1000
            // and message at 900 moves the message to 1001; a message at 1200 stays unchanged.
            if (ticketTimestamp != 0L && messageTimestamp != 0L) {
                if (ticketTimestamp > messageTimestamp) {
                    val adjustedMessageTimestamp = ticketTimestamp + 1L
                    message.timestamp = DateUtils.formatTimestamp(adjustedMessageTimestamp)
                }
            }
        } catch (_: Exception) {
            // Ignored
        }
    }

    override suspend fun retryFailedMessage(
        chatId: String,
        messageLocalId: String
    ) = withContext(Dispatchers.IO) {
        try {
            val message = database.getChatMessage(messageLocalId)

            // A missing row makes the !! throw. The throw is caught, so nothing is sent.
            sendChatMessage(chatId, message!!)
        } catch (e: Exception) {
            // Ignored
        }
    }

    private suspend fun markTicketReadRemotely(chatId: String, ticket: DbTicket) =
        withContext(Dispatchers.IO) {
            val ticketId = ticket.id ?: ""
            val ticketType = ticket.type ?: ""
            try {
                // Local messages become read before the network call, so they stay read locally
                // even if the call fails. The false flag below records that the server was not
                // told.
                database.markChatMessagesAsRead(ticketId)

                val request = ReadTicketRequest(
                    id = ticketId,
                    type = ticketType
                )
                api.readTicket(chatId, request)
                database.updateTicketSyncedRead(ticketId, true)
            } catch (e: Exception) {
                // Runs on any failure in the try, including the local mark. If this update itself
                // throws, the exception reaches the caller.
                database.updateTicketSyncedRead(ticketId, false)
            }
        }

    override suspend fun markTicketReadIfNeeded(
        chatId: String,
        ticketId: String
    ) = withContext(Dispatchers.IO) {
        try {
            val ticket = database.getTicket(ticketId)
            val messages = database.getChatMessagesForTicket(ticketId)
            // The remote call happens only when some message is unread. A missing ticket then
            // makes the !! throw, which is swallowed.
            val hasUnread = messages.any { it.read == 0 }

            if (hasUnread) {
                markTicketReadRemotely(chatId, ticket!!)
            }
        } catch (e: Exception) {
            // Ignored
        }
    }

    override suspend fun getLastSyncTimestamp(): Long = withContext(Dispatchers.IO) {
        try {
            val tickets = database.getTickets()
            // Treats the first ticket returned by getTickets as the newest.
            val newestTicket = tickets.firstOrNull()
            val lastActivity = newestTicket?.lastActivity
            val newestActivityTimestamp =
                DateUtils.parseTimestamp(lastActivity ?: "")
            // Example: a last activity parsing to 5000 returns 5001. An unparsable or missing
            // value yields 0, which fetchTickets treats as a full fetch.
            return@withContext if (newestActivityTimestamp != 0L) {
                newestActivityTimestamp + 1L
            } else {
                newestActivityTimestamp
            }
        } catch (e: Exception) {
            // Ignored
        }

        return@withContext 0L
    }

    override fun clearChatMessages() {
        database.clearChatMessages()
    }

    override fun clearTickets() {
        database.clearTickets()
    }

    override fun clearChatParticipants() {
        database.clearChatParticipants()
    }

    private fun updateLastSyncedTimestamp(ticketId: String) {
        try {
            val messages = database.getChatMessagesForTicket(ticketId)
            // Uses the last message in the order the database returns them. Nothing is updated for
            // a ticket with no messages.
            val lastMessage = messages.lastOrNull()
            if (lastMessage != null) {
                database.updateTicketLastActivity(
                    ticketId,
                    lastMessage.timestamp.orEmpty()
                )
            }
        } catch (_: Exception) {
            // Ignored
        }
    }

    private suspend fun sendChatMessage(chatId: String, message: DbChatMessage) =
        withContext(Dispatchers.IO) {
            // Read before the try so the catch block can reload the same local row.
            val messageId = message.id ?: ""
            try {
                val ticketId = message.ticketId ?: ""
                val body = message.body ?: ""
                // If the ticket is not stored, the request carries an empty ticket type.
                val tickeType = database.getTicket(ticketId)?.type

                // Send message
                val replyTicketRequest = ReplyTicketRequest(
                    ticketId = ticketId,
                    ticketType = tickeType ?: "",
                    message = body
                )

                val messageResponse =
                    api.replyTicket(chatId, replyTicketRequest)

                // Replace local message with the server's copy
                val lastMessageId = messageId
                val lastMessage =
                    mapper.toDbChatMessage(messageResponse, ticketId)
                // Swaps the row keyed by the local UUID for the mapped server response, then
                // refreshes the ticket's last activity from it.
                database.replaceChatMessage(lastMessageId, lastMessage)
                updateLastSyncedTimestamp(ticketId)
            } catch (e: Exception) {
                // Mark message as failed
                val failedMessage =
                    database.getChatMessage(messageId) ?: return@withContext
                failedMessage.failed = 1
                // Writes the row back with failed set, so retryFailedMessage can later resend it
                // by the same local id.
                database.insertChatMessage(failedMessage)
            }
        }

    override fun uploadFileAndGetUrl(file: java.io.File): Call<RemoteUrl> {
        val filePart = NetworkUtils.toMultipartPart(file)
        // Returns the unexecuted Call; the multipart part is built from the file by NetworkUtils.
        return api.uploadFile(filePart)
    }
}
