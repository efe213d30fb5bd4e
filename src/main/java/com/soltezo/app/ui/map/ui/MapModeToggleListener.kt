/*
 * Switches the map camera mode whenever the mode toggle changes and reports the tap. Checked
 * selects FOCUS and tracks an overview-button tap. Unchecked selects POINTS_OF_INTEREST and tracks
 * a 3D-button tap.
 */
package com.soltezo.app.ui.map.ui

import android.widget.CompoundButton
import com.soltezo.app.analytics.events.ScreenType
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.ui.mapv2.ui.MapboxContent
import com.soltezo.app.ui.map.events.MapMonitoring
import com.soltezo.app.ui.map.events.MapMonitoringImpl
import commons.trackEvent
import kotlinx.coroutines.flow.update

class MapModeToggleListener(val fragment: MapFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val viewModel = fragment.viewModel
        val _monitoring: MapMonitoring = viewModel.monitoring
        val cameraViewMode = viewModel._cameraViewMode
        if (isChecked) {
            // The update lambda ignores the previous mode, so repeated callbacks with the same
            // checked state just set the same value again.
            cameraViewMode.update { MapboxContent.CameraViewMode.FOCUS }
            (_monitoring as MapMonitoringImpl).trackEvent(
                TrackEvent.TrackMapModeOverviewButtonTapped(ScreenViewed.MAP, ScreenType.SCREEN)
            )
        } else {
            cameraViewMode.update { MapboxContent.CameraViewMode.POINTS_OF_INTEREST }
            (_monitoring as MapMonitoringImpl).trackEvent(
                TrackEvent.TrackMapMode3DButtonTapped(ScreenViewed.MAP, ScreenType.SCREEN)
            )
        }
    }
}
