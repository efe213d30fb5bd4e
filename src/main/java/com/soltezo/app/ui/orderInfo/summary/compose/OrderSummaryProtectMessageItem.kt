/*
 * Emits the post-purchase protection message as a lazy list item, passing a string resource and a
 * remembered subtitle click handler that reports the merchant to the protection-purchase callback.
 */
package com.soltezo.app.ui.orderInfo.summary.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

import com.soltezo.app.R
import com.soltezo.app.ui.orderInfo.summary.model.OrderSummaryCallbacks
import com.soltezo.app.ui.orderInfo.summary.model.OrderSummaryUiState

class OrderSummaryProtectMessageItem(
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
        // The click handler is remembered while callbacks and state stay the same.
        composer.startReplaceGroup(373772725)
        // Both checks always run, since or does not short-circuit, keeping the composer's slot
        // reads in order.
        val changed = composer.changed(callbacks) or composer.changedInstance(uiState)
        var onSubtitleClicked = composer.rememberedValue()
        if (changed || onSubtitleClicked === Composer.Empty) {
            // The order is read when clicked; a missing order or merchant sends empty strings, id
            // first, then name.
            onSubtitleClicked = {
                val order = uiState.orderInfo
                callbacks.buyPostPurchaseProtectionTapped(
                    order?.merchant?.id ?: "",
                    order?.merchant?.name ?: ""
                )
            }
            composer.updateRememberedValue(onSubtitleClicked)
        }
        composer.endReplaceGroup()
        // The cast restores the function type lost by rememberedValue.
        @Suppress("UNCHECKED_CAST")
        PostPurchaseProtectMessage(
            R.string.protect_order_for_amount,
            onSubtitleClicked as () -> Unit
        )
    }
}
