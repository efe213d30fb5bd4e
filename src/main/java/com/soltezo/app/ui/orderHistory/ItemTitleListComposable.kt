/*
 * Re-runs ItemTitleList for the stored title list under whatever composer it is given.
 */
package com.soltezo.app.ui.orderHistory

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.soltezo.app.core.ImmutableList

@Suppress("UNCHECKED_CAST")
internal class ItemTitleListComposable(private val list: ImmutableList<String>, private val changedFlags: Int) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        // The lowest flag bit is set first, so 6 becomes 7.
        ItemTitleList(list, composer, updateChangedFlags(changedFlags or 1))
    }
}
