/*
 * Renders the contact-merchant screen in two layers: ContactMerchantMain reads the view model's
 * state, chooses the description text from the claim deflection flow, and passes only plain values
 * and the click callback down. ContactMerchantContent then lays out an icon, a title, the
 * description and a send-email button from those arguments alone. Because it does not depend on
 * the view model, the content composable can be driven by any merchant name and description.
 */
package com.soltezo.app.ui.resolve.claimBlocking.contactMerchant

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.soltezo.app.R
import com.soltezo.app.resolve.model.enums.ClaimDeflectionFlow
import com.soltezo.app.ui.compose.common.MediumPrimaryButton
import com.soltezo.app.ui.compose.theme.RouteTypo
import androidx.compose.material3.Text

/**
 * Contact Merchant screen.
 *
 * The description depends on the claim deflection flow (NO_TRACKING or TOO_EARLY).
 * The primary button hands over to the view model, which navigates to the
 * merchant order info screen.
 */
@Composable
fun ContactMerchantMain(viewModel: ContactMerchantViewModel) {
    // Delegating with by means each read of uiState returns the latest collected value, and
    // recomposition runs whenever the view model publishes a new state.
    val uiState by viewModel.uiState.collectAsState()
    val merchantName = uiState.merchantName

    // Only the TOO_EARLY text takes the merchant name as a format argument. Any other value,
    // including a null flow, gives an empty description, so the description Text shows nothing.
    val description = when (uiState.claimDeflectionFlow) {
        ClaimDeflectionFlow.NO_TRACKING -> stringResource(R.string.contact_merchant_description_no_tracking)
        ClaimDeflectionFlow.TOO_EARLY -> stringResource(R.string.contact_merchant_description_too_early, merchantName)
        else -> ""
    }

    // The method reference ties the button to this view model's onSendEmailClicked without the
    // content composable knowing about the view model.
    ContactMerchantContent(
        merchantName = merchantName,
        description = description,
        onSendEmailClicked = viewModel::onSendEmailClicked
    )
}

@Composable
fun ContactMerchantContent(
    merchantName: String,
    description: String,
    onSendEmailClicked: () -> Unit,
) {
    // The children are centred vertically as a group but start-aligned horizontally, so the title
    // and description line up on the left inside the 40 dp padding.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(40.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // Only the icon overrides the column's alignment to sit centred. The null content
        // description marks it as decorative, and the tint makes it match the primary text colour.
        Image(
            painter = painterResource(R.drawable.ic_contact_merchant),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(8.dp),
            colorFilter = ColorFilter.tint(colorResource(R.color.text_primary))
        )

        // The title string is formatted with the merchant name, so an empty name fills its
        // placeholder with nothing.
        Text(
            text = stringResource(R.string.contact_merchant_title, merchantName),
            modifier = Modifier.padding(top = 16.dp),
            color = colorResource(R.color.text_primary),
            style = RouteTypo.h5
        )

        Text(
            text = description,
            modifier = Modifier.padding(top = 16.dp),
            color = colorResource(R.color.text_secondary),
            style = RouteTypo.paragraph2
        )

        // The 90 dp top padding pushes the full-width button well below the text block.
        MediumPrimaryButton(
            text = stringResource(R.string.contact_merchant_send_email_button),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 90.dp),
            onClick = onSendEmailClicked
        )
    }
}
