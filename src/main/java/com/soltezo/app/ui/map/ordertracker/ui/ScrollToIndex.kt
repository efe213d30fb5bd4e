package com.soltezo.app.ui.map.ordertracker.ui

/***
 * @param index The index to scroll to.
 * @param animatedScroll True if the scroll should be animated.
 */
data class ScrollToIndex(
    val index: Int,
    val animatedScroll: Boolean,
)
