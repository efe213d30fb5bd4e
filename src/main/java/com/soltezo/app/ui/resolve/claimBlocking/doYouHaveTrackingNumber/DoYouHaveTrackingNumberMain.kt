/*
 * Shows a yes/no question asking whether the user has a tracking number and turns the answer into
 * navigation. DoYouHaveTrackingNumberMain wires the two answers to writes of Event-wrapped
 * directions into the view model's _navigation. DoYouHaveTrackingNumberContent takes only plain
 * callbacks, builds the two options, and hands them with a tinted icon to the shared
 * ClaimBlockingOptionSelectionScreen.
 */
package com.soltezo.app.ui.resolve.claimBlocking.doYouHaveTrackingNumber

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.ActionOnlyNavDirections
import com.soltezo.app.R
import com.soltezo.app.core.model.Event
import androidx.compose.ui.res.stringResource
import com.soltezo.app.ui.resolve.claimBlocking.ClaimBlockingOption
import com.soltezo.app.ui.resolve.claimBlocking.ClaimBlockingOptionSelectionScreen

@Composable
fun DoYouHaveTrackingNumberMain(viewModel: DoYouHaveTrackingNumberViewModel) {

    // Yes goes to the enter-tracking-number destination and No to the help-is-on-the-way
    // destination. Both write the same _navigation field, so each click replaces whatever value
    // was there before.
    DoYouHaveTrackingNumberContent(
        onYesClicked = {
            viewModel._navigation.value = Event(
                ActionOnlyNavDirections(R.id.action_doYouHaveTrackingNumberFragment_to_enterTrackingNumberFragment)
            )
        }, onNoClicked = {
            viewModel._navigation.value = Event(
                ActionOnlyNavDirections(R.id.action_doYouHaveTrackingNumberFragment_to_helpIsOnTheWayFragment)
            )
        })
}

@Composable
fun DoYouHaveTrackingNumberContent(
    onYesClicked: () -> Unit, onNoClicked: () -> Unit
) {

    // Each option's trailing lambda only forwards to the matching callback. The list is not
    // wrapped in remember, so it is rebuilt on every recomposition.
    val optionList = listOf(
        ClaimBlockingOption(R.string.do_you_have_tracking_number_positive_option, null) {
            onYesClicked()
        },
        ClaimBlockingOption(R.string.do_you_have_tracking_number_negative_option, null) {
            onNoClicked()
        }
    )

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(vertical = 40.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        // The image calls align(Alignment.CenterHorizontally), which only compiles inside a
        // ColumnScope, so iconContent must supply that receiver. The two padding calls stack to
        // 8dp on the top and sides and 32dp (8 + 24) at the bottom.
        ClaimBlockingOptionSelectionScreen(
            title = stringResource(R.string.do_you_have_tracking_number_title),
            optionList = optionList,
            iconContent = {

                Image(
                    painter = painterResource(id = R.drawable.ic_find_tracking_info_icon),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(8.dp)
                        .padding(bottom = 24.dp),
                    colorFilter = ColorFilter.tint(colorResource(R.color.text_primary))
                )
            }
        )
    }
}
