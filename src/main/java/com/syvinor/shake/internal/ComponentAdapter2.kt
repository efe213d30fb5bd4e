/*
 * Turns list items into input rows or heading rows. onCreateViewHolder picks the layout and holder
 * from the view type, and onBindViewHolder casts the item at that position to the matching model
 * before calling bind. The same view type decides both casts, so an item whose type number and
 * model class disagree fails with a ClassCastException.
 */
package com.syvinor.shake.internal

import android.view.LayoutInflater
import android.view.ViewGroup
import com.syvinor.shake.R

internal class ComponentAdapter2 : BaseComponentAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            // Input component
            1 -> {
                val view = inflater.inflate(
                    R.layout.shake_sdk_component_input,
                    parent,
                    false
                )
                InputViewHolder(view)
            }

            // Heading component
            11 -> {
                val view = inflater.inflate(
                    R.layout.shake_sdk_component_heading,
                    parent,
                    false
                )
                TitleViewHolder(view)
            }

            else -> {
                // Any view type other than 1 or 11 stops row creation with an exception, so a new
                // component kind needs a branch here and one in onBindViewHolder.
                throw RuntimeException("Component not found")
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Types with no branch are left unbound; no such holder exists, because onCreateViewHolder
        // already throws for them.
        when (holder.itemViewType) {
            1 -> {
                with(holder as InputViewHolder) {
                    this.component = getItem(position) as TextInputItem
                    bind()
                }
            }

            11 -> {
                with(holder as TitleViewHolder) {
                    this.component = getItem(position) as HeadingItem
                    bind()
                }
            }
        }
    }
}
