/*
 * Shows a list of shipments as selectable rows, each with its status, map, courier details and a
 * checkbox. The adapter holds the items and keeps the selection flag on each item, so the
 * selection survives rebinding. Tapping a row toggles that item, clears every other item and
 * passes the whole list to onItemSelected. Taps on the status icon or status text send the
 * shipment's status and route flag to onStatusClick.
 */
package com.soltezo.app.ui.orderInfo.feedback

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.soltezo.app.R
import com.soltezo.app.databinding.ViewFeedbackShipmentItemBinding
import com.soltezo.app.extensions.glide
import com.soltezo.app.extensions.gone
import com.soltezo.app.extensions.visible
import com.soltezo.app.model.FeedbackShipmentItem
import com.soltezo.app.tracker.model.enums.ShippingStatus
import com.soltezo.app.ui.setupShippingStatus
import com.soltezo.app.util.getCourierName
import com.soltezo.app.util.setLocationUnavailableVisibility
import com.soltezo.app.util.setShippingStatusVisibility
import com.soltezo.app.util.setupShipmentMap
import com.soltezo.app.util.setupStatusIcon

class FeedbackShipmentAdapter(
    private val onItemSelected: (List<FeedbackShipmentItem>) -> Unit,
    private val onLocationUnavailableClick: () -> Unit,
    private val onStatusClick: (Pair<ShippingStatus?, Boolean>) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Assigning a new list does not redraw any rows here; items are read by position on each bind.
     */
    var list: List<FeedbackShipmentItem> = emptyList()

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_feedback_shipment_item, parent, false)

        return ViewHolder(ViewFeedbackShipmentItemBinding.bind(view))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder as ViewHolder) {
            is ViewHolder -> {
                val item = list[position]
                holder.onBindView(
                    item,
                    { onStatusClick.invoke(it) },
                    { onLocationUnavailableClick.invoke() },
                )
                // For example, with row 0 selected, tapping row 2 sets row 2 to true, sets row 0
                // to false and redraws it, then updates row 2's checkbox directly. Tapping row 2
                // again flips it back to false, leaving no row selected.
                holder.itemView.setOnClickListener {
                    // Only allow 1 active selection at a time from the list
                    list[position].isSelected = !list[position].isSelected
                    list.forEachIndexed { index, _ ->
                        if (index != position) {
                            list[index].isSelected = false
                            notifyItemChanged(index)
                        }
                    }

                    holder.updateSelectedState(list[position])
                    // The full list is passed, so the receiver must find the selected item itself.
                    onItemSelected(list)
                }
            }
        }
    }

    class ViewHolder(
        val binding: ViewFeedbackShipmentItemBinding,
    ) : RecyclerView.ViewHolder(binding.rootView) {
        fun onBindView(
            feedbackItem: FeedbackShipmentItem,
            onStatusClick: (Pair<ShippingStatus?, Boolean>) -> Unit,
            onLocationUnavailableClick: () -> Unit,
        ) {
            // The status icon and the status text share this handler, so both report the same
            // status and route flag pair.
            val onShippingStatusTextClick = {
                onStatusClick.invoke(Pair(feedbackItem.shipment.calculatedStatus, feedbackItem.isRouteMerchant))
            }
            // Shipment status
            setupShippingStatus(
                binding.shippingStatusTv, feedbackItem.shipment.calculatedStatus,
            )
            binding.statusIcon.setupStatusIcon(
                feedbackItem.shipment.calculatedStatus,
            )
            binding.statusIcon.setOnClickListener {
                onShippingStatusTextClick.invoke()
            }
            binding.statusTv.apply {
                setupShippingStatus(
                    this, feedbackItem.shipment.calculatedStatus,
                )
                setShippingStatusVisibility(feedbackItem.shipment)
                setOnClickListener {
                    // The text forwards a tap only while the icon is visible, which the visibility
                    // step further down decides for each item.
                    if (binding.statusIcon.isVisible)
                        onShippingStatusTextClick.invoke()
                }
            }
            // ETA
            binding.mapImageViewContainer.setLocationUnavailableVisibility(
                feedbackItem.shipment,
            )
            // This must run after setShippingStatusVisibility above, because the pin container's
            // visibility depends on statusTv's visibility for this item.
            if (binding.statusTv.isVisible) {
                binding.mapPinContainer.gone()
            } else {
                binding.mapPinContainer.visible()
                // The pin image is shown only when the logo loads and is hidden on failure.
                binding.mapPinIv.glide(
                    feedbackItem.merchantLogo,
                    onFailure = { binding.mapPinIv.gone() },
                    onSuccess = { binding.mapPinIv.visible() },
                )
            }
            // An empty ETA string falls back to the waiting-for-date text.
            binding.estimatedDeliveryTv.text = feedbackItem.arrivalETAString.ifEmpty {
                binding.rootView.context.getString(R.string.waiting_for_delivery_date)
            }
            // This runs after setupShippingStatus, so it sees shippingStatusTv's visibility as
            // just set for this item.
            binding.statusIcon.gone(
                binding.shippingStatusTv.visibility == View.GONE,
            )
            // Map image
            binding.mapImageView.setupShipmentMap(feedbackItem.shipment)

            // Shipment info
            binding.textViewMerchantName.text = feedbackItem.shipment.getCourierName(binding.rootView.context)
            binding.textviewTrackingNumberValue.text = feedbackItem.shipment.trackingNumber
            binding.textviewTrackingNumberValue.apply {
                // OR-ing the flag keeps the text's existing paint flags and adds the underline.
                paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
            }
            val courier = feedbackItem.shipment.courier
            // For a courier whose id is "ABC", the lowercase "abc" is formatted into the
            // courier_logo_url string. With no courier, an empty URL goes to glide.
            val courierLogoUrl = if (courier != null) {
                binding.rootView.context.getString(R.string.courier_logo_url, courier.id?.lowercase())
            } else {
                ""
            }
            binding.imageViewMerchantImage.glide(
                courierLogoUrl,
                onFailure = { binding.imageViewMerchantImage.gone() },
                onSuccess = { binding.imageViewMerchantImage.visible() },
            )

            // The checkbox is set again on every bind, so a recycled view does not keep another
            // item's check state.
            updateSelectedState(feedbackItem)
        }

        /**
         * Called from bind and directly from the row click, so the tapped row updates without a
         * full rebind.
         */
        fun updateSelectedState(feedbackItem: FeedbackShipmentItem) {
            if (feedbackItem.isSelected) {
                binding.feedbackItemCb.setImageResource(R.drawable.ic_cds_checkbox_checked)
            } else {
                binding.feedbackItemCb.setImageResource(R.drawable.ic_cds_checkbox_empty)
            }
        }
    }
}
