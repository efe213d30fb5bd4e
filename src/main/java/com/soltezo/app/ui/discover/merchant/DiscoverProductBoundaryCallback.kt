package com.soltezo.app.ui.discover.merchant

import androidx.paging.PagedList
import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.data.DataResult
import com.soltezo.app.database.model.DiscoverProduct
import com.soltezo.app.discover.repositories.DiscoverRepository
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Loads one merchant's products page by page into a PagedList. The page cursor starts as "" for
 * the first request, and null means no pages remain.
 */
class DiscoverProductBoundaryCallback(private val discoveryRepository: DiscoverRepository,
                                      private val scope: CoroutineScope,
                                      private val dispatchers: CoroutineDispatchProvider,
                                      private val merchantId: String,
                                      private val handleHttpError: ((DataResult<String?>) -> Unit)?) :
    PagedList.BoundaryCallback<DiscoverProduct>() {

    /** next page to load */
    private var page: String? = ""

    /**
     * Tracker for if should load next page.
     */
    private val shouldFetchMoreProducts = AtomicBoolean(true)

    /**
     * Set while one fetch request is in progress. Reset to false (allowing one new to run) once
     * the request has returned while the scope is still active.
     */
    private val isRequestInProgress = AtomicBoolean(false)

    /**
     * Tracks whether the fetch triggered by the first front item load has already run.
     */
    private val loadedFirstPage = AtomicBoolean(false)

    fun fetchProductsFromServer() {
        // compareAndSet lets only one request run at a time. Calls made while one is in flight are
        // dropped.
        if (shouldFetchMoreProducts.get() &&
            isRequestInProgress.compareAndSet(false, true)) {

            // if page null, then the cursor was exhausted. no more to load.
            val nextPage = page ?: return

            scope.launch(context = dispatchers.io) {
                val dataResult: DataResult<String?> = discoveryRepository.fetchMerchantDetails(merchantId, nextPage, 20)
                // On success the returned value becomes the next cursor. Any failure sets it to
                // null, which ends paging.
                page = if (dataResult is DataResult.Success) {
                    dataResult.value
                } else {
                    // An empty cursor means this was the first request, so handleHttpError hears
                    // only of first-page failures.
                    if (nextPage.isEmpty()) {
                        handleHttpError?.invoke(dataResult)
                    }
                    null
                }

                // Since request is done and when page null, means nothing more to load set no more.
                if (isActive) {
                    // If the scope is no longer active, both flags are left unchanged, so
                    // isRequestInProgress stays set.
                    if (page == null) {
                        shouldFetchMoreProducts.set(false)
                    }
                    isRequestInProgress.set(false)
                }
            }
        }
    }

    override fun onItemAtEndLoaded(itemAtEnd: DiscoverProduct) {
        fetchProductsFromServer()
    }

    /**
     * This fetches only on the first front load, and later front loads do nothing.
     */
    override fun onItemAtFrontLoaded(itemAtFront: DiscoverProduct) {
        if (!loadedFirstPage.get()) {
            fetchProductsFromServer()
            loadedFirstPage.set(true)
        }
    }

    /**
     * An empty list triggers the first fetch, with page still "".
     */
    override fun onZeroItemsLoaded() {
        fetchProductsFromServer()
    }
}
