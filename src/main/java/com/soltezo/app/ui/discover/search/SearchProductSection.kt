package com.soltezo.app.ui.discover.search

/**
 * Shared base type for header and product entries in search results.
 */
open class SearchProductSection
