/*
 * Serves as a no-argument click handler for a swipeable order cell. It starts animating the drag
 * state back to initialDragAnchor in the given scope, then invokes the model's delete callback.
 */
package com.soltezo.app.ui.map.ordertracker.ui

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.animateTo
import com.soltezo.app.ui.compose.common.DragAnchors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class DeleteOrderAction (
    private val state: AnchoredDraggableState<DragAnchors>,
    private val model: TrackerCellModel.OrderTrackerModel,
    private val scope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        // Swipe the cell back to its resting anchor before notifying the callback.
        scope.launch {
            state.animateTo(initialDragAnchor)
        }
        // Because launch does not suspend invoke, this callback runs without waiting for the
        // animation to end.
        model.callbacks.handleDeleteOrderCallback.invoke()
    }
}
