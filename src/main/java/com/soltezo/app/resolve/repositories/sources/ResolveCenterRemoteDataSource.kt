package com.soltezo.app.resolve.repositories.sources

import com.soltezo.app.resolve.model.CreateClaimRequest
import com.soltezo.app.resolve.model.RemedyActionsRequest
import com.soltezo.app.resolve.model.ResolveDamagedItemAddPhotoRequest
import com.soltezo.app.resolve.repositories.ResolveCenterDataSource
import com.soltezo.app.resolve.repositories.api.ResolveServiceImpl


class ResolveCenterRemoteDataSource(
    private val resolveService: ResolveServiceImpl,
) : ResolveCenterDataSource {
    /**
     * The storeOrderId is null, so this asks for the whole list, capped by limit.
     */
    override suspend fun getAllProtectedOrders(
        limit: Int,
        storeId: String?,
        dataSource: String?,
    ) = resolveService.getProtectedOrders(
        storeId,
        null,
        limit,
        dataSource,
    )

    /**
     * The V3 list is always capped at 50 orders, and the caller cannot change that.
     */
    override suspend fun getAllProtectedOrdersV3(storeId: String) =
        resolveService.getProtectedOrdersV3(
            merchantId = storeId,
            orderId = null,
            limit = 50,
        )

    /**
     * Arguments go by position, so storeId, storeOrderId, limit and dataSource must keep this
     * order.
     */
    override suspend fun getProtectedOrder(
        storeId: String,
        storeOrderId: String,
    ) = resolveService.getProtectedOrders(
        storeId,
        storeOrderId,
        null,
        null,
    )

    /**
     * The limit is null because a single storeOrderId is requested.
     */
    override suspend fun getProtectedOrderV3(
        storeId: String,
        storeOrderId: String,
    ) = resolveService.getProtectedOrdersV3(
        merchantId = storeId,
        orderId = storeOrderId,
        limit = null,
    )

    override suspend fun createClaim(
        orderId: String,
        createClaimRequest: CreateClaimRequest,
    ) = resolveService.createClaim(
        orderId = orderId,
        request = createClaimRequest,
    )

    override suspend fun getIssueStatus(issueId: String) =
        resolveService.getIssueStatus(issueId = issueId)

    override suspend fun generatePreAssessment(
        orderId: String,
        itemId: String,
    ) = resolveService.generatePreAssessment(
        orderId = orderId,
        customerEmail = itemId,
    )

    override suspend fun fetchRemedyActions(
        itemId: String,
        remedyActionsRequest: RemedyActionsRequest,
    ) = resolveService.fetchRemedyActions(
        orderId = itemId,
        request = remedyActionsRequest,
    )

    override suspend fun getIssueUpdates(issueId: String) =
        resolveService.getIssueUpdates(merchantId = issueId)

    /**
     * The itemId is a separate argument, while the other fields go into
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
