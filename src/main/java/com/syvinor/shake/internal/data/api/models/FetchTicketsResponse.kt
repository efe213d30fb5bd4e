package com.syvinor.shake.internal.data.api.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FetchTicketsResponse(
    @Expose @SerializedName("tickets") val tickets: List<ApiTicket>? = null,
    @Expose @SerializedName("participants") val participants: List<ApiChatParticipant>? = null
)
