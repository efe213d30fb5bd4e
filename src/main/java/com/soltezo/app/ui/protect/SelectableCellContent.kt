/*
 * Carries a RowScope so the composable lambda can call the RowScope extension SelectableCell with
 * one protection option, its selected flag and the click callback.
 */
package com.soltezo.app.ui.protect

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

private class SelectableCellContent(
    private val scope: RowScope,
    private val values: ProtectBottomSheetViewModel.ProtectValues,
    private val selected: Boolean,
    private val onClick: (ProtectBottomSheetViewModel.ProtectValues) -> Unit,
) : @Composable (() -> Unit) {
    @Composable
    override fun invoke() =
        scope.SelectableCell(
            values,
            selected,
            onClick,
        )
}
