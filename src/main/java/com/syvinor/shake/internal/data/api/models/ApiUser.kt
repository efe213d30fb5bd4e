package com.syvinor.shake.internal.data.api.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ApiUser(
    @Expose @SerializedName("id") var id: String? = null,
    @Expose @SerializedName("end_user_id") var endUserId: String? = null,
    @Expose @SerializedName("metadata_") var metadata: MutableMap<String, String>? = null
)
