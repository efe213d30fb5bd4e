/*
 * Shows one order's summary in a RecyclerView fed by OrderSummaryViewModel, unless the view
 * model's compose flag redirects straight to the compose summary screen. Adapter callbacks turn
 * taps into analytics events and into Event-wrapped nav directions or deep-link routes posted on
 * the view model's LiveData. onViewCreated observes those LiveData and flows and carries out the
 * navigation, popups, toasts and browser launches. The binding exists only between onCreateView
 * and onDestroyView, while the lazily built adapter lives as long as the fragment instance and may
 * be reattached to several views.
 */
package com.soltezo.app.ui.orderInfo.summary

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.core.view.MenuProvider
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.soltezo.app.MerchantStoreV2NavGraphDirections
import com.soltezo.app.OrderShipmentsNavGraphDirections
import com.soltezo.app.OrderSummaryNavGraphDirections
import com.soltezo.app.R
import com.soltezo.app.analytics.events.EDDScreen
import com.soltezo.app.analytics.events.MerchantPromoContentType
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.analytics.events.TappedAction
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.core.extensions.navigateSafe
import com.soltezo.app.core.extensions.observeContentIfNotHandled
import com.soltezo.app.core.model.Event
import com.soltezo.app.core.services.bugreport.BugReportTool
import com.soltezo.app.databinding.FragmentOrderSummaryBinding
import com.soltezo.app.extensions.addRepeatingJob
import com.soltezo.app.extensions.copyToClipboard
import com.soltezo.app.extensions.snackbar
import com.soltezo.app.extensions.toast
import com.soltezo.app.ui.WebFragmentDirections
import com.soltezo.app.ui.extensions.data.CdsPopupButton
import com.soltezo.app.ui.extensions.data.CdsPopupIcon
import com.soltezo.app.ui.popups.cdsConfirmationPopup
import com.soltezo.app.ui.popups.cdsMultipleOptionsPopup
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Hilt injects bugReportTool into the fragment before any view is created, so the lazy adapter can
 * read it safely from onViewCreated.
 */
@AndroidEntryPoint
class OrderSummaryFragment : Hilt_OrderSummaryFragment() {

    /**
     * Scoped to this fragment by viewModels(), so the view model and the state it holds survive
     * view recreation and configuration changes.
     */
    val orderSummaryViewModel: OrderSummaryViewModel by viewModels()
    /**
     * The orderId from these args drives the compose redirect, the deleted-order check and the
     * order menu navigation.
     */
    private val args: OrderSummaryFragmentArgs by navArgs()
    /**
     * Non-null only from onCreateView until onDestroyView, which is why the `!!` dereferences
     * appear only inside onViewCreated.
     */
    private var _binding: FragmentOrderSummaryBinding? = null

    /**
     * The lazy block runs once per fragment instance, on first access in onViewCreated. This
     * matters because registering the same key twice with SavedStateRegistry throws, and the
     * adapter outlives each view.
     */
    private val orderDetailsAdapter: OrderSummaryAdapter by lazy {
        // The image callback assigns `_navigation.value` directly, so it is dispatched at once on
        // the main thread. The other navigation callbacks use postValue, which delivers on a later
        // main-loop pass.
        OrderSummaryAdapter(
            productImageClickedCallback = { imageUrl ->
                orderSummaryViewModel._navigation.value = Event(
                    OrderSummaryNavGraphDirections.toFullScreenProductImageDialogFragment(
                        imageUrl
                    )
                )
            },
            merchantOrderCopyClicked = {
                handleCopyPressed(
                    requireContext().getString(R.string.order_number),
                    it,
                    trackOrderNumber = true,
                )
            },
            routeOrderIdCopyClicked = {
                handleCopyPressed(
                    requireContext().getString(R.string.order_number),
                    it,
                    trackRouteId = true,
                )
            },
            onShipmentPackageClickCallBack = { orderId, shipmentId ->
                val direction =
                    OrderShipmentsNavGraphDirections.ToOrderShipments(orderId, shipmentId)
                orderSummaryViewModel._navigation.postValue(Event(direction))
            },
            onMerchantPromoClicked = { data ->
                val (merchantName, merchantId, imageUrl) = data

                orderSummaryViewModel.eventManager.track(
                    TrackEvent.MerchantPromoContentTapped(
                        merchantName,
                        merchantId,
                        MerchantPromoContentType.STILL,
                    ),
                )

                orderSummaryViewModel.summaryNavigateToMerchantPromoContent(
                    merchantName,
                    imageUrl,
                )
            },
            onMerchantPromoViewed = { data ->
                val (merchantId, promoContentId, contentType) = data

                orderSummaryViewModel.merchantPromoContentViewedEvent(
                    contentType,
                    merchantId,
                    promoContentId,
                )
            },
            discoverClicked = {
                orderSummaryViewModel._navigateToDeepLink.postValue(Event("route://discover/feed"))
            },
            bookmarkClicked = { orderSummaryViewModel.handleSaveProductClick(it) },
            shopSelected = { merchant ->
                val action = TappedAction.ENGAGE_RECOMMENDATION_MERCHANT
                val merchantName = merchant.merchantName
                val merchantId = merchant.merchantID

                val analyticMap = orderSummaryViewModel.makeAnalyticMap(merchantName, merchantId)
                val trackPair = TrackEvent.Tapped(action, analyticMap)

                orderSummaryViewModel.eventManager.track(trackPair)
                orderSummaryViewModel._navigateToDeepLink.postValue(
                    Event("route://discover/merchants/$merchantId")
                )
            },
            productDisplayed = { orderSummaryViewModel.productDisplayed(it) },
            merchantDisplayed = { merchant ->
                val screenViewed = TrackEvent.ViewScreen(
                    ScreenViewed.ENGAGE_RECOMMENDATION_MERCHANT,
                    orderSummaryViewModel.makeAnalyticMap(
                        merchant.merchantName,
                        merchant.merchantID
                    )
                )

                orderSummaryViewModel.eventManager.track(screenViewed)
            },
            orderProtectedClickCallback = { orderDetailsItem ->
                orderSummaryViewModel.handleResolveCenterClick(
                    routeOrderNumber = orderDetailsItem.routeOrderNumber,
                    orderId = orderDetailsItem.orderId,
                    merchantId = orderDetailsItem.merchantId,
                    merchantName = orderDetailsItem.merchantName,
                    email = orderDetailsItem.email
                )
            },
            bugReportTool = bugReportTool,
            merchantClickCallback = { merchant ->
                val merchantID = merchant.id
                // Avoid navigating to StoreInfo for the custom merchant
                if (!merchantID.startsWith("cmerch_")) {
                    // The merchant id is passed into the store graph, and the Event wrapper makes
                    // the observer on `navigation` navigate only once per tap.
                    val direction = MerchantStoreV2NavGraphDirections.toMerchantStoreV2NavGraph(merchantID)
                    orderSummaryViewModel._navigation.postValue(Event(direction))
                }
            },
            navToCurrentMerchant = { orderSummaryViewModel.navigateToCurrentMerchantScreen() },
            onInfoButtonClicked = { name, merchantId ->
                orderSummaryViewModel.tappedEvent(
                    TappedAction.TRACKING_NO_ITEMS_OR_IMAGES_INFO
                )

                val title = getString(R.string.want_details_for_this_order)
                val message = getString(R.string.vote_for_x_to_join).format(name)

                val vote = CdsPopupButton(getString(R.string.vote)) {
                    // Event
                    orderSummaryViewModel.eventManager.track(TrackEvent.TrackNoItemsImagesVote(name))
                    // One vote produces two events: one keyed by the merchant name alone and one
                    // by the name and merchant id.
                    orderSummaryViewModel.eventManager.track(
                        TrackEvent.MerchantVotedToJoinRoute(name, merchantId),
                    )

                    // Launched in viewModelScope on the io dispatcher, so the coroutine is not
                    // cancelled when the popup closes or the view is destroyed, only when the view
                    // model is cleared.
                    orderSummaryViewModel.viewModelScope.launch(orderSummaryViewModel.dispatchers.io) {
                        requestMerchantToJoinRoute(orderSummaryViewModel, merchantId)
                    }

                    // Toast
                    val toastText = getString(R.string.thank_you)
                    // The thank-you toast appears immediately and does not wait for the launched
                    // coroutine to finish.
                    toastText.toast(requireContext())
                }

                val close = CdsPopupButton(getString(R.string.close)) { }

                cdsConfirmationPopup(
                    title = title,
                    message = message,
                    positiveButton = vote,
                    negativeButton = close,
                )
            },
            warningClickCallback = { item ->
                // Tracks the tap and posts the warning popup for this shipment.
                item.warningAlert?.let {
                    // Items whose warningAlert is null ignore taps entirely; otherwise the alert
                    // and its shipment are handed to the compose callbacks.
                    orderSummaryViewModel.composeCallbacks.handleWarningLabelClick(it, item.shipment)
                }
            },
        ).also { adapter ->
            // Restore the adapter's saved state
            savedStateRegistry.consumeRestoredStateForKey(
                "ORDER_SUMMARY_ADAPTER_TAG"
            )?.let { adapter.savedState.putAll(it) }
            // Register the adapter as the provider of its saved state
            savedStateRegistry.registerSavedStateProvider(
                "ORDER_SUMMARY_ADAPTER_TAG",
                adapter
            )
        }
    }

    @Inject
    lateinit var bugReportTool: BugReportTool

    /**
     * Null here; the summary-viewed analytics event is instead fired manually from
     * eventForOrderSummaryViewed in onViewCreated.
     */
    override val screenViewedEvent: ScreenViewed? = null
    override val showToolbar: Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        val binding = FragmentOrderSummaryBinding.inflate(
            inflater,
            container,
            false
        )

        _binding = binding

        return _binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the long-lived adapter from the dying RecyclerView before dropping the binding,
        // so the adapter does not keep the destroyed view hierarchy reachable.
        _binding?.orderDetailsRv?.adapter = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observes the fragment lifecycle, not the view lifecycle. Re-adding it on a recreated
        // view is ignored because LifecycleRegistry already holds this observer.
        lifecycle.addObserver(orderSummaryViewModel)

        // When enabled, this returns before the adapter, observers or menu are set up, so this
        // fragment shows nothing itself and only forwards orderId and viewFrom.
        if (orderSummaryViewModel.isComposeSummaryEnabled) {

            findNavController().navigateSafe(
                OrderSummaryNavGraphDirections.toComposeOrderSummary(
                    orderId = args.orderId,
                    viewFrom = args.viewFrom
                ),
            )
            return
        }

        // The order menu dialog reports deletions under this key. The screen pops only when the
        // deleted id equals this order's id; a deleted id for another order, or a missing one, is
        // ignored.
        setFragmentResultListener("ORDER_MENU_DIALOG_REQUEST_KEY") { _, bundle ->
            bundle.getString("TAG_ORDER_DELETED")?.let { orderDeletedId ->
                if (orderDeletedId == args.orderId) {
                    // Pop back to home view if the order is deleted
                    findNavController().popBackStack()
                }
            }
        }

        // Lets data-binding expressions in the layout observe LiveData only while the view
        // lifecycle is active.
        _binding!!.lifecycleOwner = viewLifecycleOwner

        // This job is tied to RESUMED, while the other collection jobs use the extension's default
        // state.
        viewLifecycleOwner.addRepeatingJob(Lifecycle.State.RESUMED) {
            orderSummaryViewModel.eventForOrderSummaryViewed.collect { pair ->
                val orderSummaryViewedTrack = pair.first
                // Falls back to an empty list when the pair's second value or its shipments are
                // null, so the tracking call below still runs.
                val shipment = pair.second?.shipments.orEmpty()
                // The once-only flag lives on the view model's monitoring object, not the view.
                // Example: resume, pause, resume gives two emissions but only one viewed event.
                val monitoring = orderSummaryViewModel.monitoring as OrderSummaryMonitoringImpl
                // The viewed event is only fired once
                if (!monitoring.hasOrderSummaryViewedEventBeenFired && orderSummaryViewedTrack != null) {
                    monitoring.hasOrderSummaryViewedEventBeenFired = true
                    monitoring.eventManager.track(orderSummaryViewedTrack)
                }
                // Runs on every emission, unlike the guarded summary-viewed event above.
                orderSummaryViewModel.eddMonitoring.trackEDDViewedEventsForShipmentList(
                    shipment,
                    EDDScreen.ORDER_SUMMARY,
                )
            }
        }

        viewLifecycleOwner.addRepeatingJob {
            // Each emission replaces the adapter's whole list through submitList.
            orderSummaryViewModel.selectedOrder.collect { orderDetailData ->
                orderDetailsAdapter.submitList(orderDetailData)
            }
        }

        orderSummaryViewModel.orderSummaryItemClicked.observeContentIfNotHandled(viewLifecycleOwner) {
            // Six optional button slots in a fixed order; their order here is the order in which
            // the popup shows them.
            val properties = listOf(
                it.primaryButton,
                it.primaryDarkButton,
                it.secondaryButton,
                it.secondaryDarkButton,
                it.tertiaryButton,
                it.quaternaryButton,
            )

            // Null slots are dropped. A missing text resource falls back to R.string.empty_string
            // and a missing callback to a no-op. Example: only primary and tertiary set gives two
            // buttons, primary first.
            val filteredProperties: List<CdsPopupButton> = properties.filterNotNull().map { buttonProperties ->
                CdsPopupButton(
                    text = getString(buttonProperties.textResource ?: R.string.empty_string),
                    callback = buttonProperties.callback ?: { },
                )
            }

            // The icon is tinted with text_primary when present, and the popup has no icon when it
            // is null.
            cdsMultipleOptionsPopup(
                title = getString(it.title),
                message = getString(it.message),
                data = it.secondaryMessage,
                icon = it.icon?.let { icon ->
                    CdsPopupIcon(icon, R.color.text_primary)
                },
                buttons = filteredProperties,
            )
        }

        viewLifecycleOwner.addRepeatingJob {
            // The flow emits string resource ids, which are resolved to text only when shown.
            orderSummaryViewModel.toastString.collect { message ->
                getString(message).toast(requireContext())
            }
        }

        // The first access here (or in the collect job above) builds the lazy adapter and
        // registers its saved-state provider.
        _binding!!.orderDetailsRv.adapter = orderDetailsAdapter

        viewLifecycleOwner.addRepeatingJob {
            // Opens the URL in an external activity; when no activity resolves ACTION_VIEW, it
            // falls back to the in-app web graph.
            orderSummaryViewModel.navigateToAmazon.collect { url ->
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // in case a browser cannot resolve an intent, open the url in a webview inside the app
                    findNavController().navigateSafe(WebFragmentDirections.toWebNavGraph(url, ""))
                }
            }
        }

        // observeContentIfNotHandled consumes each Event once, so a recreated view does not replay
        // an earlier navigation.
        orderSummaryViewModel.navigation.observeContentIfNotHandled(viewLifecycleOwner) { navDirection ->
            findNavController().navigateSafe(navDirection)
        }

        orderSummaryViewModel.navigateToDeepLink.observeContentIfNotHandled(viewLifecycleOwner) { route ->
            findNavController().navigateSafe(route.toUri())
        }

        orderSummaryViewModel.popBack.observeContentIfNotHandled(viewLifecycleOwner) {
            findNavController().popBackStack()
        }

        // Bound to the view lifecycle at RESUMED, so the overflow item is shown only while resumed
        // and is removed when the view is destroyed.
        requireActivity().addMenuProvider(
            object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    menuInflater.inflate(R.menu.menu_overflow, menu)
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    return when (menuItem.itemId) {
                        // Returning true consumes the click; the else branch returns false so
                        // other menu providers can handle their own items.
                        R.id.moreButton -> {
                            // Navigate to order menu
                            orderSummaryViewModel.tappedEvent(
                                TappedAction.ORDER_CARD_OPTIONS
                            )
                            orderSummaryViewModel.navigateToOrderMenu(args.orderId)
                            true
                        }
                        else -> false
                    }
                }
            },
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )
    }

    /**
     * Handle pressing the on text listener for the order number and routeId
     */
    fun handleCopyPressed(
        label: String,
        value: String,
        trackRouteId: Boolean = false,
        trackOrderNumber: Boolean = false,
    ) {
        // requireContext throws if the fragment is not attached, so this must run only while it is
        // attached.
        val context = requireContext()

        context.copyToClipboard(label, value)

        // The snackbar is skipped when there is no view, but the clipboard copy above has already
        // happened.
        view?.run {
            // The label is inserted into the copied-to-clipboard message, so both callers show the
            // order-number label.
            val snackbarText = getString(R.string.copied_string_to_clipboard, label)
            snackbarText.snackbar(this)
        }
        val orderSummaryVM = orderSummaryViewModel

        // The two flags are independent; each adapter caller sets exactly one, so one copy
        // produces at most one analytics event.
        if (trackRouteId) {
            orderSummaryVM.eventManager.track(TrackEvent.RouteIDCopied)
        }

        if (trackOrderNumber) {
            orderSummaryVM.eventManager.track(TrackEvent.OrderNumberCopied)
        }
    }
}

/**
 * The app's API has no merchant join endpoint; the vote is recorded by the events tracked before
 * this call.
 */
@Suppress("UnusedParameter", "RedundantSuspendModifier")
private suspend fun requestMerchantToJoinRoute(viewModel: OrderSummaryViewModel, merchantId: String) = Unit
