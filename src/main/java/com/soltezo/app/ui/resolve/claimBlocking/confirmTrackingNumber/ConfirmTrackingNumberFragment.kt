package com.soltezo.app.ui.resolve.claimBlocking.confirmTrackingNumber

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels

import com.soltezo.app.R
import com.soltezo.app.ui.resolve.ResolveFlowViewModel

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ConfirmTrackingNumberFragment : Hilt_ConfirmTrackingNumberFragment() {
    // Shared with the rest of the issue resolution flow through the nav graph's back stack entry.
    override val resolveFlowViewModel: ResolveFlowViewModel by hiltNavGraphViewModels(R.id.issueResolutionNavGraph)
    /**
     * Scoped to this fragment alone, so its state is discarded with the fragment, unlike the
     * flow-wide view model above that the rest of the flow shares.
     */
    override val viewModel: ConfirmTrackingNumberViewModel by viewModels()

    @Composable
    override fun FragmentContent() =
        ConfirmTrackingNumberMain(viewModel)
}
