/*
 * Hosts the How Can We Help Compose screen, giving it a view model scoped to this fragment. The
 * flow view model is scoped to the issue-resolution navigation graph instead.
 */
package com.soltezo.app.ui.resolve.claimBlocking.howCanWeHelp

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.soltezo.app.R
import com.soltezo.app.ui.resolve.ResolveFlowViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HowCanWeHelpFragment : Hilt_HowCanWeHelpFragment() {

    /**
     * Graph scoping lets every destination in the issue-resolution graph share one instance.
     */
    override val resolveFlowViewModel: ResolveFlowViewModel by hiltNavGraphViewModels(R.id.issueResolutionNavGraph)

    override val viewModel: HowCanWeHelpViewModel by viewModels()

    @Composable
    override fun FragmentContent() {
        HowCanWeHelpMain(viewModel = viewModel)
    }
}
