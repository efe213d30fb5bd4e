/*
 * Shows the prompt to protect an order inside the app theme and connects its three callbacks to
 * the fragment. Each callback reports to handleProtectPromptPopupDismiss with the order id, the
 * merchant's id and name, a label and a CTA action. Only the protect callback then navigates to
 * the protect graph for that order; dismiss and close both report DISMISS and differ only in the
 * label they pass.
 */
package com.soltezo.app.ui.mapv2

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import com.soltezo.app.ProtectNavGraphDirections
import com.soltezo.app.analytics.events.ProtectCTAAction
import com.soltezo.app.core.extensions.navigateSafe
import com.soltezo.app.database.model.OrderInfo
import com.soltezo.app.ui.compose.theme.RouteTheme
import com.soltezo.app.ui.mapv2.ui.ProtectYourOrderPopup

/**
 * Themed popup prompting the user to protect an eligible order.
 */
@Composable
internal fun ProtectYourOrderContent(
    info: OrderInfo,
    protectButtonLabel: String,
    closeButtonLabel: String,
    fragment: MapV2Fragment
) {
    RouteTheme {
        val merchant = info.merchant
        // The item image is the first item whose imageUrl is neither null nor blank, so items with
        // null, "  " and "a.png" give "a.png", and no such item gives null.
        ProtectYourOrderPopup(
            merchantName = merchant.name,
            itemImageUrl = info.order.items
                .firstOrNull { !it.imageUrl.isNullOrBlank() }
                ?.imageUrl,
            protectButtonLabel = protectButtonLabel,
            closeButtonLabel = closeButtonLabel,
            onDismiss = onDismiss(fragment, info),
            closeButtonCallback = onClose(fragment, info, closeButtonLabel),
            protectCallback = {
                fragment.handleProtectPromptPopupDismiss(
                    orderId = info.order.id,
                    merchantId = info.merchant.id,
                    merchantName = info.merchant.name,
                    label = protectButtonLabel,
                    cta = ProtectCTAAction.PROTECT
                )
                fragment.findNavController().navigateSafe(
                    ProtectNavGraphDirections.toProtectNavGraph(
                        orderId = info.order.id
                    )
                )
            }
        )
    }
}

/**
 * Reports a dismissal with an empty label, because no button was pressed.
 */
private fun onDismiss(fragment: MapV2Fragment, info: OrderInfo): () -> Unit = {
    fragment.handleProtectPromptPopupDismiss(info.order.id, info.merchant.id, info.merchant.name, "", ProtectCTAAction.DISMISS)
}

/**
 * Reports the same DISMISS action as onDismiss, but passes the close button's label.
 */
private fun onClose(fragment: MapV2Fragment, info: OrderInfo, closeButtonLabel: String): () -> Unit = {
    fragment.handleProtectPromptPopupDismiss(info.order.id, info.merchant.id, info.merchant.name, closeButtonLabel, ProtectCTAAction.DISMISS)
}
