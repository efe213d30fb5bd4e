// Stand-in for the SDK's own server, which can't be had: keeps tickets and chat messages in memory so a
// submitted ticket and its chat work locally. Nothing leaves the device.
package com.syvinor.shake.internal

import android.content.Context
import com.syvinor.shake.internal.data.api.models.ApiChatMessage
import com.syvinor.shake.internal.data.api.models.ApiChatParticipant
import com.syvinor.shake.internal.data.api.models.ApiTicket
import com.syvinor.shake.internal.data.api.models.ApiUser
import com.syvinor.shake.internal.data.api.models.FetchTicketsResponse
import com.syvinor.shake.internal.data.api.models.ReadTicketRequest
import com.syvinor.shake.internal.data.api.models.RegisterUserRequest
import com.syvinor.shake.internal.data.api.models.ReplyTicketRequest
import com.syvinor.shake.internal.data.api.models.UpdateUserRequest
import com.syvinor.shake.internal.domain.models.AppRegister
import com.syvinor.shake.internal.domain.models.Branding
import com.syvinor.shake.internal.domain.models.RemoteUrl
import com.syvinor.shake.internal.domain.models.ShakeReport
import com.syvinor.shake.internal.utils.DateUtils2
import com.syvinor.shake.internal.utils.NetworkUtils
import java.io.IOException
import java.util.UUID
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class LocalShakeApi(private val context: Context) : ShakeApi, AuthApi {
    private val tickets = LinkedHashMap<String, ApiTicket>()
    private val users = HashMap<String, ApiUser>()
    private val participants = listOf(ApiChatParticipant("sdk", "You", "MOBILE_SDK"), ApiChatParticipant("agent", "Support", "AGENT"))

    override suspend fun getAccessToken(grantType: String, clientId: String, clientSecret: String): Response<AuthApi.AccessToken> =
        Response.success(AuthApi.AccessToken(UUID.randomUUID().toString(), 3600))

    override suspend fun registerApp(register: AppRegister): Response<Unit> = Response.success(Unit)

    override suspend fun getBranding() = Branding()

    override suspend fun registerUser(request: RegisterUserRequest): ApiUser = synchronized(this) {
        ApiUser(UUID.randomUUID().toString(), request.endUserId, request.metadata).also { users[it.id!!] = it }
    }

    override suspend fun updateUser(userId: String?, request: UpdateUserRequest): Response<ApiUser> = synchronized(this) {
        Response.success(ApiUser(userId, request.endUserId, request.metadata).also { if (userId != null) users[userId] = it })
    }

    override suspend fun fetchTickets(chatId: String, after: Long?): FetchTicketsResponse = synchronized(this) {
        FetchTicketsResponse(tickets.values.map { it.copy(messages = it.messages?.toList()) }, participants)
    }

    override suspend fun readTicket(chatId: String, request: ReadTicketRequest) = synchronized(this) {
        tickets[request.id]?.messages?.forEach { it.isRead = true } ?: Unit
    }

    override suspend fun replyTicket(chatId: String, request: ReplyTicketRequest): ApiChatMessage = synchronized(this) {
        val ticket = tickets[request.ticketId] ?: throw IllegalArgumentException("No ticket ${request.ticketId}")
        val message = ApiChatMessage(UUID.randomUUID().toString(), request.message, DateUtils2.currentTimestamp(), true, "sdk")
        ticket.messages = ticket.messages.orEmpty() + message
        message
    }

    override fun sendFeedbackReport(token: String, report: ShakeReport) = addTicket(report)

    override fun sendCrashReport(token: String, report: ShakeReport) = addTicket(report)

    override fun uploadCrashReport(file: MultipartBody.Part): Call<ResponseBody> = LocalCall("".toResponseBody())

    /** Uploaded files' contents by the URL handed back, and each ticket's report as sent. */
    val uploads = LinkedHashMap<String, ByteArray>()
    val reports = LinkedHashMap<String, ShakeReport>()

    override fun uploadFile(file: MultipartBody.Part): Call<RemoteUrl> = synchronized(this) {
        val url = "local://" + UUID.randomUUID()
        uploads[url] = okio.Buffer().also { file.body.writeTo(it) }.readByteArray()
        LocalCall(RemoteUrl(url))
    }

    /** Like a remote server, it can't be reached while the device is offline. */
    private fun addTicket(report: ShakeReport): Call<ResponseBody> = synchronized(this) {
        if (!NetworkUtils.isConnected(context)) throw IOException("No network")
        val id = UUID.randomUUID().toString()
        val time = report.issueReportedTime ?: DateUtils2.currentTimestamp()
        reports[id] = report
        tickets[id] = ApiTicket(id, report.title, report.reportType, time, report.localScreenshot, emptyList())
        LocalCall("{\"id\":\"$id\"}".toResponseBody())
    }

    /** A finished call that hands back its body at once. */
    class LocalCall<T>(private val body: T) : Call<T> {
        private var executed = false
        override fun execute(): Response<T> = Response.success(body).also { executed = true }
        override fun enqueue(callback: Callback<T>) = callback.onResponse(this, execute())
        override fun isExecuted() = executed
        override fun cancel() {}
        override fun isCanceled() = false
        override fun clone(): Call<T> = LocalCall(body)
        override fun request(): Request = Request.Builder().url("http://localhost/").build()
        override fun timeout(): Timeout = Timeout.NONE
    }
}
