/*
 * Wraps any given view as a row holding no binding or data.
 */
package com.soltezo.app.ui.orderHistory.viewHolders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class FillerViewHolder(view: View) : RecyclerView.ViewHolder(view)
