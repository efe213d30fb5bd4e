package com.soltezo.app.ui.orderHistory

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.instabug.survey.announcements.cache.RouteUiUtils
import com.soltezo.app.R
import com.soltezo.app.database.model.Item
import com.soltezo.app.extensions.gone

/**
 * Shows at most five rows of itemDataset; every row click runs the same orderClickCallback, with
 * no position passed.
 */
class ItemAdapter(
    val itemDataset: List<Item>,
    val orderClickCallback: () -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class ItemHolder(val orderItemView: View) : RecyclerView.ViewHolder(orderItemView)

    // Return the size of your dataset (invoked by the layout manager)
    override fun getItemCount() = itemDataset.size.coerceAtMost(5)

    // Replace the contents of a view (invoked by the layout manager)
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        /**
         * The cast holds because onCreateViewHolder only ever returns ItemHolder.
         */
        val itemHolder = holder as ItemHolder
        val orderItem = itemDataset[position]
        with(itemHolder.orderItemView) {
            val itemTitle = findViewById<TextView>(R.id.item_title_tv)
            itemTitle.text = orderItem.name
            setOnClickListener {
                orderClickCallback()
            }
            // With no price, the price view is hidden and the title gets 30 px top and bottom
            // margins in its place. With a price, a recycled row gets the price view back and the
            // title the layout's margins (none).
            if (orderItem.priceString.isEmpty()) {
                findViewById<TextView>(R.id.item_price_tv).gone()
                val itemTitleLayoutParams =
                    itemTitle.layoutParams as ConstraintLayout.LayoutParams
                itemTitleLayoutParams.topMargin = 30
                itemTitleLayoutParams.bottomMargin = 30
                // Assigning layoutParams back requests a relayout, so the new margins take effect.
                itemTitle.layoutParams = itemTitleLayoutParams
            } else {
                val itemPrice = findViewById<TextView>(R.id.item_price_tv)
                itemPrice.gone(false)
                itemPrice.text = orderItem.priceString
                val itemTitleLayoutParams =
                    itemTitle.layoutParams as ConstraintLayout.LayoutParams
                itemTitleLayoutParams.topMargin = 0
                itemTitleLayoutParams.bottomMargin = 0
                itemTitle.layoutParams = itemTitleLayoutParams
            }
            val imageUrl = orderItem.imageUrl
            val itemImage = findViewById<ImageView>(R.id.item_iv)
            // Plain "http" image URLs are not loaded
            if (imageUrl.isNullOrEmpty() || imageUrl.split(":")[0] == "http") {
                itemImage.gone()
            } else {
                itemImage.gone(false)
                Glide.with(itemImage.context)
                    .load(orderItem.imageUrl)
                    .into(itemImage)
            }
        }

    }

    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val adapterLayout =
            LayoutInflater.from(parent.context).inflate(R.layout.card_view_order_item, parent, false)
        return ItemHolder(adapterLayout)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val itemHolder = holder as ItemHolder
        super.onViewRecycled(itemHolder)
        if (RouteUiUtils.isValidContext(itemHolder.orderItemView.context)){
            // Clearing cancels any pending Glide load, so a late image from the previous item
            // never lands in the reused view.
            Glide.with(itemHolder.orderItemView.context).clear(itemHolder.orderItemView.findViewById<ImageView>(R.id.item_iv))
        }
    }
}
