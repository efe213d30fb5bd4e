/*
 * Shows the Resolve Center Compose UI from a view model and turns the view model's flows into side
 * effects. Once the view exists, the view model is registered as an observer of the fragment
 * lifecycle. Three jobs started on the view lifecycle then collect navigation events, intents to
 * launch and email addresses to open. For issue-resolution navigation, a blurred screenshot of the
 * current view is stored in the view model's repository before the navigation is handled.
 */
package com.soltezo.app.ui.resolve.resolveCenter

import com.soltezo.app.core.base.ComposeBaseFragment
import android.content.ActivityNotFoundException
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.core.extensions.handleNavigation
import com.soltezo.app.extensions.addRepeatingJob
import com.soltezo.app.extensions.navigateToEmail
import com.soltezo.app.util.takeBlurredScreenshot
import dagger.hilt.android.AndroidEntryPoint

// Hosts the Resolve Center Compose screen
@AndroidEntryPoint
class ResolveCenterComposeFragment : Hilt_ResolveCenterComposeFragment() {
    val viewModel: ResolveCenterComposeViewModel by viewModels()

    @Composable
    override fun FragmentContent() {
        ResolveCenterMain(viewModel)
    }

    /**
     * Returning null declares no ScreenViewed analytics event for this fragment.
     */
    override val screenViewedEvent: ScreenViewed?
        get() = null

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        lifecycle.addObserver(viewModel)

        viewLifecycleOwner.addRepeatingJob {
            viewModel.navigation.collect { navigation ->
                if (navigation is ResolveCenterNavigation.IssueResolution) {
                    // The screenshot is taken before handleNavigation runs, while this screen is
                    // still on display.
                    val blurredBackground =
                        takeBlurredScreenshot(
                            view = view,
                            window = requireActivity().window,
                        )
                    viewModel.resolveCenterRepository.setBlurredBackground(blurredBackground)
                }
                handleNavigation(navigation) {}
            }
        }

        // Intents are started with the fragment's context, which must still be attached when each
        // intent arrives.
        viewLifecycleOwner.addRepeatingJob {
            viewModel.startIntent.collect { intent ->
                try {
                    requireContext().startActivity(intent)
                } catch (_: ActivityNotFoundException) {
                    // No app handles the intent, such as a dialer on a tablet, so the tap does nothing.
                }
            }
        }

        viewLifecycleOwner.addRepeatingJob {
            viewModel.navigateToEmailApp.collect { emailAddress ->
                navigateToEmail(requireContext(), emailAddress, null, null)
            }
        }
    }
}
