/*
 * Implements the monitoring interface by exposing the injected EventManager as the eventManager
 * its supertype declares.
 */
package com.soltezo.app.ui.addTrackInfo.v2.domain

import javax.inject.Inject
import com.soltezo.app.api.tracker.EventManager

class AddTrackInfoV2MonitoringImpl @Inject constructor(override val eventManager: EventManager) :
    AddTrackInfoV2Monitoring {

}
