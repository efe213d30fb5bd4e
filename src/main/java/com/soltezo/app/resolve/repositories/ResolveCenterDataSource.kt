package com.soltezo.app.resolve.repositories

import com.soltezo.app.api.data.DataResult
import com.soltezo.app.resolve.model.ClaimInfoResponse
import com.soltezo.app.resolve.model.CreateClaimRequest
import com.soltezo.app.resolve.model.IssueDetails
import com.soltezo.app.resolve.model.IssueUpdatesResponse
import com.soltezo.app.resolve.model.PreAssessment
import com.soltezo.app.resolve.model.ProtectedOrderResponse
import com.soltezo.app.resolve.model.ProtectedOrderV3Response
import com.soltezo.app.resolve.model.RemedyActionsRequest
import com.soltezo.app.resolve.model.RemedyActionsResponse

/**
 * Data source interface for accessing resolve service data endpoints.
 */
interface ResolveCenterDataSource {
    /**
     * Needs both a merchant id and an order id.
     */
    suspend fun getProtectedOrder(merchantId: String, orderId: String): DataResult<ProtectedOrderResponse>

    suspend fun getIssueUpdates(merchantId: String): DataResult<IssueUpdatesResponse>

    suspend fun getIssueStatus(issueId: String): DataResult<IssueDetails>

    /**
     * Same arguments as getProtectedOrder, but the result is the V3 response model.
     */
    suspend fun getProtectedOrderV3(merchantId: String, orderId: String): DataResult<ProtectedOrderV3Response>

    suspend fun createClaim(orderId: String, claimData: CreateClaimRequest): DataResult<ClaimInfoResponse>

    /**
     * The second argument is the customer's e-mail.
     */
    suspend fun generatePreAssessment(orderId: String, email: String): DataResult<PreAssessment>

    /**
     * merchantId and cursor are nullable, and limit caps the number of orders returned.
     */
    suspend fun getAllProtectedOrders(limit: Int, merchantId: String?, cursor: String?): DataResult<ProtectedOrderResponse>

    /**
     * A success carries no payload.
     */
    suspend fun uploadDamagedItemPhoto(orderId: String, email: String, itemIds: List<String>, image: String, userId: String): DataResult<Unit>

    suspend fun fetchRemedyActions(orderId: String, request: RemedyActionsRequest): DataResult<RemedyActionsResponse>

    suspend fun getAllProtectedOrdersV3(merchantId: String): DataResult<ProtectedOrderV3Response>
}
