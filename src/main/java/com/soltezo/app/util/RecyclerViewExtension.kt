/*
 * RecyclerView helpers: one adds a vertical divider, and one attaches a shared view pool.
 */
package com.soltezo.app.util

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.divider() {
    addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
}

fun RecyclerView.enablePool(pool: RecyclerView.RecycledViewPool) {
    // recycleChildrenOnDetach is set only when the layout manager is a LinearLayoutManager; any
    // other manager keeps just the pool.
    setRecycledViewPool(pool)
    (layoutManager as? LinearLayoutManager)?.recycleChildrenOnDetach = true
}
