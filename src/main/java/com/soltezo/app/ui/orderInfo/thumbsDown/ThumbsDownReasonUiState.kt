/*
 * Pairs one reason with its selection flag and its Int-taking click callback.
 */
package com.soltezo.app.ui.orderInfo.thumbsDown

data class ThumbsDownReasonUiState(
    val thumbsDownReason: ThumbsDownReason,
    val onClick: (Int) -> Unit,
    val isSelected: Boolean
)
