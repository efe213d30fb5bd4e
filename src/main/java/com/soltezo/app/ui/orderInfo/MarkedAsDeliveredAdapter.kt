/*
 * Shows a list of shipments as selectable rows for marking them delivered, each with a carrier
 * logo, map preview, status and tracking number. Callers assign shipments and selectedItems
 * directly; the plain setters do not notify the adapter. onCreateViewHolder inflates one
 * data-binding layout inside MarkedAsDeliveredViewHolder, and onBindViewHolder fills it from
 * shipments[position]. Taps leave the adapter only through the constructor callbacks: the row
 * position for shipment and location taps, and the status paired with isRouteMerchant for status
 * taps.
 */
package com.soltezo.app.ui.orderInfo

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soltezo.app.R
import com.soltezo.app.api.extensions.generateLogo
import com.soltezo.app.database.model.Shipment
import com.soltezo.app.databinding.ViewMarkAsDeliveredShipmentSelectionItemBinding
import com.soltezo.app.extensions.glide
import com.soltezo.app.tracker.model.enums.ShippingStatus
import com.soltezo.app.ui.setupShippingStatus
import com.soltezo.app.util.getEstimatedDeliveryTextOrderHistory
import com.soltezo.app.util.setLocationUnavailableVisibility
import com.soltezo.app.util.setShippingStatusVisibility
import com.soltezo.app.util.setupShipmentMap
import java.util.Locale

class MarkedAsDeliveredAdapter(
    val isRouteMerchant: Boolean,
    val shipmentClickedCallback: (Int) -> Unit,
    val statusClickedCallback: (Pair<ShippingStatus?, Boolean>) -> Unit,
    val locationUnavailableClickedCallback: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var shipments: List<Shipment> = emptyList()
    /**
     * Holds adapter positions, not shipment ids, so a selection follows the index if the shipments
     * list is reordered or replaced.
     */
    var selectedItems: Set<Int> = emptySet()

    override fun getItemCount(): Int = shipments.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ViewMarkAsDeliveredShipmentSelectionItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MarkedAsDeliveredViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = shipments[position]

        val isSelected = selectedItems.contains(position)

        // The cast holds because onCreateViewHolder only ever creates MarkedAsDeliveredViewHolder
        // and there is a single view type.
        with((holder as MarkedAsDeliveredViewHolder).binding) {
            setShipment(item)
            setIsSelected(isSelected)
            setPosition(position)
            setShipmentClickedCallback(this@MarkedAsDeliveredAdapter.shipmentClickedCallback)
            setLocationUnavailableClickedCallback(
                this@MarkedAsDeliveredAdapter.locationUnavailableClickedCallback)

            setupShippingStatus(shippingStatusTv, item.calculatedStatus)

            courierIv.run {
                val url = when {
                    // The courier id is lowercased with Locale.ROOT so the file name does not
                    // depend on the device locale, e.g. id "DHL" fills the URL pattern as "dhl".
                    item.courier?.id != null -> CARRIER_IMAGE_URL.format(item.courier?.id!!.lowercase(Locale.ROOT))
                    item.courier?.name != null -> item.courier?.name!!.generateLogo
                    else -> null
                }
                // The lambda sets the logo INVISIBLE rather than GONE, so the image keeps its
                // layout space.
                glide(url, {
                    visibility = View.INVISIBLE
                })
            }

            mapImageView.setupShipmentMap(item)
            mapComponentsGroup.setLocationUnavailableVisibility(item)

            val context = root.context
            val statusText = context.getString(item.calculatedStatus.title)
            statusTv.text = statusText
            statusTv.setShippingStatusVisibility(item)

            this@MarkedAsDeliveredAdapter.isRouteMerchant.also { isRoute ->
                statusTv.setOnClickListener {
                    statusClickedCallback.invoke(Pair(item.calculatedStatus, isRoute))
                }
                // Delivered, exception and failed-attempt statuses get no icon and no click action
                // on shippingStatusTv. Rebinding a recycled row with another status calls
                // setOnClickListener, which makes the view clickable again.
                when (item.calculatedStatus) {
                    ShippingStatus.DELIVERED, ShippingStatus.EXCEPTION, ShippingStatus.ATTEMPT_FAIL -> {
                        shippingStatusTv.setCompoundDrawables(null, null, null, null)
                        shippingStatusTv.setOnClickListener(null)
                        shippingStatusTv.isClickable = false
                    }
                    else -> shippingStatusTv.setOnClickListener {
                        statusClickedCallback.invoke(Pair(item.calculatedStatus, isRoute))
                    }
                }
            }

            textviewTrackingNumberValue.apply {
                text = item.trackingNumber
                // OR-ing the flag leaves the other paint flags intact, and repeating it on rebind
                // has no further effect.
                paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
            }

            root.context.apply {
                val eddText = getEstimatedDeliveryTextOrderHistory(
                    item.calculatedEDD,
                    this,
                    item.calculatedStatus
                )
                if (eddText.isEmpty()) {
                    getString(R.string.waiting_for_delivery_date)
                }
            }


            // Forces the binding variables set above to be applied now rather than on the next
            // frame, so a recycled row does not briefly show the previous shipment.
            executePendingBindings()
        }
    }

    companion object {
        /**
         * %s takes the lowercased courier id.
         */
        private const val CARRIER_IMAGE_URL =
            "https://cdn.carrier-logos.example/order-tracking/carriers/%s.png"
    }
}
