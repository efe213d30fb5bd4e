/*
 * Forwards every resolve-center call to one of two data sources, chosen again on each call by a
 * dev-options flag, so toggling the flag switches later calls between the static and remote source
 * without rebuilding the repository. It adds no caching, mapping or error handling: each result is
 * whatever the chosen source returns. Alongside the forwarding it holds one in-memory blurred
 * background bitmap, set and read by callers and not tied to either data source.
 */
package com.soltezo.app.resolve.repositories

import android.graphics.Bitmap

import com.soltezo.app.api.data.DataResult
import com.soltezo.app.resolve.model.CreateClaimRequest
import com.soltezo.app.resolve.model.ProtectedOrderV3Response
import com.soltezo.app.resolve.model.RemedyActionsRequest
import com.soltezo.app.resolve.repositories.util.ResolveDevOptions

class DefaultResolveCenterRepository(
    private val remoteDataSource: ResolveCenterDataSource, // real API calls
    private val staticDataSource: ResolveCenterDataSource, // static responses for testing
    private val resolveDevOptions: ResolveDevOptions,
) : ResolveCenterRepository {
    /**
     * A getter, not a stored value, so the flag is read on every call; a call already running
     * keeps the source it started with.
     */
    private val dataSource: ResolveCenterDataSource
        get() = if (resolveDevOptions.enableResolveMockedDataSources) staticDataSource else remoteDataSource

    /**
     * Lives only as long as this instance; it is null until set and can be set back to null.
     */
    private var blurredBackground: Bitmap? = null

    override fun setBlurredBackground(bitmap: Bitmap?) { blurredBackground = bitmap }

    override fun getBlurredBackground() = blurredBackground

    override suspend fun getAllProtectedOrders(
        limit: Int,
        merchantId: String?,
        cursor: String?,
    ) = dataSource.getAllProtectedOrders(
            limit,
            merchantId,
            cursor
        )

    override suspend fun getAllProtectedOrdersV3(merchantId: String) =
        dataSource.getAllProtectedOrdersV3(merchantId)

    override suspend fun getProtectedOrder(
        merchantId: String,
        orderId: String,
    ) = dataSource.getProtectedOrder(
        merchantId,
        orderId
    )

    /**
     * This method declares its DataResult return type explicitly; the other methods infer theirs
     * from the data source.
     */
    override suspend fun getProtectedOrderV3(
        merchantId: String,
        orderId: String,
    ): DataResult<ProtectedOrderV3Response> {
        return dataSource.getProtectedOrderV3(merchantId,
            orderId
        )
    }

    override suspend fun generatePreAssessment(orderId: String, email: String) =
        dataSource.generatePreAssessment(
        orderId,
        email
    )

    override suspend fun getIssueStatus(issueId: String) =
        dataSource.getIssueStatus(issueId)

    override suspend fun createClaim(
        orderId: String,
        claimData: CreateClaimRequest,
    ) = dataSource.createClaim(
        orderId,
        claimData
    )

    override suspend fun fetchRemedyActions(
        orderId: String,
        request: RemedyActionsRequest,
    ) = dataSource.fetchRemedyActions(
        orderId,
        request
    )

    override suspend fun getIssueUpdates(merchantId: String) =
        dataSource.getIssueUpdates(merchantId)

    // File upload APIs
    override suspend fun uploadDamagedItemPhoto(
        orderId: String,
        email: String,
        itemIds: List<String>,
        image: String,
        userId: String
    ) = dataSource.uploadDamagedItemPhoto(
        orderId,
        email,
        itemIds,
        image,
        userId
    )
}
