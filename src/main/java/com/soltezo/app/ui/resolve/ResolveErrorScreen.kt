/*
 * Draws a full-screen, centered error state: a fixed "something went wrong" headline, an optional
 * subtitle and a retry label. Tapping the label calls the supplied callback, and the screen itself
 * holds no state.
 */
package com.soltezo.app.ui.resolve

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.soltezo.app.R
import com.soltezo.app.ui.compose.theme.RouteTypo
import androidx.compose.ui.res.stringResource

@Composable
fun ResolveErrorScreen(retry: () -> Unit, subtitle: String? = null) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.something_went_wrong),
            style = RouteTypo.h5,
            color = colorResource(R.color.text_primary),
            modifier = Modifier.padding(bottom = 8.dp)
        )
        // The subtitle is drawn only when it is non-null; an empty string still adds an empty Text
        // with its bottom padding.
        subtitle?.let {
            Text(
                text = it,
                style = RouteTypo.paragraph2,
                color = colorResource(R.color.text_secondary),
                modifier = Modifier.padding(bottom = 8.dp)
            )
        }
        // Retry is a plain Text with a clickable modifier rather than a button, and each tap calls
        // retry directly with no guard against repeated taps.
        Text(
            text = stringResource(R.string.retry),
            style = RouteTypo.l2TextLink,
            color = colorResource(R.color.text_primary),
            modifier = Modifier.clickable { retry() }
        )
    }
}
