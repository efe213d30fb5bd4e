/*
 * Draws a tappable subscription badge card from a StateFlow of nullable UI state.
 * SubscriptionBadgeMain collects the flow and draws nothing while the value is null; otherwise it
 * passes the state to SubscriptionBadgeScreen. The screen builds a shadowed, rounded, full-width
 * row holding an icon, a title and a button. Its background, icon tint, text colour and button
 * style all switch on flagInfo.isBlueTheme. Both the card and its button call handleBadgeClick.
 */
package com.soltezo.app.ui.protect.subscriptionProtect

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.soltezo.app.R
import com.soltezo.app.ui.compose.common.SmallPrimaryButton
import com.soltezo.app.ui.compose.common.SmallSecondaryButton
import com.soltezo.app.ui.compose.theme.RouteColors

import kotlinx.coroutines.flow.StateFlow

@Composable
fun SubscriptionBadgeMain(
    flow: StateFlow<SubscriptionBadgeUiState?>,
    horizontalPadding: Dp = 24.dp
) {
    // collectAsState recomposes on each new emission, and a null state leaves the badge off
    // screen.
    val uiState = flow.collectAsState().value
    uiState?.let {
        SubscriptionBadgeScreen(it, horizontalPadding = horizontalPadding)
    }
}

@Composable
fun SubscriptionBadgeScreen(
    uiState: SubscriptionBadgeUiState,
    horizontalPadding: Dp = 24.dp
) {
    // This 16dp serves both as the card's bottom margin and as the horizontal gap around the
    // title.
    val verticalPadding = 16.dp
    // The outer margin uses horizontalPadding on the top as well, so the default gives 24dp on the
    // top and sides and 16dp at the bottom. Because clickable comes after the inner 16dp padding,
    // the tap target is the area inside that inset.
    val badgeMainModifier = Modifier
        .padding(
            start = horizontalPadding,
            top = horizontalPadding,
            end = horizontalPadding,
            bottom = verticalPadding
        )
        .run {
            val shape = RoundedCornerShape(12.dp)
            // The shadow uses the same 12dp corner radius as the background, so its outline
            // follows the card.
            shadow(
                elevation = 8.dp,
                shape = shape,
                ambientColor = RouteColors.black,
                spotColor = RouteColors.black
            )
                .fillMaxWidth()
                .let { shadowed ->
                    if (uiState.flagInfo.isBlueTheme) {
                        // In the blue theme the card gets a linear gradient from
                        // subscription_dark_blue to black, running with linearGradient's default
                        // direction from top-left to bottom-right.
                        shadowed.background(
                            brush = Brush.linearGradient(
                                colors = listOf(
                                    colorResource(R.color.subscription_dark_blue),
                                    RouteColors.black
                                )
                            ),
                            shape = RoundedCornerShape(12.dp)
                        )
                    } else {
                        // In the other theme the card gets a flat backgroundPrimary fill with the
                        // same corners.
                        shadowed.background(
                            color = RouteColors.backgroundPrimary,
                            shape = RoundedCornerShape(12.dp)
                        )
                    }
                }
                .padding(16.dp)
        }
        .clickable(onClick = { uiState.handleBadgeClick() })

    Row(
        modifier = badgeMainModifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null contentDescription marks the icon as decorative for accessibility. Only its
        // height is fixed, so its width follows the drawable's proportions.
        Image(
            painter = painterResource(id = R.drawable.route_plus),
            contentDescription = null,
            modifier = Modifier.height(24.dp),
            colorFilter = if (uiState.flagInfo.isBlueTheme) {
                ColorFilter.tint(RouteColors.white)
            } else {
                ColorFilter.tint(RouteColors.textPrimary)
            }
        )
        // weight(1f) gives the title all the width left after the icon and button, which pushes
        // the button to the row's end.
        Text(
            text = uiState.flagInfo.title,
            style = MaterialTheme.typography.labelMedium,
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = verticalPadding),
            color = if (uiState.flagInfo.isBlueTheme) {
                RouteColors.white
            } else {
                RouteColors.textPrimary
            }
        )

        // Both branches share the same text and click handler; only the button style changes with
        // the theme.
        if (uiState.flagInfo.isBlueTheme) {
            SmallPrimaryButton(
                text = uiState.flagInfo.buttonText
            ) { uiState.handleBadgeClick() }
        } else {
            SmallSecondaryButton(
                text = uiState.flagInfo.buttonText
            ) { uiState.handleBadgeClick() }
        }
    }
}
