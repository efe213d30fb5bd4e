/*
 * Holds the Amazon email screen's state: a pending navigation destination, the Amazon email
 * string, and flags for connection, linking and loading.
 */
package com.soltezo.app.ui.addTrackInfo.v2.amazonflow.ui

data class AddTrackInfoAmazonEmailUiState(
    val destination: AddTrackInfoAmazonEmailNavigation? = null,
    val amazonEmail: String = "",
    val amazonConnectedWithSuccess: Boolean = false,
    val isEmailConnectionRequired: Boolean = false,
    val isEmailLinkingRequired: Boolean = false,
    val isLoading: Boolean = false,
)
