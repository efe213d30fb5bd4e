/*
 * Hosts the contact-merchant step of the resolve flow. It pairs a flow-wide view model, scoped to
 * the issue-resolution navigation graph, with a screen-scoped ContactMerchantViewModel that the
 * Compose content renders.
 */
package com.soltezo.app.ui.resolve.claimBlocking.contactMerchant

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.soltezo.app.R
import com.soltezo.app.ui.resolve.BaseResolveFlowViewModel
import com.soltezo.app.ui.resolve.ResolveFlowViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ContactMerchantFragment : Hilt_ContactMerchantFragment() {
    override val resolveFlowViewModel: ResolveFlowViewModel by hiltNavGraphViewModels(R.id.issueResolutionNavGraph)

    override val viewModel: BaseResolveFlowViewModel by viewModels<ContactMerchantViewModel>()

    @Composable
    override fun FragmentContent() {
        // The cast holds only while the viewModel delegate above creates a
        // ContactMerchantViewModel; changing that delegate makes this throw ClassCastException.
        ContactMerchantMain(viewModel = viewModel as ContactMerchantViewModel)
    }
}
