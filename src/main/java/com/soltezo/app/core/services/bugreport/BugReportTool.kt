package com.soltezo.app.core.services.bugreport

import android.content.Intent
import android.view.View
import com.soltezo.app.api.tracker.TrackingProvider

/**
 * In-app bug reporting: events and errors go into its report; sensitive views are hidden from its screenshots.
 */
interface BugReportTool : TrackingProvider {
    fun start()

    fun isEnabled(): Boolean

    fun createIntent(): Intent

    fun addSensitiveViews(vararg views: View)

    fun removeSensitiveViews(vararg views: View)
}
