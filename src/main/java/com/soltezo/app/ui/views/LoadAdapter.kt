/*
 * Paging load-state adapter whose header or footer item is a LoadStateViewHolder, with its
 * indicator visibility driven by whether the load state is Loading.
 */
package com.soltezo.app.ui.views

import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.soltezo.app.extensions.gone

class LoadAdapter : LoadStateAdapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): RecyclerView.ViewHolder {
        return LoadStateViewHolder(parent)
    }

    /**
     * The cast holds because onCreateViewHolder always returns a LoadStateViewHolder; the gone
     * flag is true for NotLoading and Error states and false for Loading.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, loadState: LoadState) {
        (holder as LoadStateViewHolder).binding.loadingIndicatorComposeView.gone(loadState !is LoadState.Loading)
    }
}
