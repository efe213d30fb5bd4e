/*
 * Room DAO for shared_order_table that writes and reads shared order ids. replaceSharedOrder
 * deletes every row and then inserts the given id, so afterwards that id is the only row.
 */
package com.soltezo.app.database.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.soltezo.app.database.model.SharedOrder

@Dao
interface SharedOrderDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSharedOrder(model: SharedOrder)

    @Query("DELETE FROM shared_order_table")
    suspend fun deleteAll()

    @Query("SELECT * FROM shared_order_table")
    suspend fun getSharedOrders(): List<SharedOrder>

    @Transaction
    suspend fun replaceSharedOrder(sharedOrderId: String) {
        deleteAll()
        insertSharedOrder(SharedOrder(sharedOrderId))
    }
}
