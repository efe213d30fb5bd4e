/*
 * Room DAO for shipment_table. It upserts shipments from two network shapes mapped onto the
 * Shipment entity and applies partial updates for the seen flag, pierced info and skip flag. It
 * also looks rows up by id or tracking number, and deletes rows by order, tracking number or the
 * whole table.
 */
package com.soltezo.app.database.db

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Update
import androidx.room.Upsert
import com.soltezo.app.database.model.NetworkShipmentWithOrderId
import com.soltezo.app.database.model.NetworkShipmentWithOrderIdAndShipmentFeed
import com.soltezo.app.database.model.PiercerShipmentInfo
import com.soltezo.app.database.model.Shipment
import com.soltezo.app.database.model.ShipmentSeen

@Dao
interface ShipmentDao {

    /**
     * With entity = Shipment, the fields of the passed class map onto Shipment columns: a row
     * whose primary key already exists is updated, and any other is inserted.
     */
    @Upsert(entity = Shipment::class)
    suspend fun upsertShipmentsWithShipmentFeed(shipmentFeeds: List<NetworkShipmentWithOrderIdAndShipmentFeed>)

    @Upsert(entity = Shipment::class)
    suspend fun upsertShipments(shipments: List<NetworkShipmentWithOrderId>)

    @Query("DELETE FROM shipment_table WHERE orderId=:orderId")
    suspend fun deleteByOrder(orderId: String)

    /**
     * Matches trackingNumber only, not piercedTrackingNumber, unlike deleteShipment.
     */
    @Query("DELETE FROM shipment_table WHERE orderId=:orderId AND trackingNumber IN (:shipmentIds)")
    suspend fun deleteByOrderWithShipmentIds(orderId: String, shipmentIds: List<String>)

    /**
     * This is a plain UPDATE, so when no row has this trackingNumber nothing is written.
     */
    @Query("UPDATE shipment_table SET piercerShipmentInfo = :piercedShipmentInfo WHERE trackingNumber = :trackingNumber")
    suspend fun upsertPiercedShipment(piercedShipmentInfo: PiercerShipmentInfo, trackingNumber: String)

    @Query("DELETE FROM shipment_table")
    suspend fun deleteAll()

    /**
     * Updates the Shipment row with the same primary key as the given ShipmentSeen, writing only
     * the columns that class carries.
     */
    @Update(entity = Shipment::class)
    suspend fun setShipmentSeen(shipment: ShipmentSeen)

    /**
     * Only the first row is returned, which is the most recently updated shipment with this id.
     */
    @Query("SELECT * from shipment_table where id = :shipmentId order by lastUpdated desc")
    suspend fun getShipment(shipmentId: String): Shipment?

    @Query(
        "SELECT * FROM shipment_table where (trackingNumber = :trackingNumber) or " +
            "(piercedTrackingNumber = :trackingNumber) limit 1"
    )
    /**
     * There is no ORDER BY, so when several rows match either column, which row is returned is not
     * fixed.
     */
    suspend fun getShipmentByTrackingNumber(trackingNumber: String): Shipment?

    @Query(
        "DELETE FROM shipment_table WHERE ((trackingNumber = :trackingNumber) OR " +
            "(piercedTrackingNumber = :trackingNumber)) AND orderId =:orderId"
    )
    /**
     * The parentheses group the OR, because AND binds tighter and would otherwise apply only to
     * the second clause.
     */
    suspend fun deleteShipment(orderId: String, trackingNumber: String)

    /**
     * Flags every row with this id, not just the latest one.
     */
    @Query("UPDATE shipment_table SET toBeSkipped = 1 WHERE id = :shipmentId")
    suspend fun setShipmentToBeSkipped(shipmentId: String)

}
