/*
 * Sets up the rows of a component list: onCreateViewHolder turns view type 0, 11 or 9 into a text,
 * heading or panel holder with its layout, and onBindViewHolder gives that holder the item at the
 * position as its component and then calls bind(). Both methods must use the same three numbers,
 * because the holder made for a type is the one cast on bind.
 */
package com.syvinor.shake.internal

import android.view.LayoutInflater
import android.view.ViewGroup
import com.syvinor.shake.R

internal class ComponentAdapter3: BaseComponentAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // Any view type other than 0, 11 or 9 throws RuntimeException, so a new component needs a
        // branch here and a matching one in onBindViewHolder.
        return when (viewType) {
            // attachToRoot is false because RecyclerView adds the row itself; parent is passed
            // only so the layout's params resolve.
            0 -> TextViewHolder(inflater.inflate(R.layout.shake_sdk_component_text, parent, false))
            11 -> TitleViewHolder(inflater.inflate(R.layout.shake_sdk_component_heading, parent, false))
            9 -> PanelViewHolder(inflater.inflate(R.layout.shake_sdk_component_panel, parent, false))
            else -> throw RuntimeException("Component not found")
        }
    }

    /**
     * Sets component before bind() so bind reads this position's item. A type outside the three
     * leaves the holder unbound, though onCreateViewHolder never creates such a holder.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Each cast assumes the item matches its view type (0 TextItem, 11 HeadingItem, 9
        // PanelButtonGroupItem). A mismatch throws ClassCastException.
        when (holder.itemViewType) {
            0 -> {
                (holder as TextViewHolder).apply {
                    component = getItem(position) as TextItem
                    bind()
                }
            }
            11 -> {
                (holder as TitleViewHolder).apply {
                    component = getItem(position) as HeadingItem
                    bind()
                }
            }
            9 -> {
                (holder as PanelViewHolder).apply {
                    component = getItem(position) as PanelButtonGroupItem
                    bind()
                }
            }
        }
    }

}
