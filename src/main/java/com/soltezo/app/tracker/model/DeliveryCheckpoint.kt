/*
 * One tracking stop with optional place, time, coordinates and text, kept as a DeliveryHistory
 * entry.
 */
package com.soltezo.app.tracker.model

import java.util.Date

data class DeliveryCheckpoint(
    val location: String?,
    val date: Date?,
    val lat: Double?,
    val lon: Double?,
    val message: String?,
    val title: String?,
    val isDestination: Boolean
) : DeliveryHistory()
