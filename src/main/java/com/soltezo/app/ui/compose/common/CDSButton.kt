/*
 * Builds a family of fixed-style Compose buttons on one shared base. Each public variant picks a
 * ButtonColors set and a label colour, dims that label colour with fromButtonState, and fixes a
 * ButtonSize before delegating to BaseCDSButton. BaseCDSButton turns the size into padding and a
 * typography style, lays out the optional leading icon, the label and an optional trailing spacer,
 * then hands everything to BaseButton. No state is shared between calls; colours and dimensions
 * come from resources during each composition, so they follow the current configuration and theme.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package com.soltezo.app.ui.compose.common

import androidx.annotation.ColorRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.soltezo.app.R

/**
 * Shared renderer for every variant here. Callers must pass colours, a separate label colour and a
 * size; the rest have defaults. Because the label is drawn with an explicit color, its colour
 * comes from textColor rather than from the content colour in colors, which is why each variant
 * dims textColor itself.
 */
@Composable
fun BaseCDSButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: ButtonColors,
    textColor: Color,
    onClick: () -> Unit,
    size: ButtonSize,
    leadingIcon: @Composable (() -> Unit)? = null,
    isLeftAligned: Boolean = false,
    border: BorderStroke? = null,
) {
    // All three sizes share the same 6dp corner radius; only padding and typography change with
    // size.
    val shape = RoundedCornerShape(6.dp)

    // The when is exhaustive over ButtonSize, so adding a size forces a new branch both here and
    // in the typography choice below.
    val contentPadding = when (size) {
        ButtonSize.MEDIUM ->
            PaddingValues(
                horizontal = dimensionResource(R.dimen.cds_medium_button_horizontal_padding),
                vertical = dimensionResource(R.dimen.cds_medium_button_vertical_padding),
            )

        ButtonSize.LARGE ->
            PaddingValues(
                horizontal = dimensionResource(R.dimen.cds_large_button_horizontal_padding),
                vertical = dimensionResource(R.dimen.cds_large_button_vertical_padding),
            )

        ButtonSize.SMALL ->
            PaddingValues(
                horizontal = dimensionResource(R.dimen.cds_small_button_horizontal_padding),
                vertical = dimensionResource(R.dimen.cds_small_button_vertical_padding),
            )
    }
    // The content lambda is passed to BaseButton with the colours, border and the padding chosen
    // above, so BaseButton decides how these are applied to the container.
    BaseButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        border = border,
        colors = colors,
        contentPadding = contentPadding,
        content = {
            leadingIcon?.invoke()
            Text(
                text = text,
                color = textColor,
                style = when (size) {
                    // Medium and large share labelLarge, so those two sizes differ only in
                    // padding.
                    ButtonSize.MEDIUM -> MaterialTheme.typography.labelLarge
                    ButtonSize.LARGE -> MaterialTheme.typography.labelLarge
                    // Only the small size drops to labelMedium.
                    ButtonSize.SMALL -> MaterialTheme.typography.labelMedium
                },
                textAlign = if (leadingIcon == null) {
                    // Centring applies only when there is no icon. A lone label then sits centred
                    // within whatever width the modifier gives it.
                    TextAlign.Center
                } else {
                    // With an icon, null leaves the alignment to the style default, so the label
                    // follows the icon instead of being centred against it.
                    null
                },
            )
            if (isLeftAligned) {
                // weight exists only inside a row or column scope, so this line depends on
                // BaseButton giving its content such a receiver. The spacer takes the leftover
                // space, which pushes icon and label to the start.
                Spacer(modifier = Modifier.weight(1f))
            }
        },
    )
}

/**
 * Primary styling at LARGE size. It and the next two variants differ only in the ButtonSize they
 * pass.
 */
@Composable
fun LargePrimaryButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    leadingIcon: @Composable (() -> Unit)? = null,
    isLeftAligned: Boolean = false,
    onClick: () -> Unit = {},
) {
    // When enabled is false, fromButtonState turns the primary text colour into the same colour at
    // alpha 0.5, matching the half-alpha disabled container from primaryButtonColors.
    BaseCDSButton(
        text = text,
        modifier = modifier,
        enabled = enabled,
        colors = primaryButtonColors(),
        textColor = colorResource(R.color.cds_primary_button_text)
            .fromButtonState(
                enabled = enabled,
            ),
        onClick = onClick,
        size = ButtonSize.LARGE,
        leadingIcon = leadingIcon,
        isLeftAligned = isLeftAligned,
    )
}

/**
 * Primary styling at MEDIUM padding with labelLarge text.
 */
@Composable
fun MediumPrimaryButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    leadingIcon: @Composable (() -> Unit)? = null,
    isLeftAligned: Boolean = false,
    onClick: () -> Unit = {},
) {
    BaseCDSButton(
        text = text,
        modifier = modifier,
        enabled = enabled,
        colors = primaryButtonColors(),
        textColor = colorResource(R.color.cds_primary_button_text)
            .fromButtonState(
                enabled = enabled,
            ),
        onClick = onClick,
        size = ButtonSize.MEDIUM,
        leadingIcon = leadingIcon,
        isLeftAligned = isLeftAligned,
    )
}

/**
 * Primary styling at SMALL padding with labelMedium text.
 */
@Composable
fun SmallPrimaryButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    leadingIcon: @Composable (() -> Unit)? = null,
    isLeftAligned: Boolean = false,
    onClick: () -> Unit = {},
) {
    BaseCDSButton(
        text = text,
        modifier = modifier,
        enabled = enabled,
        colors = primaryButtonColors(),
        textColor = colorResource(R.color.cds_primary_button_text)
            .fromButtonState(
                enabled = enabled,
            ),
        onClick = onClick,
        size = ButtonSize.SMALL,
        leadingIcon = leadingIcon,
        isLeftAligned = isLeftAligned,
    )
}

/**
 * Secondary styling from secondaryButtonColors, with the label drawn in the secondary text colour.
 */
@Composable
fun LargeSecondaryButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    leadingIcon: @Composable (() -> Unit)? = null,
    isLeftAligned: Boolean = false,
    onClick: () -> Unit = {},
) {
    // The label colour is read separately from the colours object, so it has to be kept in step
    // with secondaryButtonColors if either changes.
    BaseCDSButton(
        text = text,
        modifier = modifier,
        enabled = enabled,
        colors = secondaryButtonColors(),
        textColor = colorResource(R.color.cds_secondary_button_text)
            .fromButtonState(
                enabled = enabled,
            ),
        onClick = onClick,
        size = ButtonSize.LARGE,
        leadingIcon = leadingIcon,
        isLeftAligned = isLeftAligned,
    )
}

/**
 * Same as LargeSecondaryButton, but at MEDIUM size.
 */
@Composable
fun MediumSecondaryButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    leadingIcon: @Composable (() -> Unit)? = null,
    isLeftAligned: Boolean = false,
    onClick: () -> Unit = {},
) {
    BaseCDSButton(
        text = text,
        modifier = modifier,
        enabled = enabled,
        colors = secondaryButtonColors(),
        textColor = colorResource(R.color.cds_secondary_button_text)
            .fromButtonState(
                enabled = enabled,
            ),
        onClick = onClick,
        size = ButtonSize.MEDIUM,
        leadingIcon = leadingIcon,
        isLeftAligned = isLeftAligned,
    )
}

/**
 * Same as LargeSecondaryButton, but at SMALL size.
 */
@Composable
fun SmallSecondaryButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    leadingIcon: @Composable (() -> Unit)? = null,
    isLeftAligned: Boolean = false,
    onClick: () -> Unit = {},
) {
    BaseCDSButton(
        text = text,
        modifier = modifier,
        enabled = enabled,
        colors = secondaryButtonColors(),
        textColor = colorResource(R.color.cds_secondary_button_text)
            .fromButtonState(
                enabled = enabled,
            ),
        onClick = onClick,
        size = ButtonSize.SMALL,
        leadingIcon = leadingIcon,
        isLeftAligned = isLeftAligned,
    )
}

/**
 * Quaternary styling. It is offered only in large and medium sizes.
 */
@Composable
fun LargeQuaternaryButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    leadingIcon: @Composable (() -> Unit)? = null,
    isLeftAligned: Boolean = false,
    onClick: () -> Unit = {},
) {
    BaseCDSButton(
        text = text,
        modifier = modifier,
        enabled = enabled,
        colors = quaternaryButtonColors(),
        textColor = colorResource(R.color.cds_quaternary_button_text)
            .fromButtonState(
                enabled = enabled,
            ),
        onClick = onClick,
        size = ButtonSize.LARGE,
        leadingIcon = leadingIcon,
        isLeftAligned = isLeftAligned,
    )
}

/**
 * Same as LargeQuaternaryButton, but at MEDIUM size.
 */
@Composable
fun MediumQuaternaryButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    leadingIcon: @Composable (() -> Unit)? = null,
    isLeftAligned: Boolean = false,
    onClick: () -> Unit = {},
) {
    BaseCDSButton(
        text = text,
        modifier = modifier,
        enabled = enabled,
        colors = quaternaryButtonColors(),
        textColor = colorResource(R.color.cds_quaternary_button_text)
            .fromButtonState(
                enabled = enabled,
            ),
        onClick = onClick,
        size = ButtonSize.MEDIUM,
        leadingIcon = leadingIcon,
        isLeftAligned = isLeftAligned,
    )
}

/**
 * Black styling, available only at LARGE size.
 */
@Composable
fun LargeBlackButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    leadingIcon: @Composable (() -> Unit)? = null,
    isLeftAligned: Boolean = false,
    onClick: () -> Unit = {},
) {
    // Colours are built inline rather than through a helper. The disabled container is
    // button_black at alpha 0.5, and the label uses the black-button text colour.
    BaseCDSButton(
        text = text,
        modifier = modifier,
        enabled = enabled,
        colors = mainButtonColors(
            containerColor = colorResource(id = R.color.button_black),
            contentColor = colorResource(id = R.color.cds_black_button_text),
            disabledContainerColor = colorResource(id = R.color.button_black).copy(alpha = 0.5f),
        ),
        textColor = colorResource(R.color.cds_black_button_text)
            .fromButtonState(
                enabled = enabled,
            ),
        onClick = onClick,
        size = ButtonSize.LARGE,
        leadingIcon = leadingIcon,
        isLeftAligned = isLeftAligned,
    )
}

/**
 * Carbon styling, available only at SMALL size.
 */
@Composable
fun SmallCarbonButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    leadingIcon: @Composable (() -> Unit)? = null,
    isLeftAligned: Boolean = false,
    onClick: () -> Unit = {},
) {
    // The enabled container is carbon with black content, but the disabled container is
    // button_primary at half alpha and the label uses cds_primary_button_text. A disabled carbon
    // button therefore shows primary colours.
    BaseCDSButton(
        text = text,
        modifier = modifier,
        enabled = enabled,
        colors = mainButtonColors(
            containerColor = colorResource(id = R.color.carbon),
            contentColor = colorResource(id = R.color.black),
            disabledContainerColor = colorResource(id = R.color.button_primary).copy(alpha = 0.5f),
        ),
        textColor = colorResource(R.color.cds_primary_button_text)
            .fromButtonState(
                enabled = enabled,
            ),
        onClick = onClick,
        size = ButtonSize.SMALL,
        leadingIcon = leadingIcon,
        isLeftAligned = isLeftAligned,
    )
}

/**
 * Only the large and small tertiary variants accept a border, which is passed straight through to
 * BaseCDSButton.
 */
@Composable
fun LargeTertiaryButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    leadingIcon: @Composable (() -> Unit)? = null,
    isLeftAligned: Boolean = false,
    onClick: () -> Unit = {},
    border: BorderStroke? = null,
) {
    // With border left null, BaseCDSButton receives null, the same as its own default.
    BaseCDSButton(
        text = text,
        modifier = modifier,
        enabled = enabled,
        colors = tertiaryButtonColors(),
        textColor = colorResource(R.color.cds_tertiary_button_text)
            .fromButtonState(
                enabled = enabled,
            ),
        onClick = onClick,
        size = ButtonSize.LARGE,
        leadingIcon = leadingIcon,
        isLeftAligned = isLeftAligned,
        border = border,
    )
}

/**
 * Takes no icon, alignment or border, so BaseCDSButton's defaults apply: no icon, a centred label
 * and no border.
 */
@Composable
fun MediumTertiaryButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
) {
    // Same colour wiring as the other tertiary variants, at MEDIUM size.
    BaseCDSButton(
        text = text,
        modifier = modifier,
        enabled = enabled,
        colors = tertiaryButtonColors(),
        textColor = colorResource(R.color.cds_tertiary_button_text).fromButtonState(enabled = enabled),
        onClick = onClick,
        size = ButtonSize.MEDIUM,
    )
}

/**
 * Same as LargeTertiaryButton, but at SMALL size.
 */
@Composable
fun SmallTertiaryButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    leadingIcon: @Composable (() -> Unit)? = null,
    isLeftAligned: Boolean = false,
    onClick: () -> Unit = {},
    border: BorderStroke? = null,
) {
    BaseCDSButton(
        text = text,
        modifier = modifier,
        enabled = enabled,
        colors = tertiaryButtonColors(),
        textColor = colorResource(R.color.cds_tertiary_button_text)
            .fromButtonState(
                enabled = enabled,
            ),
        onClick = onClick,
        size = ButtonSize.SMALL,
        leadingIcon = leadingIcon,
        isLeftAligned = isLeftAligned,
        border = border,
    )
}

/**
 * Lets the caller supply both the ButtonColors and the label colour resource. Left at its
 * defaults, it draws the same colours as LargePrimaryButton.
 */
@Composable
fun LargeNonCDSButton(
    text: String,
    modifier: Modifier = Modifier,
    colors: ButtonColors = primaryButtonColors(),
    @ColorRes colorRes: Int = R.color.cds_primary_button_text,
    enabled: Boolean = true,
    leadingIcon: @Composable (() -> Unit)? = null,
    isLeftAligned: Boolean = false,
    onClick: () -> Unit = {},
) {
    // colorRes is resolved with colorResource here, so it must name a colour resource, as the
    // ColorRes annotation expects.
    BaseCDSButton(
        text = text,
        modifier = modifier,
        enabled = enabled,
        colors = colors,
        textColor = colorResource(colorRes)
            .fromButtonState(
                enabled = enabled,
            ),
        onClick = onClick,
        size = ButtonSize.LARGE,
        leadingIcon = leadingIcon,
        isLeftAligned = isLeftAligned,
    )
}

// Half alpha when the button is disabled.
@Composable
internal fun Color.fromButtonState(enabled: Boolean) = if (!enabled) {
    // copy replaces the alpha rather than scaling it. A colour at alpha 0.8 becomes 0.5, not 0.4,
    // and an already transparent colour becomes more opaque.
    copy(alpha = 0.5f)
} else {
    // Enabled buttons get the colour back unchanged.
    this
}

/**
 * The three colours come from resources: the primary container, its text colour as content, and
 * the same container at alpha 0.5 for the disabled state.
 */
@Composable
internal fun primaryButtonColors() = mainButtonColors(
    containerColor = colorResource(id = R.color.button_primary),
    contentColor = colorResource(id = R.color.cds_primary_button_text),
    disabledContainerColor = colorResource(id = R.color.button_primary).copy(alpha = 0.5f),
)

/**
 * Same pattern with the secondary resources. The disabled container is the secondary container at
 * alpha 0.5.
 */
@Composable
internal fun secondaryButtonColors() = mainButtonColors(
    containerColor = colorResource(id = R.color.button_secondary),
    contentColor = colorResource(id = R.color.cds_secondary_button_text),
    disabledContainerColor = colorResource(id = R.color.button_secondary).copy(alpha = 0.5f),
)

/**
 * Same pattern with the quaternary resources. The disabled container is the quaternary container
 * at alpha 0.5.
 */
@Composable
internal fun quaternaryButtonColors() = mainButtonColors(
    containerColor = colorResource(id = R.color.button_quaternary),
    contentColor = colorResource(id = R.color.cds_quaternary_button_text),
    disabledContainerColor = colorResource(id = R.color.button_quaternary).copy(alpha = 0.5f),
)

/**
 * Same pattern with the tertiary resources. The disabled container is the tertiary container at
 * alpha 0.5.
 */
@Composable
internal fun tertiaryButtonColors() = mainButtonColors(
    containerColor = colorResource(id = R.color.button_tertiary),
    contentColor = colorResource(id = R.color.cds_tertiary_button_text),
    disabledContainerColor = colorResource(id = R.color.button_tertiary).copy(alpha = 0.5f),
)
