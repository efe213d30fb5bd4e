/*
 * Hosts the order summary composable and turns the view model's one-shot outputs into Android
 * actions: navigation, back stack pops, external links, clipboard copies, popups and analytics
 * events. Setup happens in onViewCreated, where each output stream is bound to the view lifecycle.
 * Results from the order menu dialog and the PPP purchase flow also come back through it. Two
 * pieces of state gate repeated work: a flag on the monitoring object limits the summary viewed
 * event to one firing, and the menu provider's last click time drops taps that come too close
 * together.
 */
package com.soltezo.app.ui.orderInfo.summary.compose

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.soltezo.app.OrderActionsNavGraphDirections
import com.soltezo.app.R
import com.soltezo.app.WebNavGraphDirections
import com.soltezo.app.analytics.events.EDDScreen
import com.soltezo.app.analytics.events.PPPLoadingSpinnerViewed
import com.soltezo.app.analytics.events.ProtectOrderScreenName
import com.soltezo.app.analytics.events.ProtectPurchaseChannel
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.analytics.events.TappedAction
import com.soltezo.app.core.extensions.navigateSafe
import com.soltezo.app.core.extensions.observeContentIfNotHandled
import com.soltezo.app.core.model.Event
import com.soltezo.app.extensions.addRepeatingJob
import com.soltezo.app.extensions.copyToClipboard
import com.soltezo.app.extensions.snackbar
import com.soltezo.app.tracker.model.enums.DeliveryMethod
import com.soltezo.app.ui.WebFragmentDirections
import com.soltezo.app.ui.extensions.data.CdsPopupButton
import com.soltezo.app.ui.extensions.data.CdsPopupIcon
import com.soltezo.app.ui.orderInfo.summary.OrderSummaryMonitoringImpl
import com.soltezo.app.ui.orderInfo.summary.OrderSummaryViewModel
import com.soltezo.app.ui.popups.cdsConfirmationPopup
import com.soltezo.app.ui.popups.cdsMultipleOptionsPopup
import com.soltezo.app.ui.views.DebounceMenuProvider
import com.soltezo.app.util.isDeliveryMethodShipToHomeOrUnknown
import com.soltezo.app.util.observeResult
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OrderSummaryComposeFragment : Hilt_OrderSummaryComposeFragment() {
    /**
     * The navigation arguments supply orderId, which tags the PPP spinner event and the order
     * actions directions.
     */
    val args: OrderSummaryComposeFragmentArgs by navArgs()
    val viewModel: OrderSummaryViewModel by viewModels()
    override val showToolbar = true
    /**
     * Null here, so this property gives no ScreenViewed event; the summary viewed event comes from
     * the collector in onViewCreated instead.
     */
    override val screenViewedEvent: ScreenViewed? = null

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Registers against the fragment lifecycle, not the view lifecycle; LifecycleRegistry
        // ignores a second add of the same observer, so a recreated view does not register it
        // twice.
        lifecycle.addObserver(viewModel)
        // A missing TAG_ORDER_DELETED entry, or an id for a different order, leaves the screen as
        // it is; a matching id posts to popBack, which the observer below turns into popBackStack.
        setFragmentResultListener("ORDER_MENU_DIALOG_REQUEST_KEY") { _, bundle ->
            bundle.getString("TAG_ORDER_DELETED")?.let { deletedOrderId ->
                // Leave the summary when the order shown here was deleted
                if (deletedOrderId == viewModel.args.orderId) {
                    viewModel._popBack.postValue(Event(Unit))
                }
            }
        }
        // The lambda does not read the Boolean it receives, so any result delivered under this key
        // records the spinner viewed event for args.orderId.
        findNavController().observeResult<Boolean>(viewLifecycleOwner, R.id.orderSummaryComposeFragment, "PPP_PURCHASE_IN_PROGRESS_KEY", true) {
            viewModel.monitoring.eventManager.track(
                PPPLoadingSpinnerViewed(
                    protectOrderScreenName = ProtectOrderScreenName.ORDER_DETAILS,
                    protectOrderId = args.orderId,
                ),
            )
        }
        // Collection is tied to the RESUMED state, and each emission is split into the event to
        // fire, the order with merchant, and whether a shipment resolution exists.
        viewLifecycleOwner.addRepeatingJob(Lifecycle.State.RESUMED) {
            viewModel.eventForOrderSummaryViewed.collect { (eventToFire, orderInfoWithMerchant, hasShipmentResolution) ->
                // Fire the first order summary viewed event
                val monitoring = viewModel.monitoring as OrderSummaryMonitoringImpl
                // The flag lives on the monitoring object, not on the fragment. A null event
                // leaves it unset, so a later emission with a real event can still fire once.
                if (!monitoring.hasOrderSummaryViewedEventBeenFired && eventToFire != null) {
                    monitoring.hasOrderSummaryViewedEventBeenFired = true
                    monitoring.eventManager.track(eventToFire)
                }

                // All the events for EDD
                viewModel.eddMonitoring.trackEDDViewedEventsForShipmentList(
                    shipments = orderInfoWithMerchant?.shipments ?: emptyList(),
                    screen = EDDScreen.ORDER_SUMMARY,
                )

                // Ppp banner viewed event
                if (hasShipmentResolution && viewModel.args.isInternalNavigationEnabled) {
                    // Missing order or merchant values are sent as empty strings through orEmpty
                    // rather than skipping the event.
                    viewModel.pppMonitoring.pppEligibilityBannerViewed(
                        orderInfoWithMerchant?.order?.id.orEmpty(),
                        orderInfoWithMerchant?.merchant?.id.orEmpty(),
                        orderInfoWithMerchant?.merchant?.name.orEmpty(),
                        ProtectOrderScreenName.ORDER_DETAILS,
                    )
                }

                // Ppp Icon Viewed event
                if (orderInfoWithMerchant?.isProtected() == true && viewModel.args.isInternalNavigationEnabled) {
                    // The == true check rules out a null order, so its fields can be read
                    // directly. A postPurchaseProtectRecord means the protection was bought in the
                    // app; otherwise the merchant supplied it.
                    val protectPurchaseChannel =
                        if (orderInfoWithMerchant.postPurchaseProtectRecord != null) ProtectPurchaseChannel.MOBILE_IN_APP else ProtectPurchaseChannel.MERCHANT
                    viewModel.pppMonitoring.protectedOrderIconViewed(
                        ProtectOrderScreenName.ORDER_DETAILS,
                        protectPurchaseChannel,
                        orderInfoWithMerchant.order.id,
                        orderInfoWithMerchant.merchant.id,
                        orderInfoWithMerchant.merchant.name,
                    )
                }
                // Runs on every emission, after the conditional events above.
                viewModel.fireViewedEvents()
            }
        }

        if (args.isInternalNavigationEnabled) {
            // The overflow menu exists only with internal navigation, and binding it to
            // viewLifecycleOwner removes it when the view is destroyed.
            requireActivity().addMenuProvider(menu, viewLifecycleOwner)
        }
        // Event content is consumed once, so a redelivered value after a configuration change does
        // not pop twice.
        viewModel.popBack.observeContentIfNotHandled(viewLifecycleOwner) {
            findNavController().popBackStack()
        }
        viewLifecycleOwner.addRepeatingJob {
            viewModel.navigateToAmazon.collect { amazonUrl ->
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(amazonUrl))
                try {
                    startActivity(intent)
                } catch (_: ActivityNotFoundException) {
                    // When no installed app handles the ACTION_VIEW intent, the same URL opens in
                    // the in-app web view with an empty title.
                    findNavController().navigateSafe(
                        WebFragmentDirections.toWebNavGraph(url = amazonUrl, title = ""),
                    )
                }
            }
        }
        // Also receives the order actions directions posted by the overflow menu below.
        viewModel.navigation.observeContentIfNotHandled(viewLifecycleOwner) { navDirections ->
            findNavController().navigateSafe(navDirections)
        }
        viewLifecycleOwner.addRepeatingJob {
            // The label is resolved to text for both the clip label and the snackbar message;
            // view?. skips the snackbar if the view is already gone.
            viewModel.copyValue.collect { copyTextData ->
                requireContext().copyToClipboard(
                    label = copyTextData.label.toText(requireContext()),
                    content = copyTextData.textToCopy,
                )
                this@OrderSummaryComposeFragment.view?.snackbar(
                    message = getString(
                        R.string.copied_string_to_clipboard,
                        copyTextData.label.toText(requireContext()),
                    ),
                )
            }
        }
        viewLifecycleOwner.addRepeatingJob {
            // Every URL from this stream opens under the fixed tracking number lookup title.
            viewModel.navigateToWebView.collect { url ->
                findNavController().navigateSafe(
                    navDirections =
                    WebNavGraphDirections.toWebNavGraph(
                        url = url,
                        title = getString(R.string.tracking_number_lookup),
                        screenViewedEvent = ScreenViewed.WEB,
                    ),
                )
            }
        }
        // The six optional buttons keep this fixed order, and nulls are dropped. For example, if
        // only primaryButton and tertiaryButton are set, the popup shows two buttons in that
        // order. A missing text resource falls back to empty_string, and a missing callback
        // becomes a no-op.
        viewModel.orderSummaryItemClicked.observeContentIfNotHandled(viewLifecycleOwner) { data ->
            cdsMultipleOptionsPopup(
                title = getString(data.title),
                message = getString(data.message),
                data = data.secondaryMessage,
                icon =
                data.icon?.let {
                    CdsPopupIcon(
                        image = it,
                        color = R.color.text_primary,
                    )
                },
                buttons =
                listOf(
                    data.primaryButton,
                    data.primaryDarkButton,
                    data.secondaryButton,
                    data.secondaryDarkButton,
                    data.tertiaryButton,
                    data.quaternaryButton,
                ).mapNotNull { buttonProperties ->
                    buttonProperties?.let {
                        CdsPopupButton(
                            text =
                            getString(
                                it.textResource ?: R.string.empty_string,
                            ),
                            callback = buttonProperties.callback ?: {},
                        )
                    }
                },
            )
        }
        viewLifecycleOwner.addRepeatingJob {
            // Each emission shows a single-button popup; its button has no callback attached.
            viewModel.pppClaimWindowPassedPopup.collect {
                cdsConfirmationPopup(
                    title = getString(R.string.ppp_claim_window_closed_popup_title),
                    message = getString(R.string.ppp_claim_window_closed_popup_message),
                    positiveButton = CdsPopupButton(text = getString(R.string.ppp_claim_window_closed_popup_button)),
                )
            }
        }
    }

    /**
     * Created with the fragment, so it already exists when onViewCreated adds it.
     */
    private val menu =
        object : DebounceMenuProvider() {
            override fun onCreateMenu(
                menu: Menu,
                menuInflater: MenuInflater,
            ) {
                menuInflater.inflate(R.menu.menu_overflow, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Compares against the last accepted tap only, since the time is stored after the
                // check. Taps at 1000 and 1300 ms: the second is dropped and returns false. A tap
                // at 1600 ms is handled because 600 is at least 500.
                val time = System.currentTimeMillis()
                if (time - lastMenuClickTime < 500L) {
                    return false
                }
                lastMenuClickTime = time
                return when (menuItem.itemId) {
                    R.id.moreButton -> {
                        // The tap is tracked even when orderInfo is null; in that case no
                        // navigation is posted, but the item still returns true.
                        viewModel.tappedEvent(TappedAction.ORDER_CARD_OPTIONS)
                        // isSharedOrder reads the order's own nullable isShared flag (null counts
                        // as false) when the ids match, and otherwise uses isShared().
                        // isRouteInsured needs protection plus either no shipments or at least one
                        // non-digital shipment. A protected order with only digital shipments
                        // gives false; a protected order with no shipments gives true.
                        viewModel.orderInfo?.let { orderSummary ->
                            viewModel._navigation.postValue(
                                Event(
                                    OrderActionsNavGraphDirections.toOrderActionsNavGraph(
                                        orderId = args.orderId,
                                        merchantName = orderSummary.merchant.name,
                                        merchantId = orderSummary.merchant.id,
                                        openedFrom = ScreenViewed.ORDER_DETAILS,
                                        nickname = orderSummary.order.nickname,
                                        isMarkAsDeliveredVisible = orderSummary.isMarkAsDeliveredAvailable(),
                                        isSharedOrder = if (args.orderId == orderSummary.order.id) orderSummary.order.isShared == true else orderSummary.isShared(),
                                        isRouteInsured = orderSummary.isProtected() && (orderSummary.shipments.isEmpty() || orderSummary.shipments.any { it.deliveryMethod != DeliveryMethod.DIGITAL }),
                                        isDelivered = orderSummary.hasDeliveredShipment(),
                                        isHomeDelivery = orderSummary.isDeliveryMethodShipToHomeOrUnknown(),
                                    ),
                                ),
                            )
                        }
                        true
                    }

                    else -> false
                }
            }
        }

    @Composable
    override fun FragmentContent() {
        // The composable reads from the same view model instance that the observers above listen
        // to.
        OrderSummaryMain(viewModel = viewModel)
    }
}
