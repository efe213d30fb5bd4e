/*
 * Builds a dismissible dialog that asks the user to protect an order from the given merchant. It
 * shows an item thumbnail with an optional shield badge, a title, a description, two pills that
 * each toggle their own tooltip, a primary button, a secondary button and a pricing line. The
 * composable keeps no order state of its own. It renders the labels passed in and the resource
 * strings, and hands taps back through the three callbacks. Two remembered tooltip states and one
 * remembered coroutine scope are shared by the pill click handlers. `Pill` draws both pills.
 */
package com.soltezo.app.ui.map.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.soltezo.app.R
import com.soltezo.app.ui.compose.common.CDSTooltip
import com.soltezo.app.ui.compose.common.DialogSkeleton
import com.soltezo.app.ui.compose.common.LargePrimaryButton
import com.soltezo.app.ui.compose.common.LargeQuaternaryButton
import com.soltezo.app.ui.compose.common.RouteImage
import kotlinx.coroutines.launch

/**
 * Pop-up that lets a user insure an order.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProtectYourOrderPopup(
    merchantName: String,
    itemImageUrl: String?,
    protectButtonLabel: String,
    closeButtonLabel: String,
    onDismiss: () -> Unit,
    closeButtonCallback: () -> Unit,
    protectCallback: () -> Unit,
) {
    // Each pill gets its own state, so its tooltip opens and closes independently. Being
    // remembered, that visibility survives recomposition.
    val insuranceBackedTooltipState = rememberTooltipState()
    val trustedTooltipState = rememberTooltipState()
    // Needed because `TooltipState.show()` suspends and cannot be called straight from a click
    // lambda. The scope is cancelled when the dialog leaves composition.
    val scope = rememberCoroutineScope()

    // Dismissal through the dialog goes to `onDismiss`, not `closeButtonCallback`, so a caller can
    // tell the two apart.
    DialogSkeleton(cancelable = true, onDismiss = onDismiss) {
        // `ConstraintLayout` is used because the shield has to overhang the thumbnail's corner,
        // and a plain row or column cannot express that.
        ConstraintLayout(modifier = Modifier.fillMaxWidth(), content = {
            val (itemImage, protectOrderText) = createRefs()
            val imageSize = 78.dp
            Box(
                modifier = Modifier
                    .constrainAs(itemImage) {
                        // Linking both start and end to the parent centres the 78dp thumbnail
                        // horizontally.
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    .size(imageSize)
                    .background(
                        colorResource(id = R.color.background_tertiary),
                        shape = RoundedCornerShape(4.dp)
                    )
                    .border(
                        1.dp,
                        colorResource(id = R.color.background_secondary),
                        RoundedCornerShape(4.dp)
                    )
                    .clip(RoundedCornerShape(4.dp)),
                contentAlignment = Alignment.TopStart
            ) {
                RouteImage(
                    url = itemImageUrl,
                )
            }
            if (itemImageUrl != null) {
                // The ref is created only when there is an image URL. With a null URL the
                // thumbnail box still draws, but without the shield.
                val shieldBubble = createRef()
                val protectShieldSize = 40.dp
                // Worked example: the end margin of -16dp puts the 40dp shield's end 16dp past the
                // image's end, so 24dp of it overlaps the thumbnail. The -7dp bottom margin puts
                // its bottom 7dp below the image.
                val shieldIconOverlapHorizontal = (-16).dp
                val shieldIconOverlapVertical = (-7).dp

                val shieldModifier = Modifier
                    .size(protectShieldSize)
                    .constrainAs(shieldBubble) {
                        bottom.linkTo(
                            itemImage.bottom,
                            margin = shieldIconOverlapVertical
                        )
                        end.linkTo(itemImage.end, margin = shieldIconOverlapHorizontal)
                    }
                // Null `contentDescription` marks the shield as decorative for accessibility.
                Image(
                    painter = painterResource(id = R.drawable.protect_shield_filled_with_border),
                    contentDescription = null,
                    modifier = shieldModifier,
                )
            }

            val promptTitle = stringResource(id = R.string.protect_merchant_order, merchantName)
            val infoTextStyle =
                TextStyle(
                    fontSize = 20.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = com.soltezo.app.ui.compose.theme.rmneue
                )
            val infoTextModifier = Modifier
                .constrainAs(protectOrderText) {
                    // The title hangs off the image's bottom, not the shield's. The shield's 7dp
                    // overhang therefore does not push the title down.
                    top.linkTo(itemImage.bottom, margin = 16.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
            Text(
                text = promptTitle,
                modifier = infoTextModifier,
                color = colorResource(id = R.color.text_primary),
                style = infoTextStyle,
                textAlign = TextAlign.Center
            )
        })

        // This and everything below sit in `DialogSkeleton`'s content after the
        // `ConstraintLayout`, outside the constraint set.
        val promptDescription = stringResource(R.string.ppp_prompt_description)
        Text(
            text = promptDescription,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            color = colorResource(id = R.color.text_primary),
            style = MaterialTheme.typography.bodyLarge,
            textAlign = TextAlign.Center
        )

        // pill elements
        Row(
            Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            // Tooltip texts are resolved here because `stringResource` must be called from
            // composable scope, not from the tooltip state.
            val insuranceBackedTitle = stringResource(R.string.insurance_backed_tooltip_title)
            val insuranceBackedDescription =
                stringResource(R.string.insurance_backed_tooltip_description)
            CDSTooltip(
                title = insuranceBackedTitle,
                description = insuranceBackedDescription,
                state = insuranceBackedTooltipState,
            ) {
                // Each tap launches a coroutine that reads `isVisible` at that moment. If the
                // tooltip is visible it is dismissed, otherwise it is shown, so repeated taps
                // alternate.
                Pill(
                    R.drawable.award_ribbon,
                    R.string.insurance_backed,
                    onClick = { scope.launch { if (insuranceBackedTooltipState.isVisible) insuranceBackedTooltipState.dismiss() else insuranceBackedTooltipState.show() } }
                )
            }
            val trustedTitle = stringResource(R.string.trusted_tooltip_title)
            val trustedDescription = stringResource(R.string.trusted_tooltip_description)
            CDSTooltip(
                title = trustedTitle,
                description = trustedDescription,
                state = trustedTooltipState,
            ) {
                // Same toggle, bound to `trustedTooltipState`. The shown code never closes the
                // other pill's tooltip, so both can be open at once.
                Pill(
                    R.drawable.crowd,
                    R.string.trusted_by_millions,
                    onClick = { scope.launch { if (trustedTooltipState.isVisible) trustedTooltipState.dismiss() else trustedTooltipState.show() } }
                )
            }
        }
        // The trailing lambda is the click handler. It only calls `protectCallback` and does not
        // call `onDismiss`, so closing the dialog after a tap is up to the caller.
        LargePrimaryButton(
            text = protectButtonLabel,
            leadingIcon = {
                Icon(
                    painter = painterResource(id = R.drawable.protect_shield_filled_with_border),
                    contentDescription = null
                )
            },
            modifier = Modifier
                .padding(top = 24.dp)
                .fillMaxWidth(),
        ) {
            protectCallback()
        }
        // Like the primary button, this only forwards to `closeButtonCallback` and does not
        // dismiss the dialog itself.
        LargeQuaternaryButton(
            text = closeButtonLabel,
            modifier = Modifier
                .padding(top = 8.dp)
                .fillMaxWidth(),
        ) {
            closeButtonCallback()
        }

        // A fixed resource with no format arguments, unlike the title, which inserts
        // `merchantName`.
        val pricingInfo = stringResource(R.string.ppp_amount_is_starting_at_value)
        Text(
            text = pricingInfo,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            color = colorResource(id = R.color.text_primary),
            style = MaterialTheme.typography.labelSmall,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Renders an icon and a label inside a rounded chip and reports taps through `onClick`. It takes
 * resource ids, so callers pass `R.drawable` and `R.string` values, not text.
 */
@Composable
fun Pill(
    @DrawableRes iconRes: Int,
    @StringRes labelRes: Int,
    onClick: () -> Unit
) {
    // `clip` comes before `background` and `clickable`, so the `RectangleShape` fill and the press
    // ripple are both cut to 28dp corners. Moving `clip` after them would leave square corners.
    Row(
        modifier = Modifier
            .clip(
                RoundedCornerShape(
                    28.dp,
                )
            )
            .background(
                color = colorResource(id = R.color.button_tertiary),
                RectangleShape
            )
            .clickable(
                onClick = onClick
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon carries only start padding and the text carries the end padding. That gives
        // 10dp on each side of the chip and a 5dp gap between the icon and the label.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 10.dp, top = 4.dp, bottom = 4.dp)
                .size(14.dp),
            tint = colorResource(id = R.color.text_primary)
        )
        // `TextAlign.Center` only acts inside the text's own width. The chip wraps its content, so
        // a single-line label shows no visible centring.
        Text(
            text = stringResource(labelRes),
            modifier = Modifier.padding(start = 5.dp, end = 10.dp, top = 4.dp, bottom = 4.dp),
            color = colorResource(id = R.color.text_primary),
            style = MaterialTheme.typography.labelSmall,
            textAlign = TextAlign.Center
        )
    }
}
