/*
 * Holds two mutable flags, both false by default, in one injected singleton instance.
 */
package com.soltezo.app.tracker.repositories.utils

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TrackerDevOptions @Inject constructor() {
        var enableCarbonProjectMockedDataSources = false
        var enableTrackingMockedDataSources = false
}
