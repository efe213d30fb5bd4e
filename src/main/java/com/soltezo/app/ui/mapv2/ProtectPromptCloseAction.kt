/*
 * A no-argument callback that reports a prompt dismissal through the fragment, passing order and
 * merchant details plus the close button's label.
 */
package com.soltezo.app.ui.mapv2

import com.soltezo.app.analytics.events.ProtectCTAAction
import com.soltezo.app.database.model.OrderInfo

class ProtectPromptCloseAction(private val fragment: MapV2Fragment, private val info: OrderInfo, private val closeButtonLabel: String) : () -> Unit {
  override operator fun invoke() {
    fragment.handleProtectPromptPopupDismiss(info.order.id,
      info.merchant.id,
      info.merchant.name,
      closeButtonLabel,
      ProtectCTAAction.DISMISS)  }
}
