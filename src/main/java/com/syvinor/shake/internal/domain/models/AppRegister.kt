package com.syvinor.shake.internal.domain.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AppRegister(
    @Expose @SerializedName("os") var os: String? = null,
    @Expose @SerializedName("bundle_id") var bundleId: String? = null,
    @Expose @SerializedName("platform") var platform: String? = null
)
