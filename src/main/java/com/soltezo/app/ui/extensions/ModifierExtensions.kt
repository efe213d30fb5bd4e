/*
 * Modifier extension that makes an element clickable with a ripple not clipped to its bounds.
 */
package com.soltezo.app.ui.extensions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ripple
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

fun Modifier.clickableUnBounded(
    enabled: Boolean = true, onClick: () -> Unit
): Modifier =
    composed {
        this.clickable(
            interactionSource = remember {
                MutableInteractionSource()
            },
            indication = ripple(bounded = false),
            enabled = enabled,
            onClickLabel = null,
            role = null,
            onClick = onClick
        )
    }
