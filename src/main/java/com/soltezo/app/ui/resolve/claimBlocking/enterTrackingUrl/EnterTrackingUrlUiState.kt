/*
 * Holds the screen's URL text, whether it may be submitted, and any pending navigation.
 */
package com.soltezo.app.ui.resolve.claimBlocking.enterTrackingUrl

import androidx.navigation.NavDirections

data class EnterTrackingUrlUiState(
  val url: String = "",
  val isUrlValid: Boolean = false,
  val navigation: NavDirections? = null
)
