/*
 * Declares an event-tracking type for this feature that adds no members of its own.
 */
package com.soltezo.app.ui.addTrackInfo.v2.domain

import commons.EventTracker

interface AddTrackInfoV2Monitoring: EventTracker {
}
