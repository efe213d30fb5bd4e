package com.soltezo.mapcard.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Adds nothing; RecyclerView.ViewHolder is abstract, so a concrete subclass is required.
 */
class ReusableMapCardViewHolder(view: View) : RecyclerView.ViewHolder(view)
