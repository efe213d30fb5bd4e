/*
 * Orders Items by price, highest first; any element that is not an Item fails the cast.
 */
package com.soltezo.app.ui

import com.soltezo.app.tracker.model.order.Item
import kotlin.comparisons.compareValues

internal class ItemPriceComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        o1 as Item
        o2 as Item
        return compareValues(o2.price, o1.price)
    }
}
