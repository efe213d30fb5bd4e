package com.soltezo.app.ui.onboarding

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult

// Marks the merchant name as fully visible when its text layout has no visual overflow.
internal class MerchantNameVisibilityCallback(
    private val merchantNameFullyVisible: MutableState<Boolean>,
) : (TextLayoutResult) -> Unit {
    override fun invoke(textLayoutResult: TextLayoutResult) {
        // Runs on every layout result, so the flag is overwritten each time rather than latched
        // after the first overflow.
        merchantNameFullyVisible.value = !textLayoutResult.hasVisualOverflow
    }
}
