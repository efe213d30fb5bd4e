/*
 * View holder that inflates the discover loading-state layout without attaching it to the parent,
 * then binds that view.
 */
package com.soltezo.app.ui.discover

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soltezo.app.R
import com.soltezo.app.databinding.DiscoverLoadingStateBinding

class LoadStateViewHolder (parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(
    parent.context).inflate(R.layout.discover_loading_state, parent, false)) {

    val binding = DiscoverLoadingStateBinding.bind(itemView)
}
