package com.soltezo.app.resolve.repositories

import android.graphics.Bitmap

import com.soltezo.app.api.data.DataResult
import com.soltezo.app.resolve.model.CreateClaimRequest
import com.soltezo.app.resolve.model.ProtectedOrderV3Response
import com.soltezo.app.resolve.model.RemedyActionsRequest
import com.soltezo.app.resolve.repositories.util.ResolveDevOptions

/**
 * Every call is passed on unchanged to whichever data source is active. This class adds no
 * caching, mapping or error handling.
 */
class DefaultResolveCenterRepository(
    private val remoteDataSource: ResolveCenterDataSource, // real API calls
    private val staticDataSource: ResolveCenterDataSource, // static responses for testing
    private val resolveDevOptions: ResolveDevOptions,
) : ResolveCenterRepository {
    /**
     * A getter, not a stored value, so the dev option is read again on every call. Switching it
     * takes effect on the next request without rebuilding the repository.
     */
    private val dataSource: ResolveCenterDataSource
        get() = if (resolveDevOptions.enableResolveMockedDataSources) staticDataSource else remoteDataSource

    /**
     * Held in memory on this instance only. It stays until overwritten or set to null and is not
     * fetched from either data source.
     */
    private var blurredBackground: Bitmap? = null

    override fun setBlurredBackground(bitmap: Bitmap?) { blurredBackground = bitmap }

    override fun getBlurredBackground() = blurredBackground

    override suspend fun getAllProtectedOrders(
        brokerPage: Int,
        brokerOrderId: String?,
        brokerItemId: String?,
    ) = dataSource.getAllProtectedOrders(
            brokerPage,
            brokerOrderId,
            brokerItemId
        )

    override suspend fun getAllProtectedOrdersV3(userToken: String) =
        dataSource.getAllProtectedOrdersV3(userToken)

    override suspend fun getProtectedOrder(
        brokerOrderId: String,
        brokerItemId: String,
    ) = dataSource.getProtectedOrder(
        brokerOrderId,
        brokerItemId
    )

    override suspend fun getProtectedOrderV3(
        brokerOrderId: String,
        brokerItemId: String,
    ): DataResult<ProtectedOrderV3Response> {
        return dataSource.getProtectedOrderV3(brokerOrderId,
            brokerItemId
        )
    }

    override suspend fun generatePreAssessment(averageDeviation: String, purchaseId: String) =
        dataSource.generatePreAssessment(
        averageDeviation,
        purchaseId
    )

    override suspend fun getIssueStatus(brokerMatchId: String) =
        dataSource.getIssueStatus(brokerMatchId)

    override suspend fun createClaim(
        purchaseId: String,
        claimRequest: CreateClaimRequest,
    ) = dataSource.createClaim(
        purchaseId,
        claimRequest
    )

    override suspend fun fetchRemedyActions(
        brokerMatchId: String,
        remedyActionsRequest: RemedyActionsRequest,
    ) = dataSource.fetchRemedyActions(
        brokerMatchId,
        remedyActionsRequest
    )

    override suspend fun getIssueUpdates(brokerMatchId: String) =
        dataSource.getIssueUpdates(brokerMatchId)

    // File upload APIs
    override suspend fun uploadDamagedItemPhoto(
        issueType: String,
        claimId: String,
        files: List<String>,
        itemId: String,
        photoType: String
    ) = dataSource.uploadDamagedItemPhoto(
        issueType,
        claimId,
        files,
        itemId,
        photoType
    )
}
