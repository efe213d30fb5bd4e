package com.syvinor.shake.internal

import com.syvinor.shake.internal.domain.models.ChatMessage
import com.syvinor.shake.internal.domain.models.ChatParticipant
import com.syvinor.shake.internal.domain.models.RemoteUrl
import com.syvinor.shake.internal.domain.models.ShakeReport
import com.syvinor.shake.internal.domain.models.Ticket
import kotlinx.coroutines.flow.Flow
import okhttp3.ResponseBody
import retrofit2.Call

internal interface TicketRepository {
    fun observeTickets(): Flow<List<Ticket>>
    fun observeTicket(ticketId: String): Flow<Ticket>
    fun observeChatMessages(ticketId: String): Flow<List<ChatMessage>>
    fun observeAllChatMessages(): Flow<List<ChatMessage>>
    fun observeChatParticipants(): Flow<List<ChatParticipant>>
    suspend fun hasTickets(): Boolean
    suspend fun fetchTickets(chatId: String, lastSyncTimestamp: Long): List<ChatNotificationEvent>
    fun sendReport(shakeReport: ShakeReport): Call<ResponseBody>?
    fun uploadCrashReport(crashFile: java.io.File): Call<ResponseBody>
    suspend fun sendUnsyncedTickets(chatId: String)
    suspend fun sendNewChatMessage(chatId: String, ticketId: String, message: String)
    suspend fun retryFailedMessage(chatId: String, messageLocalId: String)
    suspend fun markTicketReadIfNeeded(chatId: String, ticketId: String)
    suspend fun getLastSyncTimestamp(): Long
    fun clearChatMessages()
    fun clearTickets()
    fun clearChatParticipants()
    fun uploadFileAndGetUrl(file: java.io.File): Call<RemoteUrl>
}
