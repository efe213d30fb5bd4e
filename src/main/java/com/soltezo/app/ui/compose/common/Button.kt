/*
 * Provides the app's shared Compose buttons. It has a flat Material 3 base button that installs
 * its own ripple configuration, an outlined variant, two buttons that show an image next to
 * string-resource text, a small circular reset control, and a default color builder. Every button
 * except ResetTextFieldButton goes through BaseButton, and each one passes its own shape, colors
 * and padding down. mainButtonColors supplies the default colors for BaseButton and both provider
 * buttons, and it always uses the text_secondary resource for disabled content.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.soltezo.app.ui.compose.common

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RippleConfiguration
import androidx.compose.material3.Text
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.soltezo.app.R
import com.soltezo.app.ui.compose.theme.Dimens

/**
 * Wraps Material 3 Button so that every ripple inside it uses the configuration chosen here. All
 * other parameters pass through unchanged. Elevation defaults to zero for the resting, pressed and
 * focused states, so the button stays flat. The primary flag matters only when rippleConfiguration
 * is null, because it selects which theme color the fallback ripple is derived from.
 */
@Composable
fun BaseButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    elevation: ButtonElevation? = ButtonDefaults.buttonElevation(defaultElevation = 0.dp, pressedElevation = 0.dp, focusedElevation = 0.dp),
    shape: Shape = CircleShape,
    border: BorderStroke? = null,
    colors: ButtonColors = mainButtonColors(),
    primary: Boolean = true,
    rippleConfiguration: RippleConfiguration? = null,
    contentPadding: PaddingValues = Dimens.buttonPadding,
    content: @Composable RowScope.() -> Unit,
) {
    CompositionLocalProvider(
        // Without an explicit configuration the ripple follows the content color of primary or onPrimary.
        LocalRippleConfiguration provides (rippleConfiguration ?: run {
            // When primary is false, the lookup uses onPrimary, and the Material 3 scheme pairs
            // onPrimary back to primary. So a secondary button ripples in the primary color.
            val color = MaterialTheme.colorScheme.run {
                contentColorFor(if (primary) this.primary else onPrimary)
            }
            // A light ripple color, with luminance above 0.5 (white is 1.0), gets alphas exactly
            // double those of a dark one such as black at 0.0. For example, dragged is 0.16
            // against 0.08 and pressed is 0.24 against 0.12. A luminance of exactly 0.5 falls into
            // the lower set.
            RippleConfiguration(
                color = color,
                rippleAlpha =
                    if (color.luminance() > 0.5) RippleAlpha(0.16f, 0.24f, 0.08f, 0.24f)
                    else RippleAlpha(0.08f, 0.12f, 0.04f, 0.12f)
            )
        })
    ) {
        // The caller's colors go to Button unchanged. If custom content colors are passed without
        // a matching rippleConfiguration, the ripple still uses the theme-derived color above.
        Button(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            shape = shape,
            colors = colors,
            elevation = elevation,
            border = border,
            contentPadding = contentPadding,
            interactionSource = interactionSource,
            content = content
        )
    }
}

/**
 * Draws a transparent button with a 1dp border and 6dp rounded corners. The border default reads
 * the enabled parameter declared above it, so a disabled call gets the gray border without passing
 * a border. For example, enabled = false gives the gray resource for the border, the surface color
 * for the container and text_secondary for the content.
 */
@Composable
fun OutlineButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    elevation: ButtonElevation? = ButtonDefaults.buttonElevation(defaultElevation = 0.dp, pressedElevation = 0.dp, focusedElevation = 0.dp),
    shape: Shape = RoundedCornerShape(6.dp),
    border: BorderStroke = BorderStroke(1.dp, if (enabled) MaterialTheme.colorScheme.onBackground else colorResource(R.color.gray)),
    colors: ButtonColors = ButtonDefaults.buttonColors(
        containerColor = Color.Transparent,
        contentColor = MaterialTheme.colorScheme.onSurface,
        disabledContainerColor = MaterialTheme.colorScheme.surface,
        disabledContentColor = colorResource(R.color.text_secondary)
    ),
    contentPadding: PaddingValues = Dimens.buttonPadding,
    content: @Composable RowScope.() -> Unit,
) {
    // primary is fixed to false and no ripple configuration is forwarded, so this button always
    // uses BaseButton's fallback ripple built from onPrimary.
    BaseButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        interactionSource = interactionSource,
        elevation = elevation,
        shape = shape,
        border = border,
        colors = colors,
        primary = false,
        contentPadding = contentPadding,
        content = content
    )
}

/**
 * Places an image at the start, then a column with the topText string resource above the email
 * address. topText is a resource id resolved with stringResource. enabled, border and elevation
 * are not exposed, so BaseButton's defaults apply.
 */
@Composable
fun ProviderAndEmailAddressButton(
    onClick: () -> Unit,
    providerImageRes: Int,
    providerImageWidth: Dp,
    topText: Int,
    emailAddress: String,
    modifier: Modifier = Modifier,
    colors: ButtonColors = mainButtonColors(
        containerColor = colorResource(R.color.white),
        contentColor = colorResource(R.color.black)
    ),
) {
    BaseButton(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(6.dp),
        colors = colors,
        contentPadding = PaddingValues(horizontal = 11.dp, vertical = 12.dp),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The image has a null contentDescription and only its width is set, so its height
            // follows the painter.
            Image(
                painter = painterResource(providerImageRes),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 5.dp)
                    .width(providerImageWidth)
            )
            // weight(1f) gives the column all the width left after the image. The two texts are
            // therefore centered within that remaining space, not across the whole button.
            Column(
                modifier = Modifier
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The text color comes from colors.contentColor rather than the inherited content
                // color, so custom colors passed in still reach the text.
                Text(
                    text = stringResource(topText),
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    color = colors.contentColor,
                    style = MaterialTheme.typography.labelLarge,
                    textAlign = TextAlign.Center
                )
                // A long address is cut to one line and ends in an ellipsis instead of making the
                // button taller.
                Text(
                    text = emailAddress,
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    color = colors.contentColor,
                    style = MaterialTheme.typography.labelMedium,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
    }
}


/**
 * Works like the email variant but has no second line. The image and label are centered together
 * as one group, and the vertical padding is 14dp instead of 12dp. The expression body simply
 * returns the Unit from BaseButton.
 */
@Composable
fun ProviderButton(
    onClick: () -> Unit,
    providerImageRes: Int,
    providerImageWidth: Dp,
    topText: Int,
    modifier: Modifier = Modifier,
    colors: ButtonColors = mainButtonColors(
        containerColor = colorResource(R.color.white),
        contentColor = colorResource(R.color.black)
    ),
) = BaseButton(
    onClick = onClick,
    modifier = modifier,
    shape = RoundedCornerShape(6.dp),
    colors = colors,
    contentPadding = PaddingValues(horizontal = 11.dp, vertical = 14.dp),
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(providerImageRes),
            contentDescription = null,
            modifier = Modifier
                .width(providerImageWidth)
        )
        // The 7dp start padding is the only gap between the image and the label.
        Text(
            text = stringResource(topText),
            modifier = Modifier.padding(start = 7.dp),
            color = colors.contentColor,
            style = MaterialTheme.typography.labelLarge,
        )
    }
}

/**
 * Builds a 32dp clickable square around an 18dp filled circle that holds a 7dp close icon, so the
 * tap area is larger than the visible circle. This control does not go through BaseButton, so the
 * ripple configuration there does not apply. The contentDescription is set on the icon only.
 */
@Composable
fun ResetTextFieldButton(
    onClick: () -> Unit,
    contentDescription: String
) {
    Box(
        modifier = Modifier
            .size(32.dp)
            .clickable(onClick = onClick)
        ,
        contentAlignment = Alignment.Center
    ) {
        // The circle is filled with the text_reversed color resource.
        Box(
            modifier = Modifier
                .size(18.dp)
                .background(color = colorResource(R.color.text_reversed), shape = CircleShape),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_cds_close),
                contentDescription = contentDescription,
                modifier = Modifier.size(7.dp)
            )
        }
    }
}

/**
 * The default contentColor is derived from containerColor through contentColorFor. A container
 * color that is not part of the theme scheme falls back to LocalContentColor. That is why the
 * provider buttons pass black content explicitly alongside their white container. Disabled content
 * is not a parameter and is always text_secondary.
 */
@Composable
fun mainButtonColors(
    containerColor: Color = MaterialTheme.colorScheme.primary,
    contentColor: Color = contentColorFor(containerColor),
    disabledContainerColor: Color = MaterialTheme.colorScheme.surface
): ButtonColors = ButtonDefaults.buttonColors(
    containerColor = containerColor,
    contentColor = contentColor,
    disabledContainerColor = disabledContainerColor,
    disabledContentColor = colorResource(R.color.text_secondary)
)
