/*
 * Shows the subscription payment screen as a bottom sheet and turns the view model's one-off
 * signals into navigation. After the view is created, one collector pops the sheet when state
 * requests exit, another forwards pending directions to the nav controller.
 */
package com.soltezo.app.ui.protect.subscriptionProtect.subscriptionPayment

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.soltezo.app.core.extensions.navigateSafe
import com.soltezo.app.extensions.addRepeatingJob
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.update

@AndroidEntryPoint
class SubscriptionPaymentBottomSheet : Hilt_SubscriptionPaymentBottomSheet() {

    @Composable
    override fun FragmentContent() {
        SubscriptionPaymentMain(
            viewModel = viewModel
        )
    }

    /**
     * The delegate scopes the view model to this fragment and creates it lazily, so
     * FragmentContent and both collectors share one instance.
     */
    val viewModel by viewModels<SubscriptionPaymentViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val uiState = viewModel.uiState
        viewLifecycleOwner.addRepeatingJob {
            uiState.collect { state ->
                if (state.shouldExit) {
                    // Reset the exit flag before leaving so it is not handled twice
                    viewModel._uiState.update { it.copy(shouldExit = false) }
                    findNavController().popBackStack()
                }
            }
        }

        val navigation = viewModel.navigation
        viewLifecycleOwner.addRepeatingJob {
            navigation.collect { navDirections ->
                if (navDirections != null) {
                    // Clearing first stops the same directions from being replayed when collection
                    // restarts.
                    viewModel._navigation.value = null
                    findNavController().navigateSafe(navDirections)
                }
            }
        }
    }
}
