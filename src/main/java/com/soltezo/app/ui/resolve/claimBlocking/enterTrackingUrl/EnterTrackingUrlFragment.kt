/*
 * Shows the tracking URL entry screen in Compose and turns navigation requests from its view model
 * into navigation calls. The fragment watches the view model's UI state, navigates when a state
 * carries a navigation target, and then writes the target back to null so it is handled once.
 */
package com.soltezo.app.ui.resolve.claimBlocking.enterTrackingUrl

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import com.soltezo.app.R
import com.soltezo.app.core.extensions.navigateSafe
import com.soltezo.app.extensions.addRepeatingJob
import com.soltezo.app.ui.resolve.ResolveFlowViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.update

@AndroidEntryPoint
class EnterTrackingUrlFragment : Hilt_EnterTrackingUrlFragment() {
    override val viewModel: EnterTrackingUrlViewModel by viewModels()
    /**
     * Scoped to the issueResolutionNavGraph back stack entry, so every screen in that graph shares
     * one instance.
     */
    override val resolveFlowViewModel: ResolveFlowViewModel by hiltNavGraphViewModels(R.id.issueResolutionNavGraph)

    @Composable
    override fun FragmentContent() {
        EnterTrackingUrlMain(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registers the view model as an observer of the fragment's lifecycle.
        lifecycle.addObserver(viewModel)

        // Tied to the view lifecycle, so collection does not outlive the fragment's view.
        viewLifecycleOwner.addRepeatingJob {
            viewModel.uiState
                .filter { it.navigation != null }
                .collect { state ->
                    // Accessing the shared flow view model makes sure it is created
                    resolveFlowViewModel
                    state.navigation?.let {
                        val navController = findNavController()
                        navController.navigateSafe(it)
                        // Clearing the target marks it as consumed, so a later state or a new
                        // collection does not navigate to it again.
                        viewModel._uiState.update { state -> state.copy(navigation = null) }
                    }
                }
        }
    }
}
