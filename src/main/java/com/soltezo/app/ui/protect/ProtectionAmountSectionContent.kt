/*
 * Holds the protection options, the selected one and both callbacks, and renders
 * ProtectionAmountSection with them when invoked. All fields are val, so a different selection
 * needs a new instance.
 */
package com.soltezo.app.ui.protect

import androidx.compose.runtime.Composable

private class ProtectionAmountSectionContent(
    private val items: List<ProtectBottomSheetViewModel.ProtectValues>,
    private val selected: ProtectBottomSheetViewModel.ProtectValues,
    private val onSelect: (ProtectBottomSheetViewModel.ProtectValues) -> Unit,
    private val onInfoClick: (String) -> Unit,
) : @Composable (() -> Unit) {
    @Composable
    override fun invoke() =
        ProtectionAmountSection(
            items,
            selected,
            onSelect,
            onInfoClick,
        )
}
