package com.soltezo.app.ui.discover.search

/**
 * Marker entry that puts the search header at the list's top.
 */
class SearchProductHeader: SearchProductSection()
