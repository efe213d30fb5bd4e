package com.soltezo.app.ui.orderHistory

import com.soltezo.app.analytics.events.EngageParentView
import com.soltezo.app.ui.discover.engage.EngageMonitoring

class OrderHistoryEngageCarouselCallback(
    arity: Int,
    val receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : Function7<EngageParentView, String, Int, String, String, List<@JvmSuppressWildcards String>, List<@JvmSuppressWildcards String>, Unit> {
    /**
     * Passes all seven arguments unchanged and in order to trackEngageProductCarouselViewed. The
     * bound receiver here must be an EngageMonitoring, not the view model, or the cast throws.
     */
    override fun invoke(
        p0: EngageParentView,
        p1: String,
        p2: Int,
        p3: String,
        p4: String,
        p5: List<@JvmSuppressWildcards String>,
        p6: List<@JvmSuppressWildcards String>
    ) {
        (receiver as EngageMonitoring).trackEngageProductCarouselViewed(
            p0,
            p1,
            p2,
            p3,
            p4,
            p5,
            p6
        )
    }
}
