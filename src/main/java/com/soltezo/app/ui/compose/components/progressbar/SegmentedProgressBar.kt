package com.soltezo.app.ui.compose.components.progressbar

import android.os.Build
import android.view.HapticFeedbackConstants
import androidx.compose.animation.VectorConverter
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.soltezo.app.R
import com.soltezo.app.ui.compose.components.innerShadow
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * A composable function that renders a segmented progress bar.
 *
 * This composable animates the transition from an initial progress state to a target progress
 * state. The animation has a staggered effect, where each newly filled segment briefly takes the
 * "delivered" green color and then settles on the primary accent color, one after another. If the
 * progress reaches 100%, the segments then turn "delivered" green. The gaps and corners between
 * the segments can also be animated away.
 *
 * @param modifier The modifier to be applied to the progress bar row.
 * @param totalCells The total number of segments in the progress bar.
 * @param initialCellsFilled The number of cells that are initially filled.
 * @param targetCellsFilled The target number of cells to be filled.
 * @param key A key that resets the animation state when it changes.
 * @param shouldAnimate A boolean to control whether the progress update should be animated.
 *   Defaults to `true`.
 * @param onAnimateComplete A callback that is executed once a cell's animations have been started.
 *   Defaults to an empty lambda.
 */
@Composable
fun SegmentedProgressBar(
    modifier: Modifier,
    totalCells: Int,
    initialCellsFilled: Int,
    targetCellsFilled: Int,
    key: String,
    shouldAnimate: Boolean = true,
    onAnimateComplete: () -> Unit = {}
) {
    val view = LocalView.current
    val animationDurationMillis = 333

    // 3f and 29f must match the snap values below and the cell's default corners.
    val horizontalSpacing = remember { Animatable(3f) }
    val cornerRadius = remember { Animatable(29f) }

    // These are read outside the loop because the launched effects can't call composables.
    val deliveredGreenColor = colorResource(id = R.color.delivered_green)
    val primaryAccentColor = colorResource(id = R.color.primary_accent)

    // Handle animations triggered by changes in targetCellsFilled
    LaunchedEffect(key, targetCellsFilled) {
        when {
            // --- animate Spacing and Corners ---
            targetCellsFilled == totalCells && shouldAnimate -> {
                // Two launches let spacing and corners shrink at the same time. Their delay holds
                // the merge until the staggered fill is done.
                launch {
                    horizontalSpacing.animateTo(
                        targetValue = 0f,
                        animationSpec = tween(
                            durationMillis = animationDurationMillis,
                            delayMillis = totalCells * animationDurationMillis
                        )
                    )
                }
                launch {
                    cornerRadius.animateTo(
                        targetValue = 0f,
                        animationSpec = tween(
                            durationMillis = animationDurationMillis,
                            delayMillis = totalCells * animationDurationMillis
                        )
                    )
                }
            }

            // --- snap Spacing and Corners instantly ---
            targetCellsFilled == totalCells -> {
                launch {
                    horizontalSpacing.snapTo(0f)
                    cornerRadius.snapTo(0f)
                }
            }

            // --- Default ---
            else -> {
                // Restores the default gaps and corners when a new key or target leaves the bar
                // below full, for example after a full state.
                horizontalSpacing.snapTo(3f)
                cornerRadius.snapTo(29f)
            }
        }
    }

    // Reading the spacing value here recomposes the row on every animation frame.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(horizontalSpacing.value.dp),
        verticalAlignment = Alignment.Top
    ) {
        repeat(totalCells) { index ->
            val initialColor =
                if (index < initialCellsFilled && index < targetCellsFilled) {
                    colorResource(id = R.color.primary_accent)
                } else {
                    colorResource(id = R.color.entry_field)
                }

            val targetColor =
                if (targetCellsFilled == totalCells) {
                    colorResource(id = R.color.delivered_green)
                } else if (index < targetCellsFilled) {
                    colorResource(id = R.color.primary_accent)
                } else {
                    colorResource(id = R.color.entry_field)
                }

            // This is remembered once per position, so initialColor only seeds the first
            // composition. Later changes come only from the effect.
            val color = remember { Animatable(initialColor, Color.VectorConverter(initialColor.colorSpace)) }
            val scaleY = remember { Animatable(1f) }
            val scaleX = remember { Animatable(1f) }
            // This effect is responsible for animating the progress bar
            LaunchedEffect(key, index, targetCellsFilled) {
                if (shouldAnimate) {
                    // Only cells in [initial, target) animate. Cells filled before, and cells past
                    // the target, take the snap path below.
                    if (initialCellsFilled <= index && index < targetCellsFilled) {
                        // animate this cell
                        launch {
                            // The start delay staggers the cells. Cell 2 flashes green at 666 ms
                            // and then settles on the accent color 333 ms later.
                            color.animateTo(
                                targetValue = deliveredGreenColor,
                                animationSpec = tween(
                                    durationMillis = animationDurationMillis,
                                    delayMillis = index * animationDurationMillis
                                )
                            )
                            color.animateTo(
                                targetValue = primaryAccentColor,
                                animationSpec = tween(
                                    durationMillis = animationDurationMillis,
                                    delayMillis = 0
                                )
                            )
                        }
                        // Runs in parallel with the color launch on the same timing, so the pulse
                        // and the flash move together.
                        launch {
                            scaleY.animateTo(
                                targetValue = 1.2f,
                                animationSpec = tween(
                                    durationMillis = animationDurationMillis,
                                    delayMillis = index * animationDurationMillis
                                )
                            )
                            scaleY.animateTo(
                                targetValue = 1f,
                                animationSpec = tween(
                                    durationMillis = animationDurationMillis,
                                    delayMillis = 0
                                )
                            )
                        }
                        launch {
                            scaleX.animateTo(
                                targetValue = 1.04f,
                                animationSpec = tween(
                                    durationMillis = animationDurationMillis,
                                    delayMillis = index * animationDurationMillis
                                )
                            )
                            scaleX.animateTo(
                                targetValue = 1f,
                                animationSpec = tween(
                                    durationMillis = animationDurationMillis,
                                    delayMillis = 0
                                )
                            )
                        }
                        launch {
                            // Waits until the last cell's green step ends, matching the spacing
                            // and corner delay so the whole bar turns green as the gaps close.
                            // With 5 cells that is 5 × 333 = 1665 ms.
                            delay((totalCells * animationDurationMillis).toLong())

                            if (targetCellsFilled == totalCells) {
                                color.animateTo(
                                    targetValue = targetColor,
                                    animationSpec = tween(
                                        durationMillis = animationDurationMillis,
                                        delayMillis = 0
                                    )
                                )
                            }
                        }
                        // Every newly animated cell fires this as its effect starts, so a full bar
                        // can buzz several times in one frame. CONFIRM needs API 30, hence the
                        // version check.
                        if (targetCellsFilled == totalCells) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                view.performHapticFeedback(HapticFeedbackConstants.CONFIRM)
                            }
                        }

                        // Runs as soon as this cell's animations are launched, not when they end.
                        // It runs once for every newly filled cell, so a jump from 2 to 5 cells
                        // calls it three times.
                        onAnimateComplete()
                        return@LaunchedEffect
                    } else {
                        scaleY.snapTo(1f)
                    }
                } else {
                    // Update progress bar silently without animation.
                    scaleY.snapTo(1f)
                    scaleX.snapTo(1f)
                    // When full, targetColor is green for every cell, so the bar jumps straight to
                    // its final look.
                    color.snapTo(targetColor)
                    return@LaunchedEffect
                }
                scaleX.snapTo(1f)
                if (targetCellsFilled == totalCells) {
                    // A full bar also turns cells that were already filled green, at the same
                    // moment as the animated ones.
                    color.animateTo(
                        targetValue = targetColor,
                        animationSpec = tween(
                            durationMillis = animationDurationMillis,
                            delayMillis = (totalCells * animationDurationMillis)
                        )
                    )
                } else {
                    // Cells below initialCellsFilled but at or past a lower target start from
                    // entry_field, so shrinking progress empties them at once.
                    color.snapTo(initialColor)
                }
            }

            // The outer ends keep 29f, so the bar stays rounded at both ends when the inner
            // corners drop to 0. A single cell keeps both.
            val startCorner = if (index == 0) 29f else cornerRadius.value
            val endCorner = if (index == totalCells - 1) 29f else cornerRadius.value

            SegmentedProgressBarCell(
                color = color.value,
                scaleX = scaleX.value,
                scaleY = scaleY.value,
                startCorner = startCorner,
                endCorner = endCorner
            )
        }
    }
}

@Composable
fun RowScope.SegmentedProgressBarCell(
    color: Color,
    scaleX: Float,
    scaleY: Float,
    startCorner: Float = 29f,
    endCorner: Float = 29f
) {
    // Only add a graphics layer when the cell is actually scaled
    val baseModifier =
        if (scaleX != 1f || scaleY != 1f) {
            // Without scaling, no graphics layer is added.
            Modifier.graphicsLayer(scaleX = scaleX, scaleY = scaleY)
        } else {
            Modifier
        }
    // The arguments are topStart, topEnd, bottomEnd and bottomStart, so start and end follow the
    // layout direction.
    val shape = RoundedCornerShape(startCorner.dp, endCorner.dp, endCorner.dp, startCorner.dp)
    Box(
        modifier = baseModifier
            // Light inner edge on the cell
            .innerShadow(shape, Color.White.copy(alpha = 0.3f), 4.dp, 0.dp, 0.dp, 4.dp)
            // Add shadows to the progress bar
            .shadow(
                elevation = 2.dp,
                shape = RoundedCornerShape(startCorner.dp, endCorner.dp, endCorner.dp, startCorner.dp),
                ambientColor = color,
                spotColor = color
            )
            .weight(1f, true)
            .height(6.dp)
            .background(color, RoundedCornerShape(startCorner.dp, endCorner.dp, endCorner.dp, startCorner.dp))
    )
}
