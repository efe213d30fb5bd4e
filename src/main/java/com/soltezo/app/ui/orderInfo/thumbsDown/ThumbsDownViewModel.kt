/*
 * Backs a thumbs-down feedback dialog. It keeps the reason entries and their selection in a state
 * flow, and each tap rebuilds the list with one entry flipped. On submit, it reports every
 * selected reason through the delegated feedback monitoring, tagged with the merchant name and
 * order id read from the saved-state arguments.
 */
package com.soltezo.app.ui.orderInfo.thumbsDown

import androidx.lifecycle.SavedStateHandle
import com.soltezo.app.core.base.BaseRouteViewModel
import com.soltezo.app.ui.orderInfo.DefaultFeedbackMonitoring
import com.soltezo.app.ui.orderInfo.FeedbackMonitoring
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class ThumbsDownViewModel @Inject constructor(
    private val handle: SavedStateHandle,
    private val monitoring: DefaultFeedbackMonitoring,
) : BaseRouteViewModel(), FeedbackMonitoring by monitoring {
    /**
     * Parsed on first access, which happens only when a submission is tracked.
     */
    private val arguments by lazy { ThumbsDownDialogArgs.fromSavedStateHandle(handle) }

    val thumbsDownReasonList = listOf(
        ThumbsDownReason.FeedbackNeverArrived,
        ThumbsDownReason.FeedbackDelayedNotifications,
        ThumbsDownReason.FeedbackShippedLate,
        ThumbsDownReason.FeedbackArrivedLate,
        ThumbsDownReason.FeedbackWrongItemsDisplayed,
        ThumbsDownReason.FeedbackDuplicateOrder,
        ThumbsDownReason.FeedbackOther,
    )

    val _uiState = MutableStateFlow(ThumbsDownUiState())
    val uiState: StateFlow<ThumbsDownUiState> = _uiState.asStateFlow()

    /**
     * Sends one completed event per selected reason, in list order; with nothing selected, no
     * event is sent.
     */
    fun trackThingsToImproveSubmitTapped() = _uiState.value.thumbsDownReasonList.filter { it.isSelected }.forEach {
        trackThumbsDownCompleted(arguments.merchantName, arguments.orderId, it.thumbsDownReason.eventValue)
    }

    /**
     * A one-way flag: nothing in this view model sets it back to false.
     */
    fun userIsDone() = _uiState.update { it.copy(userIsDone = true) }

    // Toggles the selection of the reason at the given position, if there is one.
    internal fun onReasonClicked(
        index: Int,
    ) {
        // A copy is edited and then published, so collectors receive a new list instance rather
        // than a mutated one.
        val list = _uiState.value.thumbsDownReasonList.toMutableList()
        list.getOrNull(index)?.let { reason ->
            val isSelected = !reason.isSelected
            val thumbsDownReason = reason.thumbsDownReason
            val onClick = reason.onClick
            // Removing and re-adding at the same index keeps the order: tapping index 2 rebuilds
            // only that entry, with its selection flipped.
            list.removeAt(index = index)
            list.add(
                index = index,
                element = ThumbsDownReasonUiState(
                    thumbsDownReason = thumbsDownReason,
                    onClick = onClick,
                    isSelected = isSelected
                )
            )
            _uiState.update { state ->
                state.copy(thumbsDownReasonList = list)
            }
        }
    }
}
