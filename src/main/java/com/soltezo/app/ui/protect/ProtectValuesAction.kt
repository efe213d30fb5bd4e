/*
 * Binds one ProtectValues to a selection callback, so invoking it calls onClick with those values.
 */
package com.soltezo.app.ui.protect

private class ProtectValuesAction(
    private val onClick: (ProtectBottomSheetViewModel.ProtectValues) -> Unit,
    private val values: ProtectBottomSheetViewModel.ProtectValues,
) : () -> Unit {
    override fun invoke() {
        onClick(values)
    }
}
