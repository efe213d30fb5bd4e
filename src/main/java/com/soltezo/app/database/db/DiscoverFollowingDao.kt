/*
 * Manages the FollowMerchant rows of following_table through Room. Inserts replace on conflict,
 * reads come as suspend lookups, LiveData or Flow, and updateMerchantList swaps the whole table
 * contents inside one transaction.
 */
package com.soltezo.app.database.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.soltezo.app.database.model.FollowMerchant
import kotlinx.coroutines.flow.Flow

@Dao
interface DiscoverFollowingDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMerchants(merchants: List<FollowMerchant>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMerchant(merchant: FollowMerchant)

    @Query("SELECT * FROM following_table")
    fun getAllMerchants(): LiveData<List<FollowMerchant>>

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM following_table WHERE id = :merchantId")
    suspend fun getMerchantById(merchantId: String): FollowMerchant?

    @Query("SELECT * FROM following_table WHERE id = :merchantId")
    fun watchMerchantById(merchantId: String): LiveData<FollowMerchant?>

    @Query("SELECT * FROM following_table")
    fun getAllMerchantsFlow(): Flow<List<FollowMerchant>>

    @Query("DELETE FROM following_table")
    suspend fun deleteAll()

    @Query("DELETE FROM following_table WHERE id = :merchantId")
    suspend fun deleteMerchant(merchantId: String)

    /**
     * Because the delete and the insert share one transaction, a failure in insertMerchants also
     * rolls back deleteAll and leaves the previous rows in place.
     */
    @Transaction
    suspend fun updateMerchantList(list: ArrayList<FollowMerchant>) {
        deleteAll()
        insertMerchants(list)
    }
}
