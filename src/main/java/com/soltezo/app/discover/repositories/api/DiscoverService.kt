package com.soltezo.app.discover.repositories.api

import com.soltezo.app.discover.repositories.model.FollowMerchantResponse
import com.soltezo.app.discover.repositories.model.CollectionsResponse
import com.soltezo.app.discover.repositories.model.CollectionUpdateNameRequest
import com.soltezo.app.discover.repositories.model.CreateCollectionRequest
import com.soltezo.app.discover.repositories.model.CreateCollectionResponse
import com.soltezo.app.discover.repositories.model.DiscoverContainerItemV2
import com.soltezo.app.discover.repositories.model.DiscoverOnboardingResponse
import com.soltezo.app.discover.repositories.model.DiscoverOnboardingStatusRequest
import com.soltezo.app.discover.repositories.model.DiscoverPageV2
import com.soltezo.app.discover.repositories.model.DiscoverRecommendedProductsByMerchantResponse
import com.soltezo.app.discover.repositories.model.DiscoverSearchResponse
import com.soltezo.app.discover.repositories.model.DiscoverSearchTermSuggestionResponse
import com.soltezo.app.discover.repositories.model.DiscoverShareLinkResponse
import com.soltezo.app.discover.repositories.model.MerchantDetailsResponse
import com.soltezo.app.discover.repositories.model.PoweredByRouteWrapperNetwork
import com.soltezo.app.discover.repositories.model.SimilarMerchantResponse
import com.soltezo.app.model.request.CollectionRemoveProductsRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/** Retrofit endpoints of Discover; DiscoverServiceImpl pins versions and wraps each call. */
interface DiscoverService {
    @POST("v{apiVersion}/discover/onboarding")
    suspend fun updateDiscoverOnboardingStatus(@Header("requires_proxy") requiresProxy: Boolean, @Body request: DiscoverOnboardingStatusRequest, @Path("apiVersion") version: String): Response<Unit>

    @GET("v{apiVersion}/discover/onboarding")
    suspend fun getDiscoverOnboardingStatus(@Header("requires_proxy") requiresProxy: Boolean, @Path("apiVersion") version: String): Response<DiscoverOnboardingResponse>

    @GET("v{apiVersion}/discover/search")
    suspend fun discoverSearch(@Header("requires_proxy") requiresProxy: Boolean, @Path("apiVersion") version: String, @Query("query") query: String, @Query("size") size: Int): Response<DiscoverSearchResponse>

    @GET
    suspend fun discoverSearchNextPage(@Header("requires_proxy") requiresProxy: Boolean, @Url nextUrl: String, @Query("size") size: Int): Response<DiscoverSearchResponse>

    @GET
    suspend fun getDiscoverPageV2(@Header("requires_proxy") requiresProxy: Boolean, @Url pagePath: String): Response<DiscoverPageV2>

    @GET
    suspend fun getPoweredByRouteProductInfo(@Header("requires_proxy") requiresProxy: Boolean, @Url pagePath: String, @QueryMap query: Map<String, String>): Response<PoweredByRouteWrapperNetwork>

    @GET("v{apiVersion}/discover/merchants/{merchantId}")
    suspend fun discoverMerchantDetails(@Header("requires_proxy") requiresProxy: Boolean, @Path("merchantId") merchantID: String, @Path("apiVersion") version: String, @Query("since") since: String?, @Query("limit") limit: Int, @Query("count_products") countProducts: Boolean): Response<MerchantDetailsResponse>

    @GET
    suspend fun getDiscoverContainerV2(@Url pagePath: String): Response<DiscoverContainerItemV2>

    @GET("v{apiVersion}/discover/merchants/{merchantId}/recommended-products")
    suspend fun discoverRecommendedProductsForMerchant(@Header("requires_proxy") requiresProxy: Boolean, @Path("merchantId") merchantID: String, @Path("apiVersion") version: String, @Query("floor_price") floorPrice: Int, @Query("size") size: Int): Response<DiscoverRecommendedProductsByMerchantResponse>

    @GET("v{apiVersion}/discover/merchants/{merchantId}/similar")
    suspend fun discoverSimilarMerchants(@Header("requires_proxy") requiresProxy: Boolean, @Path("merchantId") merchantID: String, @Path("apiVersion") version: String, @Query("size") size: Int, @Query("relevance_score") relevanceScore: Int): Response<SimilarMerchantResponse>

    @GET("v{apiVersion}/discover/collections")
    suspend fun getAllCollections(@Header("requires_proxy") requiresProxy: Boolean, @Path("apiVersion") version: String): Response<CollectionsResponse>

    @POST("v{apiVersion}/discover/collections/{collectionId}/remove-products")
    suspend fun removeProductsFromCollection(@Header("requires_proxy") requiresProxy: Boolean, @Path("collectionId") collectionId: String, @Body request: CollectionRemoveProductsRequest, @Path("apiVersion") version: String): Response<Unit>

    @GET("v{apiVersion}/discover/feed")
    suspend fun getDiscoverFeedV2(@Header("requires_proxy") requiresProxy: Boolean, @Path("apiVersion") version: String): Response<DiscoverPageV2>

    @POST("v{apiVersion}/discover/collections/{collectionId}/products/{productId}")
    suspend fun addProductToCollection(@Header("requires_proxy") requiresProxy: Boolean, @Path("productId") productID: String, @Path("collectionId") collectionID: String, @Path("apiVersion") version: String): Response<Unit>

    @GET("v{apiVersion}/discover/following")
    suspend fun getFollowedMerchants(@Header("requires_proxy") requiresProxy: Boolean, @Path("apiVersion") version: String): Response<List<FollowMerchantResponse>>

    @POST("v{apiVersion}/discover/collections")
    suspend fun createCollection(@Header("requires_proxy") requiresProxy: Boolean, @Body request: CreateCollectionRequest, @Path("apiVersion") version: String): Response<CreateCollectionResponse>

    @GET("v{apiVersion}/discover/share")
    suspend fun getDiscoverShareLinkForAction(@Header("requires_proxy") requiresProxy: Boolean, @Path("apiVersion") version: String, @Query("id") id: String, @Query("type") type: String): Response<DiscoverShareLinkResponse>

    @POST("v{apiVersion}/discover/following/{merchantId}")
    suspend fun followMerchant(@Header("requires_proxy") requiresProxy: Boolean, @Path("merchantId") merchantID: String, @Path("apiVersion") version: String): Response<List<FollowMerchantResponse>>

    @DELETE("v{apiVersion}/discover/following/{merchantId}")
    suspend fun unfollowMerchant(@Header("requires_proxy") requiresProxy: Boolean, @Path("merchantId") merchantID: String, @Path("apiVersion") version: String): Response<List<FollowMerchantResponse>>

    @DELETE("v{apiVersion}/discover/collections/{collectionId}")
    suspend fun deleteCollection(@Header("requires_proxy") requiresProxy: Boolean, @Path("collectionId") collectionId: String, @Path("apiVersion") version: String): Response<Unit>

    @PUT("v{apiVersion}/discover/collections/{collectionId}")
    suspend fun updateCollectionName(@Header("requires_proxy") requiresProxy: Boolean, @Path("collectionId") collectionId: String, @Body request: CollectionUpdateNameRequest, @Path("apiVersion") version: String): Response<Unit>

    @GET("v{apiVersion}/discover/following/feed")
    suspend fun getDiscoverFollowing(@Header("requires_proxy") requiresProxy: Boolean, @Path("apiVersion") version: String): Response<DiscoverPageV2>

    @GET("v{apiVersion}/discover/search/suggestions")
    suspend fun getSearchKeywordSuggestions(@Header("requires_proxy") requiresProxy: Boolean, @Path("apiVersion") version: String, @Query("input") input: String, @Query("limit") limit: Int): Response<DiscoverSearchTermSuggestionResponse>
}
