package com.soltezo.app.tracker.repositories.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MerchantInfo(
  val id: String,
  val title: String,
  val type: String
)
