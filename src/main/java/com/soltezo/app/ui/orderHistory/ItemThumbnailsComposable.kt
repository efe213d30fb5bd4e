/*
 * Re-runs ItemThumbnails for the stored image list under whatever composer it is given.
 */
package com.soltezo.app.ui.orderHistory

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.soltezo.app.core.ImmutableList

@Suppress("UNCHECKED_CAST")
internal class ItemThumbnailsComposable(private val list: ImmutableList<Image>, private val changedFlags: Int) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        // The lowest flag bit is set first, so 4 becomes 5.
        ItemThumbnails(list, composer, updateChangedFlags(changedFlags or 1))
    }
}
