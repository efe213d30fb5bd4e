/*
 * Renders an onboarding screen where the user picks one of two options, each shown as a card, with
 * a bottom action button that changes with the choice. A single `selected` Boolean drives
 * everything: true marks the first card and shows a button built from EmailProvider.GMAIL that
 * fires connectGoogleCallback, while false marks the second card and shows a continue button that
 * fires manualContinueCallback. The screen keeps no state of its own, so the caller must flip
 * `selected` when the card callbacks fire, or tapping a card changes nothing on screen.
 * ForcedChoiceCard draws one card and makes it clickable only while it is not the chosen one.
 */
package com.soltezo.app.ui.onboarding.emailEducation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.soltezo.app.R
import com.soltezo.app.api.model.EmailProvider
import com.soltezo.app.ui.compose.common.LargeBlackButton
import com.soltezo.app.ui.compose.theme.RouteColors
import com.soltezo.app.ui.compose.theme.RouteTypo
import com.soltezo.app.ui.compose.theme.rmneue

@Composable
fun ForcedChoiceScreenContent(
    selected: Boolean,
    automaticCardCallback: () -> Unit,
    manualCardCallback: () -> Unit,
    connectGoogleCallback: () -> Unit,
    manualContinueCallback: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The heading, the card column and the button are each placed inside this Box by their own
    // alignment rather than stacked, so the heading keeps its fixed 103dp top offset and the
    // button keeps its 37dp bottom gap whatever the column's height.
    Box(
        modifier = modifier
            .background(colorResource(id = R.color.sorrento_blue))
            .padding(horizontal = 24.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(
                    start = 0.dp,
                    top = 103.dp,
                    end = 0.dp,
                    bottom = 0.dp
                )
                .fillMaxWidth(),
            text = stringResource(id = R.string.forced_choice_message),
            color = RouteColors.black,
            style = TextStyle(
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = rmneue,
                letterSpacing = (-0.01).sp
            ),
        )

        // fillMaxSize with a centered arrangement puts the two cards in the vertical middle of the
        // full Box, independent of the heading above.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            // Passing selected here and !selected to the next card means exactly one card is
            // marked at any time; with selected = false, this card gets the faded border and stays
            // tappable while the second card shows the black border and check.
            ForcedChoiceCard(
                titleRes = R.string.automatic_option_title,
                descriptionRes = R.string.automatic_option_description,
                iconRes = R.drawable.ic_magic_wand,
                selected = selected,
                onClick = automaticCardCallback,
                modifier = Modifier.padding(top = 12.dp)
            )

            ForcedChoiceCard(
                titleRes = R.string.manual_option_title,
                descriptionRes = R.string.manual_option_description,
                iconRes = R.drawable.ic_manual_tool,
                selected = !selected,
                onClick = manualCardCallback,
                modifier = Modifier.padding(top = 12.dp)
            )
        }

        // Both button branches share this modifier, so either button sits full width at the same
        // bottom position.
        val buttonModifier = Modifier
            .align(Alignment.BottomCenter)
            .padding(
                start = 0.dp,
                top = 0.dp,
                end = 0.dp,
                bottom = 37.dp
            ).fillMaxWidth()

        if (selected) {
            // Automatic option is selected — show provider-branded button.
            ContinueWithButton(
                EmailProvider.GMAIL.noPaddingImageRes,
                EmailProvider.GMAIL.displayName,
                RouteColors.white,
                RouteColors.black,
                RouteColors.white,
                connectGoogleCallback,
                buttonModifier,
            )
        } else {
            // Manual option is selected — show standard continue button.
            LargeBlackButton(
                stringResource(R.string.continue_button),
                modifier = buttonModifier,
                onClick = manualContinueCallback
            )
        }
    }
}

@Composable
fun ForcedChoiceCard(
    @StringRes titleRes: Int,
    @StringRes descriptionRes: Int,
    @DrawableRes iconRes: Int,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The same shape feeds both the border and the clip, so the tap ripple stays inside the
    // rounded outline.
    val shape = RoundedCornerShape(16.dp)

    // The selected branch has no clickable, so tapping the card that is already chosen does
    // nothing and onClick fires only from the unselected card.
    val baseModifier = if (selected) {
        modifier
            .fillMaxWidth()
            .border(3.dp, colorResource(id = R.color.black), shape)
    } else {
        // The unselected border is the same black at alpha 0.1, which makes it 10 percent opaque.
        // The clip comes before clickable so the ripple is cut to the rounded corners.
        modifier
            .fillMaxWidth()
            .border(3.dp, colorResource(id = R.color.black).copy(alpha = 0.1f), shape)
            .clip(shape)
            .clickable(onClick = onClick)
    }
    val cardModifier = baseModifier

    Row(
        modifier = cardModifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // A null contentDescription makes accessibility services skip the icon, so the title text
        // carries the card's meaning.
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = null
        )

        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            Row(
                modifier = Modifier,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(id = titleRes),
                    color = colorResource(id = R.color.black),
                    style = RouteTypo.h5,
                )
                // The check mark appears only on the selected card, and the tint forces it to
                // black whatever colors the drawable itself has.
                if (selected) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_cds_check),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = 11.dp),
                        colorFilter = ColorFilter.tint(colorResource(id = R.color.black))
                    )
                }
            }

            // The description sits 3dp below the title row and spans the full remaining width next
            // to the icon.
            Text(
                modifier = Modifier.padding(top = 3.dp),
                text = stringResource(id = descriptionRes),
                color = colorResource(id = R.color.black),
                style = RouteTypo.label2
            )
        }
    }
}
