/*
 * Answers resolve-center requests from JSON files bundled as app assets rather than from a server.
 * Every reading method follows the same order: it opens the operation's file under the active
 * response folder, decodes it with a Moshi adapter, closes the reader, waits, and only then asks
 * the active scenario for a verdict. A Failure therefore replaces a body that has already been
 * parsed. The folder, the default folder, the delay and the scenario all come from the
 * DeveloperDataSource base and are read on every call. This class stores nothing itself, so no
 * call changes what a later call returns.
 */
package com.soltezo.app.resolve.repositories.sources

import android.content.res.AssetManager
import com.soltezo.app.api.data.DataResult
import com.soltezo.app.api.data.DeveloperDataSource
import com.soltezo.app.api.data.scenarios.ClaimSummaryReplace
import com.soltezo.app.api.data.scenarios.DefaultTestScenario
import com.soltezo.app.api.data.scenarios.EmptyInNetwork
import com.soltezo.app.api.data.scenarios.EmptyOutOfNetwork
import com.soltezo.app.api.data.scenarios.LimitedRemedyActions
import com.soltezo.app.api.data.scenarios.LongNetworkResponseScenario
import com.soltezo.app.api.data.scenarios.OutageScenario
import com.soltezo.app.api.data.scenarios.RandomHttpErrorScenario
import com.soltezo.app.api.data.scenarios.RouteRefreshTestScenario
import com.soltezo.app.api.data.scenarios.TestScenario
import com.soltezo.app.api.error.ErrorManager
import com.soltezo.app.resolve.model.ClaimInfoResponse
import com.soltezo.app.resolve.model.CreateClaimRequest
import com.soltezo.app.resolve.model.IssueDetails
import com.soltezo.app.resolve.model.IssueUpdatesResponse
import com.soltezo.app.resolve.model.PreAssessment
import com.soltezo.app.resolve.model.ProtectedOrderResponse
import com.soltezo.app.resolve.model.ProtectedOrderV3Response
import com.soltezo.app.resolve.model.RemedyActionsRequest
import com.soltezo.app.resolve.model.RemedyActionsResponse
import com.soltezo.app.resolve.repositories.ResolveCenterDataSource
import com.soltezo.app.resolve.repositories.scenarios.ProtectedMerchantWithoutOrders
import com.soltezo.app.resolve.repositories.scenarios.ReturnWindowScenario
import com.squareup.moshi.Moshi
import java.io.FileNotFoundException
import java.io.InputStreamReader
import kotlin.io.readText
import kotlinx.coroutines.delay

/**
 * A static JSON-backed data source for the resolve-center domain.
 *
 * Simulates network latency by delaying for the response delay before
 * returning the stored JSON response, and lets the active test scenario
 * decide whether the call succeeds or fails. When the scenario has no
 * asset of its own, the default response asset is used instead.
 */
internal class ResolveCenterStaticDataSource(
    errorManager: ErrorManager,
    assetManager: AssetManager,
    moshi: Moshi
) : DeveloperDataSource(errorManager, assetManager, moshi), ResolveCenterDataSource {

    /**
     * Lists the scenarios this source accepts, in a fixed order, and builds a new list on each
     * call. ProtectedMerchantWithoutOrders and ReturnWindowScenario come from the resolve package;
     * the others come from the shared scenario package.
     */
    override fun getSupportedScenarios(): List<TestScenario> {
        return listOf(
            DefaultTestScenario,
            RandomHttpErrorScenario,
            LongNetworkResponseScenario,
            ProtectedMerchantWithoutOrders,
            OutageScenario,
            ReturnWindowScenario,
            RouteRefreshTestScenario,
            ClaimSummaryReplace,
            LimitedRemedyActions,
            EmptyInNetwork,
            EmptyOutOfNetwork,
        )
    }

    /**
     * Fixed identifier for this source, the same string for every instance.
     */
    override val dataSourceId: String = "resolve-center"

    /**
     * Neither merchantId nor orderId is read, so every order resolves to the same
     * get-protected-order.json body. A Moshi adapter is built per call, and the body is decoded
     * before the scenario is consulted, so a malformed asset throws even under a failure scenario.
     */
    override suspend fun getProtectedOrder(merchantId: String, orderId: String): DataResult<ProtectedOrderResponse> {
        return try {
            val adapter = moshi.adapter(ProtectedOrderResponse::class.java)
            // The reader is wrapped in use so the asset stream is closed as soon as the text is
            // read, before the coroutine suspends in delay.
            InputStreamReader(
                assetManager.open("repositories/$responsePath/get-protected-order.json"),
                Charsets.UTF_8,
            ).buffered().use {
                // fromJson returns null for a JSON null literal, and the !! turns that into a
                // NullPointerException, which the FileNotFoundException catch below does not
                // handle.
                adapter.fromJson(it.readText())!!
            }.let {
                // The delay runs after the asset is read, so the caller waits responseDelay plus
                // the read time. Cancelling the coroutine ends the call here with a
                // CancellationException, which the catch lets through.
                delay(responseDelay)
                // The scenario only decides the outcome. On Success its own payload is dropped and
                // the parsed asset is wrapped instead; on Failure its result is returned as is and
                // the parsed body is discarded.
                when (val result = activeScenario.handle(errorManager)) {
                    is DataResult.Success -> DataResult.Success(it)
                    is DataResult.Failure -> result
                }
            }
        } catch (ex: FileNotFoundException) {
            // Reached when AssetManager.open cannot find the scenario's file, and the default
            // folder is then read with the same steps. If the default file is missing too, that
            // FileNotFoundException leaves the method. The try also spans the delay and the
            // scenario call, so a FileNotFoundException thrown there would land here as well and
            // repeat them.
            val adapter = moshi.adapter(ProtectedOrderResponse::class.java)
            val protectedOrderResponse =
                InputStreamReader(
                    assetManager.open("repositories/$defaultResponsePath/get-protected-order.json"),
                    Charsets.UTF_8,
                ).buffered().use {
                    adapter.fromJson(it.readText())!!
                }
            // The fallback waits and consults the scenario just as the main path does, so a
            // missing scenario file changes only the body, not the timing or the outcome.
            delay(responseDelay)
            when (val result = activeScenario.handle(errorManager)) {
                is DataResult.Success -> DataResult.Success(protectedOrderResponse)
                is DataResult.Failure -> result
            }
        }
    }

    /**
     * Follows the same pattern for the v3 order shape, reading get-protected-order-v3.json.
     * merchantId and orderId are not used.
     */
    override suspend fun getProtectedOrderV3(
        merchantId: String,
        orderId: String,
    ): DataResult<ProtectedOrderV3Response> {
        return try {
            // Here the whole asset text is read and the reader closed inside use before fromJson
            // runs, so decoding works on a String rather than on the open stream.
            moshi.adapter(ProtectedOrderV3Response::class.java).fromJson(
                InputStreamReader(assetManager.open("repositories/$responsePath/get-protected-order-v3.json"), Charsets.UTF_8).buffered().use { it.readText() },
            )!!.let {
                delay(responseDelay)
                when (val result = activeScenario.handle(errorManager)) {
                    is DataResult.Success -> DataResult.Success(it)
                    is DataResult.Failure -> result
                }
            }
        } catch (ex: FileNotFoundException) {
            // Default-folder fallback for the v3 order. The same delay and scenario check follow,
            // so the two branches differ only in which folder supplies the body.
            moshi.adapter(ProtectedOrderV3Response::class.java).fromJson(
                InputStreamReader(assetManager.open("repositories/$defaultResponsePath/get-protected-order-v3.json"), Charsets.UTF_8).buffered().use { it.readText() }
            )!!.let {
                delay(responseDelay)
                when (val result = activeScenario.handle(errorManager)) {
                    is DataResult.Success -> DataResult.Success(it)
                    is DataResult.Failure -> result
                }
            }
        }
    }

    override suspend fun getAllProtectedOrders(
        limit: Int,
        merchantId: String?,
        cursor: String?,
    ): DataResult<ProtectedOrderResponse> {
        // The limit, merchantId and cursor are never read, so every page returns the same asset
        // body. Page 1 and page 2 yield identical orders, and a caller that pages until the list
        // is empty needs an asset with an empty list.
        return try {
            val adapter = moshi.adapter(ProtectedOrderResponse::class.java)
            InputStreamReader(
                assetManager.open("repositories/$responsePath/all-protected-orders.json"),
                Charsets.UTF_8,
            ).buffered().use {
                adapter.fromJson(it.readText())!!
            }.let {
                // For example, under a scenario whose handle returns Failure, a call with limit 20
                // and a cursor still reads and decodes all-protected-orders.json and waits
                // responseDelay. It then returns that Failure, and the orders are never seen by
                // the caller.
                delay(responseDelay)
                when (val result = activeScenario.handle(errorManager)) {
                    is DataResult.Success -> DataResult.Success(it)
                    is DataResult.Failure -> result
                }
            }
        } catch (ex: FileNotFoundException) {
            // Fall back to the default response asset when the scenario has none.
            val adapter = moshi.adapter(ProtectedOrderResponse::class.java)
            val protectedOrderResponse =
                InputStreamReader(
                    assetManager.open("repositories/$defaultResponsePath/all-protected-orders.json"),
                    Charsets.UTF_8,
                ).buffered().use {
                    adapter.fromJson(it.readText())!!
                }
            delay(responseDelay)
            when (val result = activeScenario.handle(errorManager)) {
                is DataResult.Success -> DataResult.Success(protectedOrderResponse)
                is DataResult.Failure -> result
            }
        }
    }

    /**
     * Reads all-protected-orders-v3.json for any merchantId. Unlike getAllProtectedOrders, it
     * takes no paging input at all.
     */
    override suspend fun getAllProtectedOrdersV3(merchantId: String): DataResult<ProtectedOrderV3Response> {
        return try {
            val adapter = moshi.adapter(ProtectedOrderV3Response::class.java)
            InputStreamReader(assetManager.open("repositories/$responsePath/all-protected-orders-v3.json"), Charsets.UTF_8).buffered().use {
                adapter.fromJson(it.readText())!!
            }.let {
                delay(responseDelay)
                when (val result = activeScenario.handle(errorManager)) {
                    is DataResult.Success -> DataResult.Success(it)
                    is DataResult.Failure -> result
                }
            }
        } catch (ex: FileNotFoundException) {
            val adapter = moshi.adapter(ProtectedOrderV3Response::class.java)
            InputStreamReader(assetManager.open("repositories/$defaultResponsePath/all-protected-orders-v3.json"), Charsets.UTF_8).buffered().use {
                adapter.fromJson(it.readText())!!
            }.let {
                delay(responseDelay)
                when (val result = activeScenario.handle(errorManager)) {
                    is DataResult.Success -> DataResult.Success(it)
                    is DataResult.Failure -> result
                }
            }
        }
    }

    override suspend fun generatePreAssessment(
        orderId: String,
        email: String,
    ): DataResult<PreAssessment> {
        // orderId and email are ignored, so every order receives the same pre-assessment.
        return try {
            moshi.adapter(PreAssessment::class.java).fromJson(
                InputStreamReader(
                    assetManager.open("repositories/$responsePath/generate-pre-assessment.json"),
                    Charsets.UTF_8,
                ).buffered().use { it.readText() },
            )!!.let {
                // Same gate as the other reads: the pre-assessment is only returned if the
                // scenario yields Success after the wait.
                delay(responseDelay)
                when (val result = activeScenario.handle(errorManager)) {
                    is DataResult.Success -> DataResult.Success(it)
                    is DataResult.Failure -> result
                }
            }
        } catch (ex: FileNotFoundException) {
            moshi.adapter(PreAssessment::class.java).fromJson(
                InputStreamReader(
                    assetManager.open("repositories/$defaultResponsePath/generate-pre-assessment.json"),
                    Charsets.UTF_8,
                ).buffered().use { it.readText() },
            )!!.let {
                delay(responseDelay)
                when (val result = activeScenario.handle(errorManager)) {
                    is DataResult.Success -> DataResult.Success(it)
                    is DataResult.Failure -> result
                }
            }
        }
    }

    override suspend fun getIssueUpdates(merchantId: String): DataResult<IssueUpdatesResponse> {
        // merchantId is ignored, so every merchant gets the same updates.
        return try {
            moshi.adapter(IssueUpdatesResponse::class.java).fromJson(
                InputStreamReader(assetManager.open("repositories/$responsePath/get-issue-updates.json"), Charsets.UTF_8).buffered().use { it.readText() },
            )!!.let {
                delay(responseDelay)
                when (val result = activeScenario.handle(errorManager)) {
                    is DataResult.Success -> DataResult.Success(it)
                    is DataResult.Failure -> result
                }
            }
        } catch (ex: FileNotFoundException) {
            moshi.adapter(IssueUpdatesResponse::class.java).fromJson(
                InputStreamReader(assetManager.open("repositories/$defaultResponsePath/get-issue-updates.json"), Charsets.UTF_8).buffered().use { it.readText() }
            )!!.let {
                delay(responseDelay)
                when (val result = activeScenario.handle(errorManager)) {
                    is DataResult.Success -> DataResult.Success(it)
                    is DataResult.Failure -> result
                }
            }
        }
    }

    /**
     * Returns Success at once, without reading any asset, waiting or consulting the active
     * scenario. Neither latency nor failure scenarios reach uploads, and the image string, item
     * ids and user id are discarded.
     */
    override suspend fun uploadDamagedItemPhoto(
        orderId: String,
        email: String,
        itemIds: List<String>,
        image: String,
        userId: String,
    ): DataResult<Unit> = DataResult.Success(Unit)

    /**
     * issueId is not read, so every issue resolves to the body of claim-summary.json decoded as
     * IssueDetails. A scenario changes the summary only by having its own claim-summary.json in
     * its folder; otherwise the default folder's copy is used.
     */
    override suspend fun getIssueStatus(issueId: String): DataResult<IssueDetails> {
        return try {
            moshi.adapter(IssueDetails::class.java).fromJson(
                InputStreamReader(assetManager.open("repositories/$responsePath/claim-summary.json"), Charsets.UTF_8).buffered().use { it.readText() },
            )!!.let {
                delay(responseDelay)
                when (val result = activeScenario.handle(errorManager)) {
                    is DataResult.Success -> DataResult.Success(it)
                    is DataResult.Failure -> result
                }
            }
        } catch (ex: FileNotFoundException) {
            moshi.adapter(IssueDetails::class.java).fromJson(
                InputStreamReader(assetManager.open("repositories/$defaultResponsePath/claim-summary.json"), Charsets.UTF_8).buffered().use { it.readText() }
            )!!.let {
                delay(responseDelay)
                when (val result = activeScenario.handle(errorManager)) {
                    is DataResult.Success -> DataResult.Success(it)
                    is DataResult.Failure -> result
                }
            }
        }
    }

    /**
     * Neither orderId nor the request body affects the answer. The remedy actions come wholly from
     * remedy-actions.json in the scenario folder or the default folder.
     */
    override suspend fun fetchRemedyActions(
        orderId: String,
        request: RemedyActionsRequest
    ): DataResult<RemedyActionsResponse> {
        return try {
            val adapter = moshi.adapter(RemedyActionsResponse::class.java)
            InputStreamReader(
                assetManager.open("repositories/$responsePath/remedy-actions.json"),
                Charsets.UTF_8,
            ).buffered().use {
                adapter.fromJson(it.readText())!!
            }.let {
                delay(responseDelay)
                when (val result = activeScenario.handle(errorManager)) {
                    is DataResult.Success -> DataResult.Success(it)
                    is DataResult.Failure -> result
                }
            }
        } catch (ex: FileNotFoundException) {
            // Fall back to the default response asset when the scenario has none.
            val adapter = moshi.adapter(RemedyActionsResponse::class.java)
            // As in getProtectedOrder, the parsed default body is held in a local so the delay and
            // the scenario check run after use has closed the asset stream.
            val remedyActionsResponse =
                InputStreamReader(
                    assetManager.open("repositories/$defaultResponsePath/remedy-actions.json"),
                    Charsets.UTF_8,
                ).buffered().use {
                    adapter.fromJson(it.readText())!!
                }
            delay(responseDelay)
            when (val result = activeScenario.handle(errorManager)) {
                is DataResult.Success -> DataResult.Success(remedyActionsResponse)
                is DataResult.Failure -> result
            }
        }
    }

    /**
     * The claim data is not stored anywhere in this class, so later calls such as getIssueStatus
     * do not reflect the new claim. Each call returns the create-claim.json body, gated by the
     * scenario like the reads.
     */
    override suspend fun createClaim(
        orderId: String,
        claimData: CreateClaimRequest
    ): DataResult<ClaimInfoResponse> {
        return try {
            // A body that does not match ClaimInfoResponse makes Moshi throw a JsonDataException.
            // That exception is not a FileNotFoundException, so it escapes this method instead of
            // triggering the fallback.
            moshi.adapter(ClaimInfoResponse::class.java).fromJson(
                InputStreamReader(assetManager.open("repositories/$responsePath/create-claim.json"), Charsets.UTF_8).buffered().use { it.readText() },
            )!!.let {
                delay(responseDelay)
                when (val result = activeScenario.handle(errorManager)) {
                    is DataResult.Success -> DataResult.Success(it)
                    is DataResult.Failure -> result
                }
            }
        } catch (ex: FileNotFoundException) {
            moshi.adapter(ClaimInfoResponse::class.java).fromJson(
                InputStreamReader(assetManager.open("repositories/$defaultResponsePath/create-claim.json"), Charsets.UTF_8).buffered().use { it.readText() }
            )!!.let {
                delay(responseDelay)
                when (val result = activeScenario.handle(errorManager)) {
                    is DataResult.Success -> DataResult.Success(it)
                    is DataResult.Failure -> result
                }
            }
        }
    }
}
