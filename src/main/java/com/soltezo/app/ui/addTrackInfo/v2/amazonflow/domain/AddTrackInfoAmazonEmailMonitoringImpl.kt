/*
 * Implements the monitoring interface by injecting the EventManager it overrides; it adds no other
 * members.
 */
package com.soltezo.app.ui.addTrackInfo.v2.amazonflow.domain

import com.soltezo.app.api.tracker.EventManager
import javax.inject.Inject

class AddTrackInfoAmazonEmailMonitoringImpl @Inject constructor(
    override val eventManager: EventManager
) : AddTrackInfoAmazonEmailMonitoring
