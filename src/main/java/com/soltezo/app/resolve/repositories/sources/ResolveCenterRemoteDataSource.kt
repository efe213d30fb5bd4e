/*
 * Implements the Resolve center data source by forwarding every call to ResolveServiceImpl and
 * only shaping the arguments. The list queries and the single-order queries share one service call
 * per API version and differ only in their arguments: a list query passes a null order id, and a
 * single-order query passes a null limit and, on the older call, a null cursor. Claims, issue
 * status, pre-assessment, remedy actions, issue updates and photo uploads pass straight through,
 * so each result is whatever the service returns.
 */
package com.soltezo.app.resolve.repositories.sources

import com.soltezo.app.resolve.model.CreateClaimRequest
import com.soltezo.app.resolve.model.RemedyActionsRequest
import com.soltezo.app.resolve.model.ResolveDamagedItemAddPhotoRequest
import com.soltezo.app.resolve.repositories.ResolveCenterDataSource
import com.soltezo.app.resolve.repositories.api.ResolveServiceImpl


/**
 * Holds no state of its own; the one ResolveServiceImpl given at construction serves every call.
 */
class ResolveCenterRemoteDataSource(
    private val resolveService: ResolveServiceImpl,
) : ResolveCenterDataSource {
    /**
     * The order id is null, so this asks for the whole list, capped by limit.
     */
    override suspend fun getAllProtectedOrders(
        limit: Int,
        merchantId: String?,
        cursor: String?,
    ) = resolveService.getProtectedOrders(
        merchantId,
        null,
        limit,
        cursor,
    )

    /**
     * The V3 list has a fixed limit of 50, and no cursor is passed here, unlike the older list
     * call.
     */
    override suspend fun getAllProtectedOrdersV3(merchantId: String) =
        resolveService.getProtectedOrdersV3(
            merchantId = merchantId,
            orderId = null,
            limit = 50,
        )

    /**
     * Arguments go by position, so merchantId, orderId, limit and cursor must keep this
     * order.
     */
    override suspend fun getProtectedOrder(
        merchantId: String,
        orderId: String,
    ) = resolveService.getProtectedOrders(
        merchantId,
        orderId,
        null,
        null,
    )

    /**
     * The limit is null because a single order id is requested.
     */
    override suspend fun getProtectedOrderV3(
        merchantId: String,
        orderId: String,
    ) = resolveService.getProtectedOrdersV3(
        merchantId = merchantId,
        orderId = orderId,
        limit = null,
    )

    /**
     * The claim data goes to the service as its request unchanged, keyed by the order id.
     */
    override suspend fun createClaim(
        orderId: String,
        claimData: CreateClaimRequest,
    ) = resolveService.createClaim(
        orderId = orderId,
        request = claimData,
    )

    override suspend fun getIssueStatus(issueId: String) =
        resolveService.getIssueStatus(issueId = issueId)

    /**
     * The email parameter is sent to the service as customerEmail.
     */
    override suspend fun generatePreAssessment(
        orderId: String,
        email: String,
    ) = resolveService.generatePreAssessment(
        orderId = orderId,
        customerEmail = email,
    )

    override suspend fun fetchRemedyActions(
        orderId: String,
        request: RemedyActionsRequest,
    ) = resolveService.fetchRemedyActions(
        orderId = orderId,
        request = request,
    )

    /**
     * Issue updates are looked up by merchant, not by order.
     */
    override suspend fun getIssueUpdates(merchantId: String) =
        resolveService.getIssueUpdates(merchantId = merchantId)

    /**
     * The orderId is a separate argument, while the other fields go into
     * ResolveDamagedItemAddPhotoRequest.
     */
    override suspend fun uploadDamagedItemPhoto(
        orderId: String,
        email: String,
        itemIds: List<String>,
        image: String,
        userId: String
    ) = resolveService.uploadResolveDamagedItemPhoto(
        orderId,
        ResolveDamagedItemAddPhotoRequest(
            email,
            itemIds,
            image = image,
            customerID = userId
        )
    )

}
