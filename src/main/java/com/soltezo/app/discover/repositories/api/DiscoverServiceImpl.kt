package com.soltezo.app.discover.repositories.api

import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.error.ErrorManager
import com.soltezo.app.api.util.Connectivity
import com.soltezo.app.discover.model.DiscoverOnboardingStatus
import com.soltezo.app.discover.repositories.model.CollectionUpdateNameRequest
import com.soltezo.app.discover.repositories.model.CreateCollectionRequest
import com.soltezo.app.discover.repositories.model.DiscoverOnboardingStatusRequest
import com.soltezo.app.model.request.CollectionRemoveProductsRequest

/**
 * Thin wrapper that pins each endpoint's API version, page size and proxy flag. Versions differ
 * per call: feeds and merchant following use "2", collections and search use "1".
 */
class DiscoverServiceImpl(
    private val discoverService: DiscoverService,
    private val connectivity: Connectivity,
    private val dispatchers: CoroutineDispatchProvider,
    private val errorManager: ErrorManager,
) {

    suspend fun updateDiscoverOnboardingStatus(status: DiscoverOnboardingStatus) = discoverService.updateDiscoverOnboardingStatus(
        requiresProxy = false,
        request = DiscoverOnboardingStatusRequest(status),
        version = "1"
    )

    suspend fun getDiscoverOnboardingStatus() = discoverService.getDiscoverOnboardingStatus(
        requiresProxy = false,
        version = "1"
    )

    suspend fun discoverSearch(query: String) = discoverService.discoverSearch(
        requiresProxy = false,
        version = "1",
        query = query,
        size = 20,
    )

    /**
     * The "v1" prefix is joined with no separator, so nextUrl must bring its own leading slash;
     * "/search?page=2" becomes "v1/search?page=2".
     */
    suspend fun discoverSearchNextPage(nextUrl: String) = discoverService.discoverSearchNextPage(
        requiresProxy = false,
        nextUrl = "v1${nextUrl}",
        size = 20
    )

    /**
     * Same bare join as the search next page: "/home" becomes "v2/home", so pagePath needs its own
     * leading slash.
     */
    suspend fun getDiscoverPageV2(pagePath: String) = discoverService.getDiscoverPageV2(
        requiresProxy = false,
        pagePath = "v2${pagePath}"
    )

    /**
     * This is the only call sent with requiresProxy = true, and its endpoint is used as given,
     * with no version prefix.
     */
    suspend fun getPoweredByRouteProductInfo(
        endpoint: String,
        query: Map<String, String>
    ) = discoverService.getPoweredByRouteProductInfo(
        requiresProxy = true,
        pagePath = endpoint,
        query = query
    )

    /**
     * pageKey is forwarded unchanged as since, so a null pageKey is sent as a null since.
     */
    suspend fun getDiscoverMerchantDetails(merchantId: String, pageKey: String?, limit: Int) =
        discoverService.discoverMerchantDetails(
            requiresProxy = false,
            merchantID = merchantId,
            version = "1",
            since = pageKey,
            limit = limit,
            countProducts = true
        )

    /**
     * Unlike the page call, the slashes are added here, so pagePath must not start with one:
     * "home" becomes "/v2/home". No proxy flag or version is passed.
     */
    suspend fun getDiscoverContainerV2(pagePath: String) = discoverService.getDiscoverContainerV2(
        pagePath = "/v2/$pagePath"
    )

    suspend fun getDiscoverRecommendedProductsForMerchant(merchantId: String) =
        discoverService.discoverRecommendedProductsForMerchant(
            requiresProxy = false,
            merchantID = merchantId,
            version = "1",
            floorPrice = 0,
            size = 20
        )

    suspend fun getDiscoverSimilarMerchants(merchantId: String) =
        discoverService.discoverSimilarMerchants(
            requiresProxy = false,
            merchantID = merchantId,
            version = "1",
            size = 20,
            relevanceScore = 0
        )

    suspend fun getAllCollections() = discoverService.getAllCollections(
        requiresProxy = false,
        version = "1",
    )

    suspend fun removeProductsFromCollection(
        collectionId: String,
        productIds: CollectionRemoveProductsRequest
    ) = discoverService.removeProductsFromCollection(
        requiresProxy = false,
        collectionId = collectionId,
        request = productIds,
        version = "1"
    )

    suspend fun getDiscoverFeedV2() = discoverService.getDiscoverFeedV2(
        requiresProxy = false,
        version = "2"
    )

    suspend fun addProductToCollection(productID: String, collectionID: String) =
        discoverService.addProductToCollection(
            requiresProxy = false,
            productID = productID,
            collectionID = collectionID,
            version = "1"
        )

    suspend fun getFollowedMerchants() = discoverService.getFollowedMerchants(
        requiresProxy = false,
        version = "2"
    )

    suspend fun createCollection(collectionName: String) = discoverService.createCollection(
        requiresProxy = false,
        request = CreateCollectionRequest(collectionName),
        version = "1"
    )

    suspend fun getDiscoverShareLinkForAction(id: String, type: String) =
        discoverService.getDiscoverShareLinkForAction(
            requiresProxy = false,
            version = "1",
            id = id,
            type = type
        )

    suspend fun followMerchant(merchantId: String) = discoverService.followMerchant(
        requiresProxy = false,
        merchantID = merchantId,
        version = "2"
    )

    suspend fun unfollowMerchant(merchantId: String) = discoverService.unfollowMerchant(
        requiresProxy = false,
        merchantID = merchantId,
        version = "2"
    )

    suspend fun deleteCollection(collectionId: String) = discoverService.deleteCollection(
        requiresProxy = false,
        collectionId = collectionId,
        version = "1"
    )

    /**
     * The collection id goes both in the path and inside the request body.
     */
    suspend fun updateCollectionName(collectionId: String, newName: String) =
        discoverService.updateCollectionName(
            requiresProxy = false,
            collectionId = collectionId,
            request = CollectionUpdateNameRequest(
                collectionId = collectionId,
                cardName = newName
            ),
            version = "1"
        )

    suspend fun getDiscoverFollowingFeed() = discoverService.getDiscoverFollowing(
        requiresProxy = false,
        version = "2"
    )

    /**
     * Suggestions are capped at 10, while the list calls here ask for 20.
     */
    suspend fun getSearchKeywordSuggestions(query: String) =
        discoverService.getSearchKeywordSuggestions(
            requiresProxy = false,
            version = "1",
            input = query,
            limit = 10
        )
}
