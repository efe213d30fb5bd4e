/*
 * Renders the connected email accounts inside the connect-account navigation screen, with one row
 * per EmailEntry and a thick divider above and below the group. EmailList passes the entries to
 * ConnectAccountNavigation as its header. Each EmailItem works out its status label, label color
 * and trailing controls from the entry's flags and the email's connection_status. Connect, info
 * and delete actions go back out through the callbacks given to EmailList. The preview values at
 * the end reuse one base email with different connection statuses.
 */
package com.soltezo.app.profile.accounts

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.soltezo.app.R
import com.soltezo.app.api.model.Email
import com.soltezo.app.api.model.EmailConnectionStatus
import com.soltezo.app.api.model.EmailProvider
import com.soltezo.app.core.compose.common.SensitiveView
import com.soltezo.app.feature.email.connection.ConnectAccountNavigation
import com.soltezo.app.ui.compose.common.CDSConfirmationPopup
import com.soltezo.app.ui.extensions.clickableUnBounded
import com.soltezo.app.ui.extensions.data.CdsPopupButton

/**
 * When emailEntries is null or empty, the header adds nothing, so the thick dividers appear only
 * around a non-empty list. The header lambda runs in a lazy list scope, where item keys must be
 * unique, so each entry needs a distinct address.
 */
@Composable
internal fun EmailList(
    state: ConnectedAccountsState,
    onShowInfoClick: (EmailProvider) -> Unit,
    onAddAccountClick: (EmailProvider) -> Unit,
    onConnectAccountClick: (Email) -> Unit,
    onDeleteAccountClick: (Email) -> Unit,
    onPrivacyClick: () -> Unit,
) {
    // The trailing content lambda is empty, so all account rows come in through header.
    ConnectAccountNavigation(
        providers = state.providers,
        onAddAccountClick = onAddAccountClick,
        onPrivacyClick = onPrivacyClick,
        header = {
            state.emailEntries?.let { entries ->
                if (entries.isEmpty()) return@let
                item {
                    ThickDivider()
                }
                // Keying by address keeps each row's remembered state attached to the same account
                // when entries are added, removed or reordered. That state includes whether its
                // delete dialog is open.
                itemsIndexed(entries, key = { _, entry -> entry.email.address }) { index, entry ->
                    EmailItem(
                        entry = entry,
                        index = index,
                        onShowInfoClick = onShowInfoClick,
                        onConnectAccountClick = onConnectAccountClick,
                        onDeleteAccountClick = onDeleteAccountClick,
                    )
                }
                item {
                    ThickDivider()
                }
            }
        },
    ) { }
}

/**
 * Lays out one account row. The whole row is clickable to connect only when showConnectButton is
 * set. ConnectArrow, DeleteButton, EmailAccountProgress and InfoButton follow the title, and each
 * decides from its own flag whether to draw.
 */
@Composable
internal fun EmailItem(
    entry: EmailEntry,
    index: Int = 0,
    onShowInfoClick: (EmailProvider) -> Unit = {},
    onConnectAccountClick: (Email) -> Unit = {},
    onDeleteAccountClick: (Email) -> Unit = {},
) {
    Box(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    enabled = entry.showConnectButton,
                    onClickLabel = stringResource(R.string.connect),
                    onClick = { onConnectAccountClick(entry.email) },
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // True when a trailing control may be drawn, which removes the title's 16dp end
            // padding. It is keyed on entry, so it is recomputed when a different entry arrives.
            val showingEndIcon by remember(entry) {
                derivedStateOf {
                    entry.showConnectButton || entry.isInDeleteMode || !entry.isSupportedProvider ||
                        entry.email.connection_status == EmailConnectionStatus.TERMINATION_PENDING ||
                        entry.email.connection_status == EmailConnectionStatus.CONNECTION_PENDING
                }
            }
            val email = entry.email
            // Only CONNECTED and CONNECTION_PENDING have fixed labels. Every other status,
            // including TERMINATION_PENDING, falls through to the provider checks. For example, a
            // DISCONNECTED email reads disconnected on a supported provider. It reads
            // temporarily_unavailable on an unsupported provider that is flagged as temporarily
            // not supported.
            val connectionLabelRes = when (email.connection_status) {
                EmailConnectionStatus.CONNECTED -> R.string.connected
                EmailConnectionStatus.CONNECTION_PENDING -> R.string.connecting_three_dots
                else -> if (entry.isSupportedProvider) {
                    R.string.disconnected
                } else if (entry.isTemporarilyNotSupported) {
                    R.string.temporarily_unavailable
                } else {
                    R.string.email_provider_not_yet_supported
                }
            }
            IconAndTitle(
                address = email.address,
                imageRes = email.provider.noPaddingImageRes,
                isConnected = email.connection_status == EmailConnectionStatus.CONNECTED,
                isConnecting = email.connection_status == EmailConnectionStatus.CONNECTION_PENDING,
                isSupported = entry.isSupportedProvider,
                isShowingConnect = entry.showConnectButton,
                connectionLabelRes = connectionLabelRes,
                // The end icons bring their own padding
                padding = PaddingValues(
                    start = 16.dp,
                    top = 0.dp,
                    end = if (showingEndIcon) 0.dp else 16.dp,
                    bottom = 0.dp,
                ),
            )
            ConnectArrow(showConnectButton = entry.showConnectButton)
            // Not offered while isPerformingOperation is set, even in delete mode.
            DeleteButton(
                showDeleteButton = entry.isInDeleteMode && entry.isDeletable && !entry.isPerformingOperation,
                onDeleteAccount = { onDeleteAccountClick(email) },
            )
            // Both pending statuses show a spinner, but delete mode suppresses it.
            EmailAccountProgress(
                showProgressBar = !entry.isInDeleteMode &&
                    (email.connection_status == EmailConnectionStatus.TERMINATION_PENDING ||
                        email.connection_status == EmailConnectionStatus.CONNECTION_PENDING),
            )
            // Shown for unsupported providers outside delete mode, and reports the provider, not
            // the email, to the caller.
            InfoButton(
                showInfoButton = !entry.isInDeleteMode && !entry.isSupportedProvider,
                onShowInfo = { onShowInfoClick(email.provider) },
            )
        }
        // The divider is drawn inside the Box after the Row, so it overlays the row's top edge
        // instead of adding height.
        if (index > 0) {
            // Divider above every row except the first one
            Divider(
                modifier = Modifier.padding(horizontal = 16.dp),
                color = colorResource(R.color.separator),
            )
        }
    }
}

/**
 * weight(1f, true) gives the title all the width the trailing icons leave, so a long address is
 * ellipsized rather than pushing the icons aside. The caller sets the end padding to 0dp when a
 * trailing icon supplies its own spacing.
 */
@Composable
internal fun RowScope.IconAndTitle(
    address: String,
    imageRes: Int,
    isConnected: Boolean,
    isConnecting: Boolean,
    isSupported: Boolean,
    isShowingConnect: Boolean,
    connectionLabelRes: Int,
    padding: PaddingValues = PaddingValues(horizontal = 16.dp),
    style: TextStyle = MaterialTheme.typography.bodyMedium,
    spacing: Dp = 4.dp,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .weight(1f, true)
            .fillMaxHeight()
            .padding(padding),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The logo has a fixed 22dp width and a 16dp gap, so addresses line up across providers
        // whatever the logo's shape.
        Image(
            modifier = Modifier
                .padding(end = 16.dp)
                .width(22.dp),
            painter = painterResource(id = imageRes),
            contentDescription = null,
        )
        // When no connect button is shown, mergeDescendants is on and the address and label are
        // read as one accessibility node.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .semantics(!isShowingConnect) {
                }
                .padding(top = 24.dp, end = 16.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            SensitiveView {
                Text(
                    text = address,
                    style = MaterialTheme.typography.labelLarge,
                    color = colorResource(R.color.text_primary),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }

            // This is remembered without keys, so the placeholder size is computed from the
            // density at first composition. Dp.toSp divides by fontScale, so the 18 by 10 dp slot
            // keeps the physical size of the ConnectedCheck box at any font scale.
            val inlineContentMap = with(LocalDensity.current) {
                remember {
                    // The id must match the one passed to appendInlineContent below, or the check
                    // is not drawn.
                    val inlineId = "check"

                    InlineTextContent(
                        placeholder = Placeholder(
                            width = 18.dp.toSp(),
                            height = 10.dp.toSp(),
                            placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter,
                        ),
                    ) {
                        ConnectedCheck(width = 18.dp, height = 10.dp)
                    }.let {
                        mapOf(inlineId to it)
                    }
                }
            }

            val label = stringResource(connectionLabelRes)
            // The contentDescription replaces the annotated text for accessibility, so the label
            // is announced without the placeholder's alternate text.
            Text(
                modifier = Modifier
                    .padding(top = spacing)
                    .semantics(false) { this.contentDescription = label },
                text = buildAnnotatedString {
                    append(label)
                    // The second argument is the alternate text kept in the string where the
                    // placeholder sits.
                    if (isConnected) appendInlineContent("check", "check")
                },
                inlineContent = inlineContentMap,
                style = style,
                color = when {
                    // Red marks a supported account that is neither connected nor connecting, such
                    // as DISCONNECTED on a supported provider. Unsupported providers stay in the
                    // secondary color.
                    isConnected || isConnecting || !isSupported -> colorResource(R.color.text_secondary)
                    else -> colorResource(R.color.red)
                },
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}

@Composable
internal fun InfoButton(showInfoButton: Boolean, onShowInfo: () -> Unit) {
    if (showInfoButton) {
        ActionIcon(
            drawableRes = R.drawable.ic_info_fill,
            contentDescription = R.string.unsupported_email,
            onClick = onShowInfo,
        )
    }
}

/**
 * Tapping the icon only opens a confirmation, and onDeleteAccount runs from the popup's positive
 * button. The dialog flag is checked outside the showDeleteButton branch, so an open dialog stays
 * up even if the icon is hidden by a later recomposition. The flag is cleared through onDismiss.
 */
@Composable
internal fun DeleteButton(showDeleteButton: Boolean, onDeleteAccount: () -> Unit) {
    var showConfirmationDialog by remember {
        mutableStateOf(false)
    }
    if (showDeleteButton) {
        ActionIcon(
            drawableRes = R.drawable.ic_cds_close,
            contentDescription = R.string.delete_account,
            onClick = {
                showConfirmationDialog = true
            },
        )
    }

    if (showConfirmationDialog) {
        CDSConfirmationPopup(
            title = stringResource(R.string.delete_email_popup_title),
            message = stringResource(R.string.delete_email_popup_message),
            positiveButton = CdsPopupButton(stringResource(R.string.remove)) { onDeleteAccount() },
            negativeButton = CdsPopupButton(stringResource(R.string.cancel)),
            onDismiss = { showConfirmationDialog = false },
        )
    }
}

/**
 * The 8dp end padding sits outside the click area and the 16dp padding inside it. The touch target
 * is therefore the icon plus 16dp on every side, with a further 8dp gap at the row's end.
 */
@Composable
internal fun ActionIcon(@DrawableRes drawableRes: Int, @StringRes contentDescription: Int, onClick: () -> Unit) {
    val modifier = Modifier
        .padding(end = 8.dp)
        .clickableUnBounded { onClick() }
        .padding(16.dp)
    Icon(
        painter = painterResource(id = drawableRes),
        contentDescription = stringResource(contentDescription),
        modifier = modifier,
        tint = colorResource(R.color.text_secondary),
    )
}

/**
 * Draws the forward chevron that signals the row itself connects the account. The icon carries no
 * content description because the row's click label covers the action.
 */
@Composable
internal fun ConnectArrow(showConnectButton: Boolean) {
    if (showConnectButton) {
        Icon(
            modifier = Modifier.padding(end = 20.dp),
            painter = painterResource(id = R.drawable.ic_cds_forward_chevron_24),
            tint = colorResource(R.color.text_secondary),
            contentDescription = null,
        )
    }
}

/**
 * The spinner is 22dp, the same width as the provider logo, with 20dp end spacing.
 */
@Composable
internal fun EmailAccountProgress(showProgressBar: Boolean) {
    if (showProgressBar) {
        CircularProgressIndicator(
            modifier = Modifier
                .padding(end = 20.dp)
                .size(22.dp),
            color = colorResource(R.color.primary_accent),
            strokeWidth = 3.dp,
        )
    }
}

/**
 * Fills the inline placeholder slot in the status label. A 6dp spacer separates the check from the
 * label text. The caller passes the same width and height as the placeholder so the icon fits its
 * reserved space.
 */
@Composable
internal fun ConnectedCheck(width: Dp, height: Dp) {
    Row(
        modifier = Modifier
            .width(width)
            .height(height),
    ) {
        Spacer(modifier = Modifier.width(6.dp))
        Icon(
            painter = painterResource(id = R.drawable.ic_connected_account_check),
            contentDescription = null,
            tint = colorResource(R.color.primary_accent),
        )
    }
}

/**
 * Draws a full-width band in the secondary background color. EmailList places one above the
 * entries and one below them.
 */
@Composable
internal fun ThickDivider(height: Dp = 40.dp) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(height)
            .background(colorResource(R.color.background_secondary)),
    )
}

/**
 * Base email for the preview entries below. Each variant either copies it with a different
 * connection_status or passes extra EmailEntry constructor arguments.
 */
private val previewEmail = Email(
    "ID",
    "somebody@mail.example",
    EmailConnectionStatus.CONNECTED,
    true,
    EmailProvider.GMAIL,
)

val PREVIEW_CONNECTED = EmailEntry(previewEmail)

val PREVIEW_DELETE = EmailEntry(previewEmail, true)

val PREVIEW_DELETE_DISABLED = EmailEntry(previewEmail, true, true)

/**
 * Uses CONNECTION_PENDING, so EmailItem shows the connecting label, the spinner and the secondary
 * text color.
 */
val PREVIEW_CONNECTING = EmailEntry(
    previewEmail.copy(connection_status = EmailConnectionStatus.CONNECTION_PENDING),
)

/**
 * NOT_ENABLED is neither CONNECTED nor CONNECTION_PENDING, so its label comes from the provider
 * checks. With this supported provider, that label is disconnected.
 */
val PREVIEW_NOT_ENABLED = EmailEntry(
    previewEmail.copy(connection_status = EmailConnectionStatus.NOT_ENABLED),
)

private val PREVIEW_DISCONNECTED = EmailEntry(
    previewEmail.copy(connection_status = EmailConnectionStatus.DISCONNECTED),
)
