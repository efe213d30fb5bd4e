/*
 * Renders the simplified welcome onboarding screen. SimpleWelcomeMain reads the title and button
 * text from the simplified-welcome experiment flag through the view model's use case. It then
 * hands plain strings and the view model's sign-up and sign-in handlers to SimpleWelcomeScreen.
 * SimpleWelcomeScreen holds no state: it draws a full-screen colored column with a centered logo
 * and title block, a large button near the bottom, and an underlined sign-in prompt. Tapping the
 * button calls the sign-up handler, and tapping the prompt calls the sign-in handler.
 */
package com.soltezo.app.ui.onboarding.simpleWelcome

import com.soltezo.app.extensions.getOptionalString
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

import com.soltezo.app.R
import com.soltezo.app.api.featureFlag.FeatureFlagType
import com.soltezo.app.ui.compose.common.LargeBlackButton
import com.soltezo.app.ui.onboarding.WelcomeViewModel

@Composable
internal fun SimpleWelcomeMain(viewModel: WelcomeViewModel) {
    // Texts come from the experiment flag's properties, falling back to the bundled strings.
    val titleText =
        viewModel.useSimplifiedWelcomeUseCase.featureFlagManager
            .get(
                FeatureFlagType.ExperimentSimplifiedWelcomeScreen,
            )
            .properties
            ?.let { it.getOptionalString("title") } ?: stringResource(R.string.automatically_track)
    // The same flag is looked up a second time; if its properties are null, or the lookup returns
    // null, the bundled sign-up string is used.
    val buttonText =
        viewModel.useSimplifiedWelcomeUseCase.featureFlagManager
            .get(
                FeatureFlagType.ExperimentSimplifiedWelcomeScreen,
            )
            .properties
            ?.let { it.getOptionalString("button") } ?: stringResource(id = R.string.signup)
    // Method references are passed so the screen receives only strings and callbacks and never
    // touches the view model itself.
    SimpleWelcomeScreen(
        titleText = titleText,
        buttonText = buttonText,
        handleButtonClick = viewModel::handleSignUpTapped,
        handleTextClick = viewModel::handleSignInTapped,
    )
}

@Composable
fun SimpleWelcomeScreen(
    titleText: String,
    buttonText: String,
    handleButtonClick: () -> Unit,
    handleTextClick: () -> Unit,
) {
    Column(
        modifier =
            Modifier.fillMaxSize().background(
                colorResource(R.color.sorrento_blue),
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // weight(1f) gives this block all the vertical space left after the button, spacers and
        // prompt. This keeps those pinned to the bottom while the logo and title center in the
        // remaining area.
        Column(
            modifier = Modifier.weight(1f).fillMaxSize().padding(horizontal = 18.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null content description marks the logo as decorative for accessibility services.
            Icon(
                painter = painterResource(R.drawable.ic_welcome_logo),
                contentDescription = null,
            )
            Spacer(modifier = Modifier.height(32.dp))
            Text(
                text = titleText,
                color = colorResource(R.color.black),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.headlineSmall,
            )
        }
        LargeBlackButton(
            buttonText,
            Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        ) {
            handleButtonClick()
        }
        Spacer(modifier = Modifier.height(24.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            // Only the sign-in word gets the underline span, but clickable sits on the whole Text,
            // so tapping the question part also triggers sign-in.
            val annotatedString = buildAnnotatedString {
                append(stringResource(R.string.already_have_account_question))
                append(" ")
                append(
                    AnnotatedString(
                        stringResource(R.string.sign_in_capitalized),
                        SpanStyle(
                            textDecoration = TextDecoration.Underline,
                        ),
                    ),
                )
            }
            val color = colorResource(R.color.black)
            Text(
                text = annotatedString,
                modifier = Modifier.clickable { handleTextClick() },
                color = color,
                style = MaterialTheme.typography.labelLarge,
            )
        }

        // This spacer keeps the sign-in prompt 50dp above the bottom edge of the screen.
        Spacer(modifier = Modifier.height(50.dp))
    }
}
