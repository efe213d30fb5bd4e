/*
 * Renders the onboarding sign-up choices. A full-width Google button is always shown. Below it,
 * showAllOptions selects either a labelled divider with a centred row of round Yahoo and email
 * buttons, or a single clickable email text line. Every choice only calls onSignUpOptionChosen
 * with an EventProvider value (GOOGLE, YAHOO or EMAIL), so the caller decides what happens next
 * and the section keeps no state of its own.
 */
package com.soltezo.app.ui.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.soltezo.app.R
import com.soltezo.app.analytics.events.EventProvider
import com.soltezo.app.api.model.EmailProvider
import com.soltezo.app.api.model.imageWidthForComposeButton
import com.soltezo.app.ui.compose.common.ProviderButton

/**
 * Draws a 48dp round, tappable icon button. The padding argument is applied inside the box around
 * the image, so it sets the icon's size: with PaddingValues(13.dp) the image gets 48 - 2*13 =
 * 22dp. A null colorFilter draws the image in its own colours, and the caller's modifier is
 * applied before the clip, so a testTag passed in covers the whole button.
 */
@Composable
fun CircleProviderOption(
    painterRes: Int,
    contentDescription: String,
    colorFilter: ColorFilter?,
    padding: PaddingValues,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // clip(CircleShape) comes before background and clickable, so the RectangleShape background
    // and the touch ripple are both cut to the circle. Moving the clip after them would leave a
    // square background and ripple.
    Box(
        modifier
            .clip(CircleShape)
            .background(colorResource(id = R.color.white_solid_20), shape = RectangleShape)
            .clickable(onClick = onClick)
            .size(48.dp),
        contentAlignment = Alignment.Center,
    ) {
        Image(
            painter = painterResource(painterRes),
            contentDescription = contentDescription,
            modifier = Modifier.padding(padding),
            colorFilter = colorFilter,
        )
    }
}

@Composable
fun SignUpOptionsSection(
    showAllOptions: Boolean,
    onSignUpOptionChosen: (provider: EventProvider) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The GMAIL entry only supplies the image resource and width for this button. The click
        // itself reports EventProvider.GOOGLE.
        val providerButtonGoogleBgColor = EmailProvider.GMAIL

        ProviderButton(
            onClick = { onSignUpOptionChosen(EventProvider.GOOGLE) },
            providerImageRes = providerButtonGoogleBgColor.noPaddingImageRes,
            providerImageWidth = providerButtonGoogleBgColor.imageWidthForComposeButton().dp,
            topText = R.string.continue_with_google,
            modifier = Modifier.fillMaxWidth(),
        )

        // Exactly one branch is composed, and each branch offers a way to choose email, so the
        // email route exists in both layouts.
        if (showAllOptions) {

            // Divider row with the "or continue with" label
            Row(
                modifier =
                    Modifier
                        .padding(horizontal = 24.dp)
                        .padding(top = 12.dp)
                        .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Both dividers take weight 1f, so they split whatever width the label leaves over
                // equally, which keeps the label centred between them.
                HorizontalDivider(
                    modifier = Modifier.weight(1f, fill = true),
                    thickness = 1.dp,
                    color = colorResource(id = R.color.text_secondary),
                )
                Text(
                    text = stringResource(id = R.string.or_continue_with),
                    modifier =
                        Modifier
                            .padding(horizontal = 12.dp),
                    color = colorResource(R.color.text_tertiary),
                    style = MaterialTheme.typography.labelMedium,
                )
                HorizontalDivider(
                    modifier = Modifier.weight(1f, fill = true),
                    thickness = 1.dp,
                    color = colorResource(id = R.color.text_secondary),
                )
            }

            // Provider switcher
            Row(
                modifier =
                    Modifier
                        .padding(top = 16.dp)
                        .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The SrcIn blend mode keeps only the icon's shape (its alpha) and fills it with
                // this purple, replacing the image's own colours.
                val color = colorResource(R.color.welcome_yahoo_purple)
                CircleProviderOption(
                    painterRes = EmailProvider.YAHOO.noPaddingImageRes,
                    contentDescription = stringResource(id = R.string.continue_with_yahoo),
                    padding = PaddingValues(13.dp),
                    colorFilter = ColorFilter.tint(color, blendMode = BlendMode.SrcIn),
                    onClick = { onSignUpOptionChosen(EventProvider.YAHOO) },
                )
                // Two 48dp buttons plus this 32dp gap make a 128dp group, which the row's
                // Arrangement.Center places in the middle.
                Spacer(modifier = Modifier.width(32.dp))
                // The testTag "continueWithEmailText" is the same as on the email text in the else
                // branch. Because only one branch exists at a time, a test looking up this tag
                // finds the email choice in either layout.
                CircleProviderOption(
                    painterRes = R.drawable.ic_cds_envelope_no_padding,
                    contentDescription = stringResource(id = R.string.continue_with_email),
                    colorFilter = null,
                    padding = PaddingValues(12.dp),
                    onClick = { onSignUpOptionChosen(EventProvider.EMAIL) },
                    modifier = Modifier.testTag("continueWithEmailText"),
                )
            }
        } else {
            // The 8dp top padding comes before clickable, so it adds space outside the tap area.
            // The 10dp padding after clickable widens the tap area around the text itself.
            Text(
                text = stringResource(id = R.string.continue_with_email),
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp)
                        .clickable(onClick = { onSignUpOptionChosen(EventProvider.EMAIL) })
                        .padding(10.dp).testTag("continueWithEmailText"),
                color = colorResource(R.color.white),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelLarge,
            )
        }
    }
}
