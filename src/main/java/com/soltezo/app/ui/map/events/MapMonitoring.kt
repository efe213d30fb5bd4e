/*
 * Map event-tracking contract that adds nothing to EventTracker.
 */
package com.soltezo.app.ui.map.events

import commons.EventTracker

interface MapMonitoring : EventTracker {
}
