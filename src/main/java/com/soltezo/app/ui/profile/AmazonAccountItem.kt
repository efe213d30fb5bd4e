/*
 * Renders the profile section for linked Amazon accounts. It shows a header with an Edit/Done
 * toggle above a rounded row, which either invites the user to link an account or shows the linked
 * one. AmazonAccountItem owns the edit flag and derives from it whether the row is clickable. It
 * passes both values to KnownAmazonAccount, which uses them to choose trailing icons and padding.
 * Taps leave through connectCallback, carrying the current connection flag and email, and through
 * removeCallback from the close icon, which appears only while editing.
 */
package com.soltezo.app.ui.profile

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import com.soltezo.app.R
import com.soltezo.app.profile.accounts.EmailAccountProgress
import com.soltezo.app.profile.accounts.IconAndTitle
import com.soltezo.app.ui.compose.theme.RouteTypo

@Composable
fun AmazonAccountItem(
    model: AccountListCollectionModel.AmazonAccount,
    connectCallback: (Boolean, String) -> Unit,
    removeCallback: () -> Unit,
) {
    // The edit flag lives only in this composable's remembered state, not in the model, so it is
    // lost when the item leaves composition.
    val isEditing = remember { mutableStateOf(false) }
    // Connecting is only possible while the account is disconnected and the list is not being edited
    val isLoading: State<Boolean> =
        remember(model, isEditing.value) { derivedStateOf { !model.isAmazonConnected && isEditing.value.not() } }
    // The item is stacked vertically: a header row with the title and the toggle, then the account
    // row.
    Column(
        modifier =
            Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            val text = R.string.linked_amazon_accounts
            Text(
                text = stringResource(text),
                modifier = Modifier.padding(top = 8.dp),
                color = colorResource(R.color.text_primary),
                style = RouteTypo.h6,
            )
            // Each tap flips the flag, and the label switches between the done and edit strings to
            // match.
            Text(
                text = stringResource(if (isEditing.value) R.string.done else R.string.edit),
                modifier =
                    Modifier
                        .clickable { isEditing.value = !isEditing.value }
                        .padding(8.dp),
                color = colorResource(R.color.text_secondary),
                style = RouteTypo.label2,
            )
        }
        // The whole row is the connect target. While isLoading is false, clicks are ignored, so a
        // connected account or an active edit session never reaches connectCallback.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(colorResource(R.color.button_tertiary))
                    .clickable(
                        enabled = isLoading.value,
                        onClickLabel = stringResource(R.string.connect),
                        onClick = { connectCallback(model.isAmazonConnected, model.emailAddress) },
                    ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // An empty email means no account is linked. Edit mode is reset to false and the link
            // prompt is drawn instead of the account details.
            if (model.emailAddress.isEmpty()) {
                isEditing.value = false
                LinkAmazonAccount(R.drawable.amazon_no_background)
            } else {
                // The Row's scope is passed explicitly because IconAndTitle is called as a
                // RowScope extension inside the child.
                KnownAmazonAccount(this, model, isEditing.value, isLoading.value, removeCallback)
            }
        }
    }
}

/**
 * Lays out a linked account inside the caller's row: the icon and title, then a forward chevron
 * when the row can be tapped, a close icon while editing, and finally the progress indicator.
 */
@Composable
fun KnownAmazonAccount(
    rowScope: RowScope,
    account: AccountListCollectionModel.AmazonAccount,
    isEditing: Boolean,
    canConnect: Boolean,
    removeCallback: () -> Unit,
) {
    val padding = 16.dp
    val leadingPadding = 30.dp
    // This flag decides the title's end padding. If loading, connectable or editing, the end
    // padding is 0dp and a trailing element follows. Otherwise it is 16dp. For example, a
    // connected account that is not loading and not being edited gets 16dp.
    val isLoading: State<Boolean> = remember(account, canConnect, isEditing) {
        derivedStateOf { account.enableLoading || canConnect || isEditing }
    }
    rowScope.IconAndTitle(
        account.emailAddress, R.drawable.amazon_no_background, account.isAmazonConnected, account.enableLoading, true, canConnect,
        if (account.isAmazonConnected) R.string.connected else R.string.disconnected,
        PaddingValues(start = leadingPadding, top = 15.dp, end = if (isLoading.value) 0.dp else padding, bottom = 15.dp),
    )
    // The chevron appears only when the parent enabled the row click, so it marks that the row is
    // tappable.
    if (canConnect) {
        // The end padding works out to 2 × 16dp + 3dp = 35dp. LinkAmazonAccount uses the same
        // value, so both chevrons line up.
        Icon(
            painter = painterResource(R.drawable.ic_cds_forward_chevron),
            contentDescription = null,
            modifier = Modifier.padding(end = 2 * padding + 3.dp),
            tint = colorResource(R.color.text_secondary),
        )
    }
    if (isEditing) {
        // The clickable sits between the two paddings. The outer 8dp is not tappable, while the
        // inner 16dp on every side enlarges the tap target around the icon.
        Icon(
            painter = painterResource(R.drawable.ic_cds_close),
            contentDescription = stringResource(R.string.delete_account),
            modifier =
                Modifier
                    .padding(end = 8.dp)
                    .clickable(onClick = { removeCallback() })
                    .padding(padding),
            tint = colorResource(R.color.text_secondary),
        )
    }
    EmailAccountProgress(account.enableLoading)
}

/**
 * Draws the call to action for linking an account: the given icon, a prompt and a trailing
 * chevron.
 */
@Composable
fun LinkAmazonAccount(@DrawableRes icon: Int) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier =
                Modifier
                    .padding(vertical = 25.dp)
                    .padding(start = 30.dp, end = 16.dp)
                    .width(22.dp),
        )
        Text(
            text = stringResource(R.string.link_amazon_profile_cta),
            color = colorResource(R.color.link_tertiary),
            style = MaterialTheme.typography.labelLarge,
        )
        // The weighted spacer takes up the remaining width, which pushes the chevron to the row's
        // end.
        Spacer(Modifier.weight(1f))
        Icon(
            painter = painterResource(R.drawable.ic_cds_forward_chevron),
            contentDescription = null,
            modifier = Modifier.padding(end = 2 * 16.dp + 3.dp),
            tint = colorResource(R.color.link_tertiary),
        )
    }
}
