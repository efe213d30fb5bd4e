/*
 * Composable callback that renders MerchantName with a stored modifier and name.
 */
package com.soltezo.app.ui.mapv2.ordertracker.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

private class MerchantNameContent(
    private val modifier: Modifier,
    private val name: String,
    private val changed: Int,
    private val default: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, force: Int) {
        MerchantName(
            modifier,
            name,
            composer,
            updateChangedFlags(changed or 1),
            default
        )
    }
}
