/*
 * Reacts to the map's camera-mode switch: each check change writes a new camera view mode into the
 * view model's state flow and records a matching analytics event through the view model's
 * monitoring.
 */
package com.soltezo.app.ui.mapv2

import android.widget.CompoundButton
import com.soltezo.app.analytics.events.ScreenType
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.ui.mapv2.events.MapV2MonitoringImpl
import com.soltezo.app.ui.mapv2.ui.MapboxContent
import commons.trackEvent
import kotlinx.coroutines.flow.update

class CameraModeSwitchListener(private val fragment: MapV2Fragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val viewModel = fragment.mapV2ViewModel
        // The casts below throw ClassCastException unless monitoring is a MapV2MonitoringImpl.
        val monitoring = viewModel.monitoring
        val cameraViewMode = viewModel._cameraViewMode
        // Checked selects FOCUS and unchecked selects POINTS_OF_INTEREST, so the switch state
        // alone decides the mode.
        if (isChecked) {
            cameraViewMode.update { MapboxContent.CameraViewMode.FOCUS }
            (monitoring as MapV2MonitoringImpl).trackEvent(
                TrackEvent.TrackMapModeOverviewButtonTapped(ScreenViewed.MAP, ScreenType.SCREEN),
            )
        } else {
            cameraViewMode.update { MapboxContent.CameraViewMode.POINTS_OF_INTEREST }
            (monitoring as MapV2MonitoringImpl).trackEvent(
                TrackEvent.TrackMapMode3DButtonTapped(ScreenViewed.MAP, ScreenType.SCREEN),
            )
        }
    }
}
