/*
 * Wraps every Discover network call (search, feeds, page and container layouts, merchants, follows
 * and product collections) in a single entry point. Each public method fills in the fixed
 * arguments for one DiscoverService call: API version, proxy flag, page size and path prefixes. It
 * then passes that call as a lambda to the private call helper, which hands it to safeApiCall
 * together with the error manager, connectivity and the IO dispatcher. No state is kept between
 * calls, so the methods can be called in any order.
 */
package com.soltezo.app.discover.repositories.api

import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.error.ErrorManager
import com.soltezo.app.api.util.Connectivity
import com.soltezo.app.discover.model.DiscoverOnboardingStatus
import com.soltezo.app.discover.repositories.model.CollectionUpdateNameRequest
import com.soltezo.app.discover.repositories.model.CreateCollectionRequest
import com.soltezo.app.discover.repositories.model.DiscoverOnboardingStatusRequest
import com.soltezo.app.model.request.CollectionRemoveProductsRequest
import com.soltezo.app.api.util.safeApiCall
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Response

/**
 * One shared instance per injection scope; it holds only injected collaborators.
 */
@Singleton
class DiscoverServiceImpl @Inject constructor(
    private val discoverService: DiscoverService,
    private val connectivity: Connectivity,
    private val dispatchers: CoroutineDispatchProvider,
    private val errorManager: ErrorManager,
) {
    /**
     * The request is passed as an unevaluated suspend lambda, so it starts inside safeApiCall on
     * dispatchers.io rather than at the caller.
     */
    private suspend fun <T : Any> call(apiCall: suspend () -> Response<T>) =
        safeApiCall(errorManager, connectivity, dispatchers.io, apiCall = apiCall)

    /**
     * The status is wrapped in a DiscoverOnboardingStatusRequest body and sent as version "1".
     */
    suspend fun updateDiscoverOnboardingStatus(status: DiscoverOnboardingStatus) = call { discoverService.updateDiscoverOnboardingStatus(
        requiresProxy = false,
        request = DiscoverOnboardingStatusRequest(status),
        version = "1"
    ) }

    suspend fun getDiscoverOnboardingStatus() = call { discoverService.getDiscoverOnboardingStatus(
        requiresProxy = false,
        version = "1"
    ) }

    /**
     * Results come in fixed pages of 20; discoverSearchNextPage fetches the later pages.
     */
    suspend fun discoverSearch(query: String) = call { discoverService.discoverSearch(
        requiresProxy = false,
        version = "1",
        query = query,
        size = 20,
    ) }

    /**
     * "v1" is joined to nextUrl with no separator, so "/search?page=2" becomes "v1/search?page=2".
     * The caller's value must already begin with the slash the path needs.
     */
    suspend fun discoverSearchNextPage(nextUrl: String) = call { discoverService.discoverSearchNextPage(
        requiresProxy = false,
        nextUrl = "v1${nextUrl}",
        size = 20
    ) }

    /**
     * Like the search paging, "v2" is joined directly, so a pagePath of "/home" becomes "v2/home".
     */
    suspend fun getDiscoverPageV2(pagePath: String) = call { discoverService.getDiscoverPageV2(
        requiresProxy = false,
        pagePath = "v2${pagePath}"
    ) }

    /**
     * This is the only method here that passes requiresProxy = true. The endpoint is used as
     * given, with no version prefix, and the query map is forwarded unchanged.
     */
    suspend fun getPoweredByRouteProductInfo(
        endpoint: String,
        query: Map<String, String>
    ) = call { discoverService.getPoweredByRouteProductInfo(
        requiresProxy = true,
        pagePath = endpoint,
        query = query
    ) }

    /**
     * pageKey is sent as since, and null asks for the first page. limit comes from the caller, and
     * the product count is always requested.
     */
    suspend fun getDiscoverMerchantDetails(merchantId: String, pageKey: String?, limit: Int) =
        call { discoverService.discoverMerchantDetails(
            requiresProxy = false,
            merchantID = merchantId,
            version = "1",
            since = pageKey,
            limit = limit,
            countProducts = true
        ) }

    /**
     * Unlike getDiscoverPageV2, this method adds the slashes itself, so "home" becomes "/v2/home".
     * It also passes no requiresProxy or version argument.
     */
    suspend fun getDiscoverContainerV2(pagePath: String) = call { discoverService.getDiscoverContainerV2(
        pagePath = "/v2/$pagePath"
    ) }

    /**
     * A floor price of 0 sets no price minimum, and at most 20 products are asked for.
     */
    suspend fun getDiscoverRecommendedProductsForMerchant(merchantId: String) =
        call { discoverService.discoverRecommendedProductsForMerchant(
            requiresProxy = false,
            merchantID = merchantId,
            version = "1",
            floorPrice = 0,
            size = 20
        ) }

    /**
     * A relevance score of 0 sets no relevance threshold; up to 20 merchants are asked for.
     */
    suspend fun getDiscoverSimilarMerchants(merchantId: String) =
        call { discoverService.discoverSimilarMerchants(
            requiresProxy = false,
            merchantID = merchantId,
            version = "1",
            size = 20,
            relevanceScore = 0
        ) }

    suspend fun getAllCollections() = call { discoverService.getAllCollections(
        requiresProxy = false,
        version = "1",
    ) }

    /**
     * productIds is the whole request body, not a list, and is sent as it is.
     */
    suspend fun removeProductsFromCollection(
        collectionId: String,
        productIds: CollectionRemoveProductsRequest
    ) = call { discoverService.removeProductsFromCollection(
        requiresProxy = false,
        collectionId = collectionId,
        request = productIds,
        version = "1"
    ) }

    /**
     * The feed and the follow endpoints use version "2", while collections and search use "1".
     */
    suspend fun getDiscoverFeedV2() = call { discoverService.getDiscoverFeedV2(
        requiresProxy = false,
        version = "2"
    ) }

    suspend fun addProductToCollection(productID: String, collectionID: String) =
        call { discoverService.addProductToCollection(
            requiresProxy = false,
            productID = productID,
            collectionID = collectionID,
            version = "1"
        ) }

    suspend fun getFollowedMerchants() = call { discoverService.getFollowedMerchants(
        requiresProxy = false,
        version = "2"
    ) }

    suspend fun createCollection(collectionName: String) = call { discoverService.createCollection(
        requiresProxy = false,
        request = CreateCollectionRequest(collectionName),
        version = "1"
    ) }

    suspend fun getDiscoverShareLinkForAction(id: String, type: String) =
        call { discoverService.getDiscoverShareLinkForAction(
            requiresProxy = false,
            version = "1",
            id = id,
            type = type
        ) }

    suspend fun followMerchant(merchantId: String) = call { discoverService.followMerchant(
        requiresProxy = false,
        merchantID = merchantId,
        version = "2"
    ) }

    suspend fun unfollowMerchant(merchantId: String) = call { discoverService.unfollowMerchant(
        requiresProxy = false,
        merchantID = merchantId,
        version = "2"
    ) }

    suspend fun deleteCollection(collectionId: String) = call { discoverService.deleteCollection(
        requiresProxy = false,
        collectionId = collectionId,
        version = "1"
    ) }

    /**
     * collectionId is sent twice, once as the path argument and once as the id inside the body.
     */
    suspend fun updateCollectionName(collectionId: String, newName: String) =
        call { discoverService.updateCollectionName(
            requiresProxy = false,
            collectionId = collectionId,
            request = CollectionUpdateNameRequest(
                id = collectionId,
                title = newName
            ),
            version = "1"
        ) }

    suspend fun getDiscoverFollowingFeed() = call { discoverService.getDiscoverFollowing(
        requiresProxy = false,
        version = "2"
    ) }

    /**
     * Suggestions are capped at 10 per query.
     */
    suspend fun getSearchKeywordSuggestions(query: String) =
        call { discoverService.getSearchKeywordSuggestions(
            requiresProxy = false,
            version = "1",
            input = query,
            limit = 10
        ) }
}
