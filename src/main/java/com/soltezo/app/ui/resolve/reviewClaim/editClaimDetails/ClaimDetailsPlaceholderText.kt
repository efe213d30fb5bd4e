/*
 * Renders one Compose Text holding the placeholder string resource, colored with the secondary
 * text color and styled with the theme's large body typography.
 */
package com.soltezo.app.ui.resolve.reviewClaim.editClaimDetails

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.soltezo.app.R
import androidx.compose.ui.res.stringResource

@Composable
fun ClaimDetailsPlaceholderText() {
	val text = stringResource(R.string.claim_details_placeholder)
	Text(
		text = text,
		color = colorResource(R.color.text_secondary),
		style = MaterialTheme.typography.bodyLarge
		)
}
