/*
 * Shows the simplified welcome screen in Compose and routes navigation through a WelcomeViewModel.
 * Back presses are pushed into the view model's action stream, and a collector tied to the view
 * lifecycle hands each emitted action to setOnboardingAction, so back presses and screen actions
 * follow the same path.
 */
package com.soltezo.app.ui.onboarding.simpleWelcome

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.soltezo.app.analytics.events.AdditionalEventParameters
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.extensions.addRepeatingJob
import com.soltezo.app.ui.onboarding.OnboardingAction
import com.soltezo.app.ui.onboarding.WelcomeViewModel
import com.soltezo.app.ui.onboarding.setOnboardingAction
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SimpleWelcomeFragment : Hilt_SimpleWelcomeFragment() {
    override val screenViewedEvent: ScreenViewed = ScreenViewed.WELCOME

    /**
     * Tags this screen's analytics events with VERSION set to "Simplified".
     */
    override val customEventParams: Map<String, String> = mapOf(
        AdditionalEventParameters.VERSION.value to "Simplified",
    )

    /**
     * viewModels() scopes this instance to the fragment, so the composable and the back callback
     * share it.
     */
    private val viewModel: WelcomeViewModel by viewModels()

    @Composable
    override fun FragmentContent() {
        SimpleWelcomeMain(
            viewModel = viewModel,
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so the callback is dropped when the fragment's view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // Forward back presses to the view model as an onboarding action.
            viewModel._onboardingAction.tryEmit(OnboardingAction.Back)
        }

        // Collect onboarding actions and hand each one to the fragment
        val onboardingAction = viewModel.onboardingAction
        // Collection runs through addRepeatingJob on the view lifecycle owner.
        viewLifecycleOwner.addRepeatingJob {
            onboardingAction.collect { action ->
                setOnboardingAction(action)
            }
        }
    }
}
