/*
 * Renders the tracking-number entry screen of the issue resolution flow through
 * EnterTrackingNumberMain, backed by a fragment-scoped viewModel, while resolveFlowViewModel is
 * shared by every screen in the same nav graph.
 */
package com.soltezo.app.ui.resolve.claimBlocking.enterTrackingNumber

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.soltezo.app.R
import com.soltezo.app.ui.resolve.BaseResolveFlowViewModel
import com.soltezo.app.ui.resolve.ResolveFlowViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EnterTrackingNumberFragment : Hilt_EnterTrackingNumberFragment() {

    /**
     * Scoped to this fragment, unlike resolveFlowViewModel, so its state is not shared with other
     * screens.
     */
    override val viewModel by viewModels<EnterTrackingNumberViewModel>()

    // Shared across the issue resolution nav graph
    override val resolveFlowViewModel by hiltNavGraphViewModels<ResolveFlowViewModel>(R.id.issueResolutionNavGraph)

    @Composable
    override fun FragmentContent() {
        EnterTrackingNumberMain(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observes the fragment's lifecycle rather than the view's, so viewModel gets this
        // fragment's events.
        lifecycle.addObserver(viewModel)
    }
}
