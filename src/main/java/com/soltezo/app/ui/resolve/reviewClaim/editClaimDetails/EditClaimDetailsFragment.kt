/*
 * Hosts the claim-details editing screen and seeds its view model once the view exists. The title
 * comes from the navigation arguments and the starting text from the resolve flow view model,
 * which is shared across the navigation graph. Saved edits go back to that shared model.
 */
package com.soltezo.app.ui.resolve.reviewClaim.editClaimDetails

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.navArgs
import com.soltezo.app.R
import com.soltezo.app.ui.resolve.BaseComposeResolveFlowFragment
import com.soltezo.app.ui.resolve.ResolveFlowViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.update

@AndroidEntryPoint
class EditClaimDetailsFragment :
	Hilt_EditClaimDetailsFragment() {

	override val viewModel: EditClaimDetailsViewModel by viewModels()

	/**
	 * Scoped to the issue resolution nav graph, so every fragment in that graph reads and writes
	 * the same description.
	 */
	override val resolveFlowViewModel: ResolveFlowViewModel by hiltNavGraphViewModels(R.id.issueResolutionNavGraph)

	private val args: EditClaimDetailsFragmentArgs by navArgs()

	@Composable
	override fun FragmentContent() {
		EditClaimDetailsScreen(
			viewModel = viewModel
		)
	}

	override fun onViewCreated(
		view: View,
		savedInstanceState: Bundle?
	) {
		super.onViewCreated(
			view,
			savedInstanceState
		)

		val title = args.title
		val initialDetails = resolveFlowViewModel.description

		// Saved edits are written back to the shared resolve flow view model
		viewModel.saveChangesFunction = { resolveFlowViewModel.description = it }
		// If no dialog content exists yet, the safe call leaves this null and the title is
		// dropped.
		viewModel._dialogContent.value = viewModel._dialogContent.value?.copy(screenTitle = title)
		// Replaces the whole state rather than merging it, so any earlier state is discarded.
		viewModel._uiState.update {
			EditClaimDetailsUiState(false, initialDetails)
		}
	}
}
