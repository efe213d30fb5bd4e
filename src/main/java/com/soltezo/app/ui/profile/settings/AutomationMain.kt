/*
 * Renders the automation settings screen and connects its one switch to AutomationViewModel. The
 * cleanup flag flows from the view model into Compose state, which sets the Switch position. A tap
 * sends the new value back through toggleAutomation, so the switch shows whatever the view model's
 * flow emits next rather than keeping its own state. Beyond those two calls, the composable only
 * lays out the title, description and setting row.
 */
package com.soltezo.app.ui.profile.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.soltezo.app.R
import com.soltezo.app.analytics.events.ToggleType
import com.soltezo.app.ui.compose.theme.RouteColors
import com.soltezo.app.ui.compose.theme.RouteTypo

@Composable
fun AutomationMain(viewModel: AutomationViewModel) {
    // The initial value of false is used until the flow delivers its first value, so an enabled
    // setting can briefly show as off when the screen first composes.
    val isAutoCleanupEnabled by viewModel.isAutoCleanupEnabled.collectAsState(initial = false)
    // The outer column fills the height with the secondary background, and the 40dp spacer below
    // leaves a strip of it visible above the primary-coloured card.
    Column(
        modifier =
            Modifier
                .fillMaxHeight(1f)
                .background(RouteColors.backgroundSecondary, RectangleShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(40.dp))
        Column(
            modifier =
                Modifier
                    .background(RouteColors.backgroundPrimary, RectangleShape),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(id = R.string.automation_menu),
                modifier = Modifier.padding(top = 24.dp, bottom = 16.dp),
                color = RouteColors.textPrimary,
                style = RouteTypo.h5,
            )
            Text(
                text = stringResource(id = R.string.automation_description),
                modifier = Modifier.padding(start = 32.dp, end = 32.dp, bottom = 24.dp),
                color = RouteColors.textSecondary,
                textAlign = TextAlign.Center,
                style = RouteTypo.paragraph1,
            )
            Row(
                modifier =
                    Modifier
                        .padding(horizontal = 32.dp, vertical = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The weight of 1f gives the label column all the width the switch does not need,
                // so a long description wraps instead of pushing the switch off the row.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = stringResource(id = R.string.automatic_cleanup),
                        color = RouteColors.textPrimary,
                        style = RouteTypo.label1,
                    )
                    Text(
                        text = stringResource(id = R.string.automatic_cleanup_description),
                        color = RouteColors.textSecondary,
                        style = RouteTypo.paragraph3,
                    )
                }
                // The callback maps the requested state to an analytics toggle type and passes
                // both to the view model; for example, tapping an off switch gives isChecked true,
                // which calls toggleAutomation(ToggleType.ON, true).
                Switch(
                    checked = isAutoCleanupEnabled,
                    onCheckedChange = { isChecked ->
                        val toggleType = if (isChecked) ToggleType.ON else ToggleType.OFF
                        viewModel.toggleAutomation(toggleType, isChecked)
                    },
                    modifier = Modifier.padding(start = 16.dp),
                )
            }
        }
    }
}
