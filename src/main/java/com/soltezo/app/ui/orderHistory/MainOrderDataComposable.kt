/*
 * Keeps every argument of MainOrderData so the call can be repeated later under a fresh composer;
 * the two callbacks and three immutable lists are passed on as given.
 */
package com.soltezo.app.ui.orderHistory

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.soltezo.app.core.ImmutableList

@Suppress("UNCHECKED_CAST")
internal class MainOrderDataComposable(
    private val title: String,
    private val count: Int?,
    private val isExpanded: Boolean,
    private val onExpand: Function0<Unit>,
    private val onOpen: Function0<Unit>,
    private val items: ImmutableList<OrderHistoryItem>,
    private val hasCount: Boolean,
    private val thumbnails: ImmutableList<Image>,
    private val isCarousel: Boolean,
    private val titles: ImmutableList<String>,
    private val changedFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        // Arguments keep their declared order, and the flags get their lowest bit set, so 0
        // becomes 1.
        MainOrderData(
            title, count, isExpanded, onExpand, onOpen, items, hasCount, thumbnails, isCarousel, titles,
            composer, updateChangedFlags(changedFlags or 1)
        )
    }
}
