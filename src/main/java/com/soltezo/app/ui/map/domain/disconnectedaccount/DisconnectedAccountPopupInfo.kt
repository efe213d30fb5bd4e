/*
 * Holds what a disconnected-account popup needs: its base content, an optional email, close and
 * action callbacks, and visibility.
 */
package com.soltezo.app.ui.map.domain.disconnectedaccount
import com.soltezo.app.ui.mapv2.disconnectedaccount.DisconnectedAccountPopup


data class DisconnectedAccountPopupInfo(
    val baseInfo: DisconnectedAccountPopup,
    val emailAddress: String? = null,
    val closeListener: () -> Unit,
    val ctaListener: () -> Unit,
    val isVisible: Boolean = false,
)
