/*
 * Shows this screen's Compose content, pairing a view model owned by this fragment with one shared
 * across the issue resolution nav graph.
 */
package com.soltezo.app.ui.resolve.claimBlocking.confirmCarrierUpdate

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels

import com.soltezo.app.R
import com.soltezo.app.ui.resolve.ResolveFlowViewModel

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ConfirmCarrierUpdateFragment : Hilt_ConfirmCarrierUpdateFragment() {

    // Shared with the other screens of the issue resolution nav graph
    override val resolveFlowViewModel: ResolveFlowViewModel by hiltNavGraphViewModels(R.id.issueResolutionNavGraph)

    /**
     * Scoped to this fragment alone, so its state is cleared with the fragment, unlike the
     * graph-scoped one above.
     */
    override val viewModel: ConfirmCarrierUpdateViewModel by viewModels()

    @Composable
    override fun FragmentContent() {
        ConfirmCarrierUpdateMain(viewModel = viewModel)
    }
}
