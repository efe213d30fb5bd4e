package com.soltezo.app.ui.mapv2.ordertracker.ui

import com.soltezo.app.analytics.events.EngageParentView
import com.soltezo.app.ui.discover.engage.EngageMonitoring

class EngageCarouselViewedCallback(
    private val receiver: EngageMonitoring
): Function7<EngageParentView, String, Int, String, String, List<*>?, List<*>, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: EngageParentView,
        p2: String,
        p3: Int,
        p4: String,
        p5: String,
        p6: List<*>?,
        p7: List<*>
    ) {
        // These casts are unchecked, so list elements are not verified at runtime. A null p6
        // passes through unchanged.
        receiver.trackEngageProductCarouselViewed(
            p1, p2, p3, p4, p5, p6.orEmpty() as List<String>, p7 as List<String>
        )
    }
}
