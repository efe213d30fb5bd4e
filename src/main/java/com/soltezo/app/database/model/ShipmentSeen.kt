/*
 * Records that a shipment in an order was seen, with its optional delivery date and the date it
 * was seen in the map. Equality and hashing cover all five properties, including the constant
 * isShipmentSeen, so two records match only when their IDs and both dates match.
 */
package com.soltezo.app.database.model

import java.util.Date

class ShipmentSeen(
  val id: String,
  val orderId: String,
  val deliveryDate: Date?,
  val dateSeenInMap: Date,
) {
  /**
   * This is true for every instance, so it never makes two records differ in equals.
   */
  val isShipmentSeen: Boolean = true

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ShipmentSeen) return false

    if (id != other.id) return false
    if (orderId != other.orderId) return false
    if (isShipmentSeen != other.isShipmentSeen) return false
    if (deliveryDate != other.deliveryDate) return false
    if (dateSeenInMap != other.dateSeenInMap) return false

    return true
  }

  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + orderId.hashCode()
    result = 31 * result + isShipmentSeen.hashCode()
    result = 31 * result + (deliveryDate?.hashCode() ?: 0)
    result = 31 * result + dateSeenInMap.hashCode()
    return result
  }

  override fun toString(): String =
    "ShipmentSeen(id=$id, orderId=$orderId, isShipmentSeen=$isShipmentSeen, deliveryDate=$deliveryDate, dateSeenInMap=$dateSeenInMap)"
}
