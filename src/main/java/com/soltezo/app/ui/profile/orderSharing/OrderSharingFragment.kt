/*
 * Shows the order-sharing history screen with a list of pending share requests that the user can
 * accept or hide, or tap to open that order's details. The nav argument sets whether the pending
 * section starts hidden. After that, its visibility follows each list posted by the view model's
 * pendingShares LiveData. The view model is scoped to the orderSharingFragment navigation graph,
 * so it outlives this fragment while that graph is on the back stack. Its handleOnResume and
 * approveOrRejectOrderShare calls run on its io dispatcher.
 */
package com.soltezo.app.ui.profile.orderSharing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.fragment.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.newrelic.agent.android.NewRelic
import com.soltezo.app.R
import com.soltezo.app.di.factory.RouteViewModelFactory
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.tracking.OrderShareDetailsPendingApprovalState
import com.soltezo.app.tracking.ScreenViewed
import com.soltezo.app.tracking.TappedAction
import com.soltezo.app.tracking.TrackEvent
import com.soltezo.app.ui.base.BaseRouteFragment
import com.soltezo.app.extensions.gone
import com.soltezo.app.extensions.visible
import kotlinx.coroutines.launch

class OrderSharingFragment(
    viewModelFactory: RouteViewModelFactory,
    eventManager: EventManager
) : BaseRouteFragment(eventManager) {

    override val className: String = ScreenViewed.ORDER_SHARE_HISTORY.value

    private val args by navArgs<OrderSharingFragmentArgs>()

    private val viewModel by navGraphViewModels<OrderSharingViewModel>(
        R.id.orderSharingFragment
    ) { viewModelFactory }

    /**
     * Copied from args in onCreateView and read in onViewCreated, which always runs afterwards, so
     * it holds the nav argument by the time it is checked.
     */
    private var hasPendingShares = false

    private val orderShareEventManager = eventManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        hasPendingShares = args.hasPendingShares
        return inflater.inflate(R.layout.fragment_order_sharing, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Launched in the view model's scope rather than the fragment's, so the call keeps running
        // if the fragment pauses or its view is destroyed.
        viewModel.viewModelScope.launch(viewModel.dispatchers.io) {
            viewModel.handleOnResume()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // New Relic interaction tracking
        NewRelic.setInteractionName(OrderSharingFragment::class.java.simpleName)

        // Hides the section until the first pendingShares value arrives, when visibility is
        // decided again from the actual list.
        if (!hasPendingShares) {
            val layout = view.findViewById<ConstraintLayout>(R.id.pendingSharedOrdersLayout)
            layout.gone()
        }

        // RecyclerView setup
        val pendingSharesAdapter = PendingOrderShareAdapter(
            { orderId, recipientCustomerId, accept ->
                val state = if (accept) {
                    // accept true is tracked as GRANTED and false as HIDDEN, under the "state" key
                    // of the tapped event.
                    OrderShareDetailsPendingApprovalState.GRANTED.value
                } else {
                    OrderShareDetailsPendingApprovalState.HIDDEN.value
                }
                orderShareEventManager.track(
                    TrackEvent.Tapped(
                        TappedAction.ORDER_SHARE_DETAILS_PENDING.value,
                        mutableMapOf("state" to state)
                    )
                )
                // The tap is tracked before this call starts, so it is recorded even if the
                // approval later fails.
                viewModel.viewModelScope.launch(viewModel.dispatchers.io) {
                    viewModel.approveOrRejectOrderShare(orderId, recipientCustomerId, accept)
                }
            },
            { orderId ->
                val navArgs = bundleOf(
                    "orderId" to orderId,
                )
                // The second adapter callback opens the order info screen, passing only the tapped
                // orderId in the bundle.
                findNavController().navigateSafe(
                    R.id.action_orderSharingFragment_to_orderInfo,
                    navArgs
                )
            }
        )

        val recyclerView = view.findViewById<RecyclerView>(R.id.pendingSharedOrdersRecyclerView)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = pendingSharesAdapter

        // Observe pending shares and update RecyclerView adapter
        viewModel.pendingShares.observe(viewLifecycleOwner, Observer { event ->
            event.getContentIfNotHandled()?.let {
                // Handle visibility of the layout
                val layout = requireView().findViewById<ConstraintLayout>(R.id.pendingSharedOrdersLayout)
                // An empty list hides the section and a non-empty one shows it, so a section
                // hidden by the nav argument reappears once shares arrive.
                if (it.isEmpty()) {
                    layout.gone()
                } else {
                    if (layout.visibility != View.VISIBLE) {
                        layout.visible()
                    }
                }
                val recyclerView = requireView().findViewById<RecyclerView>(R.id.pendingSharedOrdersRecyclerView)
                recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
                val pendingOrderShareAdapter = pendingSharesAdapter
                // The whole list is replaced and every row redrawn, rather than diffing against
                // the previous list.
                pendingOrderShareAdapter.pendingSharedOrders = it
                pendingOrderShareAdapter.notifyDataSetChanged()
            }
        })
    }
}
