package com.syvinor.shake.internal

import com.syvinor.shake.internal.data.api.models.ApiChatMessage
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
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

internal interface ShakeApi {
    suspend fun registerApp(register: AppRegister): Response<Unit>
    suspend fun getBranding(): Branding
    suspend fun registerUser(request: RegisterUserRequest): ApiUser
    suspend fun updateUser(userId: String?, request: UpdateUserRequest): Response<ApiUser>
    suspend fun fetchTickets(chatId: String, after: Long?): FetchTicketsResponse
    suspend fun readTicket(chatId: String, request: ReadTicketRequest)
    suspend fun replyTicket(chatId: String, request: ReplyTicketRequest): ApiChatMessage
    fun sendFeedbackReport(token: String, report: ShakeReport): Call<ResponseBody>
    fun sendCrashReport(token: String, report: ShakeReport): Call<ResponseBody>
    fun uploadCrashReport(file: MultipartBody.Part): Call<ResponseBody>
    fun uploadFile(file: MultipartBody.Part): Call<RemoteUrl>
}
