/*
 * Shows the claim review screen and fills its state from a view model shared across the resolve
 * flow when the view is created. The shared ResolveFlowViewModel lives in the nav graph's back
 * stack entry and supplies the resolution preference, claim detail type, description and refund or
 * shipping data. These values are copied into ReviewClaimViewModel's state, along with a formatted
 * detail string. If either required choice is missing, the state asks to close the claim instead.
 * Navigation events from that state are collected under the view lifecycle and cleared once
 * handled.
 */
package com.soltezo.app.ui.resolve.reviewClaim

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.navigation.fragment.findNavController
import com.soltezo.app.R
import com.soltezo.app.core.extensions.handleNavigation
import com.soltezo.app.extensions.addRepeatingJob
import com.soltezo.app.extensions.joinNotNullOrEmpty
import com.soltezo.app.ui.resolve.ResolveFlowViewModel
import com.soltezo.app.ui.resolve.model.ResolutionPreferenceOption
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.update

@AndroidEntryPoint
class ReviewClaimFragment : Hilt_ReviewClaimFragment() {

    /**
     * Lazy because findNavController works only once the fragment is attached, and the entry
     * exists only while issueResolutionNavGraph is on the back stack.
     */
    private val backStackEntry by lazy { findNavController().getBackStackEntry(R.id.issueResolutionNavGraph) }

    /**
     * Using the graph entry's store means every screen in that graph gets the same
     * ResolveFlowViewModel, so values chosen on earlier screens are visible here.
     */
    override val resolveFlowViewModel: ResolveFlowViewModel by createViewModelLazy(
        viewModelClass = ResolveFlowViewModel::class,
        storeProducer = { backStackEntry.viewModelStore },
        factoryProducer = { HiltViewModelFactory(requireActivity(), backStackEntry) },
    )

    override val viewModel: ReviewClaimViewModel by viewModels()

    @Composable
    override fun FragmentContent() {
        ReviewClaimScreen(viewModel = viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val resolutionPreference = resolveFlowViewModel.resolutionPreference
        val claimDetailType = resolveFlowViewModel.claimDetailType
        val description = resolveFlowViewModel.description
        val shippingDetails = resolveFlowViewModel.shippingDetails
        val paypalEmail = resolveFlowViewModel.paypalRefundEmail.orEmpty()

        // The review needs both values, so if either is missing the screen closes the claim rather
        // than showing partial data.
        if (resolutionPreference != null && claimDetailType != null) {
            viewModel._uiState.update { state ->
                state.copy(
                    claimDetailType,
                    resolutionPreference,
                    description,
                    buildString {
                        // Only PayPal refunds and replacements produce detail text; every other
                        // option leaves the string empty.
                        when (resolutionPreference) {
                            is ResolutionPreferenceOption.PaypalRefund -> {
                                append(paypalEmail)
                            }

                            is ResolutionPreferenceOption.Replace -> {
                                if (shippingDetails != null) {
                                    val name = listOf(shippingDetails.firstName, shippingDetails.lastName).joinNotNullOrEmpty(" ")
                                    // Without a name, the bullet separator is left out so the line
                                    // does not begin with it.
                                    if (name.isNotEmpty()) {
                                        append("$name \u2022 ")
                                    }
                                    append(
                                        listOf(shippingDetails.address1, shippingDetails.address2).joinNotNullOrEmpty(" ")
                                    )
                                    append("\n")
                                    append("${shippingDetails.city}, ${shippingDetails.state} ${shippingDetails.zip}")
                                }
                            }

                            else -> {}
                        }
                    },
                    isLoading = false,
                )
            }
        } else {
            viewModel._uiState.update {
                it.copy(
                    navigation = ReviewClaimNavigation.CloseClaim
                )
            }
        }

        // mapNotNull skips the null left after an event is cleared, and distinctUntilChanged stops
        // unrelated state updates from delivering the same event again.
        val navigationFlow = viewModel.uiState
            .mapNotNull { it.navigation }
            .distinctUntilChanged()
        // The collection is tied to viewLifecycleOwner, so events are handled only while the view
        // exists.
        viewLifecycleOwner.addRepeatingJob {
            navigationFlow.collect { navigation ->
                handleNavigation(navigation) {
                    // Clear the handled navigation event
                    viewModel._uiState.update { it.copy(navigation = null) }
                }
            }
        }
    }
}
