/*
 * Builds the navigation action into the web nav graph, passing the URL and title through and
 * defaulting the screen-view event to the web value.
 */
package com.soltezo.app.ui

import com.soltezo.app.WebNavGraphDirections.ToWebNavGraph
import com.soltezo.app.analytics.events.ScreenViewed

class WebFragmentDirections private constructor() {
    companion object {
        fun toWebNavGraph(
            url: String,
            title: String,
            screenViewedEvent: ScreenViewed = ScreenViewed.WEB,
        ): ToWebNavGraph {
            return ToWebNavGraph(url, title, screenViewedEvent)
        }
    }
}
