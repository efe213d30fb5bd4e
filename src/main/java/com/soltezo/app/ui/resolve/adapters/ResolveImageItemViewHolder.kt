/*
 * Exposes the image item binding so the adapter can reach its views directly.
 */
package com.soltezo.app.ui.resolve.adapters

import androidx.recyclerview.widget.RecyclerView
import com.soltezo.app.databinding.ViewResolveInstanceItemImageBinding

class ResolveImageItemViewHolder(val binding: ViewResolveInstanceItemImageBinding) : RecyclerView.ViewHolder(binding.root)
