/*
 * Writes debug log lines for the outcome of carrier tracking lookups. Both track methods build one
 * line from their arguments and emit it through Timber only when shouldLogEvents allows it. That
 * check reads the verbose analytics flag from ArmorPiercerSettingsDataSource on every call, so a
 * change to the setting applies from the next call.
 */
package com.soltezo.app.work

import com.soltezo.app.analytics.events.ArmorPiercerOperationSource
import com.soltezo.app.analytics.events.MobileScrapingCarrier
import com.soltezo.app.analytics.events.MobileScrapingState
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.core.repositories.armorpiercer.ArmorPiercerSettingsDataSource
import javax.inject.Inject
import timber.log.Timber

/**
 * Reports carrier scraping results; they are logged only while verbose analytics are on.
 */
class MobileScrapingMonitoring @Inject constructor(
    val eventManager: EventManager,
    private val settingsDataSource: ArmorPiercerSettingsDataSource,
) {
    /**
     * The carrier argument does not affect the result; every carrier follows the same settings
     * flag.
     */
    fun shouldLogEvents(carrier: MobileScrapingCarrier): Boolean = settingsDataSource.areVerboseAnalyticsEnabled

    fun trackPierceTrackingDetailsFailed(
        source: ArmorPiercerOperationSource,
        carrier: MobileScrapingCarrier,
        orderId: String,
        shipmentId: String,
        carrierStatus: String,
        error: String,
        carrierResponse: String,
        trackingNumber: String,
    ) {
        if (shouldLogEvents(carrier)) {
            // The failure line puts the carrier's raw response text in parentheses after the
            // error.
            Timber.d("Mobile Scraping: $carrier $source failed order=$orderId shipment=$shipmentId status=$carrierStatus tracking=$trackingNumber: $error ($carrierResponse)")
        }
    }

    fun trackPierceTrackingDetailsSucceeded(
        source: ArmorPiercerOperationSource,
        carrier: MobileScrapingCarrier,
        orderId: String,
        shipmentId: String,
        appCarrierStatus: String,
        serverCarrierStatus: String,
        state: MobileScrapingState,
        trackingNumber: String,
        elapsedTime: Int,
    ) {
        if (shouldLogEvents(carrier)) {
            // App and server statuses are joined by a slash, and elapsedTime gets an s suffix,
            // e.g. 12 is logged as 12s.
            Timber.d("Mobile Scraping: $carrier $source $state order=$orderId shipment=$shipmentId $appCarrierStatus/$serverCarrierStatus tracking=$trackingNumber in ${elapsedTime}s")
        }
    }
}
