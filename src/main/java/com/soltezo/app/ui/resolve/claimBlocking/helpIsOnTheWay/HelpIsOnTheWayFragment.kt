/*
 * Hosts the help-is-on-the-way screen as Compose content. The flow view model is scoped to the
 * issue-resolution nav graph, so fragments in that graph share one instance, while this screen's
 * own view model lives only as long as the fragment.
 */
package com.soltezo.app.ui.resolve.claimBlocking.helpIsOnTheWay

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.soltezo.app.R
import com.soltezo.app.ui.resolve.ResolveFlowViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HelpIsOnTheWayFragment : Hilt_HelpIsOnTheWayFragment() {

    override val resolveFlowViewModel: ResolveFlowViewModel by hiltNavGraphViewModels(R.id.issueResolutionNavGraph)
    override val viewModel: HelpIsOnTheWayViewModel by viewModels()

    @Composable
    override fun FragmentContent() {
        HelpIsOnTheWayMain(viewModel = viewModel)
    }
}
