/*
 * Declares the analytics hooks through which the Amazon web client work reports what happened.
 * These cover auth state changes, the all-orders job lifecycle, per-order and per-shipment detail
 * outcomes, sign-in, WebView errors and unrecognised pages. Callers describe each event with the
 * analytics enums for operation, source and fail reason, and implementations decide where the
 * events go.
 */
package com.soltezo.app.work

import com.soltezo.app.analytics.events.ArmorPiercerFailReason
import com.soltezo.app.analytics.events.ArmorPiercerOperation
import com.soltezo.app.analytics.events.ArmorPiercerOperationSource
import com.soltezo.app.api.data.DataResult

interface ArmorPiercerMonitoring {

    fun trackArmorPiercerEvent(source: String)

    /**
     * The two auth-state hooks are suspend functions, so unlike the other hooks they must be
     * called from a coroutine.
     */
    suspend fun trackAuthStateConnected()

    /**
     * Every parameter is nullable, so a disconnect can be reported even when its operation, source
     * or cause is unknown.
     */
    suspend fun trackAuthStateDisconnected(
        operation: ArmorPiercerOperation?,
        source: ArmorPiercerOperationSource?,
        reason: ArmorPiercerFailReason?,
        errorMessage: String?,
    )

    fun trackAllOrdersJobStarted()

    fun trackAllOrdersJobSucceeded(count: Int)

    /**
     * count is passed on failure as well as success, so a failed job still carries a count.
     */
    fun trackAllOrdersJobFailed(
        count: Int,
        reason: ArmorPiercerFailReason,
        errorMessage: String?,
    )

    /**
     * attempt and errorMessage default to null, so failures lacking either can still be reported.
     */
    fun trackPierceOrderDetailsFailed(
        reason: ArmorPiercerFailReason,
        source: ArmorPiercerOperationSource,
        attempt: Int? = null,
        orderId: String,
        errorMessage: String? = null,
    )

    /**
     * Takes a DataResult of any type, so the implementation reads success or failure from the
     * result itself.
     */
    fun trackPierceOrderDetailsResult(
        source: ArmorPiercerOperationSource,
        orderId: String,
        result: DataResult<*>,
    )

    fun trackPierceOrderDetailsFailedByLoadingYourOrdersPage(
        operation: AmazonWebClient.Operation.PierceOrderDetails,
        amazonSessionEmailAccountId: String,
        pageTitle: String,
        attempt: Int,
    )

    fun trackPierceTrackingDetailsFailed(
        source: ArmorPiercerOperationSource,
        orderId: String,
        shipmentId: String,
        reason: ArmorPiercerFailReason,
        errorMessage: String? = null,
    )

    /**
     * Mirrors trackPierceOrderDetailsResult, but each result is also keyed by shipmentId.
     */
    fun trackPierceTrackingDetailsResult(
        source: ArmorPiercerOperationSource,
        orderId: String,
        shipmentId: String,
        result: DataResult<*>,
    )

    fun trackSignInSucceeded(emailAccountId: String)

    fun trackErrorFromWebView(
        operation: AmazonWebClient.Operation,
        errorDescription: String,
    )

    /**
     * pageTitle is nullable, so an unrecognised page is still reported when its title is unavailable.
     */
    fun trackUnknownPage(operation: AmazonWebClient.Operation, pageTitle: String?)

    fun trackPrepareSignInPageFailed(details: String)
}
