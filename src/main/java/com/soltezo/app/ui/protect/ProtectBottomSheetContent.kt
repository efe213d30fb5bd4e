/*
 * Adapts the view model into a composable lambda that renders ProtectBottomSheetMain with it.
 */
package com.soltezo.app.ui.protect

import androidx.compose.runtime.Composable

private class ProtectBottomSheetContent(
    private val model: ProtectBottomSheetViewModel,
) : @Composable (() -> Unit) {
    @Composable
    override fun invoke() =
        ProtectBottomSheetMain(model)
}
