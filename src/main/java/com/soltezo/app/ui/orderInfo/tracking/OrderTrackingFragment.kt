/*
 * Shows an order's shipments as swipeable pages in a ViewPager2, with toolbar previous and next
 * items that step between pages and hide at either end. The order id from the navigation arguments
 * is passed to the shared view model, whose orderInfo LiveData supplies a sorted shipment list to
 * the adapter and opens the shipment named in the arguments. Tapping a tracking number records an
 * analytics event and then emits either a tracking URL or the number itself. One collector turns a
 * URL into web navigation, and another copies a number to the clipboard and shows a snackbar.
 */
package com.soltezo.app.ui.orderInfo.tracking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.soltezo.app.R
import com.soltezo.app.WebNavGraphDirections
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.analytics.events.TrackingNumberScreenName
import com.soltezo.app.api.featureFlag.FeatureFlagType
import com.soltezo.app.databinding.FragmentOrderTrackingBinding
import com.soltezo.app.extensions.addRepeatingJob
import com.soltezo.app.extensions.copyToClipboard
import com.soltezo.app.extensions.snackbar
import com.soltezo.app.core.extensions.navigateSafe
import com.soltezo.app.ui.orderInfo.OrderInfoSharedViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OrderTrackingFragment : Hilt_OrderTrackingFragment() {
    private var _binding: FragmentOrderTrackingBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so it may only be used while the
     * view exists.
     */
    private val binding get() = _binding!!
    override val showToolbar: Boolean = true
    val customNavIcon: Int = R.drawable.ic_cds_close_32
    override val screenViewedEvent = ScreenViewed.ORDER_DETAIL_PACKAGES
    private val args by navArgs<OrderTrackingFragmentArgs>()
    private val orderInfoViewModel by viewModels<OrderInfoSharedViewModel>()

    /**
     * Both menu items stay null until onCreateOptionsMenu runs, which is why the page callback
     * updates them with safe calls.
     */
    private var previousMenuItem: MenuItem? = null
    private var nextMenuItem: MenuItem? = null
    /**
     * Kept so the callback registered for the previous orderInfo emission can be unregistered
     * before a new one is added.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_forward_back, menu)
        previousMenuItem = menu.findItem(R.id.previousButton)
        nextMenuItem = menu.findItem(R.id.nextButton)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Without this call onCreateOptionsMenu would not run and the navigation items would never
        // appear.
        setHasOptionsMenu(true)
        _binding = FragmentOrderTrackingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here stops the fragment from holding the destroyed view hierarchy.
        _binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.nextButton -> {
                // The next item is hidden on the last page, so this step is normally offered only
                // when a later page exists.
                binding.shipmentsVp.currentItem = binding.shipmentsVp.currentItem + 1
                true
            }

            R.id.previousButton -> {
                binding.shipmentsVp.currentItem = binding.shipmentsVp.currentItem - 1
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order id is set before orderInfo is observed so the view model knows which order to
        // load.
        orderInfoViewModel.setOrderId(args.orderId)

        // Carrier Pickup Delayed
        val orderTrackingAdapter = OrderTrackingAdapter(
            {
                // The first adapter callback only records a screen view for the delayed carrier
                // pickup notice.
                val event = TrackEvent.ViewScreen(ScreenViewed.CARRIER_PICKUP_DELAYED_EVENT, null)
                orderInfoViewModel.eventManager.track(event)
            },
            { trackingNumber ->
                val orderInfo = orderInfoViewModel.orderInfo.value

                // This is null when orderInfo has not loaded yet or when no shipment has the
                // tapped tracking number.
                val shipment = orderInfo?.shipments
                    ?.firstOrNull { shipment ->
                        shipment.trackingNumber == trackingNumber
                    }
                // With the flag on, the shipment's own trackingUrl is preferred and the view model
                // builds one from the number and courier id otherwise. With the flag off the URL
                // is null, so the number is copied instead.
                val trackingUrl =
                    if (orderInfoViewModel.featureFlagManager.get(FeatureFlagType.POCTrackingNumberLookup).isEnabled) {
                        shipment?.trackingUrl ?: orderInfoViewModel.getTrackingWebsite(
                            trackingNumber,
                            shipment?.courier?.id,
                        )
                    } else {
                        null
                    }

                // The event is recorded before either action. The status falls back from status to
                // baseStatus and then to an empty string, and navigating is true only when a URL
                // was found.
                orderInfoViewModel.eventManager.track(
                    TrackEvent.TrackOrdersDetailsTrackingDetailsTrackingNumberTapped(
                        orderId = orderInfoViewModel.orderId.value.orEmpty(),
                        shipmentId = shipment?.id.orEmpty(),
                        shipmentStatus = shipment?.status?.value ?: shipment?.baseStatus?.value.orEmpty(),
                        merchantId = orderInfo?.merchant?.id.orEmpty(),
                        merchantName = orderInfo?.merchant?.name.orEmpty(),
                        courierName = shipment?.courier?.name.orEmpty(),
                        navigating = trackingUrl != null,
                        screenName = TrackingNumberScreenName.TRACKING_DETAILS,
                    ),
                )

                // tryEmit does not suspend, so it can be called from this plain click lambda.
                if (trackingUrl != null) {
                    orderInfoViewModel._navigateToWebView.tryEmit(trackingUrl)
                } else {
                    orderInfoViewModel._copyTrackingNumber.tryEmit(trackingNumber)
                }
            },
        )
        binding.shipmentsVp.adapter = orderTrackingAdapter
        orderInfoViewModel.orderInfo.observe(viewLifecycleOwner) { orderInfo ->
            val shipments = orderInfo.shipments.toList().sortedBy { shipment -> shipment.baseStatus }
            // Each orderInfo emission replaces the previous callback with one that keeps the
            // shipment list from this emission.
            val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
                // With three shipments, page 0 hides previous and shows next, page 2 shows
                // previous and hides next, and page 1 shows both. With a single shipment both
                // items are hidden.
                override fun onPageSelected(position: Int) {
                    previousMenuItem?.isVisible = position != 0 && shipments.isNotEmpty() && shipments.size != 1
                    nextMenuItem?.isVisible =
                        position != shipments.size - 1 && shipments.isNotEmpty() && shipments.size != 1
                }
            }
            // Unregistering the old callback keeps only the latest shipment list in charge of the
            // menu items.
            pageChangeCallback?.let { binding.shipmentsVp.unregisterOnPageChangeCallback(it) }
            pageChangeCallback = onPageChangeCallback
            binding.shipmentsVp.registerOnPageChangeCallback(onPageChangeCallback)
            // The merchant logo and name are passed along with the list so every page can show
            // them.
            orderTrackingAdapter.submitList(
                shipments,
                orderInfo.merchant.safeLogoUrl,
                orderInfo.merchant.name,
            )
            // When the requested shipment is missing, indexOfFirst returns -1 and the pager keeps
            // its current page.
            val shipmentIndex = shipments.indexOfFirst { it.id == args.shipmentId }
            if (shipmentIndex >= 0) {
                binding.shipmentsVp.currentItem = shipmentIndex
            }
        }

        // The collector runs in a job tied to the view lifecycle owner, so it copies only while
        // the view exists.
        viewLifecycleOwner.addRepeatingJob {
            orderInfoViewModel.copyTrackingNumber.collect { trackingNumber ->
                val trackingNumberGroupTitle = requireContext().getString(R.string.tracking_number)
                requireContext().copyToClipboard(trackingNumberGroupTitle, trackingNumber)
                // The snackbar is shown only if the fragment still has a view to attach it to.
                this@OrderTrackingFragment.view?.let { fragmentView ->
                    getString(R.string.copied_string_to_clipboard, trackingNumberGroupTitle).snackbar(fragmentView)
                }
                // The copy is recorded after the clipboard write and the snackbar.
                orderInfoViewModel.eventManager.track(TrackEvent.TrackingCopied)
            }
        }
        viewLifecycleOwner.addRepeatingJob {
            // Each emitted URL opens the web graph, titled with the tracking number lookup string.
            orderInfoViewModel.navigateToWebView.collect { trackingUrl ->
                findNavController().navigateSafe(
                    WebNavGraphDirections.toWebNavGraph(
                        screenViewedEvent = ScreenViewed.WEB,
                        url = trackingUrl,
                        title = getString(R.string.tracking_number_lookup),
                    ),
                )
            }
        }
    }
}
