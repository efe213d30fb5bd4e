/*
 * Shows each shipment of an order as a card with a merchant pin over a map, a tappable tracking
 * number, the courier's name and logo, and a nested list of checkpoints. The host calls submitList
 * with the shipments plus a merchant logo and name. Those two values are stored in fields that
 * every later bind reads, so they must be supplied before rows are bound. The DiffUtil comparator
 * matches shipments by id and decides which cards rebind when a new list arrives. Tracking-number
 * taps and checkpoint messages go back to the host through the two constructor callbacks.
 */
package com.soltezo.app.ui.orderInfo.tracking

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.soltezo.app.database.model.Shipment
import com.soltezo.app.databinding.ViewFullShipmentItemBinding
import com.soltezo.app.extensions.gone
import com.soltezo.app.extensions.glide
import com.soltezo.app.extensions.visible
import com.soltezo.app.util.getCourierLogo
import com.soltezo.app.util.getCourierName
import com.soltezo.app.util.setupShipmentMap

/**
 * The first callback is handed to every card's CheckpointsAdapter, and the second receives
 * tracking-number taps.
 */
class OrderTrackingAdapter(
    private val onMerchantMessageShown: () -> Unit,
    private val onHandleTrackingNumberPressed: (String) -> Unit
) : ListAdapter<Shipment, RecyclerView.ViewHolder>(SHIPMENT_COMPARATOR) {
    /**
     * This is the only holder type. onBindViewHolder casts every holder to it, so
     * onCreateViewHolder must keep returning this type.
     */
    class FullShipmentViewHolder(
        val viewBinding: ViewFullShipmentItemBinding
    ) : RecyclerView.ViewHolder(viewBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemBinding = ViewFullShipmentItemBinding.inflate(inflater, parent, false)
        return FullShipmentViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as FullShipmentViewHolder).let {
            it.viewBinding.mapPinContainer.visible(true)
            // Loads the merchantLogo last given to submitList into the pin. The two lambdas hide
            // or show the pin view depending on how the load ends.
            it.viewBinding.mapPinIv.glide(
                merchantLogo,
                { it.viewBinding.mapPinIv.gone(true) },
                { it.viewBinding.mapPinIv.visible(true) }
            )
            it.viewBinding.mapImageView.setupShipmentMap(item)
            // "tru_" tracking numbers are hidden for Amazon merchants
            val decodedTrackingNumber =
                item.trackingNumber
                    ?.takeUnless { it.lowercase().startsWith("tru_") && merchantName.lowercase().contains("amazon") }
                    ?.uppercase()
            // The number is kept only when it is present and not hidden by the check above, and is
            // then uppercased. For example, "1z999" is shown as "1Z999", while "tru_5" under a
            // merchant name that matches the check becomes null.
            it.viewBinding.trackingNumberTv.apply {
                if (decodedTrackingNumber != null) {
                    visible(true)
                    it.viewBinding.trackingNumberValueTv.visible(true)
                    it.viewBinding.trackingNumberValueTv.text = decodedTrackingNumber
                    // OR-ing keeps any paint flags already set and adds the underline.
                    it.viewBinding.trackingNumberValueTv.paintFlags =
                        it.viewBinding.trackingNumberValueTv.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    it.viewBinding.trackingNumberValueTv.setOnClickListener {
                        // The callback gets the number as stored, not uppercased, and gets an
                        // empty string if it is null at tap time.
                        onHandleTrackingNumberPressed(item.trackingNumber ?: "")
                    }
                } else {
                    // The label and the value are both hidden, so no empty tracking row is left on
                    // the card.
                    gone(true)
                    it.viewBinding.trackingNumberValueTv.gone(true)
                }
            }

            it.viewBinding.root.context.let { context ->
                it.viewBinding.textViewMerchantName.text = item.getCourierName(context)
                it.viewBinding.imageViewMerchantImage.glide(
                    item.getCourierLogo(context),
                    { it.viewBinding.imageViewMerchantImage.gone(true) },
                    { it.viewBinding.imageViewMerchantImage.visible(true) }
                )
            }

            // A fresh CheckpointsAdapter is built from deliveryHistoryList on every bind, so a
            // recycled card never keeps the checkpoints of the shipment it showed before.
            val checkpointsAdapter =
                CheckpointsAdapter(item.deliveryHistoryList) {
                    onMerchantMessageShown()
                }
            it.viewBinding.checkpointsRv.adapter = checkpointsAdapter
        }
    }

    /**
     * These fields are shared by all rows and stay empty strings until submitList is first called.
     */
    private var merchantLogo = ""
    private var merchantName = ""
    fun submitList(list: List<Shipment>, merchantLogo: String, merchantName: String) {
        this.merchantLogo = merchantLogo
        this.merchantName = merchantName
        // Only the list is diffed. Rows whose shipments compare equal are not rebound, so a new
        // logo or name reaches them only when they are next bound.
        super.submitList(list)
    }

    companion object {
        val SHIPMENT_COMPARATOR =
            object : DiffUtil.ItemCallback<Shipment>() {
                override fun areItemsTheSame(
                    oldItem: Shipment,
                    newItem: Shipment
                ): Boolean {
                    // Identity rests on id alone, so a changed id is treated as one removal plus
                    // one insertion.
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(
                    oldItem: Shipment,
                    newItem: Shipment
                ): Boolean {
                    // Feed entries are paired by date, not by position. Old [A@d1, B@d2] equals
                    // new [B@d2, A@d1] when each pair's lat, lon and message match. With duplicate
                    // dates, find takes the first new entry having that date.
                    return (oldItem.status == newItem.status) &&
                        (oldItem.trackingNumber == newItem.trackingNumber) &&
                        (oldItem.estimatedDeliveryDate == newItem.estimatedDeliveryDate) &&
                        (oldItem.shipmentFeed.size == newItem.shipmentFeed.size) &&
                        oldItem.shipmentFeed.all {
                            val locationItem = newItem.shipmentFeed.find { feed -> feed.date == it.date }
                            locationItem != null &&
                                it.lat == locationItem.lat &&
                                it.lon == locationItem.lon &&
                                it.message == locationItem.message
                        }
                }
            }
    }
}
