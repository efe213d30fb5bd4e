/*
 * Wraps the mark-as-delivered row binding so the adapter can reach its views after recycling.
 */
package com.soltezo.app.ui.orderInfo

import androidx.recyclerview.widget.RecyclerView
import com.soltezo.app.databinding.ViewMarkAsDeliveredShipmentSelectionItemBinding

class MarkedAsDeliveredViewHolder(
    val binding: ViewMarkAsDeliveredShipmentSelectionItemBinding
) : RecyclerView.ViewHolder(binding.root)
