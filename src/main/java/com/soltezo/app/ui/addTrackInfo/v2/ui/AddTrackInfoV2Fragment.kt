/*
 * Shows the Compose screen for this step and turns destination changes in the view model's state
 * into navigation. The screen content and the collector share one view model scoped to this
 * fragment.
 */
package com.soltezo.app.ui.addTrackInfo.v2.ui

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.core.extensions.handleNavigation
import com.soltezo.app.extensions.addRepeatingJob
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class AddTrackInfoV2Fragment : Hilt_AddTrackInfoV2Fragment() {
    override val screenViewedEvent: ScreenViewed = ScreenViewed.ADD_MANUAL_ORDER_ENTER_TRACKING_NUMBER

    private val viewModel by viewModels<AddTrackInfoV2ViewModel>()

    @Composable
    override fun FragmentContent() {
        AddTrackInfoV2Screen(viewModel)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.addRepeatingJob {
            // collectLatest cancels handling of an older state once a newer one arrives.
            viewModel.uiState.collectLatest {
                handleNavigation(it.destination) {
                    // Resets the destination after navigating, so the next state emission does not
                    // trigger the same navigation.
                    viewModel.setDestination(null)
                }
            }
        }
    }
}
