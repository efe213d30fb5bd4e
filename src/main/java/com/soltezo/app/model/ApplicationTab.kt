/*
 * Ties each main tab to its navigation graph resource id and the event attribute that names its
 * session time.
 */
package com.soltezo.app.model

import com.soltezo.app.R

enum class ApplicationTab(
    val graphId: Int,
    val eventAttribute: String
) {
    MAP(R.id.mapNavGraph, "map_session_time"),
    DISCOVER(R.id.discoverNavGraph, "discover_session_time"),
    ORDER_HISTORY(R.id.orderHistoryNavGraph, "order_history_session_time"),
    PROFILE(R.id.profileNavGraph, "profile_session_time");

    companion object
}
