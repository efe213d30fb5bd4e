/*
 * Shows an onboarding page that previews sample delivery notifications and lets the user skip or
 * allow them. NotificationPermissionScreen lays out a skip link, a heading, a subheading and three
 * fixed example cards, with the allow button pinned to the bottom. NotificationCardView draws each
 * card from three string resource ids. Taps go straight to the view model: the skip link calls
 * onSkipClicked and the button calls onAllowClicked, and the screen keeps no state of its own. The
 * model defaults to the one viewModel() returns for the current ViewModelStoreOwner, and a caller
 * may pass its own instead.
 */
package com.soltezo.app.ui.onboarding.notificationScreen

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.soltezo.app.R
import com.soltezo.app.ui.compose.common.LargePrimaryButton
import com.soltezo.app.ui.compose.theme.RouteTypo

/**
 * Draws one mock notification with the app icon on the left, title and subtitle in the middle and
 * a timestamp on the right. All three arguments are string resource ids, resolved here during
 * composition.
 */
@Composable
fun NotificationCardView(@StringRes title: Int, @StringRes subTitle: Int, @StringRes timeStamp: Int) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp),
        shape = RoundedCornerShape(14.dp),
        colors = CardDefaults.cardColors(containerColor = colorResource(R.color.background_secondary)),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Image(
                modifier = Modifier.padding(start = 8.dp, top = 10.dp),
                alignment = Alignment.TopStart,
                painter = painterResource(R.drawable.app_icon),
                contentDescription = null,
            )
            // weight(1f) gives the text column all the width left after the icon and the timestamp
            // are measured. Long text is therefore ellipsized instead of pushing the timestamp off
            // the card.
            Column(
                modifier = Modifier
                    .padding(horizontal = 8.dp, vertical = 10.dp)
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The title is capped at one line and the subtitle below at two, so each card's
                // height stays bounded whatever the length of the strings.
                Text(
                    text = stringResource(title),
                    color = colorResource(R.color.text_primary),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold)
                )
                Text(
                    modifier = Modifier,
                    text = stringResource(subTitle),
                    color = colorResource(R.color.text_primary),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = RouteTypo.paragraph2
                )
            }
            // The timestamp has no line limit and is not weighted, so the Row measures it before
            // the weighted column takes the rest of the width.
            Text(
                modifier = Modifier.padding(top = 8.dp, end = 14.dp),
                text = stringResource(timeStamp),
                color = colorResource(R.color.text_secondary),
                style = RouteTypo.paragraph3
            )
        }
    }
}

/**
 * Onboarding page asking the user to allow delivery notifications
 */
@Composable
fun NotificationPermissionScreen(model: NotificationPermissionViewModel = viewModel()) {
    // The Box lets the button align to the bottom regardless of the column's height. Because the
    // button is drawn after the column, it sits on top of the column wherever the two overlap.
    Box(
        modifier = Modifier
            .background(color = colorResource(R.color.background_primary), shape = RectangleShape)
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 24.dp), verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // ClickableText passes the offset of the tapped character to onClick, so onSkipClicked
            // is invoked with that Int.
            ClickableText(
                text = buildAnnotatedString {
                    // The builder lambda runs during composition, which is what allows
                    // stringResource to be called inside it.
                    val doneStr = stringResource(R.string.skip)
                    append(doneStr)
                    // The span runs from 0 to the string's length, covering the whole label, so
                    // the entire skip text is drawn in text_primary.
                    addStyle(
                        style = SpanStyle(color = colorResource(R.color.text_primary)), start = 0,
                        end = doneStr.length
                    )
                },
                onClick = model::onSkipClicked,
                style = RouteTypo.label2,
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(vertical = 12.dp)

            )
            Text(
                modifier = Modifier.padding(top = 24.dp),
                text = stringResource(R.string.delivery_notification_title),
                color = colorResource(R.color.text_primary),
                style = RouteTypo.h4
            )
            Text(
                modifier = Modifier.padding(top = 24.dp, bottom = 40.dp),
                text = stringResource(R.string.delivery_notification_subtitle),
                color = colorResource(R.color.text_primary),
                style = RouteTypo.h6
            )
            // The three cards are fixed examples stacked in the order listed, and none of their
            // content comes from live data.
            NotificationCardView(
                title = R.string.notification_package_on_its_way,
                subTitle = R.string.notification_arrive_monday,
                timeStamp = R.string.notification_two_days
            )
            NotificationCardView(
                title = R.string.notification_out_for_delivery,
                subTitle = R.string.notification_arrive_pm,
                timeStamp = R.string.notification_three_hours
            )
            NotificationCardView(
                title = R.string.notification_delivered,
                subTitle = R.string.notification_arrived_door,
                timeStamp = R.string.notification_one_min
            )
        }
        // fillMaxWidth(0.9f) comes before the padding, so the button spans 90% of the box width,
        // for example 324dp on a 360dp-wide screen. The bottom padding then lifts the button 50dp
        // above the bottom edge.
        LargePrimaryButton(
            text = stringResource(R.string.allow),
            onClick = model::onAllowClicked,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth(0.9f)
                .padding(bottom = 50.dp)
        )
    }
}
