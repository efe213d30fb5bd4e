/*
 * Shows one order's detail screen and turns taps on its list entries into navigation, analytics
 * events or a stored merchant vote. The fragment watches several LiveData streams on a view model
 * that all screens of the orderInfo navigation graph share. It keeps each stream's latest value in
 * a field, so whichever observer fires rebuilds the list and header using the others' last values.
 * The shipmentId and recipientCustomerId arguments can send the user forward to another screen, at
 * most once. A share goes through a chooser with a broadcast PendingIntent, and onResume reports a
 * completed share from a SharedPreferences entry.
 */
package com.soltezo.app.ui.orderInfo

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mikhaellopez.circularimageview.CircularImageView
import com.newrelic.agent.android.NewRelic
import com.soltezo.app.R
import com.soltezo.app.core.utils.ShareBroadcastReceiver
import com.soltezo.app.core.UserInfo
import com.soltezo.app.di.factory.RouteViewModelFactory
import com.soltezo.app.database.model.OrderInfo
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.tracking.MerchantPromoContentType
import com.soltezo.app.tracking.TappedAction
import com.soltezo.app.tracking.TrackEvent
import com.soltezo.app.ui.base.BaseRouteFragment
import com.soltezo.app.ui.claims.ClaimsSharedViewModel

/**
 * The constructor takes arguments, so the system can only recreate this fragment through a
 * FragmentFactory that supplies them.
 */
class OrderInfoFragment(
    private val viewModelFactory: RouteViewModelFactory,
    userInfo: UserInfo,
    eventManager: EventManager
) : BaseRouteFragment(eventManager) {
    override val className: String = "Order Details"

    /**
     * The instance is built by viewModelFactory and lives as long as the R.id.orderInfo graph
     * stays on the back stack, so other screens in that graph see the same order and flags.
     */
    val orderInfoViewModel: OrderInfoSharedViewModel by navGraphViewModels(R.id.orderInfo) { viewModelFactory }

    /**
     * Becomes true after the first forward navigation from the arguments, so later rebuilds from
     * any observer never navigate again. It is a plain field, so it starts as false again only in
     * a new fragment instance.
     */
    private var hasNavigatedForwardWithDeepLink: Boolean = false

    /**
     * These three fields cache the latest values from the observers below. They stay false or null
     * until their stream first emits.
     */
    private var merchantVoted: Boolean = false
    private var orderInfo: OrderInfo? = null
    private var showOrderSharing: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_order_info, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // onResume can run before the order has loaded, so the merchant name falls back to an
        // empty string.
        val merchantName = orderInfo?.merchant?.name ?: ""
        // Report a completed share once, then forget the stored share type
        context?.applicationContext?.let { appContext ->
            val sharedPreferences = appContext.getSharedPreferences("ShareType", Context.MODE_PRIVATE)
            val shareType = sharedPreferences.getString("ShareType", "")
            // An empty or missing entry means no share is waiting to be reported, so nothing is
            // tracked.
            if (!shareType.isNullOrEmpty()) {
                orderInfoViewModel.eventManager.track(
                    TrackEvent.OrderShareCompleted(shareType, merchantName)
                )
            }
            // The entry is removed whether or not it was reported, so each stored share type
            // yields at most one OrderShareCompleted event.
            sharedPreferences.edit().remove("ShareType").apply()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        NewRelic.setInteractionName(
            OrderInfoFragment::class.simpleName
        )

        // The screen requires an orderId argument: without one, the !! throws a
        // NullPointerException before any view is set up.
        val orderId = arguments?.getString("orderId")!!

        // Missing values become empty strings, which turn off the matching forward-navigation
        // branch in setupOrderInfoView. These locals keep their values for the whole life of this
        // view, because the callbacks below capture them.
        val shipmentId: String = arguments?.getString("shipmentId") ?: ""
        val recipientCustomerId: String = arguments?.getString("recipientCustomerId") ?: ""
        arguments?.remove("shipmentId")
        arguments?.remove("recipientCustomerId")

        // ^ Removing the above values, so that if the user navigates back to this page, we don't navigate forward again.

        val headerView = requireView().findViewById<View>(R.id.headerView)
        // Tapping the logo does nothing until an order with a merchant has loaded.
        headerView.findViewById<CircularImageView>(R.id.merchantImage).setOnClickListener {
            orderInfo?.merchant?.apply {
                findNavController().navigate(
                    R.id.action_orderInfoFragment_to_merchantFragment,
                    bundleOf(
                        "merchantId" to id,
                        "merchantName" to name,
                        "logoUrl" to safeLogoUrl,
                        "heroUrl" to heroUrl,
                        "websiteUrl" to websiteUrl
                    )
                )
            }
        }

        // This single callback is handed to every adapter that setupOrderInfoView builds, and it
        // picks an action from the entry's type.
        val entryClickedCallback: (OrderInfoAdapter.OrderInfoEntry) -> Unit = { entry ->
            when (entry) {
                is OrderInfoAdapter.OrderInfoEntry.ShareOrderEntry -> {
                    // Track the share start and fetch the order link
                    orderInfoViewModel.getShareOrderLink(
                        context, orderInfo?.merchant?.name
                    )
                }
                is OrderInfoAdapter.OrderInfoEntry.DetailsEntry -> {
                    // The details, packages and ArmorPiercer screens all get only the orderId read
                    // above.
                    findNavController().navigateSafe(
                        R.id.action_orderInfoFragment_to_orderInfoDetailsFragment, bundleOf(
                            "orderId" to orderId
                        )
                    )
                }
                // NoPackagesEntry is matched as an object rather than with is, and it opens the
                // same packages screen as PackagesEntry.
                OrderInfoAdapter.OrderInfoEntry.NoPackagesEntry,
                is OrderInfoAdapter.OrderInfoEntry.PackagesEntry -> {
                    findNavController().navigateSafe(
                        R.id.action_orderInfoFragment_to_orderInfoPackagesFragment, bundleOf(
                            "orderId" to orderId
                        )
                    )
                }
                is OrderInfoAdapter.OrderInfoEntry.RoutePlusEntry -> {
                    // If the order has no routeOrderNumber, the tap does nothing.
                    orderInfo?.order?.routeOrderNumber?.let { routeOrderNumber ->
                        val action = OrderInfoFragmentDirections.actionOrderInfoFragmentToNavClaims(
                            routeOrderNumber, ClaimsSharedViewModel.ClaimSource.ORDER_DETAILS
                        )

                        // Only Route Plus entries add a Tapped event; the claims screen opens in
                        // either case.
                        if (entry.isRoutePlus) {
                            orderInfoViewModel.eventManager.track(
                                TrackEvent.Tapped(
                                    TappedAction.ROUTE_PLUS_ORDER_CLAIM.value
                                )
                            )
                        }

                        findNavController().navigate(action)
                    }
                }
                is OrderInfoAdapter.OrderInfoEntry.ArmorPiercerEntry -> {
                    findNavController().navigateSafe(
                        R.id.action_orderInfoFragment_to_orderInfoArmorPiercerFragment,
                        bundleOf(
                            "orderId" to orderId
                        )
                    )
                }
                is OrderInfoAdapter.OrderInfoEntry.MerchantBrandedContentEntry -> {
                    // The event is always tracked, using placeholder strings if the merchant is
                    // unknown. Navigation also needs a branded-content link URL.
                    orderInfoViewModel.eventManager.track(
                        TrackEvent.MerchantPromoContentTapped(
                            orderInfo?.merchant?.name ?: "Merchant_Name_Not_Found",
                            orderInfo?.merchant?.id ?: "Merchant_ID_Not_Found",
                            MerchantPromoContentType.STILL
                        )
                    )
                    orderInfo?.merchant?.apply {
                        // If a link URL exists but the merchant name is null, the !! below throws.
                        brandedContentImageLinkUrl?.let { linkUrl ->
                            findNavController().navigate(
                                R.id.action_orderInfoFragment_to_webFragment,
                                bundleOf(
                                    "url" to linkUrl,
                                    "title" to name!!
                                )
                            )
                        }
                    }
                }
                is OrderInfoAdapter.OrderInfoEntry.NoItemsEntry -> {
                    // Track the merchant vote
                    orderInfoViewModel.orderInfo.value?.merchant?.let { merchant ->
                        orderInfoViewModel.eventManager.track(
                            TrackEvent.MerchantVotedToJoinRoute(merchant.name, merchant.id)
                        )
                    }

                    // Mark Merchant to JOIN on this device
                    // all we have to do is save the ID into SharedPreferences
                    val merchantId = orderInfoViewModel.orderInfo.value?.merchant?.id
                    // The vote is stored with the merchant id as the preference key and true as
                    // the value. Setting _merchantVoted then fires the observer further down,
                    // which rebuilds the list.
                    if (merchantId != null) {
                        // Save the data to the SharedPreferences

                        orderInfoViewModel.sharedPreferences.edit().putBoolean(merchantId, true).apply()

                        // Notify LiveData, so that we know merchant has been voted
                        orderInfoViewModel._merchantVoted.value = true
                    }
                }
            }
        }

        // This observer caches the flag and rebuilds the list only if an order is already loaded.
        // Otherwise the order observer picks up the cached flag when the order arrives.
        orderInfoViewModel.showOrderShare.observe(viewLifecycleOwner) { canShowOrderShare ->
            showOrderSharing = canShowOrderShare

            // noPackagesLeftToDeliver is true only when a shipmentId argument was given.
            orderInfo?.apply {
                setupOrderInfoView(
                    order = this,
                    noPackagesLeftToDeliver = shipmentId.isNotEmpty(),
                    destinationCustomerId = recipientCustomerId,
                    callback = entryClickedCallback,
                    headerView = headerView,
                    canShowOrderShareFeature = canShowOrderShare,
                    merchantVoted = merchantVoted
                )
            }
        }

        // Observe Order Information
        orderInfoViewModel.orderInfo.observe(
            viewLifecycleOwner
        ) {
            // The order is cached before anything else so the other observers rebuild from it. It
            // may be null.
            orderInfo = it
            // The loading indicator is hidden on every emission, including a null one.
            orderInfoViewModel.loadingIndicator.hide()
            // ViewOrderDetails is tracked on every emission that has a merchant, so repeated
            // emissions produce repeated events.
            orderInfoViewModel.orderInfo.value?.merchant?.let { merchant ->
                orderInfoViewModel.eventManager.track(
                    TrackEvent.ViewOrderDetails(merchant.name, merchant.id)
                )
                // The promo content view is reported only once per view model
                if (!orderInfoViewModel.merchantPromoContentViewedEventFired &&
                    !merchant.brandedContentImageUrl.isNullOrEmpty()
                ) {
                    // The flag lives on the shared view model, so recreating this view within the
                    // graph does not report the promo view again. It is set before tracking.
                    orderInfoViewModel.merchantPromoContentViewedEventFired = true
                    orderInfoViewModel.eventManager.track(
                        TrackEvent.MerchantPromoContentViewed(merchant.name, merchant.id)
                    )
                }
            }

            // This rebuild reads showOrderSharing and merchantVoted from their fields, so it uses
            // the values the other two observers cached last.
            val handleUI = { order: OrderInfo ->
                setupOrderInfoView(
                    order = order,
                    noPackagesLeftToDeliver = shipmentId.isNotEmpty(),
                    destinationCustomerId = recipientCustomerId,
                    callback = entryClickedCallback,
                    headerView = headerView,
                    canShowOrderShareFeature = showOrderSharing,
                    merchantVoted = merchantVoted
                )
            }

            // A null order leaves the current list as it is.
            it?.apply {
                handleUI(this)
            }
        }

        // Chase the ID and Update
        arguments?.getString("orderId")?.let { orderId ->
            orderInfoViewModel.setOrderId(orderId)
        }

        // The close button and every popBack emission both pop this screen. popBack's value is
        // ignored.
        requireView().findViewById<ImageView>(R.id.closeBtn).setOnClickListener {
            findNavController().popBackStack()
        }

        // The layout manager is set once here, while each rebuild replaces the adapter.
        requireView().findViewById<RecyclerView>(R.id.orderInfoRv).apply {
            layoutManager = LinearLayoutManager(context)
        }

        orderInfoViewModel.popBack.observe(viewLifecycleOwner) {
            findNavController().popBackStack()
        }

        orderInfoViewModel.shareOrderLink.observe(viewLifecycleOwner) {
            // A null or blank link is ignored, so no chooser opens.
            if (!it.isNullOrBlank()) {
                // Create the Share Text given the Order Link
                val shareText = getString(R.string.share_order_message) + " " + it
                val shareIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, shareText)
                    type = "text/plain"
                }

                // Request code 0 with FLAG_UPDATE_CURRENT means each share reuses and updates the
                // same PendingIntent. Through its IntentSender, Android tells
                // ShareBroadcastReceiver which target the user chose.
                val pendingIntent = PendingIntent.getBroadcast(
                    context, 0, Intent(
                        context, ShareBroadcastReceiver::class.java
                    ), PendingIntent.FLAG_UPDATE_CURRENT
                )
                val chooserIntent = Intent.createChooser(
                    shareIntent, null, pendingIntent.intentSender
                )

                // The sheet-appear event is tracked just before the chooser starts.
                orderInfoViewModel.eventManager.track(
                    TrackEvent.OrderShareSheetAppear
                )
                startActivity(chooserIntent)
            }
        }

        // The emitted value is cached and also passed straight to the rebuild.
        orderInfoViewModel._merchantVoted.observe(viewLifecycleOwner) {
            merchantVoted = it

            orderInfo?.apply {
                setupOrderInfoView(
                    order = this,
                    noPackagesLeftToDeliver = shipmentId.isNotEmpty(),
                    destinationCustomerId = recipientCustomerId,
                    callback = entryClickedCallback,
                    headerView = headerView,
                    canShowOrderShareFeature = showOrderSharing,
                    merchantVoted = it
                )
            }
        }
    }

    /**
     * The list and header are rebuilt from the given order, possibly after one forward navigation
     * driven by the arguments. All three observers call this method, so it runs several times per
     * view.
     */
    private fun setupOrderInfoView(
        order: OrderInfo,
        noPackagesLeftToDeliver: Boolean = false,
        destinationCustomerId: String = "",
        callback: (OrderInfoAdapter.OrderInfoEntry) -> Unit,
        headerView: View,
        canShowOrderShareFeature: Boolean = false,
        merchantVoted: Boolean = false
    ) {
        // Process the deeplinked
        // deeplink contents in here
        if (!hasNavigatedForwardWithDeepLink && destinationCustomerId.isNotEmpty()) {
            // Figure out if we should actually queue up Package Sharing
            val destinationPackage = order.order.permissions.firstOrNull {
                // The first permission whose recipientCustomerId matches the argument is used. If
                // none matches, nothing navigates and the flag stays false, so the next call tries
                // again and the shipmentId branch below may run.
                it.recipientCustomerId == destinationCustomerId
            }

            // A permission without a recipientName never triggers navigation.
            destinationPackage?.recipientName?.let { destinationName ->
                // Trigger navigation, to In-Order Package Pending Sharing, so the share gets "consumed"
                hasNavigatedForwardWithDeepLink = true

                val bundleContents = bundleOf(
                    "orderId" to order.order.id, "recipientCustomerId" to destinationCustomerId
                )
                // For example, orderId O1 and recipientCustomerId C1 with name Ana produce a
                // bundle of orderId=O1, recipientCustomerId=C1 and recipientCustomerName=Ana.
                bundleContents.putString("recipientCustomerName", destinationName)

                findNavController().navigate(
                    R.id.action_orderInfoFragment_to_orderSharePendingDialog, bundleContents
                )
            }
        }

        // This branch runs only if the recipient branch did not navigate, so each fragment
        // instance navigates forward at most once. For example, shipmentId S1 with an empty
        // recipientCustomerId opens the packages screen for the order.
        if (!hasNavigatedForwardWithDeepLink && noPackagesLeftToDeliver) {
            hasNavigatedForwardWithDeepLink = true
            val bundleContents = bundleOf(
                "orderId" to order.order.id
            )

            // If a package was supposed to be delivered
            findNavController().navigateSafe(
                R.id.action_orderInfoFragment_to_orderInfoPackagesFragment, bundleContents
            )
        }

        // Each call builds a new adapter that reflects the current vote and share flags.
        requireView().findViewById<RecyclerView>(R.id.orderInfoRv)
            .adapter = OrderInfoAdapter(
            order, merchantVoted, callback, showOrderShareFeature = canShowOrderShareFeature
        )
        setupOrderHeaderView(headerView, order, true)
    }
}
