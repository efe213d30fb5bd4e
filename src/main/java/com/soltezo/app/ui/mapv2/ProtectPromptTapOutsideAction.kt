/*
 * A no-argument callback for dismissing the prompt by tapping outside; it reports the same order
 * and merchant details with a fixed label.
 */
package com.soltezo.app.ui.mapv2

import com.soltezo.app.analytics.events.ProtectCTAAction
import com.soltezo.app.database.model.OrderInfo

class ProtectPromptTapOutsideAction(private val fragment: MapV2Fragment, private val info: OrderInfo) : () -> Unit {

  override operator fun invoke() {
    fragment.handleProtectPromptPopupDismiss(info.order.id,
      info.merchant.id,
      info.merchant.name,
      "Tap outside",
      ProtectCTAAction.DISMISS)
  }
}
