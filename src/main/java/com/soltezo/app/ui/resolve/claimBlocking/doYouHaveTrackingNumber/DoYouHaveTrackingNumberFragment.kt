/*
 * Shows the tracking-number question screen as Compose content, using a view model owned by this
 * fragment alongside a flow view model shared across the issue resolution navigation graph.
 */
package com.soltezo.app.ui.resolve.claimBlocking.doYouHaveTrackingNumber

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.soltezo.app.R
import com.soltezo.app.ui.resolve.ResolveFlowViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DoYouHaveTrackingNumberFragment :
    Hilt_DoYouHaveTrackingNumberFragment() {

    override val viewModel: DoYouHaveTrackingNumberViewModel by viewModels()
    /**
     * Scoped to the navigation graph's back stack entry, so every fragment in that graph gets the
     * same instance for as long as the graph stays on the back stack.
     */
    override val resolveFlowViewModel: ResolveFlowViewModel by hiltNavGraphViewModels(R.id.issueResolutionNavGraph)

    @Composable
    override fun FragmentContent() {
        DoYouHaveTrackingNumberMain(viewModel)
    }
}
