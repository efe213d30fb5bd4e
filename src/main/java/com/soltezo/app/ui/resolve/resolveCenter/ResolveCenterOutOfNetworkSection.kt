/*
 * Shows a notice of two stacked paragraphs about the given merchant, each built from a string
 * resource formatted with merchantName. Both use the primary text colour and the bodyMedium
 * typography, so they match the surrounding theme text. Nothing else is read or returned, so the
 * output depends only on the name passed in and the current resources.
 */
package com.soltezo.app.ui.resolve.resolveCenter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.soltezo.app.R
import androidx.compose.ui.res.stringResource

@Composable
fun ResolveCenterOutOfNetworkSection(
    merchantName: String
) {

    // Padding is applied before fillMaxWidth, so the content spans the full width minus 16dp on
    // each side and starts 24dp below whatever precedes it.
    Column(
        modifier = Modifier
            .padding(top = 24.dp)
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Text(
            stringResource(R.string.merchant_does_not_support_instant_issue_resolution, merchantName),
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(R.color.text_primary),
            style = MaterialTheme.typography.bodyMedium
        )

        // The extra 16dp top padding separates this paragraph from the first, because the column's
        // Top arrangement adds no spacing between children.
        Text(
            stringResource(R.string.you_can_contact_merchant_directly, merchantName),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            color = colorResource(R.color.text_primary),
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
