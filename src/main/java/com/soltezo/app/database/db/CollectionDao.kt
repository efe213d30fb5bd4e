/*
 * Declares Room data operations for Collection: a LiveData stream of all collections, one-shot
 * lookups by id, single and bulk inserts, and deletion by id or of everything.
 */
package com.soltezo.app.database.db

import androidx.room.Dao
import androidx.lifecycle.LiveData
import com.soltezo.app.database.model.Collection

@Dao
interface CollectionDao {
    fun watchAllCollections(): LiveData<List<Collection>>

    suspend fun getCollectionByID(id: String): Collection?

    suspend fun insertCollection(collection: Collection)

    suspend fun insertCollections(collections: List<Collection>)

    suspend fun getAllCollections(): List<Collection?>?

    suspend fun getCollectionById(id: String): Collection?

    suspend fun deleteCollectionById(collectionId: String)

    suspend fun deleteAll()
}
