/*
 * Share link payload where url is required and message may be null.
 */
package com.soltezo.app.discover.repositories.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DiscoverShareLinkResponse(
  val url: String,
  val message: String?
)
