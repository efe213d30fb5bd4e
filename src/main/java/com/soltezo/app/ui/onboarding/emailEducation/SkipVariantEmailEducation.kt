/*
 * Builds the onboarding screen that asks the user to connect a Gmail account. It offers a skip
 * link, a scrolling list of checkmarked points, a Gmail-styled continue button and a learn-more
 * link. The screen keeps no state of its own; each tap passes straight to the matching callback
 * from the caller. CheckmarkAndInfo draws one point through BulletPoint, and
 * SkipVariantScreenContent stacks those points in a weighted LazyColumn so the button and link
 * stay below the list.
 */
package com.soltezo.app.ui.onboarding.emailEducation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.soltezo.app.R
import com.soltezo.app.api.model.EmailProvider
import com.soltezo.app.ui.compose.theme.RouteColors
import com.soltezo.app.ui.compose.theme.RouteTypo
import com.soltezo.app.ui.compose.theme.rmneue
import com.soltezo.app.ui.onboarding.dataPrivacy.BulletPoint

/**
 * Draws one point with a check icon tinted text_primary, then a spacer of spacing (28dp by
 * default). The gap therefore sits below every point, including the last one.
 */
@Composable
fun CheckmarkAndInfo(
    textRes: Int,
    descriptionRes: Int,
    spacing: Dp = 28.dp
){
    BulletPoint(
        titleRes = textRes,
        descriptionRes = descriptionRes,
        iconRes = R.drawable.ic_cds_check_32,
        iconTint = colorResource(R.color.text_primary)
    )
    Spacer(modifier = Modifier.height(spacing))
}

@Composable
fun SkipVariantScreenContent(
    connectGoogleCallback: () -> Unit,
    skipTappedCallback: () -> Unit,
    learnMoreCallback: () -> Unit,
    modifier: Modifier = Modifier
){
    // The caller's modifier decides the column's size, and the rectangular background fills
    // exactly those bounds.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
            .background(
                color = RouteColors.backgroundPrimary,
                shape = RectangleShape
            )
    ) {
        // Modifier order matters here. The outer padding (top 16dp, end 12dp) lies outside the
        // clickable area, while the inner 4dp padding lies inside it, which widens the tap target
        // by 4dp on each side of the text.
        Text(
            text = stringResource(R.string.skip),
            color = RouteColors.textSecondary,
            style = RouteTypo.label2,
            modifier = Modifier
                .padding(top = 16.dp, end = 12.dp)
                .clickable(
                    onClick = skipTappedCallback
                )
                .padding(4.dp)
                .align(Alignment.End)
        )

        // A null contentDescription marks the image as decorative, so accessibility services skip
        // it.
        Image(
            painter = painterResource(R.drawable.ic_cloud_download),
            contentDescription = null,
            modifier = Modifier.padding(top = 21.dp)
        )

        Text(
            text = stringResource(R.string.connect_with_gmail),
            color = RouteColors.textPrimary,
            style = RouteTypo.h4,
            modifier = Modifier.padding(top = 31.dp)
        )

        Text(
            text = stringResource(R.string.orders_will_be_imported_automatically),
            color = RouteColors.textSecondary,
            style = RouteTypo.paragraph1,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .padding(top = 25.dp)
                .padding(horizontal = 32.dp)
                .fillMaxWidth()
        )

        // weight(1f) gives the list only the height left over by the fixed children around it.
        // This keeps the button and link on screen while the points scroll.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 26.dp, top = 28.dp, end = 23.dp, bottom = 20.dp)
                .weight(1f)
        ) {
            item { CheckmarkAndInfo(
                textRes = R.string.sensitive,
                descriptionRes = R.string.sign_in_to_google_account
            ) }
            item { CheckmarkAndInfo(
                textRes = R.string.two_step_verification,
                descriptionRes = R.string.to_make_sure_it_s_you
            ) }

            // This spacer adds to the 28dp spacer that follows the second point, so 56dp separates
            // it from the third.
            item { Spacer(modifier = Modifier.height(28.dp))}
            item { CheckmarkAndInfo(
                textRes = R.string.enter_info_securely,
                descriptionRes = R.string.to_make_sure_it_s_you
            ) }

        }
        // The provider is fixed to GMAIL, and the button takes its icon, label and container color
        // from that value.
        val tabEmailProvider = EmailProvider.GMAIL

        ContinueWithButton(
            iconRes = tabEmailProvider.noPaddingImageRes,
            labelRes = tabEmailProvider.displayName,
            iconBackgroundColor = RouteColors.white,
            containerColor = colorResource(id = tabEmailProvider.colorRes),
            textColor = RouteColors.white,
            onClick = connectGoogleCallback,
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .padding(bottom = 33.dp)
        )

        // Here clickable comes after the 62dp bottom padding, so that padding is not tappable;
        // only the underlined text is.
        Text(
            text = stringResource(R.string.learn_more),
            color = colorResource(R.color.link_secondary),
            style = TextStyle(
                fontFamily = rmneue,
                fontWeight = FontWeight.SemiBold,
                fontSize = 17.sp,
                lineHeight = 24.sp,
                letterSpacing = (-0.01).sp,
                textDecoration = TextDecoration.Underline
            ),
            modifier = Modifier
                .padding(bottom = 62.dp)
                .align(Alignment.CenterHorizontally)
                .clickable(
                    onClick = learnMoreCallback
                )
        )



    }
}
