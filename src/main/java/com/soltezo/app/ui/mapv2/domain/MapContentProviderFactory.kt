/*
 * Declares a factory that builds a MapContentProvider from a mutable camera view mode, a content
 * fetcher and a UI action callback.
 */
package com.soltezo.app.ui.mapv2.domain

import com.soltezo.app.ui.mapv2.ui.MapUIAction
import com.soltezo.app.ui.mapv2.ui.MapboxContent
import kotlinx.coroutines.flow.MutableStateFlow

interface MapContentProviderFactory {
    fun create(
        cameraViewMode: MutableStateFlow<MapboxContent.CameraViewMode>,
        contentFetcher: MapContentFetcher,
        onUIActionPerformed: (MapUIAction) -> Unit
    ): MapContentProvider

}
