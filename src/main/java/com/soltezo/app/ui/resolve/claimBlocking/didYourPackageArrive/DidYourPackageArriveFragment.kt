/*
 * Shows the did-your-package-arrive step of issue resolution as a Compose screen, with a view
 * model for this step plus one shared across the flow.
 */
package com.soltezo.app.ui.resolve.claimBlocking.didYourPackageArrive

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.soltezo.app.R
import com.soltezo.app.ui.resolve.ResolveFlowViewModel
import com.soltezo.app.ui.resolve.BaseComposeResolveFlowFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DidYourPackageArriveFragment :
    Hilt_DidYourPackageArriveFragment() {

    // Shared with the rest of the issue resolution flow via the nav graph's back stack entry
    override val resolveFlowViewModel: ResolveFlowViewModel by hiltNavGraphViewModels(
        R.id.issueResolutionNavGraph
    )

    /**
     * Scoped to this fragment, unlike the graph-scoped flow view model above, so its state lasts
     * only as long as this step.
     */
    override val viewModel: DidYourPackageArriveViewModel by viewModels()

    @Composable
    override fun FragmentContent() {
        // Only the step's view model is passed to the screen; the shared flow view model is not.
        DidYourPackageArriveMain(
            viewModel = viewModel
        )
    }

}
