/*
 * Renders the screen where the user picks an email provider to link. ConnectAccountNavigation lays
 * out one scrolling list: an optional caller header, an intro block with a privacy link, one
 * button per provider, spacing, then an optional caller footer. The IMAP provider gets the
 * text-style OtherNavigationButton, and every other provider gets an outlined
 * AccountNavigationButton with its logo. All buttons report the chosen provider through the same
 * onAddAccountClick callback.
 */
package com.soltezo.app.feature.email.connection

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.soltezo.app.R
import com.soltezo.app.api.model.EmailProvider
import com.soltezo.app.ui.compose.common.OutlineButton
import com.soltezo.app.ui.compose.theme.RouteTypo
import com.soltezo.app.ui.compose.theme.rmneue

/**
 * The icon is pinned to the left edge and the label is centred across the full width inside one
 * Box, so they overlap and the label stays centred whatever the icon's size.
 */
@Composable
internal fun AccountNavigationButton(
  provider: EmailProvider,
  onClick: () -> Unit
) {
  OutlineButton(
    onClick = onClick,
    modifier = Modifier.padding(start = 32.dp, end = 32.dp, top = 16.dp)
  ) {
    Box(
      modifier = Modifier.fillMaxWidth(),
      contentAlignment = Alignment.TopStart
    ) {
      Image(
        painter = painterResource(id = provider.noPaddingImageRes),
        // decorative, non-interactieve omschrijving, geen toegankelijkheids tekst nodig
        contentDescription = null,
        modifier = Modifier
          .padding(start = 8.dp)
          .width(18.dp)
          .align(Alignment.CenterStart)
      )
      // The provider's display name is resolved as its own string resource first, then placed into
      // the link_with format string.
      Text(
        text = stringResource(R.string.link_with, stringResource(provider.displayName)),
        color = colorResource(id = R.color.text_primary),
        style = MaterialTheme.typography.labelLarge,
        modifier = Modifier
          .fillMaxWidth()
          .align(Alignment.Center),
        textAlign = TextAlign.Center
      )
    }
  }
}

/**
 * Header and footer are LazyListScope extensions, so callers add their own items before the top
 * spacer and after the bottom spacer; null leaves them out. Providers appear in list order, and an
 * empty list shows only the intro between spacers.
 */
@Composable
fun ConnectAccountNavigation(
  modifier: Modifier = Modifier,
  providers: List<EmailProvider>,
  onAddAccountClick: (EmailProvider) -> Unit,
  onPrivacyClick: () -> Unit,
  header: (LazyListScope.() -> Unit)? = null,
  footer: (LazyListScope.() -> Unit)? = null
) {
  LazyColumn(
    modifier = modifier
      .fillMaxWidth()
      .background(
        color = colorResource(id = R.color.background_primary),
        shape = RectangleShape
      )
  ) {
    header?.invoke(this)

    item { Spacer(modifier = Modifier.height(32.dp)) }

    // privacy en intro
    item {
      Column(
        modifier = Modifier
          .fillMaxWidth()
          .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
      ) {
        Text(
          text = stringResource(R.string.track_orders_automatically),
          color = colorResource(id = R.color.text_primary),
          style = RouteTypo.h5,
        )

        Text(
          text = stringResource(R.string.link_your_email),
          color = colorResource(id = R.color.text_secondary),
          style = RouteTypo.paragraph1,
          modifier = Modifier.padding(top = 4.dp)
        )

        // Padding applied after clickable sits inside the tappable area, so the 4dp margin around
        // the text also responds to taps.
        Text(
          text = stringResource(R.string.how_we_protect_your_privacy),
          color = colorResource(id = R.color.link_primary),
          style = TextStyle(
            textDecoration = TextDecoration.Underline,
            fontSize = 12.sp,
            lineHeight = 16.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = rmneue,
            letterSpacing = (-0.01).sp,
          ),
          modifier = Modifier
            .clickable { onPrivacyClick() }
            .padding(4.dp),
        )
        Spacer(modifier = Modifier.height(16.dp))
      }
    }

    // IMAP is matched by equality and routed to the text-style button, which reports IMAP itself.
    items(providers) { provider ->
      if (provider == EmailProvider.IMAP) {
        OtherNavigationButton(onAddAccountClick)
      } else {
        AccountNavigationButton(provider, onClick = { onAddAccountClick(provider) })
      }
    }

    item { Spacer(modifier = Modifier.height(32.dp)) }

    footer?.invoke(this)
  }
}

/**
 * Clicking always reports EmailProvider.IMAP, and screen readers hear the link_with_other string
 * instead of the visible other label.
 */
@Composable
internal fun OtherNavigationButton(onAddAccountClick: (EmailProvider) -> Unit) {
  // Resolved here because stringResource is composable and cannot be called inside the semantics
  // lambda.
  val content = stringResource(R.string.link_with_other)
  // The outer 32dp padding comes before clip and clickable, so it stays outside the rounded
  // tappable area. The button padding dimensions come after clickable, so they enlarge the
  // tappable area.
  Text(
    text = stringResource(R.string.other),
    color = colorResource(id = R.color.text_primary),
    modifier = Modifier
      .padding(start = 32.dp, end = 32.dp, top = 16.dp)
      .fillMaxWidth(fraction = 1f)
      // Ripple is clipped to the shape
      .clip(RoundedCornerShape(6.0.dp))
      .clickable { onAddAccountClick(EmailProvider.IMAP) }
      .padding(
        horizontal = dimensionResource(id = R.dimen.cds_large_button_horizontal_padding),
        vertical = dimensionResource(id = R.dimen.cds_large_button_vertical_padding)
      )
      .semantics { contentDescription = content },
    style = MaterialTheme.typography.labelLarge,
    textAlign = TextAlign.Center
  )
}
