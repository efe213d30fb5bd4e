/*
 * Holds suggestions together with a flag saying whether to show them.
 */
package com.soltezo.app.ui.discover.search

class SearchSuggestionDisplay(
    val suggestions: List<String>,
    val visibile: Boolean,
)
