/*
 * Re-runs MerchantTitleAndContextualInfo with the stored title, optional count and modifier under
 * the supplied composer.
 */
package com.soltezo.app.ui.orderHistory

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

@Suppress("UNCHECKED_CAST")
internal class MerchantTitleComposable(
    private val title: String,
    private val count: Int?,
    private val modifier: Modifier,
    private val changedFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        // The flags get their lowest bit set first, so 2 becomes 3.
        MerchantTitleAndContextualInfo(title, count, modifier, composer, updateChangedFlags(changedFlags or 1))
    }
}
