/*
 * Stores DiscoverProduct rows in merchant_product_table grouped by merchantId. One merchant's rows
 * can be replaced inside a single transaction, and they are read back as a paging
 * DataSource.Factory.
 */
package com.soltezo.app.database.db

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.soltezo.app.database.model.DiscoverProduct

@Dao
interface DiscoverProductDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertProducts(products: List<DiscoverProduct>)

    @Query("DELETE FROM merchant_product_table WHERE merchantId = :merchantId")
    suspend fun deleteAllFromMerchant(merchantId: String)

    /**
     * Deletes only rows with this merchantId, but inserts every product in the list whatever
     * merchantId it carries; a failed insert rolls back the delete.
     */
    @Transaction
    suspend fun replaceProductsForMerchant(merchantId: String, products: List<DiscoverProduct>) {
        deleteAllFromMerchant(merchantId)
        insertProducts(products)
    }

    /**
     * The query has no ORDER BY, so the order of rows across pages is whatever SQLite returns.
     */
    @Query("SELECT * FROM merchant_product_table WHERE merchantId = :merchantId")
    fun getPagedOrdersForMerchant(merchantId: String): DataSource.Factory<Int, DiscoverProduct>

}
