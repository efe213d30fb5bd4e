/*
 * Hosts HangTightMain as Compose content, with its own HangTightViewModel and a
 * ResolveFlowViewModel shared across issueResolutionNavGraph.
 */
package com.soltezo.app.ui.resolve.claimBlocking.hangTight

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.soltezo.app.R
import com.soltezo.app.ui.resolve.BaseComposeResolveFlowFragment
import com.soltezo.app.ui.resolve.ResolveFlowViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HangTightFragment : Hilt_HangTightFragment() {

    /**
     * Scoped to the nav graph's back stack entry, so fragments in issueResolutionNavGraph share
     * one instance that outlives this fragment.
     */
    override val resolveFlowViewModel: ResolveFlowViewModel by hiltNavGraphViewModels(R.id.issueResolutionNavGraph)
    override val viewModel: HangTightViewModel by viewModels()

    @Composable
    override fun FragmentContent() {
        HangTightMain(viewModel = viewModel)
    }
}
