/*
 * Holds a user registration body that Gson writes with the snake_case keys named in each
 * SerializedName annotation.
 */
package com.syvinor.shake.internal.data.api.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.syvinor.shake.internal.Sensitive

/**
 * Every property defaults to null, so callers can fill the fields in after construction.
 */
data class RegisterUserRequest(
    @Expose @SerializedName("end_user_id") var endUserId: String? = null,
    @Expose @SerializedName("metadata_") @field:Sensitive var metadata: MutableMap<String, String>? = null,
    @Expose @SerializedName("bundle_id") var bundleId: String? = null,
    @Expose @SerializedName("os") var os: String? = null,
    @Expose @SerializedName("platform") var platform: String? = null
)
