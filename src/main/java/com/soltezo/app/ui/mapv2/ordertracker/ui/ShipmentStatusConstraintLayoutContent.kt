/*
 * Lays out one shipment status row in a caller's ConstraintLayout: a 25 dp delivery animation
 * slot, a status icon over that slot, status text beside it and ETA text in the remaining width.
 * The animation and the icon use opposite visibility rules, so only one of them shows at a time.
 * The status text alpha comes from the passed Animatable, so animating that same instance fades
 * the text. Content must run inside the layout's content block, because the given scope supplies
 * the references.
 */
package com.soltezo.app.ui.mapv2.ordertracker.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import com.soltezo.app.R
import com.soltezo.app.ui.compose.components.LottieLoader

/**
 * Content block of the shipment status ConstraintLayout: delivery animation,
 * status icon, status text and ETA text. Call [Content] from the layout's content
 * block with its scope.
 */
class ShipmentStatusConstraintLayoutContent(
    private val scope: ConstraintLayoutScope,
    private val id: String,
    private val isDelivered: Boolean,
    private val showWarning: Boolean,
    private val onStatusClicked: (() -> Unit)?,
    private val statusAlphaPercent: Animatable<Float, AnimationVector1D>,
    private val status: String,
    private val eta: String,
    private val isNewUpdate: Boolean
) {
    @Composable
    fun Content() {
        with(scope) {
            // The other elements are anchored to statusAnimation and statusText, so those two
            // references position everything else in the row.
            val (statusAnimation, statusIcon, statusText, etaText) = createRefs()

            // The delivery animation is only shown for a new delivered update
            LottieLoader(
                modifier = Modifier.size(25.dp).constrainAs(statusAnimation) {
                    // The negative margins pull the 25 dp box 6 dp left and 2 dp up, past the
                    // parent's edges.
                    start.linkTo(parent.start, margin = (-6).dp)
                    top.linkTo(parent.top, margin = (-2).dp)
                    // Invisible rather than Gone keeps the 25 dp box in the layout, and the icon
                    // and status text are anchored to that box.
                    visibility =
                        if (isNewUpdate && isDelivered) Visibility.Visible else Visibility.Invisible
                },
                assetLocation = if (isSystemInDarkTheme()) "lottie-animations/delivered_package_animation_dark.json" else "lottie-animations/delivered_package_animation.json",
                alignment = Alignment.Center,
                repeatInfinitely = false,
                cacheKey = id
            )

            // The icon takes the animation's place whenever the animation is hidden
            Icon(
                painterResource(
                    if (isDelivered) R.drawable.ic_heavy_check
                    else if (showWarning) R.drawable.ic_warning_triangle
                    else R.drawable.ic_cds_package
                ),
                null,
                Modifier.constrainAs(statusIcon) {
                    // Pinned to every side of the slot with fillToConstraints, the icon is 25 by
                    // 25 dp; the padding then leaves a 21 dp glyph when delivered and 11 dp
                    // otherwise.
                    start.linkTo(statusAnimation.start)
                    end.linkTo(statusAnimation.end)
                    top.linkTo(statusAnimation.top)
                    bottom.linkTo(statusAnimation.bottom)
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                    // This is the exact inverse of the animation's condition: for a new delivered
                    // update the icon hides, and in every other case it shows.
                    visibility =
                        if (isNewUpdate && isDelivered) Visibility.Invisible else Visibility.Visible
                }
                    .padding(if (isDelivered) 2.dp else 7.dp),
                if (!isDelivered && showWarning) {
                    // Delivered outranks the warning here, as in the icon choice, so a delivered
                    // shipment with a warning stays text_primary.
                    colorResource(R.color.orange)
                } else {
                    colorResource(R.color.text_primary)
                }
            )

            // With no callback the status text gets no click handling; with one, taps run it
            // without a ripple because indication is null.
            val statusClickModifier = onStatusClicked?.let { onClick ->
                Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { onClick() }
                )
            }
            // Reading statusAlphaPercent.value here makes the text recompose on every frame of the
            // alpha animation.
            Text(
                text = status,
                modifier = (statusClickModifier ?: Modifier)
                    .padding(bottom = 2.dp)
                    .alpha(statusAlphaPercent.value)
                    .constrainAs(statusText) {
                        // The text starts 2 dp inside the animation box's end edge, and the 0.5
                        // bias centres it vertically on that box.
                        start.linkTo(statusAnimation.end, margin = (-2).dp)
                        width = Dimension.wrapContent
                        linkTo(top = statusAnimation.top, bottom = statusAnimation.bottom, bias = 0.5f)
                    },
                color = colorResource(R.color.text_primary),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.labelMedium.copy(
                    textAlign = TextAlign.End,
                    lineBreak = LineBreak.Heading
                )
            )

            Text(
                text = eta,
                modifier = Modifier.constrainAs(etaText) {
                    // The ETA text starts 6 dp after the status text and stretches to the parent's
                    // end; fillToConstraints confines it to that leftover width, with at most two
                    // lines before the ellipsis.
                    top.linkTo(statusText.top)
                    start.linkTo(statusText.end, margin = 6.dp)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                },
                color = colorResource(R.color.text_secondary),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.labelMedium.copy(
                    textAlign = TextAlign.End,
                    lineBreak = LineBreak.Heading
                )
            )
        }
    }
}
