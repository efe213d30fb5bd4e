/*
 * Shows a PanelButtonGroupItem's buttons in a nested vertical RecyclerView. The component must be
 * assigned before bind. Each bind builds a fresh PanelButtonAdapter but reuses the holder's single
 * LinearLayoutManager.
 */
package com.syvinor.shake.internal

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvinor.shake.R

internal class PanelViewHolder(
    itemView: View
) : BaseViewHolder(itemView) {
    private val layoutManager = LinearLayoutManager(itemView.context)

    lateinit var component: PanelButtonGroupItem

    override fun bind() {
        val adapter = PanelButtonAdapter()
        adapter.items = component.items

        val recyclerView: RecyclerView = itemView.findViewById<RecyclerView>(R.id.shake_sdk_recycler_panel)!!
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        // Leaves scrolling to the outer list, so the panel does not scroll on its own.
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.clipToOutline = true
    }

}
