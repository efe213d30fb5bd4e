/*
 * Shows one merchant's past orders as a paged list, headed by a filler row and an optional status
 * row, and logs delivery-estimate and purchase-protect analytics as order cells are viewed. The
 * merchant id from the navigation arguments goes to the view model, whose ordersFlow supplies
 * paging data that is submitted to the paging adapter. Swipe-to-refresh, onResume and the view
 * model's refreshPagingAdapter flow all lead to the adapter's refresh. The adapter's load states
 * then drive the loading indicator and error messages, with isManualRefresh set before a swipe
 * refresh and cleared once loading settles.
 */
package com.soltezo.app.ui.discover.merchant

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import com.soltezo.app.ProtectNavGraphDirections
import com.soltezo.app.R
import com.soltezo.app.analytics.events.EDDScreen
import com.soltezo.app.analytics.events.ProtectOrderScreenName
import com.soltezo.app.analytics.events.ProtectPurchaseChannel
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.core.extensions.navigateSafe
import com.soltezo.app.core.extensions.observeContentIfNotHandled
import com.soltezo.app.databinding.FragmentMerchantOrderHistoryBinding
import com.soltezo.app.extensions.addRepeatingJob
import com.soltezo.app.tracker.repositories.paging.OrderLoadState
import com.soltezo.app.tracker.repositories.paging.asOrderLoadState
import com.soltezo.app.ui.WebFragmentDirections
import com.soltezo.app.ui.orderHistory.adapters.OrderHistoryAdapterPaging3
import com.soltezo.app.ui.orderHistory.adapters.TopItemsAdapter
import com.soltezo.app.ui.orderHistory.model.TopItem
import com.soltezo.app.ui.views.LoadAdapter
import com.soltezo.app.util.observeResult
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MerchantOrderHistoryFragment : Hilt_MerchantOrderHistoryFragment() {

    private var _binding: FragmentMerchantOrderHistoryBinding? = null
    private val binding: FragmentMerchantOrderHistoryBinding get() = _binding!!
    private val viewModel: MerchantOrderHistoryViewModel by viewModels()

    private val topItemsAdapter: TopItemsAdapter by lazy { TopItemsAdapter() }
    /**
     * Lazy, so the adapter is built on first use after the fragment is attached and then lives as
     * long as the fragment, across view recreations.
     */
    private val orderAdapterPaging3 by lazy {
        OrderHistoryAdapterPaging3(
            engageCallbacks = viewModel.engageCallbacks,
            onCellViewedCallback = { orderInfo, isProtectEligible ->
                viewModel.eddMonitoring.trackEDDViewedEventsForShipmentList(
                    shipments = orderInfo.shipments,
                    screen = EDDScreen.ORDER_HISTORY
                )
                val order = orderInfo.order

                if (isProtectEligible) {
                    // Fired only for cells the adapter reports as eligible.
                    viewModel.pppMonitoring.pppEligibilityBannerViewed(
                        orderId = order.id,
                        merchantId = orderInfo.merchant.id,
                        merchantName = orderInfo.merchant.name,
                        screenName = ProtectOrderScreenName.ORDER_HISTORY
                    )
                }

                if (orderInfo.isProtected()) {
                    // A postPurchaseProtectRecord means the protection was bought in the app;
                    // otherwise it is credited to the merchant.
                    val channel =
                        if (orderInfo.postPurchaseProtectRecord != null) ProtectPurchaseChannel.MOBILE_IN_APP
                        else ProtectPurchaseChannel.MERCHANT
                    viewModel.pppMonitoring.protectedOrderIconViewed(
                        screenName = ProtectOrderScreenName.ORDER_HISTORY,
                        protectPurchaseChannel = channel,
                        orderId = order.id,
                        merchantId = orderInfo.merchant.id,
                        merchantName = orderInfo.merchant.name
                    )
                }
            },
            shouldUseComposeOrderItem = viewModel.shouldUseComposeOrderItem,
            isMerchantOrderHistory = true,
            onPurchaseProtectClickedCallback = { orderInfo ->
                viewModel.pppMonitoring.pppEligibilityBannerClicked(
                    orderInfo.order.id,
                    orderInfo.merchant.id,
                    orderInfo.merchant.name,
                    ProtectOrderScreenName.ORDER_HISTORY
                )
                findNavController().navigateSafe(
                    navDirections = ProtectNavGraphDirections.toProtectNavGraph(
                        orderInfo.order.id
                    )
                )
            }
        )
    }

    private val args: MerchantOrderHistoryFragmentArgs by navArgs()
    override val screenViewedEvent = ScreenViewed.MERCHANT_PREVIOUS_ORDERS

    override val showToolbar: Boolean = true
    override val showBottomNavigation: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMerchantOrderHistoryBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter outlives the view, so it is detached here to stop it keeping a reference to
        // the destroyed RecyclerView.
        binding.ordersList.adapter = null
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after the view is created, so returning
        // from another screen reloads the orders.
        orderAdapterPaging3.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        // Registered on the fragment's lifecycle, not the view's.
        lifecycle.addObserver(viewModel)

        // The result is read from this fragment's own back stack entry and cleared after reading,
        // so each result is handled once.
        findNavController().observeResult<Boolean>(
            key = "PPP_PURCHASE_IN_PROGRESS_KEY",
            viewLifecycleOwner = viewLifecycleOwner,
            backStackEntryId = R.id.merchantOrderHistoryFragment,
            clearAfterRead = true
        ) { purchaseInProgress ->
            purchaseInProgress?.let {
                // Any non-null result passes a true flag on to the previous screen and then pops
                // this one.
                findNavController().previousBackStackEntry?.savedStateHandle?.set(
                    "PPP_PURCHASE_IN_PROGRESS_KEY", true
                )
                findNavController().navigateUp()
            }
        }

        viewModel.merchantId.value = args.merchantId

        // Rows are ordered as top items first, then orders, then a footer that shows the append
        // load state.
        binding.ordersList.adapter = ConcatAdapter(
            topItemsAdapter,
            orderAdapterPaging3.withLoadStateFooter(LoadAdapter())
        )

        // Load states are mapped to OrderLoadState and de-duplicated, so the same state is not
        // acted on twice, which would re-show the indicator or repeat an error.
        viewLifecycleOwner.addRepeatingJob {
            orderAdapterPaging3.loadStateFlow
                .map { it.asOrderLoadState() }
                .distinctUntilChanged()
                .collect {
                    // A Loading state shows the indicator only for refresh loads; appends are left
                    // to the footer.
                    when (it) {
                        is OrderLoadState.DoneLoading -> {
                            viewModel.isManualRefresh = false
                            viewModel.loadingIndicator.hide()
                        }

                        is OrderLoadState.Error -> {
                            viewModel.loadingIndicator.hide()
                            // The flag is read before it is reset, so an error after a swipe is
                            // shown in manual-refresh mode.
                            it.orderLoadException.failureResult.showErrorMessage(viewModel.isManualRefresh)
                            viewModel.isManualRefresh = false
                        }

                        is OrderLoadState.Loading -> if (it.isRefresh) viewModel.loadingIndicator.show()
                    }
                }
        }

        viewLifecycleOwner.addRepeatingJob {
            viewModel.ordersFlow
                .distinctUntilChanged()
                .collect {
                    // submitData suspends while the adapter uses this PagingData, so it runs in
                    // its own coroutine to let the collector accept the next emission; the spinner
                    // stops only once the submission returns.
                    viewLifecycleOwner.lifecycleScope.launch {
                        orderAdapterPaging3.submitData(it)
                        _binding?.swipeRefresh?.isRefreshing = false
                    }
                }
        }

        binding.swipeRefresh.setOnRefreshListener {
            viewModel.isManualRefresh = true
            viewModel._refreshPagingAdapter.tryEmit(Unit)
        }

        viewLifecycleOwner.addRepeatingJob {
            viewModel.refreshPagingAdapter.collect {
                orderAdapterPaging3.refresh()
            }
        }

        // The filler item is always first, and the status row is added only when it is visible;
        // visible gives [Filler, status], otherwise [Filler].
        viewModel.amazonStatus.observe(viewLifecycleOwner) { amazonStatus ->

            val list: MutableList<TopItem> = ArrayList()

            list.add(TopItem.FillerItem)
            if (amazonStatus.visibility == View.VISIBLE) {
                list.add(amazonStatus)
            }
            topItemsAdapter.submitList(list)
        }

        viewModel.navigation.observeContentIfNotHandled(viewLifecycleOwner) {
            findNavController().navigateSafe(it)
        }

        viewLifecycleOwner.addRepeatingJob {
            // Tries an external app for the URL first, and opens the in-app web screen when no
            // activity can handle the intent.
            viewModel.navigateToAmazon.collect { url ->
                Intent(Intent.ACTION_VIEW, Uri.parse(url)).let { intent ->
                    try {
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        findNavController().navigateSafe(
                            WebFragmentDirections.toWebNavGraph(url, "")
                        )
                    }
                }
            }
        }
    }
}
