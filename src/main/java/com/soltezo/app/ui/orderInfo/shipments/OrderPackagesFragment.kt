/*
 * Shows the packages of one order and lets the user copy tracking numbers, mark the order or
 * single packages as delivered, and open status dialogs. The fragment reads the order id from its
 * arguments and hands it to a view model shared across the orderInfo navigation graph. It then
 * redraws the status views, the delivered button and either the shipment list or the empty state
 * each time orderInfo emits. The add menu item posts an event on that view model, and this
 * fragment observes the event to navigate to the add-tracking screen. isSharedOrder is written by
 * the orderInfo observer and read by the menu, the adapter and the empty state.
 */
package com.soltezo.app.ui.orderInfo.shipments

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.instabug.survey.announcements.cache.ViewHelpers
import com.newrelic.agent.android.NewRelic
import com.soltezo.app.R
import com.soltezo.app.core.model.Event
import com.soltezo.app.di.factory.RouteViewModelFactory
import com.soltezo.app.model.ShippingStatus
import com.soltezo.app.model.ShippingStatusMessage
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.tracking.ScreenViewed
import com.soltezo.app.tracking.TrackEvent
import com.soltezo.app.ui.base.BaseRouteFragment
import com.soltezo.app.ui.orderInfo.OrderInfoSharedViewModel
import com.soltezo.app.extensions.gone
import com.soltezo.app.extensions.visible

class OrderPackagesFragment(
    val viewModelFactory: RouteViewModelFactory,
    eventManager: EventManager
) : BaseRouteFragment(eventManager) {
    /**
     * Screen name given to BaseRouteFragment, which receives the same eventManager.
     */
    override val className: String
        get() = "Order Detail Packages"

    /**
     * Scoped to the R.id.orderInfo graph, so other fragments in that graph share this instance and
     * its orderId while the graph is on the back stack; viewModelFactory is used only when the
     * instance is first created.
     */
    val orderInfoViewModel by navGraphViewModels<OrderInfoSharedViewModel>(R.id.orderInfo) { viewModelFactory }
    /**
     * Stays false until orderInfo first emits, so the menu and the adapter see false if they read
     * it before any data arrives.
     */
    var isSharedOrder = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Needed so onCreateOptionsMenu and onOptionsItemSelected are called for this fragment.
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.fragment_order_packages, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        NewRelic.setInteractionName(OrderPackagesFragment::class.java.simpleName)
        val rv = view.findViewById<RecyclerView>(R.id.shipmentsRv)
        val packagesLayoutManager = LinearLayoutManager(context)
        rv.layoutManager = packagesLayoutManager
        // A missing orderId argument throws here, and the screen cannot work without it, so this
        // step comes before any observer is registered.
        val orderId = arguments?.getString("orderId")!!
        orderInfoViewModel.orderId = orderId

        val markOrderAsDeliveredBtn = view.findViewById<MaterialButton>(R.id.markOrderAsDeliveredBtn)
        markOrderAsDeliveredBtn.setOnClickListener {
            orderInfoViewModel.markOrderAsDelivered()
        }

        // The callbacks are passed by position: copy, per-package delivered toggle, location
        // dialog, status dialog, and tracking of the carrier pickup delayed screen view.
        val shipmentsAdapter = OrderPackagesAdapter(
            ::handleCopyPressed,
            { orderInfoViewModel.toggleMarkedAsDelivered(it) },
            ::showLocationUnavailableDialog,
            ::showStatusPopOverDialog,
            { orderInfoViewModel.eventManager.track(TrackEvent.ViewScreen(ScreenViewed.CARRIER_PICKUP_DELAYED_EVENT.value)) }
        )
        rv.adapter = shipmentsAdapter
        orderInfoViewModel.orderInfo.observe(viewLifecycleOwner) {
            it.let { orderInfo ->
                isSharedOrder = orderInfo.order.isShared ?: false
                val shippingStatusTv = view.findViewById<TextView>(R.id.shippingStatusTv)
                val shippingStatus = orderInfo.shippingStatus
                ViewHelpers.setupShippingStatus(shippingStatusTv, shippingStatus, orderInfo.merchant.isRouteMerchant ?: false)
                val statusTv = view.findViewById<MaterialTextView>(R.id.statusTv)
                // A null status counts as NOT_AVAILABLE, which is not in the list. For example,
                // DELIVERED hides statusTv, while null or EXPIRED leaves it visible.
                val shouldHideShippingStatus = (shippingStatus ?: ShippingStatus.NOT_AVAILABLE) in listOf(
                    ShippingStatus.IN_TRANSIT,
                    ShippingStatus.AVAILABLE_FOR_PICKUP,
                    ShippingStatus.OUT_FOR_DELIVERY,
                    ShippingStatus.ATTEMPT_FAILED,
                    ShippingStatus.DELIVERED,
                    ShippingStatus.EXCEPTION
                )
                // The visibility is set before setupShippingStatus is called, so statusTv is
                // configured with white text even when it is hidden.
                if (shouldHideShippingStatus) statusTv.gone() else statusTv.visible()
                ViewHelpers.setupShippingStatus(statusTv, shippingStatus, orderInfo.merchant.isRouteMerchant ?: false, view.context.getColor(R.color.white_solid))
                val markOrderAsDeliveredBtn = view.findViewById<MaterialButton>(R.id.markOrderAsDeliveredBtn)
                // Only the label changes here, and clicks still call markOrderAsDelivered either
                // way.
                if (orderInfo.markedAsDelivered) {
                    markOrderAsDeliveredBtn.text = getString(R.string.marked_as_delivered)
                } else {
                    markOrderAsDeliveredBtn.text = getString(R.string.mark_as_delivered)
                }
                // With no shipments, the list is hidden. noPackagesCard is not touched here, so it
                // keeps its layout visibility.
                if (orderInfo.order.shipments.isEmpty()) {
                    rv.gone()
                    val locationUnavailableTv = view.findViewById<MaterialTextView>(R.id.locationUnavailableTv)
                    // shippingStatus may be null here, and null is not in the list, so a missing
                    // status hides the location notice.
                    val showLocationUnavailable = shippingStatus in listOf(
                        ShippingStatus.IN_TRANSIT,
                        ShippingStatus.AVAILABLE_FOR_PICKUP,
                        ShippingStatus.OUT_FOR_DELIVERY,
                        ShippingStatus.ATTEMPT_FAILED,
                        ShippingStatus.DELIVERED,
                        ShippingStatus.EXCEPTION
                    )
                    if (showLocationUnavailable) {
                        locationUnavailableTv.visible()
                    } else {
                        locationUnavailableTv.gone()
                    }
                    locationUnavailableTv.setOnClickListener {
                        showLocationUnavailableDialog()
                    }
                    val statusIcon = view.findViewById<ImageView>(R.id.statusIcon)
                    ViewHelpers.setStatusIconVisibility(statusIcon, shippingStatus)
                    statusIcon.setOnClickListener {
                        // The status is re-read from orderInfo with a NOT_AVAILABLE fallback, and
                        // only an explicit true counts as a Route merchant.
                        showStatusPopOverDialog(Pair(orderInfo.shippingStatus ?: ShippingStatus.NOT_AVAILABLE, orderInfo.merchant.isRouteMerchant == true))
                    }
                    // Only the empty state hides the button for shared orders, and nothing here
                    // makes it visible again.
                    if (isSharedOrder) {
                        markOrderAsDeliveredBtn.gone()
                    }
                } else {
                    view.findViewById<View>(R.id.noPackagesCard).gone()
                    rv.visible()
                    val shipments = orderInfo.order.shipments.toList()
                    // Both flags are set before submitList so that rows bound from this list see
                    // the current merchant and sharing values.
                    shipmentsAdapter.isRouteMerchant = orderInfo.merchant.isRouteMerchant ?: false
                    shipmentsAdapter.isSharedOrder = isSharedOrder
                    shipmentsAdapter.submitList(shipments)
                }
            }
        }

        orderInfoViewModel.navigateToAddTracking.observe(viewLifecycleOwner) {
            if (it.getContentIfNotHandled() != null) {
                // The orderId comes from the fragment arguments, not from the event's content. The
                // navigation happens only when getContentIfNotHandled yields a non-null value.
                val action = OrderPackagesFragmentDirections.actionOrderInfoPackagesFragmentToNavAddOrder(orderId)
                findNavController().navigate(action)
            }
        }
    }
    

    /**
     * The dialog has a title, a message and an OK button, and it is shown both from list rows and
     * from the empty-state notice.
     */
    private fun showLocationUnavailableDialog() {
        ViewHelpers.routeAlertDialog(
            fragment = this,
            title = getString(R.string.location_unavailable),
            message = getString(R.string.location_unavailable_message),
            positiveButton = getString(R.string.okay)
        )
    }
      

    /**
     * The first element of the pair is the status. The second is whether the merchant is a Route
     * merchant, and it only affects the title.
     */
    private fun showStatusPopOverDialog(shippingStatusWithMerchant: Pair<ShippingStatus, Boolean>) {
        // The popup view is tracked before the dialog is built.
        orderInfoViewModel.eventManager.track(TrackEvent.ViewScreen("Order Details Popup"))
        val context = requireContext()
        val title = getString(ShippingStatusMessage.get(shippingStatusWithMerchant.first, shippingStatusWithMerchant.second))
        // Statuses without a branch here get an empty message.
        val message = when (shippingStatusWithMerchant.first) {
            ShippingStatus.ATTEMPT_FAILED -> context.getString(R.string.shipping_status_attempt_failed_popup_message)
            ShippingStatus.AVAILABLE_FOR_PICKUP -> context.getString(R.string.shipping_status_available_for_pickup_popup_message)
            ShippingStatus.NOT_AVAILABLE -> context.getString(R.string.shipping_status_not_available_popup_message)
            ShippingStatus.DELIVERED -> context.getString(R.string.shipping_status_delivered_popup_message)
            ShippingStatus.EXPIRED -> context.getString(R.string.shipping_status_expired_popup_message)
            ShippingStatus.EXCEPTION -> context.getString(R.string.shipping_status_exception_popup_message)
            ShippingStatus.INFO_RECEIVED -> context.getString(R.string.shipping_status_info_received_popup_message)
            ShippingStatus.IN_TRANSIT -> context.getString(R.string.shipping_status_in_transit_popup_message)
            ShippingStatus.OUT_FOR_DELIVERY -> context.getString(R.string.shipping_status_out_for_delivery_popup_message)
            ShippingStatus.UNKNOWN_CARRIER -> context.getString(R.string.shipping_status_unknown_carrier_popup_message)
            else -> ""
        }

        val shippingStatus = shippingStatusWithMerchant.first
        // NOT_AVAILABLE, INFO_RECEIVED and EXPIRED share the sand clock, and any other status gets
        // no image.
        val image = when (shippingStatus) {
            ShippingStatus.NOT_AVAILABLE -> context.getDrawable(R.drawable.ic_sand_clock)
            ShippingStatus.INFO_RECEIVED, ShippingStatus.EXPIRED -> context.getDrawable(R.drawable.ic_sand_clock)
            ShippingStatus.UNKNOWN_CARRIER, ShippingStatus.EXCEPTION, ShippingStatus.ATTEMPT_FAILED -> context.getDrawable(R.drawable.ic_exclaimation)
            ShippingStatus.IN_TRANSIT, ShippingStatus.OUT_FOR_DELIVERY -> context.getDrawable(R.drawable.ic_arrow_right)
            ShippingStatus.AVAILABLE_FOR_PICKUP, ShippingStatus.DELIVERED -> context.getDrawable(R.drawable.ic_check)
            else -> null
        }


        // The image tint comes from the status colour, and a null positiveButton is passed, so the
        // dialog has no positive button.
        ViewHelpers.routeAlertDialog(
            fragment = this,
            title = title,
            message = message,
            image = image,
            imageTint = context.getColor(ViewHelpers.getShippingStatusColor(shippingStatus)),
            positiveButton = null
        )

    }

    /**
     * This is the copy callback given to the adapter, and it receives the tracking id of the
     * pressed row.
     */
    private fun handleCopyPressed(trackingId: String) {
        // The same text is used as the clip label and inside the snackbar message.
        val toastMessage = getString(R.string.tracking_number)
        // Throws if the fragment is not attached to a context.
        val context = getContext()!!
        val clipboard = ContextCompat.getSystemService(context, ClipboardManager::class.java)
        val clip = ClipData.newPlainText(toastMessage, trackingId)
        // If no clipboard service is returned, nothing is copied, but the snackbar and the
        // tracking below still run.
        clipboard?.setPrimaryClip(clip)

        // The snackbar is skipped when the fragment has no view.
        view?.let {
            val snackbarMessage = getString(R.string.copied_string_to_clipboard, toastMessage)
            ViewHelpers.snackbar(snackbarMessage, it)
        }
        orderInfoViewModel.eventManager.track(TrackEvent.TrackingCopied)
    }
    

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.addButton -> {
                // The event falls back to an empty id when orderInfo has not loaded yet.
                // Navigation still uses the argument orderId, so the id is not read from the
                // event's content.
                orderInfoViewModel._navigateToAddTracking.value =
                    Event(orderInfoViewModel.orderInfo.value?.order?.id ?: "")
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // isSharedOrder is read when the menu is built. If the menu is built before orderInfo
        // emits, it still uses the default false, and nothing here rebuilds the menu when the
        // value changes.
        if (!isSharedOrder) { inflater.inflate(R.menu.menu_add, menu) }
        return super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Only calls the base implementation.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
