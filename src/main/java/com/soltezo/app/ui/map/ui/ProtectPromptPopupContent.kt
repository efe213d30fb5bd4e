/*
 * Renders the protect-your-order popup for one eligible order inside the app theme. Its three
 * actions are tapping outside, the close button and the protect button. Each reports a dismissal
 * with a label and action type to the map fragment and then notifies the popup. Only the protect
 * button also navigates into the protect flow for the order.
 */
package com.soltezo.app.ui.map.ui

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import com.soltezo.app.ProtectNavGraphDirections.ToProtectNavGraph
import com.soltezo.app.analytics.events.ProtectCTAAction
import com.soltezo.app.core.extensions.navigateSafe
import com.soltezo.app.database.model.OrderInfo
import com.soltezo.app.ui.compose.theme.RouteTheme

class ProtectPromptPopupContent(
    private val eligiblePPPOrder: OrderInfo,
    private val protectButtonLabel: String,
    private val closeButtonLabel: String,
    private val fragment: MapFragment,
    private val popup: ProtectPromptPopup,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        RouteTheme {
            eligiblePPPOrder.let { orderInfo ->
                val merchant = orderInfo.merchant
                // The image is the first item URL that is non-null and non-blank: items with null,
                // " " and "a.png" give "a.png", and if no item qualifies, null is passed.
                ProtectYourOrderPopup(
                    merchant.name,
                    // first item image that is present and not blank
                    orderInfo.order.items
                        .mapNotNull { it.imageUrl?.takeIf(String::isNotBlank) }
                        .firstOrNull(),
                    protectButtonLabel,
                    closeButtonLabel,
                    {
                        // Outside taps are reported with a fixed label instead of a button label.
                        fragment.handleProtectPromptPopupDismiss(
                            orderInfo.order.id,
                            orderInfo.merchant.id,
                            orderInfo.merchant.name,
                            "Tap outside",
                            ProtectCTAAction.DISMISS,
                        )
                        popup.notifyDismiss()
                    },
                    {
                        fragment.handleProtectPromptPopupDismiss(
                            orderInfo.order.id,
                            orderInfo.merchant.id,
                            orderInfo.merchant.name,
                            closeButtonLabel,
                            ProtectCTAAction.DISMISS,
                        )
                        popup.notifyDismiss()
                    },
                    {
                        // The protect label is reported with the PROTECT action, unlike the two
                        // dismiss paths.
                        fragment.handleProtectPromptPopupDismiss(
                            orderInfo.order.id,
                            orderInfo.merchant.id,
                            orderInfo.merchant.name,
                            protectButtonLabel,
                            ProtectCTAAction.PROTECT,
                        )
                        popup.notifyDismiss()
                        // Navigation runs only after the dismissal is reported and the popup
                        // notified.
                        fragment.findNavController().navigateSafe(
                            ToProtectNavGraph(orderInfo.order.id),
                        )
                    },
                )
            }
        }
    }
}
