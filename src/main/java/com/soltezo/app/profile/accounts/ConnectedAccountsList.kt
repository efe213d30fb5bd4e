/*
 * Renders the rows of an email account list in Compose, along with the small parts each row is
 * built from. AccountItem lays out one AccountEntry as a row: the provider icon, the account name
 * and a status line, then a chevron, a delete button, a spinner and an info button. Each trailing
 * part appears only when its entry flag allows it, and each click goes to a callback with the
 * entry's email or provider. DeleteButton keeps its own remembered popup flag, so deleting takes a
 * tap followed by a confirmation. AccountsList passes the state's providers to
 * ConnectAccountNavigation and sends its row clicks to the info callback.
 */
package com.soltezo.app.profile.accounts

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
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
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.soltezo.app.api.model.Email
import com.soltezo.app.api.model.EmailConnectionStatus
import com.soltezo.app.api.model.EmailProvider
import com.soltezo.app.core.compose.common.SensitiveView
import com.soltezo.app.feature.email.connection.ConnectAccountNavigation
import com.soltezo.app.ui.compose.common.CDSConfirmationPopup
import com.soltezo.app.ui.extensions.data.CdsPopupButton

import com.soltezo.app.R

/**
 * Sample connected Gmail account; the entries below copy it and change only the status.
 */
private val previewEmail =
  Email(
    "ID",
    "somebody@company.example",
    EmailConnectionStatus.CONNECTED,
    true,
    EmailProvider.GMAIL,
  )

/**
 * One entry for each listed connection status, plus two that also set the trailing positional
 * boolean arguments of EmailEntry.
 */
private val previewEntries =
  listOf(
    EmailEntry(previewEmail),
    EmailEntry(previewEmail, true),
    EmailEntry(previewEmail, true, true),
    EmailEntry(previewEmail.copy(status = EmailConnectionStatus.CONNECTION_PENDING)),
    EmailEntry(previewEmail.copy(status = EmailConnectionStatus.NOT_ENABLED)),
    EmailEntry(previewEmail.copy(status = EmailConnectionStatus.DISCONNECTED)),
  )

/**
 * Draws one account row and routes its clicks to the callbacks. A divider is drawn only when index
 * is above 0, so the first row has none and a list of three rows draws two. The Box aligns
 * TopStart, so that divider sits on the row's top edge.
 */
@Composable
fun AccountItem(
  entry: AccountEntry,
  index: Int = 0,
  onShowInfoClick: (provider: EmailProvider) -> Unit = {},
  onConnectClick: (email: Email) -> Unit = {},
  onDeleteClick: (email: Email) -> Unit = {},
) {
  Box(
    modifier = Modifier.fillMaxWidth(),
    contentAlignment = Alignment.TopStart,
  ) {
    // The whole row is clickable only while showConnectButton is true, and a click passes
    // entry.email to onConnectClick; onClickLabel gives accessibility services the action name.
    Row(
      modifier = Modifier.fillMaxWidth().clickable(
        enabled = entry.showConnectButton,
        onClickLabel = stringResource(R.string.connect)
      ) { onConnectClick(entry.email) },
      verticalAlignment = Alignment.CenterVertically
    ) {
      // Keyed on entry, so the value is rebuilt whenever a new entry object arrives.
      val hideEnd by remember(entry) {
        derivedStateOf {
          entry.showConnectButton
        }
      }
      // weight(1f, true) gives the title all width the trailing icons leave. When the chevron
      // follows, which carries its own 20.dp end padding, the title drops its 16.dp end padding.
      IconAndTitle(
        accountName = entry.accountName,
        providerIcon = entry.providerIcon,
        connected = entry.isConnected,
        connecting = entry.isConnecting,
        supportedProvider = entry.isSupportedProvider,
        showConnectButton = entry.showConnectButton,
        connectionStatusRes = entry.connectionLabelRes,
        columnPadding = PaddingValues(start = 0.dp, top = 24.dp, end = 16.dp, bottom = 24.dp),
        modifier = Modifier.weight(1f, true).fillMaxHeight()
          .padding(start = 16.dp, end = if (hideEnd) 0.dp else 16.dp),
      )
      ConnectArrow(entry.showConnectButton)
      // The close icon needs delete mode and a deletable entry, and is hidden while an operation
      // runs.
      val showDelete = entry.isInDeleteMode && entry.isDeletable && !entry.isPerformingOperation
      // onDeleteClick is handed to the popup's positive button, so it is not called on the first
      // tap of the icon.
      DeleteButton(showDelete) {
        onDeleteClick(entry.email)
      }
      // The spinner and the info button each follow their own entry flag, so either, both or
      // neither may appear.
      EmailAccountProgress(entry.showProgressBar)
      InfoButton(entry.showInfoButton) {
        onShowInfoClick(entry.provider)
      }
    }
    if (index > 0) {
      Divider(
        modifier = Modifier.padding(horizontal = 16.dp),
        color = colorResource(id = R.color.separator)
      )
    }
  }
}

@Composable
fun AccountsList(
  state: ConnectedAccountsState,
  onShowInfoClick: (provider: EmailProvider) -> Unit,
  onAddAccountClick: (provider: EmailProvider) -> Unit,
  onConnectEmailClick: (email: Email) -> Unit,
  onDeleteEmailClick: (email: Email) -> Unit,
  onPrivacyClick: () -> Unit,
) {
  // Row clicks only forward the provider to onShowInfoClick. The remember keys make a new lambda
  // whenever state or any of the listed callbacks change, and the back button does nothing here.
  ConnectAccountNavigation(
    providers = state.providers,
    onAddAccountClick = onAddAccountClick,
    onPrivacyClick = onPrivacyClick,
    onRowClick = remember(state, onShowInfoClick, onConnectEmailClick, onDeleteEmailClick) {
      { provider: EmailProvider ->
        onShowInfoClick(provider)
      }
    },
    onBackButtonClick = {},
  )
}

@Composable
fun ActionIcon(iconRes: Int, contentDescriptionRes: Int, onClick: () -> Unit) {
  Icon(
    painter = painterResource(iconRes),
    contentDescription = stringResource(contentDescriptionRes),
    modifier = Modifier.padding(end = 8.dp).clickableUnBounded(onClick)
      .padding(16.dp),
    tint = colorResource(id = R.color.text_secondary)
  )
}

/**
 * Shows the forward chevron only when connecting is enabled; it has no content description,
 * because the row's click label covers that.
 */
@Composable
fun ConnectArrow(connectAccountEnabled: Boolean) {
  if (connectAccountEnabled) {
    Icon(
      painter = painterResource(R.drawable.ic_cds_forward_chevron_24),
      contentDescription = null, tint = colorResource(id = R.color.text_secondary),
      modifier = Modifier.padding(end = 20.dp),
    )
  }
}

/**
 * Fills a box of the given size so it matches the inline text placeholder it is drawn in; the 6.dp
 * spacer sets the check apart from the status text.
 */
@Composable
fun ConnectedCheck(iconWidth: Dp, iconHeight: Dp) {
  Row(
    verticalAlignment = Alignment.Top,
    modifier = Modifier.width(iconWidth).height(iconHeight)
  ) {
    Spacer(modifier = Modifier.width(6.dp))
    Icon(
      painter = painterResource(R.drawable.ic_connected_account_check),
      contentDescription = null,
      tint = colorResource(id = R.color.text_secondary),
    )
  }
}

@Composable
fun DeleteButton(
  showDelete: Boolean,
  onDelete: () -> Unit,
) {
  // Remembered without a key, so the popup flag survives recomposition; only the popup's trailing
  // lambda sets it back to false.
  val showDeletePopup = remember { mutableStateOf(false) }
  if (showDelete) {
    ActionIcon(R.drawable.ic_cds_close, R.string.delete_account) {
      showDeletePopup.value = true
    }
  }
  // Checked apart from showDelete, so an open popup stays up even if the close icon hides in the
  // meantime.
  if (showDeletePopup.value) {
    CDSConfirmationPopup(
      title = stringResource(R.string.delete_email_popup_title),
      message = stringResource(R.string.delete_email_popup_message),
      positiveButton = CdsPopupButton(stringResource(R.string.remove), onDelete),
      negativeButton = CdsPopupButton(stringResource(R.string.cancel)),
    ) {
      showDeletePopup.value = false
    }
  }
}

@Composable
fun EmailAccountProgress(showProgressIndicator: Boolean) {
  if (showProgressIndicator) {
    CircularProgressIndicator(
      modifier = Modifier.padding(end = 20.dp).size(22.dp),
      color = colorResource(R.color.primary_accent),
      strokeWidth = 3.dp,
    )
  }
}

/**
 * Draws the provider icon beside a column holding the name and the status line, with the status
 * colour chosen from the connection flags. It has a RowScope receiver, so callers can pass weight
 * in modifier.
 */
@Composable
fun RowScope.IconAndTitle(
  accountName: String,
  providerIcon: Int,
  connected: Boolean,
  connecting: Boolean,
  supportedProvider: Boolean,
  showConnectButton: Boolean,
  connectionStatusRes: Int,
  style: TextStyle = MaterialTheme.typography.bodyMedium,
  columnPadding: PaddingValues,
  titleTopPadding: Dp = 4.dp,
  modifier: Modifier = Modifier,
) {
  Row(
    modifier = modifier,
    verticalAlignment = Alignment.CenterVertically
  ) {
    Image(
      painter = painterResource(providerIcon),
      contentDescription = null,
      modifier = Modifier.padding(end = 16.dp).width(22.dp)
    )
    // Descendants merge into one accessibility node only when no connect button is shown;
    // otherwise they are left unmerged.
    Column(
      modifier = Modifier.fillMaxWidth().semantics(mergeDescendants = !showConnectButton) {
      }.padding(columnPadding),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      SensitiveView {
        Text(
          accountName,
          color = colorResource(id = R.color.text_primary),
          overflow = TextOverflow.Ellipsis,
          maxLines = 1,
          style = MaterialTheme.typography.labelLarge
        )
      }
      // Density is read once, because the remember below has no key; the dp sizes become sp at
      // first composition and are not redone if density changes.
      val density = LocalDensity.current
      val inlineContent = remember {
        // The "check" key must match the id given to appendInlineContent below, or the check icon
        // is not drawn.
        mapOf(
          "check" to InlineTextContent(
            Placeholder(
              width = with(density) { 18.dp.toSp() },
              height = with(density) { 10.dp.toSp() },
              placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
            )
          ) {
            ConnectedCheck(iconWidth = 18.dp, iconHeight = 10.dp)
          }
        )
      }
      val connectionName = stringResource(connectionStatusRes)
      Text(
        text = buildAnnotatedString {
          append(connectionName)
          if (connected) {
            // The check follows the status text only for connected accounts; the second argument
            // is the alternate text for the placeholder.
            appendInlineContent("check", "check")
          }
        },
        color = if (!connected && !connecting && supportedProvider) {
          colorResource(R.color.red)
        } else {
          colorResource(id = R.color.text_secondary)
        },
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = style,
        modifier = Modifier.padding(top = titleTopPadding).semantics(
          mergeDescendants = false
        ) {
          // The description is set to the status string alone, with mergeDescendants off for this
          // node.
          contentDescription = connectionName
        },
        inlineContent = inlineContent
      )
    }
  }
}

@Composable
fun InfoButton(isProviderSupported: Boolean, onClick: () -> Unit) {
  // The info icon shows only when the flag is true, and is described with the unsupported_email
  // string.
  if (isProviderSupported) {
    ActionIcon(R.drawable.ic_info_fill, R.string.unsupported_email, onClick)
  }
}

/**
 * Full-width solid band, 40.dp tall by default, used as a section separator in the
 * background_secondary colour.
 */
@Composable
fun ThickDivider(height: Dp = 40.dp) {
  Box(
    modifier = Modifier.fillMaxWidth().height(height).background(
      shape = RectangleShape,
      color = colorResource(id = R.color.background_secondary)
    )
  )
}
