/*
 * Shows the launch screen and navigates to whatever destination the view model picks. Each
 * onResume asks LaunchScreenViewModel to choose a destination from the hosting activity's intent.
 * onViewCreated observes that view model's navigation stream and forwards each unhandled event to
 * the nav controller.
 */
package com.soltezo.app.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.soltezo.app.R
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.core.extensions.navigateSafe
import com.soltezo.app.core.extensions.observeContentIfNotHandled
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@SuppressLint("CustomSplashScreen")
class LaunchScreenFragment : Hilt_LaunchScreenFragment() {

    override val screenViewedEvent: ScreenViewed = ScreenViewed.LAUNCH_SCREEN
    private val launchScreenViewModel: LaunchScreenViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_launch_screen, container, false)

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning to this screen evaluates the destination again;
        // a detached fragment passes a null intent.
        launchScreenViewModel.determineDestination(activity?.intent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner ties the observer to the view rather than the
        // fragment, so it is removed when the view is destroyed.
        launchScreenViewModel.navigation.observeContentIfNotHandled(viewLifecycleOwner) {
            findNavController().navigateSafe(it)
        }
    }
}
