/*
 * Manages discover_merchant_table through Room, with a replacing insert, an overload that sets
 * isInNetwork first, and two observable lookups by id that emit null while no matching row exists.
 */
package com.soltezo.app.database.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.TypeConverters
import com.soltezo.app.database.model.DiscoverMerchant
import kotlinx.coroutines.flow.Flow

@Dao
interface DiscoverMerchantDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMerchant(merchant: DiscoverMerchant)

    /**
     * Inserts a copy, so the caller's object keeps its own isInNetwork while the stored row takes
     * the new value through the REPLACE insert.
     */
    suspend fun insertMerchant(merchant: DiscoverMerchant, isInNetwork: Boolean) {
        insertMerchant(merchant.copy(isInNetwork = isInNetwork))
    }

    @Query("SELECT * FROM discover_merchant_table WHERE id = :id")
    @TypeConverters()
    fun watchMerchantById(id: String): LiveData<DiscoverMerchant?>

    @Query("SELECT * FROM discover_merchant_table WHERE id = :id")
    @TypeConverters()
    fun merchantFlow(id: String): Flow<DiscoverMerchant?>
}
