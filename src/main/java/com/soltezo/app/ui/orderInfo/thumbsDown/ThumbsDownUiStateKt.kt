/*
 * Returns the showContactSupport text of the first selected reason whose text is non-blank,
 * otherwise an empty string.
 */
@file:JvmName("ThumbsDownUiStateKt")

package com.soltezo.app.ui.orderInfo.thumbsDown

fun ThumbsDownUiState.getContactSupportHeaderText() =
    thumbsDownReasonList.find {
        it.isSelected && it.thumbsDownReason.showContactSupport.isNotBlank()
    }?.thumbsDownReason?.showContactSupport.orEmpty()
