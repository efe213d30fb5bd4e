/*
 * Routes a resolve an issue tap on the order menu to one of two flows. Orders with a post-purchase
 * protect record use the in-app channel, and all other orders use the merchant channel. Analytics
 * are sent first, tagged with the channel and with the screen the menu was opened from. The
 * merchant channel then navigates to the resolve web page. The in-app channel either shows a popup
 * saying the claim window has closed or opens the Typeform web flow.
 */
package com.soltezo.app.ui.orderInfo

import android.view.View
import com.soltezo.app.OrderActionsNavGraphDirections
import com.soltezo.app.R
import com.soltezo.app.TypeformWebNavGraphDirections
import com.soltezo.app.analytics.events.ProtectPurchaseChannel
import com.soltezo.app.analytics.events.ResolveAnIssueButtonScreen
import com.soltezo.app.analytics.events.ScreenType
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.core.model.Event
import com.soltezo.app.database.model.OrderInfo

/**
 * Click handler for resolve issue button on order menu.
 *
 * @param menuFragment the fragment handling this kebab menu.
 */
internal class ResolveIssueClickListener(
    private val menuFragment: OrderMenuFragment,
    private val info: OrderInfo,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        with(menuFragment) {

            orderInfoViewModel.run {
                val previousScreen: ScreenViewed = args.openedFrom
                // The channel depends only on whether the protect record is non-null, and the same
                // value later picks the navigation branch.
                val channel = if (info.postPurchaseProtectRecord != null) {
                    ProtectPurchaseChannel.MOBILE_IN_APP
                } else {
                    ProtectPurchaseChannel.MERCHANT
                }
                // The generic ResolveCenter event is tracked before the detailed button event.
                eventManager.track(TrackEvent.ResolveCenter)
                eventManager.track(
                    TrackEvent.ResolveInAppResolveResolveAnIssueButtonTapped(
                        info.merchant.name,
                        info.merchant.id,
                        info.order.id,
                        channel,
                        when (previousScreen) {
                            // Only order details and the pizza tracker get their own kebab labels;
                            // any other opening screen is reported as order history.
                            ScreenViewed.ORDER_DETAILS -> ResolveAnIssueButtonScreen.ORDER_DETAILS_KEBAB
                            ScreenViewed.PIZZA_TRACKER_OPENED -> ResolveAnIssueButtonScreen.MAP_DRAWER_KEBAB
                            else -> ResolveAnIssueButtonScreen.ORDER_HISTORY_KEBAB
                        },
                        ScreenType.DRAWER
                    )
                )

                when (channel) {
                    ProtectPurchaseChannel.MERCHANT -> {
                        // If there is no current user, or no address for this email account id, an
                        // empty email is passed on.
                        val emailAddress =
                            sessionManager.currentUser?.getEmailAddress(info.order.emailAccountId)
                                ?: ""
                        // postValue hands the event to the main thread later instead of setting it
                        // right away.
                        _navigation.postValue(
                            Event(
                                OrderActionsNavGraphDirections.toResolveWebFragment(
                                    previousScreen.value,
                                    info.order.id,
                                    emailAddress
                                )
                            )
                        )
                    }

                    ProtectPurchaseChannel.MOBILE_IN_APP -> {
                        // Past the claim window, three string resource ids (title, message,
                        // button) are emitted for a popup, and no navigation happens.
                        if (info.isPastPPPClaimWindow()) {
                            _infoPopup.tryEmit(
                                Triple(
                                    R.string.ppp_claim_window_closed_popup_title,
                                    R.string.ppp_claim_window_closed_popup_message,
                                    R.string.ppp_claim_window_closed_popup_button
                                )
                            )
                        } else {
                            // Null fields become empty strings. The tracking number is the first
                            // non-blank one across shipments, so shipments with null, then "",
                            // then "1Z9" give "1Z9". If none are found, it is empty.
                            _navigation.postValue(
                                Event(
                                    TypeformWebNavGraphDirections.ToTypeformWebNavGraph(
                                        info.order.id,
                                        info.order.routeOrderNumber ?: "",
                                        info.postPurchaseProtectRecord?.sourceId ?: "",
                                        info.order.orderNumber ?: "",
                                        info.shipments.firstNotNullOfOrNull { it.trackingNumber?.ifBlank { null } }
                                            ?: ""
                                    )
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
