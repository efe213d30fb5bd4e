/*
 * Groups the layout sizes, optional managers and callbacks, and shared mutable state that a
 * discover page passes around as one value. Several fields are var or mutable containers, so every
 * holder of the same instance sees the others' changes. Most collaborators are nullable and
 * default to null, so callers must handle their absence.
 */
package com.soltezo.app.discover.model

import androidx.recyclerview.widget.RecyclerView
import com.soltezo.app.api.error.ErrorManager
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.database.model.PopoverRecord
import com.soltezo.app.discover.media.MediaPlayerManager
import com.soltezo.app.discover.repositories.model.DiscoverActionV2
import com.soltezo.app.discover.views.ZoomImageContainer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Defaults for the map, event flow and view pool are built anew for each construction, but copy()
 * reuses the same references, so copies share them. The event flow keeps no replay and one buffer
 * slot with DROP_OLDEST. As a result, tryEmit never fails, and events emitted with no collector
 * are lost. Two quick emits to a slow collector leave only the second. Because the var fields
 * count toward equals and hashCode, changing one changes the instance's hash.
 */
data class DiscoverPageSettings(
    val itemsHorizontalMargin: Int,
    val displayActionControls: Boolean = true,
    var lightBackground: Boolean  = true,
    val trueScreenWidth: Int? = null,
    val childWidth: Int? = null,
    val childHeight: Int? = null,
    val mediaPlayerManager: MediaPlayerManager? = null,
    val mediaCreatedActionHandler: ((MediaPlayerManager.ExoContainer) -> Unit)? = null,
    val eventManager: EventManager? = null,
    val errorManager: ErrorManager? = null,
    val openBrandStoryAsFullscreenVideo: Boolean = false,
    var zoomImageContainer: ZoomImageContainer? = null,
    var currentVolume: Float = 0f,
    val videoTimePositionMap: MutableMap<String, Pair<Long, Int>> = mutableMapOf(),
    val volumeClickedHandler: ((Float, Float, MediaPlayerManager.ExoContainer) -> Unit)? = null,
    var isLoadingLocation: Boolean = false,
    val actionHandlerV2: ((DiscoverActionV2?) -> Unit)? = null,
    val videoDataEventStream: MutableSharedFlow<DiscoverVideoDataEvent> = MutableSharedFlow(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    ),
    val followedMerchantIds: Flow<List<String>>? = null,
    val notifyIds: Flow<List<String>>? = null,
    val scope: CoroutineScope? = null,
    val isExpensive: Boolean? = null,
    val recordPopoverViewed: ((PopoverRecord) -> Unit)? = null,
    val onDropTimerFinished: (() -> Unit)? = null,
    val recyclerViewPool: RecyclerView.RecycledViewPool = RecyclerView.RecycledViewPool()
)
