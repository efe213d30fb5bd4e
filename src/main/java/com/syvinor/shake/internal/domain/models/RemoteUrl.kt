package com.syvinor.shake.internal.domain.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RemoteUrl(@Expose @SerializedName("url") var url: String? = null)
