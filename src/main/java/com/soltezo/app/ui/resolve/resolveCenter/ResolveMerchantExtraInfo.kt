/*
 * Renders a merchant help section as a padded vertical column of titled info items, each passed a
 * list of text/callback pairs and followed by a divider except the last. The support and phone
 * items appear only when their input strings are non-blank. The return policy and help center
 * items always appear.
 */
package com.soltezo.app.ui.resolve.resolveCenter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.soltezo.app.R
import com.soltezo.app.ui.compose.theme.RouteColors
import com.soltezo.app.ui.compose.theme.RouteTypo
import androidx.compose.ui.res.stringResource

@Composable
fun ResolveMerchantExtraInfo(
    websiteUrl: String,
    email: String,
    phone: String,
    websiteUrlCallback: () -> Unit,
    emailCallback: () -> Unit,
    phoneCallback: () -> Unit,
    returnPolicyCallback: () -> Unit,
    viewHelpCenterCallback: () -> Unit,
) {
    Column(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 30.dp)
            .padding(top = 48.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            stringResource(R.string.need_more_help),
            Modifier.padding(bottom = 16.dp),
            color = RouteColors.textPrimary,
            style = RouteTypo.h5,
        )

        // Collects support entries in order, website then email. Blank or whitespace-only strings
        // are skipped, so with only an email given the list holds a single pair.
        val supportsList = buildList {
            if (websiteUrl.isNotBlank()) {
                add(Pair(websiteUrl, websiteUrlCallback))
            }
            if (email.isNotBlank()) {
                add(Pair(email, emailCallback))
            }
        }
        // When both website and email are blank, the support item and its divider are skipped
        // together, so no empty heading or stray separator is drawn.
        if (supportsList.isNotEmpty()) {
            ResolveMerchantInfoItem(
                icon = R.drawable.ic_headphones,
                title = R.string.support,
                supportsList,
            )
            Divider(
                modifier = Modifier.padding(vertical = 26.dp),
                color = RouteColors.separator,
            )
        }

        // A phone entry gets its own item with exactly one pair, tied to phoneCallback.
        if (phone.isNotBlank()) {
            ResolveMerchantInfoItem(
                icon = R.drawable.ic_smartphone,
                title = R.string.phone_number,
                listOf(Pair(phone, phoneCallback)),
            )
            Divider(
                modifier = Modifier.padding(vertical = 26.dp),
                color = RouteColors.separator,
            )
        }

        // Always shown. The description text is paired with null rather than a callback, followed
        // by the view-here entry bound to returnPolicyCallback.
        ResolveMerchantInfoItem(
            icon = R.drawable.ic_cds_policy,
            title = R.string.package_return_policy,
            listOf(
                Pair(stringResource(R.string.package_return_policy_description), null),
                Pair(stringResource(R.string.view_here), returnPolicyCallback),
            ),
        )
        Divider(
            modifier = Modifier.padding(vertical = 26.dp),
            color = RouteColors.separator,
        )

        // As the final item it takes 26dp bottom padding in place of a divider, matching the
        // vertical spacing the dividers give elsewhere.
        ResolveMerchantInfoItem(
            icon = R.drawable.ic_cds_info,
            title = R.string.still_have_questions,
            listOf(Pair(stringResource(R.string.view_help_center), viewHelpCenterCallback)),
            modifier = Modifier.padding(bottom = 26.dp)
        )
    }
}
