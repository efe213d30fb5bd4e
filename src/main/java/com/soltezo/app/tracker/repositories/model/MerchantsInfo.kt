/*
 * Holds the list of merchant records found under the JSON results key.
 */
package com.soltezo.app.tracker.repositories.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MerchantsInfo(
  val results: List<MerchantInfo>
)
