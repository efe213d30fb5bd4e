/*
 * Declares how a MapContentProvider is built from a camera mode flow, a content fetcher and a UI
 * action callback.
 */
package com.soltezo.app.ui.map.domain.mapContent

import kotlinx.coroutines.flow.StateFlow
import com.soltezo.app.ui.mapv2.domain.MapContentFetcher
import com.soltezo.app.ui.mapv2.ui.MapboxContent

interface MapContentProviderFactory {
    fun create(
        cameraViewMode: StateFlow<MapboxContent.CameraViewMode>,
        contentFetcher: MapContentFetcher,
        onUIActionPerformed: (MapUIAction) -> Unit,
    ): MapContentProvider
}
