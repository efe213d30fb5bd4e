/*
 * Two checks over a FeedbackItem list that compare each item's name with position: one asks
 * whether any other item is selected, and the other whether a matching item is selected.
 */
package com.soltezo.app.util

import com.soltezo.app.model.FeedbackItem

fun isAnyOtherItemSelected(
    position: Int,
    list: List<FeedbackItem>,
): Boolean {
    return if (list.isNotEmpty()) {
        return list.any {
            (it.name != position) && it.isSelected
        }
    } else false
}

fun isItemSelected(
    position: Int,
    list: List<FeedbackItem>,
): Boolean {
    return if (list.isNotEmpty()) {
        return list.any {
            (it.name == position) && it.isSelected
        }
    } else false
}
