/*
 * Declares Room data operations for CollectionProduct: bulk insert, lookup by a list of ids, and
 * clearing all rows.
 */
package com.soltezo.app.database.db

import androidx.room.Dao
import com.soltezo.app.database.model.CollectionProduct

@Dao
interface CollectionProductDao {
    suspend fun insertProducts(products: List<CollectionProduct>)

    suspend fun getAllCollectionProductsByIds(ids: List<String>): List<CollectionProduct>

    suspend fun deleteAll()
}
