/*
 * View holder that inflates view_loading_indicator, binds it, and turns its compose view into a
 * circular gradient progress indicator once, when the holder is constructed.
 */
package com.soltezo.app.ui.views

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soltezo.app.R
import com.soltezo.app.ui.compose.components.loadingindicator.makeCircularGradientProgressIndicator
import com.soltezo.app.ui.databinding.ViewLoadingIndicatorBinding

class LoadStateViewHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.view_loading_indicator,
            parent,
            false
        )
    ) {

    val binding = ViewLoadingIndicatorBinding.bind(itemView)

    /**
     * Runs after binding is assigned, because property initializers and init blocks execute in
     * declaration order.
     */
    init {
        binding.loadingIndicatorComposeView.makeCircularGradientProgressIndicator()
    }
}
