/*
 * Pairs a search query with its response; both fields are mutable and null by default.
 */
package com.soltezo.app.discover.repositories.model

data class DiscoverSearchResultEventData(
    var query: String? = null,
    var response: DiscoverSearchResponse? = null
)
