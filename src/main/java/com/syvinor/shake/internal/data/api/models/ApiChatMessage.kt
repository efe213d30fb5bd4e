package com.syvinor.shake.internal.data.api.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ApiChatMessage(
    @Expose @SerializedName("id") var id: String? = null,
    @Expose @SerializedName("message") var message: String? = null,
    @Expose @SerializedName("created") var created: String? = null,
    @Expose @SerializedName("is_read") var isRead: Boolean = false,
    @Expose @SerializedName("user_id") var userId: String? = null
)
