package com.soltezo.app.work

import com.soltezo.app.analytics.events.ArmorPiercerFailReason
import com.soltezo.app.analytics.events.ArmorPiercerOperation
import com.soltezo.app.analytics.events.ArmorPiercerOperationSource
import com.soltezo.app.api.data.DataResult

/**
 * Analytics hooks for sign-in, order scans and detail fetches; every method only reports and
 * returns nothing.
 */
interface ArmorPiercerMonitoring {

    fun trackArmorPiercerEvent(string: String)

    suspend fun trackAuthStateConnected()

    /**
     * Every argument is nullable, so a disconnect can be reported even when its operation, source
     * or cause is unknown.
     */
    suspend fun trackAuthStateDisconnected(
        operation: ArmorPiercerOperation?,
        source: ArmorPiercerOperationSource?,
        reason: ArmorPiercerFailReason?,
        message: String?,
    )

    fun trackAllOrdersJobStarted()

    fun trackAllOrdersJobSucceeded(count: Int)

    fun trackAllOrdersJobFailed(
        count: Int,
        reason: ArmorPiercerFailReason,
        message: String?,
    )

    /**
     * details defaults to null and code may be null, so failures lacking either can still be
     * reported.
     */
    fun trackPierceOrderDetailsFailed(
        reason: ArmorPiercerFailReason,
        source: ArmorPiercerOperationSource,
        code: Int?,
        message: String,
        details: String? = null,
    )

    /**
     * Accepts a DataResult of any payload type, so one method covers every outcome of a fetch.
     */
    fun trackPierceOrderDetailsResult(
        source: ArmorPiercerOperationSource,
        orderId: String,
        result: DataResult<*>,
    )

    fun trackPierceOrderDetailsFailedByLoadingYourOrdersPage(
        operation: AmazonWebClient.Operation.PierceOrderDetails,
        orderId: String,
        page: String,
        retries: Int,
    )

    fun trackPierceTrackingDetailsFailed(
        source: ArmorPiercerOperationSource,
        orderId: String,
        trackingId: String,
        reason: ArmorPiercerFailReason,
        message: String?,
    )

    fun trackPierceTrackingDetailsResult(
        source: ArmorPiercerOperationSource,
        orderId: String,
        trackingId: String,
        result: DataResult<*>,
    )

    fun trackSignInSucceeded(connectedAccountId: String)

    fun trackErrorFromWebView(
        operation: AmazonWebClient.Operation,
        message: String,
    )

    /**
     * url is nullable, so an unrecognised page is still reported when its address is unavailable.
     */
    fun trackUnknownPage(operation: AmazonWebClient.Operation, url: String?)

    fun trackPrepareSignInPageFailed(message: String)
}
