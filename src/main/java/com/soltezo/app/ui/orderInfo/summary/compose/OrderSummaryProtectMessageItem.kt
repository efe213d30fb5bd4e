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
    @Composable operator fun invoke(p1: LazyItemScope) {
        val p2 = currentComposer; val p3 = 0
        // Nothing changed since the last composition: keep the previous content.
        if ((p3 and 0x11) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
            return
        }
        // The click handler is remembered while callbacks and state stay the same.
        p2.startReplaceGroup(373772725)
        // Uses or rather than || so that both changed() calls always run and each records its
        // slot.
        val changed = p2.changed(callbacks) or p2.changedInstance(uiState)
        var onSubtitleClicked = p2.rememberedValue()
        // Composer.Empty means nothing has been remembered yet, as on the first composition.
        if (changed || onSubtitleClicked === Composer.Empty) {
            // A missing order or merchant sends empty id and name strings instead of failing.
            onSubtitleClicked = {
                val order = uiState.orderInfo
                callbacks.buyPostPurchaseProtectionTapped(
                    order?.merchant?.id ?: "",
                    order?.merchant?.name ?: ""
                )
            }
            p2.updateRememberedValue(onSubtitleClicked)
        }
        p2.endReplaceGroup()
        // The cast is needed because rememberedValue() returns Any?.
        @Suppress("UNCHECKED_CAST")
        PostPurchaseProtectMessage(
            R.string.protect_order_for_amount,
            onSubtitleClicked as () -> Unit
        )
    }
}
