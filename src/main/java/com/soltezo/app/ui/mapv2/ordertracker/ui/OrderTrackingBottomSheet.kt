/*
 * Shows the tracked-orders drawer inside a parent fragment that supplies the BottomSheetBehavior
 * and the scroll targets, and connects the view model's LiveData and flows to navigation, list
 * scrolling, badge text, a sort popup and a notification-permission prompt. The view binding is
 * created in onCreateView and hosts a Compose list that shares listState with the fragment, so
 * scroll calls made here move that list. onViewCreated must create the popup before the
 * sortingType observer and the open/close button use it. It also adds the sheet callback, which
 * onDestroyView removes before the binding is dropped. Sheet state changes drive back handling,
 * the filter flag and the button rotation.
 */
package com.soltezo.app.ui.mapv2.ordertracker.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.PopupMenu
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.soltezo.app.R
import com.soltezo.app.analytics.events.SortType
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.analytics.events.TrackOpenCloseMethod
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.core.extensions.navigateSafe
import com.soltezo.app.core.extensions.observeContentIfNotHandled
import com.soltezo.app.databinding.OrderTrackingBottomSheetBinding
import com.soltezo.app.databinding.ViewTrackinAmazonItemBinding
import com.soltezo.app.extensions.addRepeatingJob
import com.soltezo.app.extensions.navigateToSettings
import com.soltezo.app.extensions.visible
import com.soltezo.app.extensions.visibleOrGone
import com.soltezo.app.ui.WebFragmentDirections
import com.soltezo.app.ui.extensions.data.CdsPopupButton
import com.soltezo.app.ui.map.TrackerCellModel
import com.soltezo.app.ui.compose.theme.RouteTheme
import com.soltezo.app.ui.onboarding.NotificationHelper
import com.soltezo.app.ui.onboarding.NotificationHelperFactory
import com.soltezo.app.ui.popups.cdsConfirmationPopup
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Hilt injects the fields below. The fragment only works when its parent implements
 * OrderTrackerBottomSheetIntegrator, because every sheet operation goes through that cast.
 */
@AndroidEntryPoint
class OrderTrackingBottomSheet : Hilt_OrderTrackingBottomSheet() {

    @Inject lateinit var eventManager: EventManager

    /**
     * Scoped to this fragment, so the view model outlives view recreation but not the fragment.
     */
    private val viewModel: OrderTrackingBottomSheetViewModel by viewModels()

    // Scroll position of the compose list in orderListComposeContent.
    private val listState = LazyListState()

    /**
     * Recomputed on each access. Kotlin's as cast throws if parentFragment is null or is of
     * another type.
     */
    private val bottomSheetIntegrator: OrderTrackerBottomSheetIntegrator
        get() = parentFragment as OrderTrackerBottomSheetIntegrator

    /**
     * Starts disabled. bottomSheetViewCallBack enables it only in STATE_EXPANDED, so Back
     * collapses an open drawer and otherwise falls through to the default handling.
     */
    private val backListener = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            bottomSheetIntegrator.bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    /**
     * Created in onViewCreated. The sortingType observer and openCloseBtn both read it, so both
     * must be wired after its creation.
     */
    private lateinit var popup: PopupMenu

    @Inject lateinit var notificationFactory: NotificationHelperFactory

    /**
     * Lazy, so the factory is used only when the first notification request arrives, after
     * injection has filled notificationFactory.
     */
    private val notificationHelper: NotificationHelper by lazy {
        notificationFactory.create(this)
    }

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is created. A grant re-reads the use-case flag so the prompt can hide. A
     * denial opens the system settings.
     */
    private val notificationRequester = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            viewModel._enableNotification.value = viewModel.showEnableNotificationUseCase.shouldShowEnableNotification
        } else {
            requireContext().navigateToSettings(null)
        }
    }

    private var _binding: OrderTrackingBottomSheetBinding? = null

    /**
     * Throws between onDestroyView and the next onCreateView, since _binding is null then.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToParent false because the fragment manager attaches the root.
        // viewModel and lifecycleOwner feed the layout's data-binding expressions.
        _binding = OrderTrackingBottomSheetBinding.inflate(inflater, container, false).apply {
            viewModel = this@OrderTrackingBottomSheet.viewModel
            lifecycleOwner = viewLifecycleOwner
            // listState is a fragment field, so the list's scroll position survives view
            // recreation while the fragment lives.
            orderListComposeContent.setContent { RouteTheme { OrderTrackingList(this@OrderTrackingBottomSheet.viewModel, listState) } }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removed before _binding is cleared because the callback's onSlide writes to the binding.
        bottomSheetIntegrator.bottomSheetBehavior?.removeBottomSheetCallback(bottomSheetViewCallBack)
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // This only ever shows the list. When the sheet is already open on resume, no slide event
        // comes to do it.
        if (bottomSheetIntegrator.bottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
            binding.orderListComposeContent.isVisible = true
        }
        // The view model's state is re-read on every resume, for example after returning from the
        // settings screen.
        lifecycleScope.launch { viewModel.handleOnResume() }
        viewModel._enableNotification.value = viewModel.showEnableNotificationUseCase.shouldShowEnableNotification
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view lifecycle, so the callback is unregistered when the view is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backListener)
        popup = PopupMenu(requireContext(), binding.openCloseBtn)
        popup.menuInflater.inflate(R.menu.pizza_sort_menu, popup.menu)
        // Tapping the update subtitle jumps to the first unviewed order. With unviewedIds
        // ["B","C"] and cells [shipment A, shipment B], "B" is marked viewed and the list animates
        // to index 1. An id with no matching shipment cell yields -1, which takeIf turns into no
        // scroll.
        binding.subTitle.setOnClickListener {
            val unviewedOrderIds = viewModel.unviewedIds
            val orderIdToView = unviewedOrderIds.firstOrNull()
            // Runs before the null check, so it receives null when there are no unviewed ids.
            viewModel.idHasBeenViewed(orderIdToView)
            if (orderIdToView != null && orderIdToView.isNotEmpty()) {
                val pos = viewModel.newShipmentCells.value
                    ?.indexOfFirst {
                        it is TrackerCellModel.ShipmentTrackerModel &&
                            it.orderAndShipmentId == orderIdToView
                    }
                    ?.takeIf { it != -1 }
                // Scroll to first new order in the list
                pos?.let {
                    viewLifecycleOwner.lifecycleScope.launch { listState.animateScrollToItem(it) }
                }
            }
        }
        binding.viewModel?.viewedShipmentStatuses?.observe(viewLifecycleOwner) {
        }
        viewModel.nav.observeContentIfNotHandled(viewLifecycleOwner) { navDirections ->
            findNavController().navigateSafe(navDirections)
        }
        viewModel.navigateDeepLink.observeContentIfNotHandled(viewLifecycleOwner) { navUrl ->
            findNavController().navigateSafe(navUrl.toUri())
        }
        viewLifecycleOwner.addRepeatingJob {
            viewModel.navigateToAmazon.collect { url ->
                val intent = Intent(Intent.ACTION_VIEW, url.toUri())
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    findNavController().navigateSafe(WebFragmentDirections.toWebNavGraph(url, ""))
                }
            }
        }
        // Picks the row to jump to from the integrator's targets. An empty target matches
        // anything. For example, with orderIdForScroll "O1" and no shipment id, the first shipment
        // cell with orderId "O1" wins. With both targets empty, no match, or no cell list, the
        // index stays 0, the top.
        viewModel.animateNewCellVisibility.observe(viewLifecycleOwner) { event ->
            if (!event.hasBeenHandled) {
                var scrollToIndex = 0
                viewModel.newShipmentCells.value?.let { currentList ->
                    val orderIdForScroll = bottomSheetIntegrator.orderIdForScroll
                    val shipmentIdForScroll = bottomSheetIntegrator.shipmentIdForScroll
                    if (!orderIdForScroll.isNullOrEmpty() || !shipmentIdForScroll.isNullOrEmpty()) {
                        scrollToIndex = currentList.indexOfFirst {
                            when (it) {
                                is TrackerCellModel.ShipmentTrackerModel -> {
                                    (it.orderId == orderIdForScroll || orderIdForScroll.isNullOrEmpty()) &&
                                        (it.shipmentId == shipmentIdForScroll || shipmentIdForScroll.isNullOrEmpty())
                                }
                                else -> false
                            }
                        }.takeIf { it != -1 } ?: 0

                    }
                }

                // The integrator's no-argument setters run before scrolling, whether or not a
                // target matched.
                bottomSheetIntegrator.setOrderIdForScroll()
                bottomSheetIntegrator.setShipmentIdForScroll()
                // The returned content is unused. The hasBeenHandled check above guards against
                // acting on the same event twice.
                event.getContentIfNotHandled()
                // Jumps without animation, unlike the subtitle tap.
                viewLifecycleOwner.lifecycleScope.launch { listState.scrollToItem(scrollToIndex) }
            }
        }
        viewModel.newShipmentCells.observe(viewLifecycleOwner) { items ->
            val numberOfPackages = items.filter { it !is TrackerCellModel.OrderHistoryButtonTrackerModel }.size
            val numberOfOffers = items.count { it is TrackerCellModel.ShipmentTrackerModel && !it.recommendedProducts.isNullOrEmpty() }
            // Order history button cells are not counted as packages
            bottomSheetIntegrator.updateDrawerPackagesCount(numberOfPackages, numberOfOffers)
        }
        viewModel.navToOrderHistory.observeContentIfNotHandled(viewLifecycleOwner) {
            findNavController().navigateSafe("route://orderHistory".toUri())
        }
        // An empty set hides the subtitle entirely and clears its text. Three ids pick the plural
        // form for 3, with 3 also passed as the format argument.
        viewModel.observableUnviewedIds.observe(viewLifecycleOwner) {
            binding.notificationDot.visible(it.isNotEmpty())
            binding.subTitle.visibleOrGone(it.isNotEmpty())
            binding.subTitle.text =
                if (it.isNotEmpty()) {
                    resources.getQuantityString(R.plurals.update_count, it.size, it.size)
                } else {
                    ""
                }
        }
        // Show or hide the "Enable Notifications" text
        viewLifecycleOwner.addRepeatingJob {
            viewModel.enableNotification.collect { shouldShow -> binding.enableNotification.visibleOrGone(shouldShow) }
        }
        viewLifecycleOwner.addRepeatingJob {
            // A true result from the helper means it handled the request itself. Otherwise the
            // settings-popup event is tracked and the dialog flow below is triggered.
            viewModel.requestNotification.collect {
                // When the helper cannot enable notifications, offer to open the settings instead
                if (notificationHelper.enableNotification(notificationRequester)) {
                    return@collect
                }

                viewModel.monitoring.trackEnableNotificationInSettingsPopup()
                viewModel._showEnableNotificationsDialog.tryEmit(Unit)
            }
        }
        // Show dialog to navigate to settings for enabling notifications
        viewLifecycleOwner.addRepeatingJob {
            viewModel.showEnableNotificationsDialog.collect {
                // The positive callback uses context? so a tap after the fragment has detached
                // does nothing.
                cdsConfirmationPopup(
                    title = getString(R.string.enable_notifications_title_dialog),
                    message = getString(R.string.enable_notifications_message_dialog),
                    positiveButton = CdsPopupButton(
                        text = getString(R.string.settings),
                        callback = { context?.navigateToSettings(null) }
                    ),
                    negativeButton = CdsPopupButton(getString(R.string.cancel)),
                )
            }
        }
        // Checks the menu item matching the current sort. As a when expression over the enum, this
        // must cover every CompareType, so a new type needs a branch here and in the click
        // listener.
        viewModel.sortingType.observe(viewLifecycleOwner) { sortingType ->
            val sortBtnId = when (sortingType) {
                TrackerCellComparatorProviderUseCase.CompareType.ARRIVING_SOONEST -> R.id.arriving_soonest
                TrackerCellComparatorProviderUseCase.CompareType.ARRIVING_LATEST -> R.id.arriving_latest
                TrackerCellComparatorProviderUseCase.CompareType.ORDER_DATE -> R.id.date_placed
                TrackerCellComparatorProviderUseCase.CompareType.RECENT_UPDATE -> R.id.recent_update
            }
            popup.menu.findItem(sortBtnId).isChecked = true
        }

        // Ids outside the four sort items leave the sort unchanged.
        popup.setOnMenuItemClickListener { menuItem ->
            // Determine the selected sort type based on the menu item's ID
            when (menuItem.itemId) {
                R.id.arriving_soonest -> viewModel.setSortingType(TrackerCellComparatorProviderUseCase.CompareType.ARRIVING_SOONEST)
                R.id.arriving_latest -> viewModel.setSortingType(TrackerCellComparatorProviderUseCase.CompareType.ARRIVING_LATEST)
                R.id.date_placed -> viewModel.setSortingType(TrackerCellComparatorProviderUseCase.CompareType.ORDER_DATE)
                R.id.recent_update -> viewModel.setSortingType(TrackerCellComparatorProviderUseCase.CompareType.RECENT_UPDATE)
            }
            false
        }
        // The tap method is recorded before toggling so the open/close tracking sees it.
        binding.collapsedView.setOnClickListener {
            viewModel.updateOpenCloseMethod(TrackOpenCloseMethod.TAP)
            drawerClickListener.onClick(it)
        }

        // One button does two jobs. When the sheet is expanded it opens the sort popup and logs
        // the current sort type, with ARRIVING_SOONEST when none is set. In any other state it
        // opens the drawer.
        binding.openCloseBtn.setOnClickListener {
            viewModel.updateOpenCloseMethod(TrackOpenCloseMethod.BUTTON)
            if (bottomSheetIntegrator.bottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
                popup.show()
                val sortType = viewModel._sortingType.value?.sortType ?: SortType.ARRIVING_SOONEST
                val numberOfPackages = viewModel.numberOfPackages
                val sortButtonTapped = TrackEvent.TrackPizzaTrackerSortButtonTapped(sortType, numberOfPackages)
                viewModel.eventManager.track(sortButtonTapped)
            } else {
                drawerClickListener.onClick(it)
            }
        }
        binding.addOrderBtn.setOnClickListener {
            viewModel.trackAddButtonClicked()
            findNavController().navigateSafe(ActionOnlyNavDirections(R.id.to_addTrackInfoNavGraph))
        }

        // Re-checks the use-case flag at tap time, since the visible text can lag behind it.
        binding.enableNotification.setOnClickListener {
            if (viewModel.showEnableNotificationUseCase.shouldShowEnableNotification) {
                viewModel._requestNotification.tryEmit(Unit)
            }
        }
        // Added on each view creation and removed in onDestroyView, so each view holds a single
        // registration.
        this@OrderTrackingBottomSheet.bottomSheetIntegrator.bottomSheetBehavior?.addBottomSheetCallback(
            bottomSheetViewCallBack
        )
    }

    /**
     * Any state other than STATE_EXPANDED, including dragging, settling or hidden, moves the sheet
     * to STATE_EXPANDED. Property initializers run at construction, so this exists before
     * onViewCreated uses it.
     */
    private val drawerClickListener = View.OnClickListener {
        bottomSheetIntegrator.bottomSheetBehavior?.state =
            if (bottomSheetIntegrator.bottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
                BottomSheetBehavior.STATE_COLLAPSED
            } else {
                BottomSheetBehavior.STATE_EXPANDED
            }
    }

    private val bottomSheetViewCallBack =
        object : BottomSheetBehavior.BottomSheetCallback() {
            // Only a fully expanded sheet enables Back and the filter. Intermediate states turn
            // both off. drawerOpened and trackDrawerClosed run only on the settled states.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        backListener.isEnabled = true
                        // postValue delivers on the main thread later, so observers see the change
                        // after this callback returns.
                        viewModel._showFilter.postValue(true)
                        viewModel.drawerOpened()
                    }

                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        viewModel.trackDrawerClosed()
                        backListener.isEnabled = false
                        viewModel._showFilter.postValue(false)
                    }

                    else -> {
                        backListener.isEnabled = false
                        viewModel._showFilter.postValue(false)
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // BottomSheetBehavior reports slideOffset from 0 when collapsed to 1 when
                // expanded, giving 0 to 180 degrees. An offset of 0.5 gives 90 degrees, and
                // negative offsets toward hidden give negative angles.
                viewModel._rotationDegrees.postValue(slideOffset * 180)
                // Any drag reveals the list, so it is already showing while the sheet opens.
                binding.orderListComposeContent.isVisible = true
            }
        }
}

/** The drawer's list: a shipment cell per tracked shipment, the Amazon sign-in cell through its given binding. */
@Composable
private fun OrderTrackingList(viewModel: OrderTrackingBottomSheetViewModel, listState: LazyListState) {
    // Starts as an empty list until the LiveData holds a value.
    val cells by viewModel.newShipmentCells.observeAsState(emptyList())
    LazyColumn(Modifier.fillMaxSize().nestedScroll(rememberNestedScrollInteropConnection()), state = listState) {
        items(cells) { cell ->
            when (cell) {
                is TrackerCellModel.ShipmentTrackerModel -> {
                    // Keyed on the cell, so this runs when the row enters composition and again
                    // whenever a non-equal cell object replaces it. Leaving composition cancels
                    // it.
                    LaunchedEffect(cell) { viewModel.handleShipmentViewed(cell) }
                    OrderTrackerShipment(cell)
                }
                is TrackerCellModel.AmazonTrackerCellModel -> AndroidView(
                    factory = { ViewTrackinAmazonItemBinding.inflate(android.view.LayoutInflater.from(it)).root },
                    update = { androidx.databinding.DataBindingUtil.getBinding<ViewTrackinAmazonItemBinding>(it)?.apply { setModel(cell); executePendingBindings() } },
                )
            }
        }
    }
}
