/*
 * Shows an email connection component above a screen, both driven by one view model, and feeds
 * navigation results back into that view model. The view model observes the fragment lifecycle
 * from view creation until view destruction. Results are read under the addAmazonEmail
 * destination, and the destination in uiState drives navigation before being cleared.
 */
package com.soltezo.app.ui.addTrackInfo.v2.amazonflow.ui

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.soltezo.app.R
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.core.extensions.handleNavigation
import com.soltezo.app.extensions.addRepeatingJob
import com.soltezo.app.feature.email.connection.ConnectionMain
import com.soltezo.app.util.observeResult
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

@AndroidEntryPoint
class AddTrackInfoAmazonEmailFragment : Hilt_AddTrackInfoAmazonEmailFragment() {

    override val screenViewedEvent: ScreenViewed = ScreenViewed.ADD_MANUAL_ORDER_AMAZON_ORDER

    val viewModel: AddTrackInfoAmazonEmailViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with removeObserver in onDestroyView, so the view model only observes while a
        // view exists.
        lifecycle.addObserver(viewModel)
        setupResultObservers()
        listenToNavigationStateChanges()
    }

    @Composable
    override fun FragmentContent() {
        ConnectionMain(connectionHelper = viewModel.emailConnectionHelper)
        AddTrackInfoAmazonEmailScreen(viewModel = viewModel)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        lifecycle.removeObserver(viewModel)
    }

    private fun setupResultObservers() {
        // Only the exact string success completes the flow; any other status is ignored.
        findNavController().observeResult<String>(viewLifecycleOwner, R.id.addAmazonEmail, "armor_piercer_status") { result ->
            if (result == "success") {
                viewModel.onFlowCompleted()
            }
        }

        // Writes the returned address straight into the view model's mutable state; copy keeps
        // every other field.
        findNavController().observeResult<String>(viewLifecycleOwner, R.id.addAmazonEmail, "email_connected") { emailAddress ->
            viewModel._uiState.update {
                it.copy(
                    amazonEmail = emailAddress,
                )
            }
        }

        // The Boolean value is ignored; any result under this key advances as if next was clicked.
        findNavController().observeResult<Boolean>(viewLifecycleOwner, R.id.addAmazonEmail, "CONNECT_EMAIL_FLOW") { _ ->
            viewModel.onNextClicked()
        }
    }

    private fun listenToNavigationStateChanges() {
        viewLifecycleOwner.addRepeatingJob {
            // collectLatest cancels handling of an older state as soon as a newer one arrives.
            viewModel.uiState.collectLatest { uiState ->
                handleNavigation(uiState.destination) {
                    // Clearing the destination after navigating keeps later state emissions from
                    // navigating to it again.
                    viewModel.updateDestination(null)
                }
            }
        }
    }
}
