package com.soltezo.app.tracker.repositories.utils

/**
 * Both flags start false, so mocked data sources stay off unless set.
 */
class TrackerDevOptions {
        var enableCarbonProjectMockedDataSources = false
        var enableTrackingMockedDataSources = false
}
