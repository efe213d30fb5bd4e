/*
 * Holds the reason rows and a done flag, which default to an empty list and false.
 */
package com.soltezo.app.ui.orderInfo.thumbsDown

data class ThumbsDownUiState(
    val thumbsDownReasonList: List<ThumbsDownReasonUiState> = emptyList(),
    val userIsDone: Boolean = false
)
