/*
 * Builds a swipe-to-reveal row in which dragging the content left uncovers an action row that
 * slides in from the right edge. The content and the action row both take their horizontal offsets
 * from one shared anchored-drag state. The action row's measured width sets the End anchor, so how
 * far the content can be dragged matches the width the actions take up. The caller creates and
 * owns the drag state, and its anchors are filled in here once the action row has been measured.
 */
@file:OptIn(ExperimentalFoundationApi::class)

package com.soltezo.app.ui.compose.common

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

@Composable
fun DraggableItem(
    dragState: AnchoredDraggableState<DragAnchors>,
    content: @Composable BoxScope.() -> Unit,
    endAction: @Composable RowScope.() -> Unit,
    itemCount: Int
) {
    // The screen width in pixels is used only as the base for the action row's slide-in offset.
    // The End anchor comes from the row's measured width instead.
    val screenWidthPx = with(LocalDensity.current) {
        LocalConfiguration.current.screenWidthDp.dp.toPx()
    }
    // With more than one action the row takes half the width, otherwise a quarter. On a 1080 px
    // screen that is 540 px or 270 px.
    val actionMenuWidthPercent = if(itemCount > 1) 0.5f else 0.25f

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        contentAlignment = Alignment.TopStart
    ) {
        Box(
            modifier = Modifier.matchParentSize(),
            contentAlignment = Alignment.TopStart
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(actionMenuWidthPercent)
                    .fillMaxHeight()
                    .align(Alignment.CenterEnd)
                    .offset {
                        // The action row slides in from the right edge as the content is dragged
                        val maxOffset = screenWidthPx * actionMenuWidthPercent
                        // With 1080 px and 0.25, maxOffset is 270. At drag offset 0 the row is
                        // pushed 270 px right, out of view. At offset 270 (End) it sits flush at
                        // the right edge. requireOffset throws until the state has anchors.
                        IntOffset(
                            x = (maxOffset - dragState.requireOffset()).roundToInt(),
                            y = 0
                        )
                    }
                    .onSizeChanged { layoutSize ->
                        val dragEndPoint = layoutSize.width.toFloat()
                        val newAnchors = DraggableAnchors {
                            DragAnchors.Center at 0f
                            // Dividing and then multiplying by the same percent cancels out, so
                            // End is the row's measured width in pixels, up to float rounding.
                            DragAnchors.End at (dragEndPoint / actionMenuWidthPercent) * actionMenuWidthPercent
                        }
                        // Before anchors exist the offset is NaN, so the current target is kept.
                        // Otherwise the nearest new anchor is chosen, so a resize keeps the row on
                        // the side it was closer to.
                        val newTarget =
                            if (dragState.offset.isNaN()) {
                                dragState.targetValue
                            } else {
                                newAnchors.closestAnchor(dragState.offset) ?: dragState.targetValue
                            }

                        // Anchors are replaced only when they differ, so a re-measure that gives
                        // the same size leaves the state untouched.
                        if(dragState.anchors != newAnchors) {
                            dragState.updateAnchors(newAnchors, newTarget)
                        }
                    },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                endAction()
            }
        }

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .align(Alignment.CenterStart)
                .offset { IntOffset(x = -(dragState.requireOffset().roundToInt()), y = 0) }
                .anchoredDraggable(
                    state = dragState,
                    orientation = Orientation.Horizontal,
                    reverseDirection = true
                ),
            contentAlignment = Alignment.TopStart
        ) {
            content()
        }
    }
}

/** Rest positions of a draggable row: closed, or slid open to show its end actions. */
enum class DragAnchors { Center, End }
