/*
 * Draws a full-width tappable row for a protection offer. An eligibility pill with a shield icon
 * sits on the left. A flexible spacer pushes an amount label and a forward chevron to the right
 * end. A tap anywhere on the row calls onClick, and no press feedback is drawn. All text and
 * colors come from app resources.
 */
package com.soltezo.app.ui.protect

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.soltezo.app.R

@Composable
fun PostPurchaseProtectEligibleCell(
    modifier: Modifier,
    onClick: () -> Unit
) {
    // Remembering the source keeps one instance across recompositions. Because indication is null,
    // it only satisfies clickable's parameters and shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { onClick() }
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        EligiblePill()
        // A weight of 1 takes all leftover width, keeping the pill at the start and the label and
        // chevron at the end whatever the text lengths.
        Spacer(modifier = Modifier.weight(weight = 1f))
        Text(
            text = stringResource(R.string.protect_order_for_amount),
            color = colorResource(id = R.color.text_primary),
            style = MaterialTheme.typography.labelSmall,
            modifier = Modifier
                .padding(end = 4.dp)
        )
        // With a null content description, accessibility services skip the chevron.
        Icon(
            painter = painterResource(id = R.drawable.ic_cds_forward_chevron),
            contentDescription = null,
            modifier = Modifier
                .size(width = 5.5.dp, height = 11.dp),
            tint = colorResource(id = R.color.text_primary)
        )
    }
}

/**
 * The pill is padded 10dp horizontally and 4dp vertically, with 6dp between icon and label. Its
 * 50.dp corner radius is clamped to half the pill's height, so the ends come out fully round.
 */
@Composable
private fun EligiblePill() {
    Row(
        modifier = Modifier
            .background(
                color = colorResource(id = R.color.secondary_accent),
                shape = RoundedCornerShape(50.dp)
            )
            .padding(
                start = 10.dp,
                top = 4.dp,
                end = 10.dp,
                bottom = 4.dp
            ),
        horizontalArrangement = Arrangement.spacedBy(space = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = R.drawable.protect_shield),
            contentDescription = null,
            tint = colorResource(id = R.color.text_primary)
        )
        Text(
            text = stringResource(R.string.eligible_for_protection),
            color = colorResource(id = R.color.text_primary),
            style = MaterialTheme.typography.labelSmall
        )
    }
}
