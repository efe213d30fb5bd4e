/*
 * Builds a dialog that offers order protection for one merchant's order. A ConstraintLayout header
 * places the item image, an optional shield badge and the merchant title. Below it come a
 * description, two pills that each toggle their own tooltip, the protect and close buttons, and a
 * closing note. The composable holds no state beyond the two tooltip states and the coroutine
 * scope that drives them. Every outcome goes out through the onDismiss, closeButtonCallback and
 * protectCallback lambdas the caller supplies.
 */
package com.soltezo.app.ui.mapv2.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.soltezo.app.R
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.border
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.soltezo.app.ui.compose.common.CDSTooltip
import com.soltezo.app.ui.compose.common.DialogSkeleton
import com.soltezo.app.ui.compose.common.LargePrimaryButton
import com.soltezo.app.ui.compose.common.LargeQuaternaryButton
import com.soltezo.app.ui.compose.common.RouteImage
import com.soltezo.app.ui.compose.theme.rmneue
import kotlinx.coroutines.launch

/**
 * Composable lambda that draws the plain shield drawable with 8dp trailing padding. It has no
 * content description, so accessibility services treat it as decorative.
 */
private val protectShieldContent: @Composable () -> Unit = {
  Image(
    painter = painterResource(R.drawable.protect_shield),
    contentDescription = null,
    modifier = Modifier.padding(end = 8.dp),
  )
}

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

    // Each pill owns a separate tooltip state, so toggling one tooltip leaves the other as it is.
    val tooltipState1 = rememberTooltipState()
    val tooltipState2 = rememberTooltipState()
    // Tooltip show and dismiss are suspend functions, so the click handlers launch them in this
    // scope, which is tied to the composition.
    val scope = rememberCoroutineScope()

    DialogSkeleton(
        true,
        onDismiss
    ) {
        ConstraintLayout(
            modifier = Modifier.fillMaxWidth()
        ) {
            // These are references for the two header children that are always present; the badge
            // reference is created separately, only when the badge is drawn.
            val (itemImage, merchantText) = createRefs()

            // A fixed 78dp square centred horizontally at the top. Clip comes after background and
            // border, so the image drawn inside is cut to the 4dp rounded corners.
            Box(
                modifier = Modifier
                    .constrainAs(itemImage) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    .size(78.dp)
                    .background(
                        colorResource(R.color.background_tertiary),
                        shape = RoundedCornerShape(4.dp)
                    )
                    .border(
                        1.dp,
                        colorResource(R.color.background_secondary),
                        shape = RoundedCornerShape(4.dp)
                    )
                    .clip(RoundedCornerShape(4.dp))
            ) {
                // The image fills the whole 78dp square.
                RouteImage(
                    url = itemImageUrl,
                    fillMaxSize = true,
                )
            }

            // Shield badge overlapping the item image's bottom-end corner
            if (itemImageUrl != null) {
                // The reference is created inside the branch, so the badge joins the constraint
                // set only when an image URL is present.
                val protectImage = createRef()
                Image(
                    painter = painterResource(id = R.drawable.protect_shield_filled_with_border),
                    contentDescription = null,
                    modifier = Modifier
                        .size(40.dp)
                        .constrainAs(protectImage) {
                            // Negative margins push the 40dp badge 16dp past the image's end edge
                            // and 7dp below its bottom edge.
                            end.linkTo(itemImage.end, margin = (-16).dp)
                            bottom.linkTo(itemImage.bottom, margin = (-7).dp)
                        },
                )
            }

            // The title sits 16dp under the image and is centred between the parent edges; the
            // merchant name fills the string's placeholder.
            Text(
                text = stringResource(R.string.protect_merchant_order, merchantName),
                modifier = Modifier.constrainAs(merchantText) {
                    top.linkTo(itemImage.bottom, margin = 16.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
                color = colorResource(R.color.text_primary),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    fontSize = 20.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = rmneue
                )
            )

        }
        // The elements after the header are passed to DialogSkeleton as separate children, and
        // each sets its own top padding.
        Text(
            text = stringResource(R.string.ppp_prompt_description),
            color = colorResource(R.color.text_primary),
            style = MaterialTheme.typography.bodyLarge,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            textAlign = TextAlign.Center
        )

        // SpaceEvenly gives equal gaps before, between and after the two pills.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            CDSTooltip(
                title = stringResource(R.string.insurance_backed_tooltip_title),
                description = stringResource(R.string.insurance_backed_tooltip_description),
                state = tooltipState1,
                content = {
                    Pill(
                        icon = R.drawable.award_ribbon,
                        R.string.insurance_backed
                    ) {
                        // Tapping the pill hides its tooltip if it is showing and shows it
                        // otherwise, so repeated taps alternate.
                        scope.launch {
                            if (tooltipState1.isVisible) tooltipState1.dismiss() else tooltipState1.show(
                                MutatePriority.Default
                            )
                        }
                    }
                }
            )

            CDSTooltip(
                title = stringResource(R.string.trusted_tooltip_title),
                description = stringResource(R.string.trusted_tooltip_description),
                state = tooltipState2,
                content = {
                    Pill(
                        icon = R.drawable.crowd,
                        R.string.trusted_by_millions
                    ) {
                        // This is the same toggle as the first pill, but it drives only the second
                        // tooltip state.
                        scope.launch {
                            if (tooltipState2.isVisible) tooltipState2.dismiss() else tooltipState2.show(
                                MutatePriority.Default
                            )
                        }
                    }
                }
            )
        }

        // The primary action uses the bordered filled shield as its leading icon and passes the
        // click straight to protectCallback.
        LargePrimaryButton(
            protectButtonLabel,
            modifier = Modifier
                .padding(top = 24.dp)
                .fillMaxWidth(),
            leadingIcon = {
                Icon(
                    painterResource(id = R.drawable.protect_shield_filled_with_border),
                    null
                )
            },
            onClick = protectCallback
        )

        // Tapping this button calls closeButtonCallback, not onDismiss; onDismiss goes only to
        // DialogSkeleton.
        LargeQuaternaryButton(
            closeButtonLabel,
            modifier = Modifier
                .padding(top = 8.dp)
                .fillMaxWidth(),
            onClick = closeButtonCallback
        )

        Text(
            text = stringResource(R.string.ppp_amount_is_starting_at_value),
            color = colorResource(R.color.text_primary),
            style = MaterialTheme.typography.labelSmall,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            textAlign = TextAlign.Center
        )
    }
}

/**
 * A rounded pill with an icon and a label, both tinted with the primary text colour. Clip runs
 * before background and clickable, so both the fill and the click ripple follow the 28dp rounded
 * shape. The paddings give 10dp at each end, 5dp between icon and text, and 4dp above and below.
 */
@Composable
private fun Pill(
    icon: Int,
    text: Int,
    onClickCallback: () -> Unit
) {
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(28.dp))
            .background(colorResource(id = R.color.button_tertiary))
            .clickable(onClick = onClickCallback),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painterResource(id = icon),
            null,
            Modifier
                .padding(start = 10.dp, top = 4.dp, bottom = 4.dp)
                .size(14.dp), colorResource(id = R.color.text_primary)
        )
        Text(
            stringResource(id = text), Modifier.padding(start = 5.dp, top = 4.dp, end = 10.dp, bottom = 4.dp),
            color = colorResource(id = R.color.text_primary),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelSmall
        )
    }
}
