/*
 * Shows the paged order history list and connects it to OrderHistoryViewModel. onCreateView reads
 * a one-time orderId argument and inflates the binding. onViewCreated then sets up a RecyclerView
 * whose ConcatAdapter shows topItemsAdapter rows ahead of the paged order rows, and registers
 * view-lifetime observers that turn ViewModel state into visibility changes, refresh spinners and
 * navigation. Paging data goes from ordersFlow into the paging adapter, and the adapter's load
 * states come back to drive the swipe spinner and a follow-up refresh. onResume and onPause pass
 * lifecycle signals to both ViewModels, and onDestroyView releases the adapter and the binding.
 */
package com.soltezo.app.ui.orderHistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.util.component1
import androidx.core.util.component2
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.soltezo.app.R
import com.soltezo.app.analytics.events.OrderDetailsViewMethod
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.featureFlag.FeatureFlagType
import com.soltezo.app.core.model.Event
import com.soltezo.app.core.model.EventObserver
import com.soltezo.app.databinding.FragmentOrderHistoryBinding
import com.soltezo.app.extensions.gone
import com.soltezo.app.extensions.observe
import com.soltezo.app.tracker.repositories.paging.RemotePresentationState
import com.soltezo.app.tracker.repositories.paging.asRemotePresentationState
import com.soltezo.app.ui.WebFragmentDirections
import com.soltezo.app.ui.compose.theme.RouteTheme
import com.soltezo.app.ui.extensions.data.CdsPopupButton
import com.soltezo.app.ui.orderHistory.adapters.OrderHistoryAdapterPaging3
import com.soltezo.app.ui.orderInfo.summary.compose.OrderSummaryComposeFragmentDirections
import com.soltezo.app.ui.popups.cdsConfirmationPopup
import com.soltezo.app.ui.share.ShareOrderViewModel
import com.soltezo.app.util.observeResult
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.ViewComponentManager
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

@AndroidEntryPoint
class OrderHistoryFragment : Hilt_OrderHistoryFragment() {

  val orderHistoryViewModel: OrderHistoryViewModel by viewModels()
  private val shareOrderViewModel: ShareOrderViewModel by viewModels()
  /**
   * Header adapter placed before the order rows; every amazonStatus emission redraws all of its
   * rows.
   */
  val topItemsAdapter by lazy { ConcatAdapter() }
  /**
   * Built lazily on first access and held by the fragment, not the view, so the same instance is
   * reused when the view is recreated.
   */
  val orderAdapterPaging3 by lazy {
    OrderHistoryAdapterPaging3(
      orderHistoryViewModel.engageCallbacks, orderHistoryViewModel::handleCellViewed,
      orderHistoryViewModel.shouldUseComposeOrderItem, false, { OrderHistoryFragmentLambda17(0, this).invoke(it) }
    )
  }
  /**
   * Positions in this adapter run through topItemsAdapter's rows first, then the order rows; the
   * scroll listener uses it to map a list position back to the inner adapter and its local
   * position.
   */
  private val concatAdapter by lazy { ConcatAdapter(topItemsAdapter, orderAdapterPaging3) }
  /**
   * Stays empty unless an orderId argument was passed when the view was created.
   */
  private var orderId = ""
  override val screenViewedEvent: ScreenViewed? = null
  override val showBottomNavigation = true

  /**
   * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
   * window.
   */
  var _binding: FragmentOrderHistoryBinding? = null
  private val binding get() = _binding!!

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    orderId = arguments?.getString("orderId") ?: ""
    arguments?.getString("shipmentId")
    // Arguments are cleared right after reading, so a later view recreation finds no orderId and
    // does not repeat the deep-link navigation or the expired-link popup.
    arguments?.clear()

    val binding = DataBindingUtil.inflate<FragmentOrderHistoryBinding>(
      inflater,
      R.layout.fragment_order_history,
      container,
      false
    )
    _binding = binding
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Detaching the adapter stops the destroyed RecyclerView from holding the adapters, which live
    // on with the fragment.
    binding.orderHistoryRv.adapter = null
    _binding = null
  }

  override fun onPause() {
    super.onPause()
    orderHistoryViewModel.apply {
      loadingIndicator.hide()
      // Cancels the current user-flow job while the screen is paused; handleOnResume runs again on
      // resume.
      userFlowJob?.cancel()
    }
  }

  override fun onResume() {
    super.onResume()
    orderHistoryViewModel.handleOnResume()
    // The cast lets a null context through, but throws if the context is any other type than
    // Hilt's FragmentContextWrapper.
    shareOrderViewModel.handleOnResume(context as ViewComponentManager.FragmentContextWrapper?)
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    // Registered on the fragment's lifecycle, not the view's, so the ViewModel gets fragment
    // lifecycle events.
    lifecycle.addObserver(orderHistoryViewModel)

    // check for pppPurchaseInProgressKey
    findNavController().observeResult<Boolean>(
      viewLifecycleOwner,
      R.id.orderHistoryFragment,
      "PPP_PURCHASE_IN_PROGRESS_KEY",
      true,
    ) { _: Boolean ->
      orderHistoryViewModel.orderHistorySettingsType.postValue(Event(OrderHistorySettingsType.ProofOfPurchase))
    }

    binding.orderHistoryRv.run {
      val layoutManager = LinearLayoutManager(context)
      setLayoutManager(layoutManager)
      adapter = concatAdapter

      // Only the refresh load state drives the spinner. distinctUntilChanged drops repeats, and
      // combining with numberOfOrders re-applies the current state each time the count emits; the
      // count itself is ignored.
      combine(
        orderAdapterPaging3.loadStateFlow.map { it.refresh }.distinctUntilChanged(),
        orderHistoryViewModel.numberOfOrders,
        ::Pair
      ).observe(viewLifecycleOwner) { (loadState, _) ->
        binding.swipeRefreshLayout.isRefreshing = loadState is LoadState.Loading
      }
      orderHistoryViewModel.ordersFlow
        .distinctUntilChanged()
        .observe(viewLifecycleOwner) {
          // The lifecycle-bound submitData replaces any earlier PagingData with each new one that
          // reaches this observer.
          orderAdapterPaging3.submitData(viewLifecycleOwner.lifecycle, it)
        }
      binding.swipeRefreshLayout.setOnRefreshListener {
        orderHistoryViewModel.refreshOrders(true, true)
      }
      // Makes the paging adapter reload its data from the start.
      orderHistoryViewModel.refreshPagingAdapter.observe(viewLifecycleOwner) { orderAdapterPaging3.refresh() }

      this@OrderHistoryFragment.binding.orderHistoryTitleBar.addOrderBtn.setOnClickListener {
        orderHistoryViewModel.onAddNewOrderClicked()
      }


      addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(
          recyclerView: RecyclerView,
          newState: Int
        ) {
          super.onScrollStateChanged(recyclerView, newState)
          val layoutManager =
            recyclerView.layoutManager as LinearLayoutManager

          // Reports only when scrolling comes to rest, so a drag or fling produces one event.
          if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val lastVisibleItem =
              layoutManager.findLastCompletelyVisibleItemPosition()

            // With two header rows in topItemsAdapter, for example, list position 5 resolves to
            // the paging adapter at local position 3.
            val (wrapperAdapter: RecyclerView.Adapter<*>, position: Int) = concatAdapter
              .getWrappedAdapterAndPosition(lastVisibleItem)

            val orderDate: String = if (wrapperAdapter is OrderHistoryAdapterPaging3) {
              // peek reads a loaded item without triggering a page load; a placeholder or a
              // missing date gives an empty string, and dates are formatted as year-month-day with
              // US digits.
              wrapperAdapter.peek(position)?.orderInfo?.order?.orderDate?.let {
                SimpleDateFormat("yyyy-MM-dd", Locale.US).format(it)
              } ?: ""
            } else ""

            orderHistoryViewModel.eventManager.track(
              TrackEvent.OrderHistoryScroll(
                position - 1,
                orderHistoryViewModel.totalNumbersInOrderHistory,
                orderDate,
              )
            )
          }
        }

        override fun onScrolled(
            recyclerView: RecyclerView,
            dx: Int,
            dy: Int
        ) {

            // canScrollVertically(-1) is true while there is content above the viewport, so the
            // drop shadow appears only once the list has moved off the top.
            if (binding.orderHistoryRv.canScrollVertically(-1)) {
                binding.orderHistoryToolbarDropShadow.visibility = View.VISIBLE
            } else {
                binding.orderHistoryToolbarDropShadow.visibility = View.GONE
            }
        }

      })
    }
    if (orderId.isNotEmpty()) {
      // This orderId value marks an expired share link, so the user sees a popup and no navigation
      // happens.
      if (orderId == "Share_Link_Expired_Error_21025"){
        orderHistoryViewModel.eventManager.track(TrackEvent.ViewScreen(ScreenViewed.ORDER_SHARE_LINK_EXPIRED_POPUP, null))
        cdsConfirmationPopup(
          title = getString(R.string.link_expired_popup_title),
          message = getString(R.string.link_expired_popup_message),
          positiveButton = CdsPopupButton(getString(R.string.okay)),
        )
      }
      else{
        // Posted to the ViewModel and delivered as a one-shot Event by the navigation observer
        // registered further down.
        orderHistoryViewModel._navigation.postValue(
          Event(OrderSummaryComposeFragmentDirections.toOrderSummaryNavGraph(orderId, OrderDetailsViewMethod.DEEPLINK))
        )
      }
    }

    // The header rows are redrawn on every amazonStatus emission, whatever the value.
    orderHistoryViewModel.amazonStatus.observe(viewLifecycleOwner) {
      topItemsAdapter.notifyDataSetChanged()
    }

    // Emit only once the remote load has been presented
    combine(
      orderHistoryViewModel.amazonStatus,
      orderAdapterPaging3.loadStateFlow.asRemotePresentationState(),
    ) { amazonStatus, presentedState ->
      amazonStatus?.let {
        // Emits only when amazonStatus is non-null and the remote load has reached the screen;
        // every other combination maps to null and is filtered out, so each such emission calls
        // refreshOrders(false, false) once.
        if (presentedState == RemotePresentationState.PRESENTED) {
          presentedState
        } else null
      }
    }
      .filterNotNull()
      .observe(viewLifecycleOwner) {
        orderHistoryViewModel.refreshOrders(false, false)
      }

    binding.orderHistoryTitleBar.filterBtn.setOnClickListener {
      orderHistoryViewModel.navigateToFilters()
    }

    binding.orderHistoryTitleBar.searchIcon.apply {
      // The search icon is hidden while the OrderSearch flag is disabled.
      gone(orderHistoryViewModel.featureFlagManager.get(FeatureFlagType.OrderSearch).isDisabled)
    }
    binding.orderHistoryTitleBar.searchIcon.setOnClickListener {
      orderHistoryViewModel.navigateToSearch()
    }

    orderHistoryViewModel.orderHistorySettingsCommand.observe(viewLifecycleOwner) {
      OrderHistoryFragmentLambda13(0, this).invoke(it)
    }
    binding.selectedFiltersBar.root.setOnClickListener {
      orderHistoryViewModel.navigateToFilters()
    }

    // Observe the LiveData
    orderHistoryViewModel.showOrderList.observe(viewLifecycleOwner) {
      binding.orderHistoryRv.isVisible = it
    }

    orderHistoryViewModel.showEmptyView.observe(viewLifecycleOwner) {
      binding.emptyOrderHistoryView.root.isVisible = it
    }

    orderHistoryViewModel.showNoOrdersFromFiltersMessage.observe(viewLifecycleOwner) {
      binding.tvNoOrdersFound.isVisible = it
    }

    orderHistoryViewModel.showOrderFilterBar.observe(viewLifecycleOwner) {
      SelectedFiltersBarUpdater(this).invoke(it)
    }

    // EventObserver wraps each navigation Event, so a NavController navigation is triggered from
    // the delivered value.
    orderHistoryViewModel.navigation.observe(viewLifecycleOwner, EventObserver { findNavController().navigate(it) })
    orderHistoryViewModel.navigateToAmazon.observe(viewLifecycleOwner) {
      findNavController().navigate(WebFragmentDirections.toWebNavGraph(it, ""))
    }

    findNavController().observeResult<String>(
      viewLifecycleOwner,
      R.id.orderHistoryFragment,
      "armor_piercer_status",
      true,
    ) { _: String ->
      orderHistoryViewModel.setShowArmorPiercerStatus(true)
      // Shows the armor-piercer status, then clears it 3000 ms (three seconds) later through a
      // callback posted on the view.
      view.postDelayed({
        orderHistoryViewModel.setShowArmorPiercerStatus(false)
      }, 3000)
    }

    // Hosts Compose content inside the view-based layout, styled by RouteTheme.
    this@OrderHistoryFragment.binding.subscriptionBadge.setContent {
      RouteTheme {
        SubscriptionBadgeSection(orderHistoryViewModel)
      }
    }

    // The badge shows only while the state is non-null.
    orderHistoryViewModel.subscriptionBadgeState.observe(viewLifecycleOwner) { state ->
      this@OrderHistoryFragment.binding.subscriptionBadge.isVisible = state != null
    }
  }
}
