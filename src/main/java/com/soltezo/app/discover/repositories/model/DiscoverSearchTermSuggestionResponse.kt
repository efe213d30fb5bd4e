/*
 * Term suggestions; results has no default and is non-null, so every instance holds a list.
 */
package com.soltezo.app.discover.repositories.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DiscoverSearchTermSuggestionResponse(
    val results: List<String>,
)
