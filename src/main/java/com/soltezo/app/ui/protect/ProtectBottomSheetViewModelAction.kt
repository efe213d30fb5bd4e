package com.soltezo.app.ui.protect

import androidx.lifecycle.ViewModel

import com.soltezo.app.DiscoverNavGraphDirections
import com.soltezo.app.core.model.Event
import com.soltezo.app.ui.discover.page.presentation.DiscoverPageViewModel

/**
 * Action shared between [ProtectBottomSheetViewModel] and [DiscoverPageViewModel], selected by [classId].
 *
 * @param classId - [SELECTED_PROTECTION_VALUE] returns the first protect option; any other id
 * navigates the [DiscoverPageViewModel] to the discover feed.
 */
@Suppress("HardCodedStringLiteral")
internal class ProtectBottomSheetViewModelAction(
    private val viewModel: ViewModel,
    private val classId: Int,
) : () -> Any?
{
    /**
     * Invokes the action associated with the current [classId].
     */
    override fun invoke(): Any? =
        when(classId)
        {
            // This cast fails unless viewModel is a ProtectBottomSheetViewModel.
            SELECTED_PROTECTION_VALUE ->
                (viewModel as ProtectBottomSheetViewModel).protectOptions.firstOrNull()
	        else ->
	        {
				(viewModel as DiscoverPageViewModel)._navigation.postValue(
					Event(DiscoverNavGraphDirections.toDiscoverFeedFragment()),
				)
	        }
        }

    companion object
    {
        // Any other id, defined here or not, takes the navigation branch, which returns Unit.
        const val SELECTED_PROTECTION_VALUE = 0
    }
}
