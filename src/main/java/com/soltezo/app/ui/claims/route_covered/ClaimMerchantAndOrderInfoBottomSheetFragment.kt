/*
 * Shows the claims flow's merchant and order info as a bottom sheet, bound to a view model shared
 * with the rest of that flow. onCreateView inflates and binds the layout. onViewCreated then pops
 * this screen when the model's close event fires. The model is built lazily from the nav_claims
 * back stack entry, so it may be read only while that graph is on the back stack.
 */
package com.soltezo.app.ui.claims.route_covered

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.findNavController
import com.instabug.survey.announcements.cache.observeContentIfNotHandled
import com.soltezo.app.R
import com.soltezo.app.databinding.FragmentClaimMerchantAndOrderInfoBottomSheetBinding
import com.soltezo.app.di.factory.RouteViewModelFactory
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.ui.base.BaseRouteFragment
import com.soltezo.app.ui.claims.ClaimsSharedViewModel

class ClaimMerchantAndOrderInfoBottomSheetFragment(
    viewModelFactory: RouteViewModelFactory,
    eventManager: EventManager
) : BaseRouteFragment(eventManager = eventManager) {

    override val className: String = "Resolve - Merchant and Order Info"

    private lateinit var binding: FragmentClaimMerchantAndOrderInfoBottomSheetBinding

    // The view model is scoped to the claims nav graph so it is shared across the claims flow
    private val backStackEntry by lazy { findNavController().getBackStackEntry(R.id.nav_claims) }
    /**
     * Taking the graph entry's store means every fragment in the claims graph gets this same
     * instance, created by the injected factory.
     */
    private val viewModel: ClaimsSharedViewModel by createViewModelLazy(
        ClaimsSharedViewModel::class,
        { backStackEntry.viewModelStore },
        { viewModelFactory }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentClaimMerchantAndOrderInfoBottomSheetBinding.inflate(inflater, container, false)
        binding.viewmodel = viewModel
        // Using the view lifecycle stops layout bindings from updating after the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to the view lifecycle, so the observer is dropped with the view and added again
        // when the view is recreated.
        viewModel.merchantAndOrderInfoClose.observeContentIfNotHandled(viewLifecycleOwner) {
            findNavController().popBackStack()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
