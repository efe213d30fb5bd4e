package com.syvinor.shake.internal.data.api.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ReadTicketRequest(
    @Expose @SerializedName("ticket_id") var id: String? = null,
    @Expose @SerializedName("ticket_type") var type: String? = null
)
