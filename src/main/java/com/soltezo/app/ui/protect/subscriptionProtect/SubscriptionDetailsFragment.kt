/*
 * Hosts a Compose screen driven by SubscriptionDetailsViewModel and turns its signals into
 * navigation. Two collectors tied to the view lifecycle watch the view model. One pops the back
 * stack when uiState sets shouldExit, and the other passes each non-null navigation target to the
 * nav controller. Each collector first clears its signal by writing straight to the view model's
 * mutable flows, then navigates.
 */
package com.soltezo.app.ui.protect.subscriptionProtect

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.core.extensions.navigateSafe
import com.soltezo.app.extensions.addRepeatingJob
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.update

@AndroidEntryPoint
class SubscriptionDetailsFragment : Hilt_SubscriptionDetailsFragment() {

    val viewModel by viewModels<SubscriptionDetailsViewModel>()

    @Composable
    override fun FragmentContent() {
        SubscriptionDetailsMain(viewModel)
    }

    /**
     * Returns null, so this screen supplies no screen-viewed event.
     */
    override val screenViewedEvent: ScreenViewed?
        get () = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.addRepeatingJob {
            viewModel.uiState.collect { uiState ->
                if (uiState.shouldExit) {
                    // Reset the exit flag before leaving so it is not handled twice
                    viewModel._uiState.update { it.copy(shouldExit = false) }
                    findNavController().popBackStack()
                }
            }
        }

        viewLifecycleOwner.addRepeatingJob {
            viewModel.navigation.collect { navigation ->
                if (navigation != null) {
                    // Cleared before navigating, so the same target is not handled a second time
                    // if the flow delivers it again.
                    viewModel._navigation.value = null
                    findNavController().navigateSafe(navigation)
                }
            }
        }
    }
}
