/*
 * Bundles a popup kind with an optional email address, its close and action callbacks, and a
 * visibility flag that is false by default.
 */
package com.soltezo.app.ui.mapv2.disconnectedaccount

data class DisconnectedAccountPopupInfo(
  val baseInfo: DisconnectedAccountPopup,
  val emailAddress: String? = null,
  val closeListener: () -> Unit,
  val ctaListener: () -> Unit,
  val isVisible: Boolean = false,
)
