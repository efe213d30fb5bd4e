/*
 * Open base holder that only wraps the given item view, for subclasses to extend.
 */
package com.soltezo.app.ui.discover.search

import android.view.View

import androidx.recyclerview.widget.RecyclerView

open class SearchProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
