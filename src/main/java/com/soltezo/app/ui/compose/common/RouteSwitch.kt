package com.soltezo.app.ui.compose.common

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.soltezo.app.R

/**
 * Route Switch Component
 *
 * This composable renders a switch that can be in the on or off state.
 * @param checked Whether the switch will be toggled on or off.
 * @param onCheckedChange Function that will be called on the setter to update the switches value - null indicates read only
 */
@Composable
fun RouteSwitch(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?
) {

    // One source shared by clicks; it lives as long as this switch stays in the composition.
    val interactionSource = remember { MutableInteractionSource() }
    // Local copy of checked, so the thumb moves on tap without waiting for the caller. It resets
    // whenever the caller passes a different checked.
    val isChecked = remember(checked) { mutableStateOf(checked) }
    // Horizontal bias: -1 puts the thumb at the left edge, 1 at the right.
    val targetPosition = if (isChecked.value) 1f else -1f
    val alignment = animateFloatAsState(targetValue = targetPosition)
    val parentAlignment = remember(alignment.value) { derivedStateOf { BiasAlignment(alignment.value, 0f) }}
    val backgroundColor = if (isChecked.value) colorResource(R.color.primary_accent) else colorResource(R.color.background_tertiary)

    // MARK: Ui Condition
    val clickableModifier = onCheckedChange?.let {
        // Clicks count only once the animated bias has settled at exactly 1 or -1.
        val clickEvent = remember(parentAlignment, isChecked, onCheckedChange) {
            {
                // Clicks are ignored while the thumb is still moving
                if (parentAlignment.value.horizontalBias == 1f || parentAlignment.value.horizontalBias == -1f) {
                    // Flip local state first, then report the new value to the caller.
                    isChecked.value = !isChecked.value
                    onCheckedChange(isChecked.value)
                }
            }
        }
        // Indication null means no ripple on the track.
        Modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = clickEvent
        )
    } ?: Modifier

    // MARK: UI
    Box(
        modifier = Modifier
            .width(52.dp)
            .height(28.dp)
            .background(backgroundColor, RoundedCornerShape(24.dp))
            .then(clickableModifier),
        contentAlignment = parentAlignment.value
    ) {
        // The thumb is 24dp plus 2dp padding, 28dp in all, which fills the track height. On the
        // 52dp track it travels 24dp.
        Box(
            modifier = Modifier
                .padding(2.dp)
                .background(colorResource(R.color.white), CircleShape)
                .width(24.dp)
                .height(24.dp)
        )
    }
}
