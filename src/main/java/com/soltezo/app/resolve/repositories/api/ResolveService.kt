package com.soltezo.app.resolve.repositories.api

import com.soltezo.app.model.request.RequestPhoneVerificationRequest
import com.soltezo.app.resolve.model.ClaimInfoResponse
import com.soltezo.app.resolve.model.CountryCode
import com.soltezo.app.resolve.model.CreateClaimRequest
import com.soltezo.app.resolve.model.IssueDetails
import com.soltezo.app.resolve.model.IssueUpdatesResponse
import com.soltezo.app.resolve.model.PreAssessment
import com.soltezo.app.resolve.model.PreAssessmentRequest
import com.soltezo.app.resolve.model.ProtectedOrderResponse
import com.soltezo.app.resolve.model.ProtectedOrderV3Response
import com.soltezo.app.resolve.model.RemedyActionsRequest
import com.soltezo.app.resolve.model.RemedyActionsResponse
import com.soltezo.app.resolve.model.ResolveDamagedItemAddPhotoRequest
import com.soltezo.app.resolve.model.VerifyPhoneRequest

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * API interface for resolve service related network requests.
 * Defines endpoints for resolve case and order management operations.
 */
interface ResolveService {

    /**
     * Retrieves the protected orders of a merchant.
     *
     * @param merchantId The unique identifier for the merchant.
     * @param apiVersion The API version to use for this request.
     * @param orderNumber The Route order number.
     * @param limit Maximum number of orders to return.
     * @param cursor Pagination cursor.
     * @param piiHeader Optional PII header flag.
     * @return Response containing protected order details.
     */
    @GET("v{apiVersion}/resolve/merchants/{merchantId}/orders/protected")
    suspend fun getProtectedOrders(
        @Path("merchantId") merchantId: String,
        @Path("apiVersion") apiVersion: String,
        @Query("order_id") orderNumber: String?,
        @Query("limit") limit: Int? = null,
        @Query("cursor") cursor: String? = null,
        @Header("has_pii") piiHeader: Boolean = false
    ): Response<ProtectedOrderResponse>

    /**
     * Fetches the list of issue updates for a merchant.
     *
     * @param merchantId The unique identifier for the merchant.
     * @param piiHeader Optional PII header flag.
     * @param apiVersion The API version to use for this request.
     * @return Response containing issue updates.
     */
    @GET("v{apiVersion}/resolve/merchants/{merchantId}/issues")
    suspend fun getIssueUpdates(
        @Path("merchantId") merchantId: String,
        @Header("has_pii") piiHeader: Boolean = false,
        @Path("apiVersion") apiVersion: String
    ): Response<IssueUpdatesResponse>

    /**
     * Retrieves all protected orders v3.
     *
     * @param merchantId The unique identifier for the merchant.
     * @param apiVersion The API version to use for this request.
     * @param orderNumber The Route order number.
     * @param limit Maximum number of orders to return.
     * @param cursor Pagination cursor returned by the previous response. Used to fetch the next page.
     * @param piiHeader Optional PII header flag.
     * @return Response containing a `ProtectedOrderV3Response`.
     */
    @GET("v{apiVersion}/resolve/merchants/{merchantId}/orders/protected")
    suspend fun getProtectedOrdersV3(
        @Path("merchantId") merchantId: String,
        @Path("apiVersion") apiVersion: String,
        @Query("order_id") orderNumber: String?,
        @Query("limit") limit: Int? = null,
        @Query("cursor") cursor: String? = null,
        @Header("has_pii") piiHeader: Boolean = false
    ): Response<ProtectedOrderV3Response>

    /**
     * Retrieves the current status of a specific issue.
     *
     * @param piiHeader Optional PII header flag.
     * @param apiVersion The API version to use for this request.
     * @param issueId The unique identifier of the issue.
     * @return Response containing issue status details.
     */
    @GET("resolve/v{apiVersion}/web/issues/{issue_id}/status")
    suspend fun getIssueStatus(
        @Header("has_pii") piiHeader: Boolean = false,
        @Path("apiVersion") apiVersion: String,
        @Path("issue_id") issueId: String
    ): Response<IssueDetails>

    /**
     * Creates a new claim for a specific order in a resolve case.
     *
     * @param piiHeader Optional PII header flag.
     * @param issueNumber The order ID.
     * @param createClaimRequest Claim details payload to be posted to the API.
     * @param apiVersion The API version to use for this request.
     * @return Response containing claim information.
     */
    @POST("v{apiVersion}/resolve/orders/{orderId}/claims")
    suspend fun createClaim(
        @Header("has_pii") piiHeader: Boolean = false,
        @Path("orderId") issueNumber: String,
        @Body createClaimRequest: CreateClaimRequest,
        @Path("apiVersion") apiVersion: String
    ): Response<ClaimInfoResponse>

    /**
     * Generates a pre-assessment for a specific order in a resolve case.
     *
     * @param piiHeader Optional PII header flag.
     * @param apiVersion The API version to use for this request.
     * @param orderNumber The Route order number.
     * @param request Pre-assessment payload.
     * @return Response containing pre-assessment details.
     */
    @POST("v{apiVersion}/resolve/orders/{orderId}/preassessment")
    suspend fun generatePreAssessment(
        @Header("has_pii") piiHeader: Boolean = false,
        @Path("apiVersion") apiVersion: String,
        @Path("orderId") orderNumber: String,
        @Body request: PreAssessmentRequest
    ): Response<PreAssessment>

    /**
     * Fetches available remedy actions for a specific order within a resolve case.
     *
     * @param piiHeader Optional PII header flag.
     * @param orderId The Route order ID.
     * @param request Containing the selected items the customer wants to resolve.
     * @param apiVersion The API version to use for this request.
     * @return Response containing the list of available remedy actions.
     */
    @POST("resolve/v{apiVersion}/web/orders/{orderId}/remedy_actions")
    suspend fun fetchRemedyActions(
        @Header("has_pii") piiHeader: Boolean = false,
        @Path("orderId") orderId: String,
        @Body request: RemedyActionsRequest,
        @Path("apiVersion") apiVersion: String
    ): Response<RemedyActionsResponse>


    /**
     * Retrieves the list of supported country codes for phone verification.
     * Sends the No-Authentication header.
     *
     * @param piiHeader Optional PII header flag.
     * @param apiVersion The API version to use for this request.
     * @return Response containing list of country codes.
     */
    @GET("v{apiVersion}/country-codes")
    suspend fun getCountryCodes(
        @Header("has_pii") piiHeader: Boolean = false,
        @Header("No-Authentication") strategy: Boolean = false,
        @Path("apiVersion") apiVersion: String,
    ): Response<List<CountryCode>>

    /**
     * Posts the photo request for one order. Retrofit binds the orderId path segment and inserts
     * apiVersion after the "v" prefix, so apiVersion "2" yields
     * "v2/resolve/orders/{orderId}/items/add-photo". The body is Unit, so the outcome is carried
     * only by the response status. The has_pii header is always sent, as "false" when the default
     * is used, because Retrofit omits only null header values.
     */
    @POST("v{apiVersion}/resolve/orders/{orderId}/items/add-photo")
    suspend fun uploadResolveDamagedItemPhoto(
        @Header("has_pii") piiHeader: Boolean = false,
        @Path("apiVersion") apiVersion: String,
        @Path("orderId") orderId: String,
        @Body request: ResolveDamagedItemAddPhotoRequest,
    ): Response<Unit>

    /**
     * Asks the server to send a verification code for the given route order. Both Boolean headers
     * default to false. Retrofit still sends each one as the text "true" or "false", so the
     * No-Authentication header is always present, even at its default. Argument order differs from
     * verifyPhone, so name the arguments when calling. The Unit body means success or failure is
     * read from the status code and error body alone.
     */
    @POST("v{apiVersion}/issues/{routeOrderId}/phone")
    suspend fun requestPhoneVerification(
        @Path("routeOrderId") routeOrderId: String,
        @Header("has_pii") piiHeader: Boolean = false,
        @Header("No-Authentication") strategy: Boolean = false,
        @Body body: RequestPhoneVerificationRequest,
        @Path("apiVersion") apiVersion: String,
    ): Response<Unit>

    @POST("v{apiVersion}/issues/{routeOrderId}/phone/verify")
    suspend fun verifyPhone(
        @Header("has_pii") piiHeader: Boolean = false,
        @Header("No-Authentication") strategy: Boolean = false,
        @Path("routeOrderId") routeOrderNumber: String,
        @Body body: VerifyPhoneRequest,
        @Path("apiVersion") apiVersion: String,
    ): Response<Unit>
}
