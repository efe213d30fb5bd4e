/*
 * Hosts the PayPal refund email screen in Compose and prepares its view model from shared flow
 * state and feature flag texts. The stored refund email pre-fills both email fields and decides
 * whether the dialog's primary button starts enabled. A callback lets the view model write a new
 * email back into the shared flow. Once set up, the fragment follows navigation requests in the UI
 * state and clears each one after acting on it.
 */
package com.soltezo.app.ui.resolve.paypalEmail

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import com.soltezo.app.extensions.getOptionalString
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import com.soltezo.app.R
import com.soltezo.app.api.featureFlag.FeatureFlagType
import com.soltezo.app.core.extensions.navigateSafe
import com.soltezo.app.extensions.addRepeatingJob
import com.soltezo.app.extensions.isValidEmail
import com.soltezo.app.ui.resolve.ResolveFlowViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

@AndroidEntryPoint
class PaypalEmailFragment : Hilt_PaypalEmailFragment() {

	override val viewModel by viewModels<PaypalEmailViewModel>()
	/**
	 * Scoped to the issue resolution nav graph, so this state, including the refund email, is
	 * shared by the screens of that graph.
	 */
	override val resolveFlowViewModel by hiltNavGraphViewModels<ResolveFlowViewModel>(R.id.issueResolutionNavGraph)

	@Composable
	override fun FragmentContent() = PaypalEmailScreen(viewModel)

	override fun onViewCreated(
		view: View,
		savedInstanceState: Bundle?
	) {
		super.onViewCreated(view, savedInstanceState)

		// Initialize the view model with resolve flow data.
		val paypalRefundEmail = resolveFlowViewModel.paypalRefundEmail
		// Edits made on this screen are saved into the shared flow state, not only into this
		// screen's view model.
		viewModel.savePayPalEmail = { resolveFlowViewModel.paypalRefundEmail = it }
		// Falls back to an empty string when no item is selected.
		viewModel.merchantId = resolveFlowViewModel.selectedItem.value?.merchantId ?: ""

		// Screen texts come from the PayPal refund feature flag properties.
		val properties = viewModel.featureFlagManager.get(FeatureFlagType.FeaturePayPalRefundFlow).properties
		// A missing property set or key becomes an empty string, and both email fields start with
		// the same stored value.
		viewModel._uiState.update { state ->
			state.copy(
				title = properties?.let { it.getOptionalString(viewModel.titleKey) } ?: "",
				description = properties?.let { it.getOptionalString(viewModel.descriptionKey) } ?: "",
				firstEmail = paypalRefundEmail ?: "",
				secondEmail = paypalRefundEmail ?: "",
				setupPaypalTitle = properties?.let { it.getOptionalString(viewModel.setupTitleKey) } ?: "",
				setupPaypalDescription = properties?.let { it.getOptionalString(viewModel.setupDescriptionKey) } ?: "",
				setupPaypalConfirmCTA = properties?.let { it.getOptionalString(viewModel.setupPaypalConfirmCTAKey) } ?: ""
			)
		}

		// Enable the dialog action when a valid email is already stored.
		if (paypalRefundEmail != null) {
			// If no dialog content is set, safe-call copy leaves it null.
			viewModel._dialogContent.value = viewModel._dialogContent.value?.copy(
				isPrimaryButtonEnabled = paypalRefundEmail.isNotBlank() && paypalRefundEmail.isValidEmail()
			)
		}

		viewLifecycleOwner.addRepeatingJob {
			viewModel.uiState
				.map {
					it.navigation
				}
				.filterNotNull()
				.distinctUntilChanged()
				.collect {
					findNavController().navigateSafe(it.toNavDirections())           // Navigate to destination when requested
					// Clearing navigation keeps the same destination from being handled again on a
					// later collection of uiState.
					viewModel._uiState.update {
						it.copy(navigation = null)
					}
				}
		}
	}
}
