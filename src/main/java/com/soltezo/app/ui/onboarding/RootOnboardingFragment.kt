/*
 * Shows the root onboarding screen and connects its view model to the navigation controller. Two
 * kinds of result posted back to the rootOnboardingFragment destination, an OnboardingAction or a
 * connected email, are turned into actions for viewModel.handleAction. The view model's navigation
 * stream is then collected, and each destination it emits is handled and followed by a call to
 * viewModel.navigated.
 */
package com.soltezo.app.ui.onboarding

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.NavGraph
import androidx.navigation.fragment.findNavController
import com.soltezo.app.R
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.core.extensions.handleNavigation
import com.soltezo.app.extensions.addRepeatingJob
import com.soltezo.app.util.observeResult
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RootOnboardingFragment : Hilt_RootOnboardingFragment(R.layout.fragment_root_onboarding) {
    val viewModel: RootOnboardingViewModel by viewModels()

    /**
     * Returns null on every read, so this screen supplies no ScreenViewed event of its own.
     */
    override val screenViewedEvent: ScreenViewed? get() {
        return null
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Actions posted under key_onboarding_action for this destination are passed to the view
        // model unchanged.
        findNavController().observeResult<OnboardingAction>(
            viewLifecycleOwner,
            R.id.rootOnboardingFragment,
            "key_onboarding_action",
            true,
        ) { action ->
            viewModel.handleAction(action)
        }

        // A blank email means the connection was not made; the unknown Yahoo OAuth email is passed on as empty
        findNavController().observeResult<String>(
            viewLifecycleOwner,
            R.id.rootOnboardingFragment,
            "email_connected",
            true,
        ) { email ->
            viewModel.handleAction(
                OnboardingAction.ConnectionFlowComplete(
                    connectedToParser = email.isNotBlank(),
                    emailConnected = email.takeUnless { it == "UNKNOWN_YAHOO_OAUTH_EMAIL" }.orEmpty(),
                ),
            )
        }

        val navigation = viewModel.navigation
        viewLifecycleOwner.addRepeatingJob {
            navigation.collect { destination ->
                if (destination is OnboardingDestination.Close) {
                    // Close is the only branch that does not go through handleNavigation, so the
                    // activity is finished here and navigated is called directly.
                    requireActivity().finish()
                    viewModel.navigated()
                } else if (destination.isFinalDestination) {
                    // Make the map the start destination of the map graph
                    val mapNavGraph = (findNavController().graph.findNode(R.id.mapNavGraph) as? NavGraph)
                    // The as? cast leaves mapNavGraph null when the node is missing or is not a
                    // graph; in that case the start destination stays as it was, but navigation
                    // still goes ahead.
                    mapNavGraph?.setStartDestination(R.id.mapFragment)
                    handleNavigation(destination, viewModel::navigated)
                } else {
                    handleNavigation(destination, viewModel::navigated)
                }
            }
        }
    }
}
