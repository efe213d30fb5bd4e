/*
 * Names a provider and carries its settings as a string-keyed map of arbitrary values.
 */
package com.soltezo.app.core.repositories.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmailServiceProvider(
  val name: String,
  val settings: Map<String, Any>,
)
