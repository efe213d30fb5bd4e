/*
 * Shows a waiting screen while a claim is submitted through a view model shared across the claims
 * navigation graph, then navigates based on the outcome. During view creation it records the
 * chosen resolve option and merchant name as tracking parameters and starts the submission.
 * Success opens the claim status screen; failure shows a retry toast and pops back. Back and close
 * clicks go to the view model, which answers through events that the fragment turns into
 * navigation.
 */
package com.soltezo.app.ui.claims.route_covered

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.soltezo.app.R
import com.soltezo.app.databinding.FragmentClaimSubmittingBinding
import com.soltezo.app.di.factory.RouteViewModelFactory
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.tracking.TrackEvent
import com.soltezo.app.ui.base.BaseRouteFragment
import com.soltezo.app.ui.claims.ClaimsSharedViewModel

class ClaimSubmittingFragment(
    viewModelFactory: RouteViewModelFactory,
    eventManager: EventManager,
) : BaseRouteFragment(eventManager) {

    override val className: String = "Resolve - Submit Claim"

    val viewModel by navGraphViewModels<ClaimsSharedViewModel>(R.id.nav_claims) { viewModelFactory }
    lateinit var binding: FragmentClaimSubmittingBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // A parameter is added only when its value is already set, so a missing option or merchant
        // leaves that key out instead of storing null.
        customEventParams = mutableMapOf<String, String>().apply {
            viewModel.routeCoveredResolveOption.value?.content
                ?.let { put(TrackEvent.ViewScreen.CustomParamKeys.REASON.value, it.toString()) }
            viewModel.claimDetails.value?.merchant?.name?.let {
                put(TrackEvent.ViewScreen.CustomParamKeys.MERCHANT_NAME.value, it)
            }
        }
        // Submission starts before the layout is inflated, and the observer is bound to
        // viewLifecycleOwner, so the result callback stops once the view is destroyed.
        viewModel.submitClaim().observeContentIfNotHandled(viewLifecycleOwner) {
            if (it) {
                findNavController().navigate(R.id.action_claimSubmittingFragment_to_claimStatusFragment, Bundle())
            } else {
                toast(getString(R.string.something_went_wrong_try_again), requireContext())
                findNavController().popBackStack()
            }
        }
        binding = FragmentClaimSubmittingBinding.bind(
            inflater.inflate(R.layout.fragment_claim_submitting, container, false)
        )
        return binding.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backButton.setOnClickListener {
            viewModel.handleBackClicked()
        }

        binding.closeButton.setOnClickListener {
            viewModel.handleCloseClicked()
        }
        viewModel.ellipsisCycle(70).observe(viewLifecycleOwner) {
            // Each emitted count becomes that many dots, so 3 shows "...".
            binding.dots.text = ".".repeat(it)
        }

        viewModel.handleBack.observeContentIfNotHandled(viewLifecycleOwner) {
            findNavController().popBackStack()
        }
        viewModel.handleClose.observeContentIfNotHandled(viewLifecycleOwner) {
            // Popping inclusively up to nav_claims leaves the whole claims graph, while back pops
            // only this screen.
            findNavController().popBackStack(R.id.nav_claims, true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
