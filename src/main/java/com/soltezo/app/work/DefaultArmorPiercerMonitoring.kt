/*
 * Turns the outcomes of armor-piercer work into analytics events sent through EventManager, and
 * decides on each call whether the event is sent. Scheduled-job events go out only when verbose
 * analytics are on, while detail failures always go out except no-internet ones, which need
 * verbose mode. Web-view errors, unknown pages and DataResult outcomes are mapped to a fail reason
 * and routed into the two shared failure methods, so that filtering lives in one place. Connect
 * and disconnect store and then clear a timestamp in user settings, so the disconnect event can
 * report how long the connection lasted.
 */
package com.soltezo.app.work

import com.soltezo.app.ApplicationObserver
import com.soltezo.app.analytics.events.ArmorPiercerFailReason
import com.soltezo.app.analytics.events.ArmorPiercerOperation
import com.soltezo.app.analytics.events.ArmorPiercerOperationSource
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.data.DataResult
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.core.repositories.armorpiercer.ArmorPiercerSettingsDataSource
import com.soltezo.app.settings.repositories.SettingsRepository
import com.soltezo.app.settings.repositories.datastore.user.UserSettingsKey

/**
 * Holds the set of already-reported unknown pages as state, so one instance should serve the
 * operations that need deduplicating together.
 */
class DefaultArmorPiercerMonitoring(
    private val eventManager: EventManager,
    private val settingsRepository: SettingsRepository,
    private val appObserver: ApplicationObserver,
    private val settingsDataSource: ArmorPiercerSettingsDataSource
) : ArmorPiercerMonitoring {

    /**
     * Keys come from uniqueKey and the value is always true, so only the presence of a key
     * matters; entries are never removed, so each distinct operation is reported at most once for
     * the life of this instance.
     */
    private val unknownPageEvents = HashMap<String, Boolean>()

    /**
     * The count is still reported as orders_pierced on failure, so it records how many orders were
     * done before the job stopped.
     */
    override fun trackAllOrdersJobFailed(
        count: Int,
        reason: ArmorPiercerFailReason,
        errorMessage: String?
    ) {
        // is_background is read from appObserver at the moment of tracking, not from when the job
        // started.
        if (settingsDataSource.areVerboseAnalyticsEnabled) {
            eventManager.track(
                TrackEvent.TrackArmorPiercerServicesOperationPierceAllOrdersFailed(
                    source = ArmorPiercerOperationSource.SCHEDULED_BACKGROUND_JOB,
                    is_background = appObserver.isBackground.value,
                    orders_pierced = count,
                    reason = reason,
                    details = errorMessage
                )
            )
        }
    }

    /**
     * Sent only in verbose mode, like the other two job events, so in normal mode a job leaves no
     * start, success or failure record.
     */
    override fun trackAllOrdersJobStarted() {
        if (settingsDataSource.areVerboseAnalyticsEnabled) {
            eventManager.track(
                TrackEvent.TrackArmorPiercerServicesOperationPierceAllOrdersStarted(
                    source = ArmorPiercerOperationSource.SCHEDULED_BACKGROUND_JOB,
                    is_background = appObserver.isBackground.value
                )
            )
        }
    }

    override fun trackAllOrdersJobSucceeded(count: Int) {
        if (settingsDataSource.areVerboseAnalyticsEnabled) {
            eventManager.track(
                TrackEvent.TrackArmorPiercerServicesOperationPierceAllOrdersSucceeded(
                    source = ArmorPiercerOperationSource.SCHEDULED_BACKGROUND_JOB,
                    is_background = appObserver.isBackground.value,
                    orders_pierced = count
                )
            )
        }
    }

    /**
     * Sent without any verbose check, and the source string is forwarded exactly as given.
     */
    override fun trackArmorPiercerEvent(source: String) {
        eventManager.track(
            TrackEvent.ArmorPiercerDidSignIn(source = source)
        )
    }

    override suspend fun trackAuthStateConnected() {
        // The timestamp must be written so that trackAuthStateDisconnected can later compute
        // minutesConnected from it; every other field of the connected event is null.
        settingsRepository.userDataStore.updateValue(
            key = UserSettingsKey.AmazonAuthConnectionTime,
            value = settingsRepository.dateTimeProvider.getSystemTime()
        )
        eventManager.track(
            TrackEvent.AmazonAuthState(
                isConnected = true,
                operation = null,
                source = null,
                reason = null,
                details = null,
                minutesConnected = null
            )
        )
    }

    override suspend fun trackAuthStateDisconnected(
        operation: ArmorPiercerOperation?,
        source: ArmorPiercerOperationSource?,
        reason: ArmorPiercerFailReason?,
        errorMessage: String?
    ) {
        // This must run before the reset to 0L at the end of the method, or the elapsed minutes
        // would be computed from the cleared value.
        val minutesSinceConnected = settingsRepository.getMinutesSinceConnectedOrNull()
        eventManager.track(
            event = TrackEvent.AmazonAuthState(
                isConnected = false,
                operation = operation,
                source = source,
                reason = reason,
                details = errorMessage,
                minutesConnected = minutesSinceConnected
            )
        )
        // The value is cleared only after the event is sent, so a later disconnect without a new
        // connect does not report this same session again.
        settingsRepository.userDataStore.updateValue(
            key = UserSettingsKey.AmazonAuthConnectionTime,
            value = 0L
        )
    }

    override fun trackErrorFromWebView(operation: AmazonWebClient.Operation, errorDescription: String) {
        // Every web-view error starts as UNKNOWN with the error text as details; only the
        // tracking-details path can later turn it into NO_INTERNET_CONNECTION by reading that
        // text, and the sign-in failure skips the verbose filter entirely.
        when (operation) {
            is AmazonWebClient.Operation.SignIn -> {
                eventManager.track(
                    TrackEvent.TrackArmorPiercerServicesOperationSignInFailed(
                        reason = ArmorPiercerFailReason.UNKNOWN,
                        details = errorDescription
                    )
                )
            }
            is AmazonWebClient.Operation.PierceOrderDetails -> {
                trackPierceOrderDetailsFailed(
                    reason = ArmorPiercerFailReason.UNKNOWN,
                    source = operation.source,
                    attempt = null,
                    orderId = operation.orderId,
                    errorMessage = errorDescription
                )
            }
            is AmazonWebClient.Operation.PierceTrackingDetails -> {
                trackPierceTrackingDetailsFailed(
                    source = operation.source,
                    orderId = operation.orderId,
                    shipmentId = operation.shipmentId,
                    reason = ArmorPiercerFailReason.UNKNOWN,
                    errorMessage = errorDescription
                )
            }
        }
    }

    override fun trackPierceOrderDetailsFailed(
        reason: ArmorPiercerFailReason,
        source: ArmorPiercerOperationSource,
        attempt: Int?,
        orderId: String,
        errorMessage: String?
    ) {
        // With verbose off, every reason except NO_INTERNET_CONNECTION is sent; with verbose on,
        // all are. For example, UNEXPECTED_PAGE_TITLE is always sent, while NO_INTERNET_CONNECTION
        // is dropped unless verbose. The attempt number goes into the orderAge field.
        if (settingsDataSource.areVerboseAnalyticsEnabled || reason != ArmorPiercerFailReason.NO_INTERNET_CONNECTION) {
            eventManager.track(
                TrackEvent.TrackArmorPiercerServicesOperationPierceOrderDetailsFailed(
                    reason = reason,
                    source = source,
                    orderAge = attempt,
                    order_id = orderId,
                    details = errorMessage
                )
            )
        }
    }

    override fun trackPierceOrderDetailsFailedByLoadingYourOrdersPage(
        operation: AmazonWebClient.Operation.PierceOrderDetails,
        amazonSessionEmailAccountId: String,
        pageTitle: String,
        attempt: Int
    ) {
        // If either account id is empty they cannot be compared, so the case is treated as the
        // same account and reported as an unexpected page. Only two non-empty, different ids, such
        // as "a" and "b", count as an order from another account.
        if (operation.emailAccountId.isEmpty() ||
            amazonSessionEmailAccountId.isEmpty() ||
            operation.emailAccountId == amazonSessionEmailAccountId
        ) {
            trackPierceOrderDetailsFailed(
                reason = ArmorPiercerFailReason.UNEXPECTED_PAGE_TITLE,
                source = operation.source,
                attempt = attempt,
                orderId = operation.orderId,
                errorMessage = pageTitle
            )
        } else {
            // attempt and errorMessage are left out here, so the page title is not reported for
            // this case.
            trackPierceOrderDetailsFailed(
                reason = ArmorPiercerFailReason.ORDER_FROM_ANOTHER_ACCOUNT,
                source = operation.source,
                orderId = operation.orderId
            )
        }
    }

    override fun trackPierceOrderDetailsResult(
        source: ArmorPiercerOperationSource,
        orderId: String,
        result: DataResult<*>
    ) {
        // Success is always sent; a failure becomes NO_INTERNET_CONNECTION when
        // isNoConnectionError is set, and UNKNOWN otherwise, with debugMessage as details before
        // the verbose filter runs.
        when (result) {
            is DataResult.Success -> eventManager.track(
                TrackEvent.TrackArmorPiercerServicesOperationPierceOrderDetailsSucceeded(
                    source = source,
                    order_id = orderId
                )
            )
            is DataResult.Failure -> {
                trackPierceOrderDetailsFailed(
                    reason = when {
                        result.isNoConnectionError -> ArmorPiercerFailReason.NO_INTERNET_CONNECTION
                        else -> ArmorPiercerFailReason.UNKNOWN
                    },
                    source = source,
                    attempt = null,
                    orderId = orderId,
                    errorMessage = result.value.debugMessage
                )
            }
        }
    }

    override fun trackPierceTrackingDetailsFailed(
        source: ArmorPiercerOperationSource,
        orderId: String,
        shipmentId: String,
        reason: ArmorPiercerFailReason,
        errorMessage: String?
    ) {
        // Only UNKNOWN is looked at again: a message containing "ERR_NAME_NOT_RESOLVED" becomes
        // NO_INTERNET_CONNECTION, so it is then dropped unless verbose. A null message makes the
        // `== true` check false and keeps UNKNOWN. The order-details path has no such remapping.
        val processedReason = when (reason) {
            ArmorPiercerFailReason.UNKNOWN -> {
                if (errorMessage?.contains("ERR_NAME_NOT_RESOLVED") == true) {
                    // No internet connection
                    ArmorPiercerFailReason.NO_INTERNET_CONNECTION
                } else {
                    reason
                }
            }
            else -> reason
        }
        // This is the same filter as for order details, but it tests the remapped reason, while
        // the original errorMessage is still sent as details.
        if (settingsDataSource.areVerboseAnalyticsEnabled || processedReason != ArmorPiercerFailReason.NO_INTERNET_CONNECTION) {
            eventManager.track(
                TrackEvent.TrackArmorPiercerServicesOperationPierceTrackingDetailsFailed(
                    source = source,
                    order_id = orderId,
                    shipment_id = shipmentId,
                    reason = processedReason,
                    details = errorMessage
                )
            )
        }
    }

    override fun trackPierceTrackingDetailsResult(
        source: ArmorPiercerOperationSource,
        orderId: String,
        shipmentId: String,
        result: DataResult<*>
    ) {
        when (result) {
            is DataResult.Success -> eventManager.track(
                TrackEvent.TrackArmorPiercerServicesOperationPierceTrackingDetailsSucceeded(
                    source = source,
                    order_id = orderId,
                    shipment_id = shipmentId
                )
            )
            is DataResult.Failure -> {
                // A failure flagged as no-connection skips the string check; an UNKNOWN failure
                // can still be remapped if its debugMessage names the resolve error.
                trackPierceTrackingDetailsFailed(
                    source = source,
                    orderId = orderId,
                    shipmentId = shipmentId,
                    reason = when {
                        result.isNoConnectionError -> ArmorPiercerFailReason.NO_INTERNET_CONNECTION
                        else -> ArmorPiercerFailReason.UNKNOWN
                    },
                    errorMessage = result.value.debugMessage
                )
            }
        }
    }

    /**
     * Sent without the verbose check, because setup failures of the sign-in page are always
     * wanted.
     */
    override fun trackPrepareSignInPageFailed(details: String) {
        eventManager.track(
            TrackEvent.TrackArmorPiercerServicesOperationPrepareSignInPageFailed(
                details = details
            )
        )
    }

    /**
     * emailAccountId is accepted but not included in the event, which carries no fields.
     */
    override fun trackSignInSucceeded(emailAccountId: String) {
        eventManager.track(
            TrackEvent.TrackArmorPiercerServicesOperationSignInSucceeded
        )
    }

    override fun trackUnknownPage(operation: AmazonWebClient.Operation, pageTitle: String?) {
        // Tracking is done only once for each operation
        if (!unknownPageEvents.containsKey(operation.uniqueKey)) {
            // Deduplication is by uniqueKey, so two order-details operations for order "123" from
            // the same source share one key and only the first is reported; the same order from
            // another source is reported again.
            when (operation) {
                is AmazonWebClient.Operation.SignIn -> {
                    eventManager.track(
                        TrackEvent.TrackArmorPiercerServicesOperationSignInFailed(
                            reason = ArmorPiercerFailReason.UNEXPECTED_PAGE_TITLE,
                            details = pageTitle
                        )
                    )
                }
                is AmazonWebClient.Operation.PierceOrderDetails -> {
                    trackPierceOrderDetailsFailed(
                        reason = ArmorPiercerFailReason.UNEXPECTED_PAGE_TITLE,
                        source = operation.source,
                        attempt = null,
                        orderId = operation.orderId,
                        errorMessage = pageTitle
                    )
                }
                is AmazonWebClient.Operation.PierceTrackingDetails -> {
                    trackPierceTrackingDetailsFailed(
                        source = operation.source,
                        orderId = operation.orderId,
                        shipmentId = operation.shipmentId,
                        reason = ArmorPiercerFailReason.UNEXPECTED_PAGE_TITLE,
                        errorMessage = pageTitle
                    )
                }
            }
            // The key is marked after routing; UNEXPECTED_PAGE_TITLE passes both failure filters,
            // so the first occurrence is always actually sent.
            unknownPageEvents[operation.uniqueKey] = true
        }
    }

    companion object {

        /**
         * Builds the deduplication key from the fields that identify an operation, with source
         * turned into text by string interpolation; for example, order "A1" with shipment "S9"
         * gives "A1#S9#" followed by the source.
         */
        private val AmazonWebClient.Operation.uniqueKey: String
            get() {
                // This `when` is used as a value with no else branch, so a new Operation subtype
                // will not compile here until it is given its own key.
                return when (this) {
                    is AmazonWebClient.Operation.SignIn -> "SignIn#$source"
                    is AmazonWebClient.Operation.PierceOrderDetails -> "$orderId#$source"
                    is AmazonWebClient.Operation.PierceTrackingDetails -> "$orderId#$shipmentId#$source"
                }
            }
    }
}
