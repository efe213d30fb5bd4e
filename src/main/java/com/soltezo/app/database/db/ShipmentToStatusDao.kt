/*
 * Room DAO for shipment_new_status_table: it writes rows with REPLACE on conflict, lists the
 * distinct statuses, and prunes rows whose id is not in a given list.
 */
package com.soltezo.app.database.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.soltezo.app.database.model.ShipmentToStatus

@Dao
interface ShipmentToStatusDao {
    /**
     * This is not a suspend function, so it runs on the caller's thread, and Room rejects it on
     * the main thread by default.
     */
    @Query("SELECT DISTINCT status FROM shipment_new_status_table")
    fun getStatuses(): ArrayList<ShipmentToStatus>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertShipmentToStatus(shipmentToStatus: ShipmentToStatus)

    @Query("DELETE FROM shipment_new_status_table WHERE id NOT IN (:ids)")
    suspend fun deleteAllExceptIds(ids: ArrayList<String>)

}
