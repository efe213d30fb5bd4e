/*
 * Hosts the claim summary Compose screen, backed by a ClaimSummaryViewModel, and pops the
 * navigation back stack when the view model emits a navigate-back event.
 */
package com.soltezo.app.ui.resolve.issueSummary

import android.os.Bundle
import android.view.View

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.core.extensions.observeContentIfNotHandled

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ClaimSummaryFragment : Hilt_ClaimSummaryFragment() {
    private val viewModel by viewModels<ClaimSummaryViewModel>()

    @Composable
    override fun FragmentContent() = ClaimSummaryScreen(viewModel)

    /**
     * Null, so this screen declares no screen-viewed analytics event.
     */
    override val screenViewedEvent: ScreenViewed? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so observation stops when the view is destroyed, even if the
        // fragment itself lives on.
        viewModel.navigateBack.observeContentIfNotHandled(viewLifecycleOwner) {
            findNavController().popBackStack()
        }
    }
}
