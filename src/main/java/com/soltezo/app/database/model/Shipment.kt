package com.soltezo.app.database.model

import com.soltezo.app.extensions.daysFromToday
import com.soltezo.app.extensions.isLessThanXDaysAgo
import com.soltezo.app.extensions.isoToDate
import com.soltezo.app.tracker.model.Courier
import com.soltezo.app.tracker.model.DeliveryDateRange
import com.soltezo.app.tracker.model.DeliveryHistory
import com.soltezo.app.tracker.model.LatLng
import com.soltezo.app.tracker.model.ShipmentFeedEntry
import com.soltezo.app.tracker.model.enums.DeliveryMethod
import com.soltezo.app.tracker.model.enums.ShipmentFeedEntryType
import com.soltezo.app.tracker.model.enums.ShippingStatus
import com.soltezo.app.tracker.model.enums.TrackingMethod
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * A Shipment is a package or bundle of packages in an order that share a single tracking
 * number, status and shipment feed. Its data may be completed with information from Piercer.
 * @property id the Shipment ID
 * @property trackingNumber the Shipment tracking number
 * @property trackingUrl the Shipment tracking URL
 * @property courier the [Courier] this Shipment is traveling through
 * @property status the status of this Shipment
 * @property baseStatus the base status of this Shipment, compared with the calculated status
 * to tell whether the Shipment was marked as delivered
 * @property estimatedDeliveryDate the Estimated Delivery Date for this Shipment
 * @property shipmentFeedWithoutGeocodedCheckpoints the feed of [ShipmentFeedEntry]s for this Shipment
 * without geocoded coordinates
 * @property deliveryMethod the [DeliveryMethod] of this Shipment
 * @property trackingMethod the [TrackingMethod] of this Shipment
 * @property deliveryDateRange a [DeliveryDateRange] for this Shipment
 */
data class Shipment(
    val id: String,
    val trackingNumber: String?,
    val trackingUrl: String?,
    val courier: Courier?,
    val status: ShippingStatus,
    val baseStatus: ShippingStatus?,
    val estimatedDeliveryDate: Date?,
    val shipmentFeedWithoutGeocodedCheckpoints: List<ShipmentFeedEntry>,
    val deliveryMethod: DeliveryMethod?,
    val trackingMethod: TrackingMethod?,
    val deliveryDateRange: DeliveryDateRange?,
    val orderId: String,
    val piercerShipmentInfo: PiercerShipmentInfo?,
    val isShipmentSeen: Boolean,
    val snoozed: Boolean,
    val deliveryDate: Date?,
    val dateSeenInMap: Date,
    val shipmentFeed: List<ShipmentFeedEntry>,
    val shouldSkipPiercing: Boolean,
) {
    /**
     * The Piercer-derived tracking status of this Shipment
     */
    val calculatedStatus by lazy {
        // The Piercer status wins only when shouldUsePiercedInfo() allows it, and a null Piercer
        // status still falls back to the seller status.
        if (shouldUsePiercedInfo()) piercerShipmentInfo?.status ?: status
        else status
    }

    /**
     * The Piercer-derived estimated delivery date of this Shipment
     */
    val calculatedEDD: Date? by lazy {
        var edd = estimatedDeliveryDate
        // The Piercer EDD comes first, then the Piercer delivery date, then this shipment's own
        // EDD. A value that fails to parse falls through to the next one.
        if (shouldUsePiercedInfo()) {
            // grab the date from the piercer shipment info
            edd = piercerShipmentInfo?.estimatedDeliveryDate?.let {
                it.isoToDate("yyyy-MM-dd")
            } ?: run {
                piercerShipmentInfo?.deliveryDate?.let {
                    it.isoToDate("yyyy-MM-dd")
                }
            } ?: edd
        }
        edd
    }

    /**
     * Boolean to see if there are checkpoints in the shipment feed
     */
    val hasCheckpoint = ArrayList<ShipmentFeedEntry>().apply {
        // Computed once when the object is built, not lazily.
        this.addAll(
            shipmentFeed.filter {
                it.isCheckpoint
            }
        )
    }.isNotEmpty()

    /**
     * Get the most recent [ShipmentFeedEntry] in the feed of this Shipment
     */
    @delegate:Transient
    val mostRecentCheckpoint by lazy {
        val checkpoints =
            shipmentFeed.reversed().filter {
                it.isCheckpoint
            }

        // Same as the last checkpoint in feed order, or null when there are none.
        if (checkpoints.isEmpty()) null
        else checkpoints.first()
    }

    /**
     * Get the most recent [ShipmentFeedEntry] in the feed of this Shipment for the map
     */
    @delegate:Transient
    val mapMostRecentCheckpoint by lazy {
        // Only DEFAULT and DELIVERED entries are shown on the map.
        shipmentFeed.reversed().firstOrNull {
            (it.type == ShipmentFeedEntryType.DEFAULT || it.type == ShipmentFeedEntryType.DELIVERED)
        }
    }

    @delegate:Transient
    val mapMostRecentCheckpointWithLatLng by lazy {
        // Like mapMostRecentCheckpoint, but limited to entries with valid coordinates.
        shipmentFeed.filter { it.hasValidLatLon }.reversed().firstOrNull {
            (it.type == ShipmentFeedEntryType.DEFAULT || it.type == ShipmentFeedEntryType.DELIVERED)
        }
    }

    /**
     * This Shipment's checkpoints with coordinates, in reverse order, so that the first entry is
     * the most recent.
     */
    @delegate:Transient
    val checkpointsWithCoordinates by lazy {
        shipmentFeed.filter { it.hasValidLatLon }.reversed()
    }

    /**
     * Declared in the body, so it is left out of equals, hashCode and toString, and copy() starts
     * with an empty list.
     */
    val deliveryHistoryList = arrayListOf<DeliveryHistory>()

    /**
     * Get the date corrected to the courier's local time-zone of the EDD.
     */
    @delegate:Transient
    val correctedEstimatedDeliveryDate: Date? by lazy {
        calculatedEDD?.let { date ->
            val formatter = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).apply {
                // The calendar day is read in UTC so a date stored as UTC midnight keeps its day
                // when rebuilt in the device zone. Seen from UTC-5, that midnight would otherwise
                // fall on the previous day.
                this.timeZone = TimeZone.getTimeZone("UTC")
            }
            val timeFormatter = SimpleDateFormat("HH:mm", Locale.US)
            val parts = formatter.format(date).split("-")
            val timeParts = timeFormatter.format(date).split(":")
            val calendar = Calendar.getInstance()
            // Calendar months are zero-based, so month 3 from the pattern becomes index 2.
            calendar.set(
                parts[2].toInt(),
                parts[1].toInt() - 1,
                parts[0].toInt(),
                timeParts[0].toInt(),
                timeParts[1].toInt()
            )
            calendar.time
        }
    }

    /**
     * Shipment's checkpoints with valid coordinates as [LatLng]s
     */
    val checkpointCoordinates by lazy { checkpointsWithCoordinates.map { LatLng(it.safeLat, it.safeLon) } }

    /**
     * Determine whether this Shipment will need its tracking details to be requested from Piercer
     * for Amazon Shipments that do not contain tracking details by default
     */
    val shipmentNeedsAmazonTrackingDetailsPiercing: Boolean
        get() {

            if (ShippingStatus.finalStatuses.contains(calculatedStatus)) {
                if (calculatedStatus == ShippingStatus.DELIVERED) {
                    // A delivery under 7 days old with no delivery image yet is still pierced so
                    // the image can be fetched. Older deliveries, ones that already have an image,
                    // and ones with no dated delivery checkpoint are not pierced.
                    getDeliveryCheckpoint?.date?.let {
                        // get the Shipment delivery checkpoint, if it exists and its' date is
                        // less than 7 days old, we should attempt to get its' image
                        if (!it.isLessThanXDaysAgo(7) ||
                            piercerShipmentInfo?.deliveryImageUrl != null
                        ) return false
                    } ?: run {
                        // shipment is delivered, but has no delivery checkpoint
                        return false
                    }
                } else {
                    // shipment is not delivered and in a final status, don't attempt to pierce
                    return false
                }
            }
            // if the Shipment is digital, there is no tracking info, so why pierce
            // OR if the Shipment is non-Amazon don't do not stress piercer with query
            // OR if user has hidden the Shipment from appearing in the app
            // and does not want to see it again anymore
            if (deliveryMethod == DeliveryMethod.DIGITAL ||
                (trackingUrl.isNullOrEmpty() || (courier?.id != null && !courier?.id.equals(
                    "amazon"
                ))) ||
                shouldSkipPiercing
            ) {
                // Reached for digital shipments, an empty tracking URL, a non-null courier id
                // other than "amazon", or a shipment the user chose to skip. A null courier id
                // does not block piercing.
                return false
            }
            return true
        }

    /**
     * If this Shipment is marked as Delivered through its' calculatedStatus field
     */
    val markedAsDelivered: Boolean
        get() = calculatedStatus == ShippingStatus.DELIVERED && calculatedStatus != baseStatus

    /**
     * The most recent estimated delivery checkpoint
     */
    val mostRecentEstimatedDeliveryCheckpoint: ShipmentFeedEntry?
        get() = shipmentFeed.reversed().firstOrNull {
            it.type == ShipmentFeedEntryType.ESTIMATED_DELIVERY
        }

    /**
     * Get the delivery checkpoint of this Shipment, if it exists
     */
    val getDeliveryCheckpoint: ShipmentFeedEntry?
        get() = shipmentFeed.firstOrNull {
            // Takes the first DELIVERED entry in feed order and falls back to the feed without
            // geocoded checkpoints.
            it.type == ShipmentFeedEntryType.DELIVERED
        } ?: run {
            shipmentFeedWithoutGeocodedCheckpoints.firstOrNull {
                it.type == ShipmentFeedEntryType.DELIVERED
            }
        }

    // order id followed by shipment id, since Shipments across several orders
    // can have the same shipment ID
    val orderAndShipmentId: String
        get() = "$orderId$id"

    /**
     * Should we try to use the Piercer Info of this Shipment? We should do so only if the
     * latest dated checkpoint of the shipmentFeed did not happen after the Piercer piercingTimeStamp
     * @return Boolean
     */
    fun shouldUsePiercedInfo(): Boolean {
        piercerShipmentInfo?.let {
            // if general shipping status is in final state
            // ignore piercing stuff as the seller always knows best
            // also ignore it if the Piercer status is unknown
            if (ShippingStatus.finalStatuses.contains(status) ||
                it.status == ShippingStatus.UNKNOWN
            ) {
                // Final seller statuses are never overridden, and an UNKNOWN Piercer status is
                // never trusted.
                return false
            }
            // if this Piercer shipment info was last updated before the latest checkpoint
            // happened, then also ignore it
            val lastPiercedTimestamp =
                it.piercingTimeStamp.isoToDate("yyyy-MM-dd'T'HH:mm:ss.SSSXX")?.time ?: 0L
            // Only dated entries that are not ESTIMATED_DELIVERY count as the latest checkpoint.
            // If one is newer than the piercing time, the Piercer info is stale and ignored. With
            // no such entry, the Piercer info is used.
            if (shipmentFeed.lastOrNull { e ->
                e.date != null && e.type != ShipmentFeedEntryType.ESTIMATED_DELIVERY
            }?.date?.let { mostRecentCheckpointDate -> mostRecentCheckpointDate.time > lastPiercedTimestamp } == true) return false

            return true
        }
        // Without Piercer info there is nothing to prefer over the seller data.
        return false
    }
}

/**
 * Without a checkpoint no shipment becomes a card, and statuses not listed below never do.
 */
fun Shipment.canBeShipmentCard(): Boolean {
  if (!hasCheckpoint) return false
  return when (calculatedStatus) {
    ShippingStatus.IN_TRANSIT,
    ShippingStatus.OUT_FOR_DELIVERY,
    ShippingStatus.AVAILABLE_FOR_PICKUP,
    ShippingStatus.ATTEMPT_FAIL -> true
    // Delivered shipments stay as a card until seen, and on the day they were first seen in the map.
    ShippingStatus.DELIVERED -> !(isShipmentSeen && (!isShipmentSeen || dateSeenInMap.daysFromToday() != 0L))
    else -> false
  }
}
