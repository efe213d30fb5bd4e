/*
 * Emits the order items list as a lazy list item, with the order's items, its protection flag and
 * an image click handler kept in the composer across recompositions.
 */
package com.soltezo.app.ui.orderInfo.summary.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

import com.soltezo.app.ui.orderInfo.summary.model.OrderSummaryCallbacks
import com.soltezo.app.ui.orderInfo.summary.model.OrderSummaryUiState

class OrderSummaryItemsItem(
    private val callbacks: OrderSummaryCallbacks,
    private val uiState: OrderSummaryUiState,
) {
    @Composable operator fun invoke(scope: LazyItemScope) {
        val composer = currentComposer; val changedFlags = 0
        // Nothing changed since the last composition: keep the previous content.
        if ((changedFlags and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // A missing order info or order gives an empty list rather than skipping the item.
        val orderItems = uiState.orderInfo?.order?.items ?: emptyList()
        val isProtected = uiState.orderInfo?.isProtected() ?: false
        // The image click handler is remembered while the callbacks stay the same.
        composer.startReplaceGroup(374000014)
        // Only callbacks is checked, since the handler reads nothing from uiState.
        val changed = composer.changed(callbacks)
        var onImageClicked = composer.rememberedValue()
        if (changed || onImageClicked === Composer.Empty) {
            // The clicked image URL is forwarded with an empty string as the second argument.
            onImageClicked = { imageUrl: String -> callbacks.handleImageClick(imageUrl, "") }
            composer.updateRememberedValue(onImageClicked)
        }
        composer.endReplaceGroup()
        // The cast is needed because rememberedValue returns an untyped value.
        @Suppress("UNCHECKED_CAST")
        OrderSummaryItems(
            orderItems,
            isProtected,
            onImageClicked as (String) -> Unit
        )
    }
}
