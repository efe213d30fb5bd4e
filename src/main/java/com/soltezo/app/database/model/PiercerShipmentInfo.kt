/*
 * Holds one shipment's tracking number, status, piercing timestamp and optional delivery details,
 * with value equality written out by hand. equals, hashCode and toString each cover the six
 * constructor values plus deliveryImageData. So two instances built from equal arguments compare
 * equal and hash alike.
 */
package com.soltezo.app.database.model

import com.soltezo.app.tracker.model.enums.ShippingStatus

class PiercerShipmentInfo(
    val trackingNumber: String,
    val status: ShippingStatus,
    val piercingTimeStamp: String,
    val estimatedDeliveryDate: String?,
    val deliveryDate: String?,
    val deliveryImageUrl: String?
) {
    // Not a constructor parameter; always null here.
    val deliveryImageData: String? = null

    /**
     * Identity is a shortcut. After it, fields are compared in declaration order and the first
     * difference ends the check.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PiercerShipmentInfo) return false

        if (trackingNumber != other.trackingNumber) return false
        if (status != other.status) return false
        if (piercingTimeStamp != other.piercingTimeStamp) return false
        if (estimatedDeliveryDate != other.estimatedDeliveryDate) return false
        if (deliveryDate != other.deliveryDate) return false
        if (deliveryImageUrl != other.deliveryImageUrl) return false
        if (deliveryImageData != other.deliveryImageData) return false

        return true
    }

    override fun hashCode(): Int {
        var result = trackingNumber.hashCode()
        // Each step multiplies by 31 and adds the next field's hash, so field order changes the
        // result. A null field adds 0, so equal objects with null dates still hash alike.
        result = 31 * result + status.hashCode()
        result = 31 * result + piercingTimeStamp.hashCode()
        result = 31 * result + (estimatedDeliveryDate?.hashCode() ?: 0)
        result = 31 * result + (deliveryDate?.hashCode() ?: 0)
        result = 31 * result + (deliveryImageUrl?.hashCode() ?: 0)
        result = 31 * result + (deliveryImageData?.hashCode() ?: 0)
        return result
    }

    /**
     * Every field is listed by name, and null values print as the text null.
     */
    override fun toString(): String {
        return "PiercerShipmentInfo(" +
            "trackingNumber=$trackingNumber, " +
            "status=$status, " +
            "piercingTimeStamp=$piercingTimeStamp, " +
            "estimatedDeliveryDate=$estimatedDeliveryDate, " +
            "deliveryDate=$deliveryDate, " +
            "deliveryImageUrl=$deliveryImageUrl, " +
            "deliveryImageData=$deliveryImageData" +
        ")"
    }
}
