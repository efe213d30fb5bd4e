/*
 * Draws an indeterminate circular loading spinner on a Canvas and lets a ComposeView host it. One
 * infinite transition drives four values: a stepping rotation, a steady drift, and two bracket
 * angles eased half a cycle apart. The draw block combines them into a head angle and an arc
 * length that grows and then shrinks. The canvas is rotated so that the sweep-gradient brush turns
 * with the head.
 */
package com.soltezo.app.ui.compose.components.loadingindicator

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateValue
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.progressSemantics
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.soltezo.app.R
import com.soltezo.app.ui.compose.theme.RouteTheme
import kotlin.math.abs
import kotlin.math.max

val CircularIndicatorDiameter = 40.dp
val CircularEasing = CubicBezierEasing(0.4f, 0f, 0.2f, 1f)

/**
 * The brush is drawn inside a rotated canvas, so its colors stay fixed relative to the arc's head
 * rather than to the screen.
 */
@Composable
fun CDSLoadingIndicator(
        modifier: Modifier = Modifier,
        brush: Brush = brushDefault(),
        strokeWidth: Dp = ProgressIndicatorDefaults.CircularStrokeWidth
) {

        val stroke = with(LocalDensity.current) { Stroke(width = strokeWidth.toPx(), cap = StrokeCap.Square) }

        val infiniteTransition = rememberInfiniteTransition()
        // Whole steps 0..4 change every 1332 ms, which matches one bracket cycle, so each cycle
        // starts at a new base angle.
        val currentRotationAngle = infiniteTransition.animateValue(
                initialValue = 0,
                targetValue = 5,
                typeConverter = Int.VectorConverter,
                animationSpec = infiniteRepeatable(
                        animation = tween(durationMillis = (1332 * 5), easing = LinearEasing),
                )
        )

        // A linear drift of 286° per 1332 ms cycle, which keeps the arc moving while its length
        // changes.
        val animationsValue = infiniteTransition.animateFloat(
                initialValue = 0f,
                targetValue = 286f,
                animationSpec = infiniteRepeatable(animation = tween(durationMillis = 1332, easing = LinearEasing),)
        )

        // --- First end bracket keyframes ---
        val endBracket1 = infiniteTransition.animateFloat(
                initialValue = 0f,
                targetValue = 290f,
                animationSpec = infiniteRepeatable(
                        animation = keyframes {
                                // Eases from 0 to 290 by 667 ms, then holds 290 until 1332 ms. The
                                // easing applies to the segment that starts at the 0 keyframe.
                                durationMillis = 1332
                                0f at 0 using CircularEasing
                                290f at 667
                        }
                )
        )

        // --- Second end bracket keyframes ---
        val endBracket2 = infiniteTransition.animateFloat(
                initialValue = 0f,
                targetValue = 290f,
                animationSpec = infiniteRepeatable(
                        animation = keyframes {
                                // Holds 0 until 667 ms, then eases to 290 by 1332 ms, trailing
                                // endBracket1 by half a cycle.
                                durationMillis = 1332
                                0f at 667 using CircularEasing
                                290f at 1332
                        }
                )
        )

        Canvas(modifier =
                        modifier
                                .progressSemantics()
                                .size(CircularIndicatorDiameter)
        ) {

                // Each step adds 216°: steps 0,1,2,3,4 give 0, 216, 72, 288 and 144.
                val currentRotation = currentRotationAngle.value * 216f % 360f
                // The arc grows while endBracket1 leads (0..667 ms, up to 290°) and shrinks while
                // endBracket2 catches up (667..1332 ms, back to 0).
                val sweep = abs(endBracket1.value - endBracket2.value)
                // Subtracting 90° moves angle 0 from drawArc's 3 o'clock position to 12 o'clock.
                val offset = animationsValue.value + (currentRotation - 90f)

                // The tail follows endBracket2, so during the shrinking half the tail moves toward
                // the head.
                val arcStart = endBracket2.value + offset

                // --- Convert half the stroke width to an angle in degrees ---
                val strokeAngleOffset = strokeWidth / (CircularIndicatorDiameter / 2f) * 57.29578f / 2f

                // The 0.1° floor keeps a visible sliver when both brackets are equal at the cycle
                // boundary.
                val totalTailHeadDistance = max(sweep, 0.1f)

                val startAngle = strokeAngleOffset + arcStart

                // finalAngle is the head position. Rotating by it puts the head at 0° in the
                // rotated frame.
                val finalAngle = startAngle + totalTailHeadDistance

                // In the rotated frame the arc spans from -(d+20)° to -10°, just before the
                // gradient's 360° wrap point, so its leading end takes the last gradient color.
                rotate(finalAngle, pivot = center) {
                        // The top-left inset and the reduced size both use half the stroke width
                        // per side, which keeps the stroke inside the canvas bounds.
                        drawArc(
                                brush = brush,
                                startAngle = -totalTailHeadDistance - 20,
                                sweepAngle = (totalTailHeadDistance + 10.0f),

                                useCenter = false,
                                topLeft = Offset(stroke.width / 2, stroke.width / 2),
                                size =
                                        Size(
                                                size.width - stroke.width,
                                                size.width - stroke.width
                                        ),
                                alpha = 1f,
                                style = stroke
                        )
                }

        }
}

/**
 * With no stops given, the three colors sit at 0, 0.5 and 1: the first half is solid, and the
 * second half blends toward sorrento_strong.
 */
@Composable
fun brushDefault() = Brush.sweepGradient(
        listOf(
                colorResource(id = R.color.sorrento_blue),
                colorResource(id = R.color.sorrento_blue),
                colorResource(id = R.color.sorrento_strong)
        )
)

fun ComposeView.makeCircularGradientProgressIndicator(
        size: Dp = CircularIndicatorDiameter,
        brush: Brush? = null,
        strokeWidth: Dp = ProgressIndicatorDefaults.CircularStrokeWidth
) {
        // The composition is disposed when the view tree's lifecycle is destroyed, not when the
        // view is detached.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
                RouteTheme {
                        CDSLoadingIndicator(
                                modifier = Modifier.size(size),
                                brush = brush ?: brushDefault(),
                                strokeWidth = strokeWidth
                        )
                }
        }
}
