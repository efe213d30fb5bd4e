/*
 * Runs the phone verification step of the resolve flow. It draws PhoneVerificationScreen with
 * Compose and turns the navigation targets in the view model's UI state into navigation actions.
 * It shares the nav-graph-scoped ResolveFlowViewModel with the other screens in that graph and
 * passes the claim type argument into its own view model. It then collects the navigateTo target,
 * navigates, and resets the field to null so each target is handled once.
 */
package com.soltezo.app.ui.resolve.verification

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.soltezo.app.R
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.core.extensions.navigateSafe
import com.soltezo.app.extensions.addRepeatingJob
import com.soltezo.app.ui.resolve.BaseComposeResolveFlowFragment
import com.soltezo.app.ui.resolve.ResolveFlowViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.update

@AndroidEntryPoint
class PhoneVerificationFragment :
    Hilt_PhoneVerificationFragment() {

    /**
     * Scoped to the issue resolution nav graph, so every screen in that graph gets the same
     * instance.
     */
    override val resolveFlowViewModel: ResolveFlowViewModel by hiltNavGraphViewModels(R.id.issueResolutionNavGraph)

    override val viewModel: PhoneVerificationViewModel by viewModels()

    private val args: PhoneVerificationFragmentArgs by navArgs()

    override val screenViewedEvent = ScreenViewed.RESOLVE_VERIFY_PHONE_NUMBER

    @Composable
    override fun FragmentContent() {
        PhoneVerificationScreen(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reassigned from the navigation arguments each time the view is created, including when
        // the screen comes back from the back stack.
        viewModel.claimType = args.claimType

        // Null targets are dropped, and a repeat of the previous target is skipped. A state update
        // that leaves navigateTo unchanged therefore does not trigger a second navigation.
        val uiStateFlow = viewModel.uiState
            .mapNotNull { it.navigateTo }
            .distinctUntilChanged()

        viewLifecycleOwner.addRepeatingJob {
            uiStateFlow.collect {
                val directions = when (it) {
                    is PhoneVerificationNavigation.DamagedItem -> {
                        ActionOnlyNavDirections(R.id.action_phoneVerificationFragment_to_damagedItemFragment)
                    }

                    is PhoneVerificationNavigation.AddDetails -> {
                        PhoneVerificationFragmentDirections.actionPhoneVerificationFragmentToAddDetailsFragment(
                            it.claimType
                        )
                    }

                    is PhoneVerificationNavigation.PerishableItem -> {
                        PhoneVerificationFragmentDirections.actionPhoneVerificationFragmentToPerishableItemFragment(
                            it.claimType
                        )
                    }

                    is PhoneVerificationNavigation.VerificationLimitReached -> {
                        PhoneVerificationFragmentDirections.actionPhoneVerificationFragmentToReachedLimitFragment(
                            requireContext().resources.getQuantityString(
                                it.errorMessage,
                                it.waitTime,
                                it.waitTime
                            )
                        )
                    }

                    is PhoneVerificationNavigation.TermsOfService -> {
                        PhoneVerificationFragmentDirections.toWebNavGraph(
                            requireContext().getString(R.string.terms_of_service)
                        )
                    }
                }

                findNavController().navigateSafe(directions)

                // Clear the consumed navigation event
                viewModel._uiState.update { it.copy(navigateTo = null) }
            }
        }
    }
}
