/*
 * Orders web tracking shipments by their status alone through compareValues, so shipments with
 * equal status compare as equal.
 */
package com.soltezo.app.ui.onboarding

import com.soltezo.app.database.model.WebTrackingShipment

import kotlin.comparisons.compareValues

internal class WebTrackingShipmentComparator : Comparator<WebTrackingShipment> {
    override fun compare(
        o1: WebTrackingShipment,
        o2: WebTrackingShipment,
    ): Int {
        return compareValues(o1.status, o2.status)
    }
}
