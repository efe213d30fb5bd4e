/*
 * Common base holder type for rows of the collection details list.
 */
package com.soltezo.app.ui.discover.collections

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class CollectionDetailsDisplayViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
