/*
 * Wraps an inflated card layout in a RecyclerView holder and draws each bound card's composable
 * into its root view.
 */
package com.soltezo.mapcard.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.soltezo.mapcard.databinding.ReusableMapCardBinding
import com.soltezo.mapcard.model.ReusableMapCard

class ReusableMapCardViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    constructor(binding: ReusableMapCardBinding) : this(binding.root)

    /**
     * When itemView is not a ComposeView, the as? cast yields null and bind leaves the view
     * unchanged.
     */
    fun bind(card: ReusableMapCard) {
        (itemView as? ComposeView)?.setContent { card.GetComposable() }
    }

    companion object {
        /**
         * Passes false for attachToRoot so that RecyclerView, not the parent, attaches the view.
         */
        fun from(parent: ViewGroup) =
            ReusableMapCardViewHolder(ReusableMapCardBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
