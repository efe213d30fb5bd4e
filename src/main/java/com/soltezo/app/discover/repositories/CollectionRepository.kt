/*
 * Keeps a local Room copy of the user's discover collections in step with a remote service. Each
 * method that changes a collection calls the service first, touches the database only on success,
 * and passes any failure back unchanged. A collection stores its productIDs, and on read its
 * products list is filled by looking those ids up in a separate collection-product table.
 * getAllCollections replaces both tables in one transaction and then answers from the database, so
 * stored data still comes back when the request fails. A session-destroy event clears both tables.
 */
package com.soltezo.app.discover.repositories

import androidx.room.withTransaction
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.SessionManager
import com.soltezo.app.api.data.DataResult
import com.soltezo.app.api.error.ErrorManager
import com.soltezo.app.api.model.response.RouteAppError
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.database.db.AppDatabase
import com.soltezo.app.database.model.Collection
import com.soltezo.app.discover.repositories.api.DiscoverServiceImpl
import com.soltezo.app.model.request.CollectionRemoveProductsRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CollectionRepository @Inject constructor(
    val db: AppDatabase,
    private val discoverService: DiscoverServiceImpl,
    private val eventManager: EventManager,
    private val errorManager: ErrorManager,
    sessionManager: SessionManager,
    dispatchers: CoroutineDispatchProvider,
    applicationScope: CoroutineScope,
) {

    init {
        // The collector runs on the io dispatcher in the injected scope, so it outlives any single
        // caller. Clearing both tables keeps a later session from seeing the previous session's
        // collections.
        applicationScope.launch(dispatchers.io) {
            sessionManager.events.collect { event ->
                if (event == SessionManager.Event.DESTROY_SESSION) {
                    db.collectionDao().deleteAll()
                    db.collectionProductDao().deleteAll()
                }
            }
        }
    }

    suspend fun createCollection(title: String): DataResult<Collection> {
        return when (val response = discoverService.createCollection(title)) {
            is DataResult.Success -> {
                // The event is tracked before the local insert, so it is sent even if that insert
                // throws.
                eventManager.track(TrackEvent.DiscoverCollectionCreated(response.value.id))

                // Only the id and title are known here. Every other field stays null until
                // getAllCollections refreshes the row from the server.
                val entity = Collection(
                    id = response.value.id,
                    title = title,
                    description = null,
                    coverImageUrl = null,
                    ownerId = null,
                    ownerType = null,
                    visibility = null,
                    products = null,
                    productIDs = null
                )

                //save to db
                db.collectionDao().insertCollection(entity)

                DataResult.Success(entity)
            }
            is DataResult.Failure -> response
        }
    }

    suspend fun deleteCollection(collectionID: String): DataResult<Boolean> {
        return when (val response = discoverService.deleteCollection(collectionID)) {
            is DataResult.Success -> {
                // Only the collection row is removed. Its product rows stay until the next full
                // refresh or the end of the session.
                db.collectionDao().deleteCollectionById(collectionID)
                DataResult.Success(true)
            }
            is DataResult.Failure -> response
        }
    }

    suspend fun addProductToCollection(
        productID: String,
        collectionID: String
    ): DataResult<Collection> {
        return when (val response = discoverService.addProductToCollection(productID, collectionID)) {
            is DataResult.Success -> db.withTransaction {
                eventManager.track(TrackEvent.DiscoverProductSaved(productID, collectionID))
                // The server add has already succeeded at this point. A locally missing collection
                // still yields a local not-found failure, and the local copy catches up on the
                // next getAllCollections.
                val collection = db.collectionDao().getCollectionByID(collectionID)
                    ?: return@withTransaction DataResult.Failure(
                        errorManager.makeAppError(RouteAppError.DISCOVER_LOCAL_COLLECTION_NOT_FOUND)
                    )

                val ids = (collection.productIDs?.toMutableList()) ?: mutableListOf()
                // There is no duplicate check, so adding an id that is already present stores it
                // twice: [a] becomes [a, a].
                ids.add(productID)
                collection.productIDs = ids

                db.collectionDao().insertCollection(collection)

                collection.productIDs?.let { collectionIds ->
                    collection.products =
                        db.collectionProductDao().getAllCollectionProductsByIds(collectionIds)
                }

                return@withTransaction DataResult.Success(collection)
            }
            is DataResult.Failure -> response
        }
    }

    suspend fun getAllCollections(): DataResult<List<Collection>> {
        val apiRes = discoverService.getAllCollections()
        if (apiRes is DataResult.Success) {
            db.withTransaction {
                // Server products are carried on the entity, and productIDs starts null so it can
                // be derived below.
                val collections = apiRes.value.collections.map {
                    Collection(
                        id = it.id,
                        title = it.title,
                        description = it.description,
                        coverImageUrl = it.coverImageUrl,
                        ownerId = it.ownerId,
                        ownerType = it.ownerType,
                        visibility = it.visibility,
                        products = it.products,
                        productIDs = null,
                        updatedTime = it.updatedTime
                    )
                }

                //remove all collection products first
                db.collectionProductDao().deleteAll()

                //now insert collection products
                collections.forEach {
                    // A collection with null products keeps null productIDs, so later reads leave
                    // its products unset. With products p1 and p2, productIDs becomes [p1.id,
                    // p2.id].
                    it.products?.let { products ->
                        db.collectionProductDao().insertProducts(products)

                        it.productIDs = products.map { it.id }
                    }
                }

                //now remove all collections
                db.collectionDao().deleteAll()

                //and add back the collections
                db.collectionDao().insertCollections(collections)
            }
        }

        //read back from the local db
        val collections = db.collectionDao().getAllCollections().orEmpty().filterNotNull()
            .map {
                // apply changes each loaded entity in place, filling products from the ids saved
                // during the refresh.
                it.apply {
                    this.productIDs?.let { ids ->
                        this.products =
                            db.collectionProductDao().getAllCollectionProductsByIds(ids)
                    }
                }
            }

        // a failed request only surfaces when nothing is stored locally
        return if (apiRes is DataResult.Failure && collections.isEmpty()) {
            // With the request failing and an empty database, the failure is returned. With the
            // request failing and 3 stored collections, Success with those 3 is returned.
            apiRes
        } else {
            DataResult.Success(collections)
        }
    }

    /**
     * Reads only the local database and makes no network call. It returns null when the collection
     * isn't stored.
     */
    suspend fun getCollectionById(id: String): Collection? {
        return db.collectionDao().getCollectionById(id)?.apply {
            this.productIDs?.let {
                this.products = db.collectionProductDao().getAllCollectionProductsByIds(it)
            }
        }
    }

    suspend fun removeProductsFromCollection(
        collectionId: String,
        productIds: ArrayList<String>,
        localCollection: Collection?
    ): DataResult<Boolean> {
        val response = discoverService.removeProductsFromCollection(
            collectionId, CollectionRemoveProductsRequest(productIds))
        return when (response) {
            is DataResult.Success -> {
                // Only the caller's copy is updated and then written over the stored row. For
                // example, productIDs [a, b, c] minus [b] saves [a, c]. When the copy is null, the
                // database keeps the removed ids until a refresh.
                localCollection?.let { collection ->
                    collection.productIDs = collection.productIDs?.filter {
                        it !in productIds
                    }
                    db.collectionDao().insertCollection(collection)
                }

                DataResult.Success(true)
            }
            is DataResult.Failure -> response
        }
    }

    suspend fun updateName(title: String, collectionID: String): DataResult<Unit> {
        val response = discoverService.updateCollectionName(collectionID, title)
        // The local title changes only after the server accepts the rename.
        if (response !is DataResult.Success) {
            return response
        }
        // If the collection isn't stored locally, nothing is written, but the server's success is
        // still returned.
        db.collectionDao().getCollectionByID(collectionID)?.apply {
            this.title = title
            db.collectionDao().insertCollection(this)
        }
        return response
    }
}
