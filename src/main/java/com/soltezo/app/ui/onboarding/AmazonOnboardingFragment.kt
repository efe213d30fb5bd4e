/*
 * Shows the Amazon onboarding Compose screen and turns two triggers, a "success" navigation result
 * and a back press, into the same AmazonEducationComplete action. Both push that action into the
 * view model's shared flow, which this fragment also collects and passes to setOnboardingAction.
 */
package com.soltezo.app.ui.onboarding

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.soltezo.app.R
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.extensions.addRepeatingJob
import com.soltezo.app.ui.onboarding.amazonOnboarding.AmazonOnboardingScreen
import com.soltezo.app.util.observeResult
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AmazonOnboardingFragment : Hilt_AmazonOnboardingFragment() {

    override val screenViewedEvent = ScreenViewed.AMAZON_ONBOARDING

    private val viewModel: AmazonOnboardingViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Watches for a String result under "armor_piercer_status" for this destination; any
        // status other than "success" is ignored.
        findNavController().observeResult<String>(
            viewLifecycleOwner,
            R.id.amazonOnboardingFragment,
            "armor_piercer_status",
            true
        ) { status ->
            when (status) {
                "success" -> {
                    // Because the flow has replay 0, an action emitted while no collector is
                    // subscribed is dropped rather than kept for later.
                    viewModel._onboardingAction.tryEmit(
                        OnboardingAction.AmazonEducationComplete(
                            shouldShowBookmarkletSuccess = false
                        )
                    )
                }
            }
        }

        // This enabled callback replaces the default back handling for the view's lifetime, so
        // back finishes the education step the same way a successful result does.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressed = {
                viewModel._onboardingAction.tryEmit(
                    OnboardingAction.AmazonEducationComplete(
                        shouldShowBookmarkletSuccess = false
                    )
                )
            }
        )

        // The collection started here is the only consumer of the actions emitted above.
        val onboardingAction = viewModel.onboardingAction
        viewLifecycleOwner.addRepeatingJob {
            onboardingAction.collect { action ->
                setOnboardingAction(action = action)
            }
        }
    }

    @Composable
    override fun FragmentContent() {
        AmazonOnboardingScreen(
            viewModel = viewModel
        )
    }
}
