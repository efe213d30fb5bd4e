package com.soltezo.app.resolve.repositories

import android.graphics.Bitmap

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
 * Repository interface for resolve service operations.
 */
interface ResolveCenterRepository {
    /**
     * Looks up one protected order using its merchant id and its order id.
     */
    suspend fun getProtectedOrder(
        merchantId: String,
        orderId: String
    ): DataResult<ProtectedOrderResponse>

    suspend fun getIssueUpdates(merchantId: String): DataResult<IssueUpdatesResponse>

    suspend fun getIssueStatus(issueId: String): DataResult<IssueDetails>

    suspend fun getProtectedOrderV3(merchantId: String, orderId: String): DataResult<ProtectedOrderV3Response>

    suspend fun createClaim(orderId: String, claimData: CreateClaimRequest): DataResult<ClaimInfoResponse>

    /**
     * Takes the order id and the customer's e-mail.
     */
    suspend fun generatePreAssessment(orderId: String, email: String): DataResult<PreAssessment>

    suspend fun fetchRemedyActions(orderId: String, request: RemedyActionsRequest): DataResult<RemedyActionsResponse>

    /**
     * merchantId and cursor may be null, and limit bounds the page size.
     */
    suspend fun getAllProtectedOrders(limit: Int, merchantId: String?, cursor: String?): DataResult<ProtectedOrderResponse>

    suspend fun getAllProtectedOrdersV3(merchantId: String): DataResult<ProtectedOrderV3Response>

    /**
     * A success carries Unit, so callers learn only whether the upload succeeded.
     */
    suspend fun uploadDamagedItemPhoto(orderId: String, email: String, itemIds: List<String>, image: String, userId: String): DataResult<Unit>

    // Blurred background management
    fun setBlurredBackground(bitmap: Bitmap?)
    /**
     * Returns the bitmap held by the repository. It may be null, and setBlurredBackground accepts
     * null.
     */
    fun getBlurredBackground(): Bitmap?
}
