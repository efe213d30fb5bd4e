/*
 * Converts tickets, chat messages and participants between API, database and domain models. List
 * methods map each element through the single-item converter. API tickets become database rows
 * with a cleaned screenshot and a derived last-activity value. Each ticket's embedded messages are
 * flattened into database messages tagged with that ticket's id. Integer flags stored as 1 in the
 * database become true in domain models. The only state is the time calculator used for relative
 * time frames.
 */
package com.syvinor.shake.internal

import com.syvinor.shake.internal.data.api.models.ApiChatMessage
import com.syvinor.shake.internal.data.api.models.ApiChatParticipant
import com.syvinor.shake.internal.data.api.models.ApiTicket
import com.syvinor.shake.internal.data.db.models.DbChatMessage
import com.syvinor.shake.internal.data.db.models.DbChatParticipant
import com.syvinor.shake.internal.data.db.models.DbTicket
import com.syvinor.shake.internal.domain.models.ChatMessage
import com.syvinor.shake.internal.domain.models.ChatParticipant
import com.syvinor.shake.internal.domain.models.Ticket

internal class ModelMapper(private val timeCalculator: TimeCalculator) {

    fun toTickets(dbTickets: List<DbTicket>): List<Ticket> {
        return dbTickets.map { toTicket(it) }
    }

    fun toTicket(dbTicket: DbTicket): Ticket {
        // timeFrame is computed from lastActivity, not from the creation time carried in
        // timestamp.
        return Ticket(
            id = dbTicket.id,
            screenshot = dbTicket.screenshot,
            title = dbTicket.title,
            type = dbTicket.type,
            timestamp = dbTicket.time,
            timeFrame = timeCalculator.toRelativeTime(dbTicket.lastActivity).toString()
        )
    }

    fun toDbTickets(apiTickets: List<ApiTicket>): List<DbTicket> {
        return apiTickets.map { toDbTicket(it) }
    }

    fun toDbTicket(apiTicket: ApiTicket): DbTicket {
        val screenshot = resolveScreenshot(apiTicket)
        val lastActivity = resolveLastActivity(apiTicket)
        // Every ticket coming from the API is stored with syncedRead set to 1.
        return DbTicket(
            id = apiTicket.id,
            screenshot = screenshot,
            title = apiTicket.title,
            type = apiTicket.type,
            time = apiTicket.time,
            syncedRead = 1,
            lastActivity = lastActivity
        )
    }

    fun toChatMessages(dbChatMessages: List<DbChatMessage>): List<ChatMessage> {
        return dbChatMessages.map { toChatMessage(it) }
    }

    fun toChatMessage(dbTicket: DbChatMessage): ChatMessage {
        // Flags are true only when exactly 1, so 0 or any other value reads as false.
        return ChatMessage(
            id = dbTicket.id,
            ticketId = dbTicket.ticketId,
            body = dbTicket.body,
            timestamp = dbTicket.timestamp,
            synced = dbTicket.synced == 1,
            failed = dbTicket.failed == 1,
            read = dbTicket.read == 1,
            senderId = dbTicket.senderId
        )
    }

    fun toDbChatMessages(apiTickets: List<ApiTicket>): List<DbChatMessage> {
        // flatMap merges the messages of all tickets into one list. A ticket with null or empty
        // messages adds nothing.
        return apiTickets.flatMap { toDbMessagesFromTicket(it) }
    }

    fun toDbChatMessage(apiChatMessage: ApiChatMessage, ticket: String): DbChatMessage {
        // Messages from the API are always marked synced, and the read flag becomes 1 or 0.
        return DbChatMessage(
            id = apiChatMessage.id,
            timestamp = apiChatMessage.created,
            body = apiChatMessage.message,
            ticketId = ticket,
            synced = 1,
            read = if (apiChatMessage.isRead) 1 else 0,
            senderId = apiChatMessage.userId
        )
    }

    fun toChatParticipants(dbChatParticipants: List<DbChatParticipant>): List<ChatParticipant> {
        return dbChatParticipants.map { toChatParticipant(it) }
    }

    fun toDbChatParticipant(apiChatParticipant: ApiChatParticipant): DbChatParticipant {
        return DbChatParticipant(apiChatParticipant.id, apiChatParticipant.name, apiChatParticipant.role)
    }

    fun toChatParticipant(dbChatParticipant: DbChatParticipant): ChatParticipant {
        return ChatParticipant(
            id = dbChatParticipant.id,
            name = dbChatParticipant.name,
            role = dbChatParticipant.role
        )
    }

    fun toDbMessagesFromTicket(apiTicket: ApiTicket): List<DbChatMessage> {
        val messages = apiTicket.messages ?: emptyList()
        // A ticket with a null id tags its messages with an empty ticket id.
        return messages.map { toDbChatMessage(it, apiTicket.id ?: "") }
    }

    private fun resolveLastActivity(ticket: ApiTicket): String {
        // created values are compared as strings, with null treated as empty. With no messages, or
        // a newest message whose created is null, the ticket's time is used, then an empty string.
        val lastMessage = ticket.messages?.maxByOrNull { it.created ?: "" }?.created
        return lastMessage ?: ticket.time ?: ""
    }

    private fun resolveScreenshot(ticket: ApiTicket): String? {
        // A screenshot containing the marker text is stored as null. Any other value, including
        // null, passes through unchanged.
        return if (ticket.screenshot?.contains("screenshot_not_available") == true) {
            null
        } else {
            ticket.screenshot
        }
    }

    fun toDbChatParticipants(apiChatParticipants: List<ApiChatParticipant>): List<DbChatParticipant> {
        return apiChatParticipants.map { toDbChatParticipant(it) }
    }
}
