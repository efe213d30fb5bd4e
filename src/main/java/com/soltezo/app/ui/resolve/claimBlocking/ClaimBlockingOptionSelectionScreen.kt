/*
 * Compose layout for a claim-blocking choice screen, arranged as a vertically centered column. The
 * column holds an optional icon slot, a title, an optional subtitle slot and one clickable row per
 * option. Each row shows its option's optional icon and label and runs the option's callback when
 * tapped. The composable keeps no state of its own, so all behavior comes from the options passed
 * in.
 */
package com.soltezo.app.ui.resolve.claimBlocking

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.soltezo.app.R
import com.soltezo.app.ui.compose.theme.RouteTypo
import androidx.compose.ui.res.stringResource

@Composable
internal fun ClaimBlockingOptionSelectionScreen(
  title: String,
  optionList: List<ClaimBlockingOption>,
  modifier: Modifier = Modifier,
  iconContent: @Composable (ColumnScope.() -> Unit)? = null,
  subTitleContent: @Composable (() -> Unit)? = null
) {
  Column(
    modifier = modifier.fillMaxSize(),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.Start
  ) {
    // Called with the Column's scope so the icon content can use column-only modifiers such as
    // align.
    iconContent?.invoke(this)

    Text(
      title,
      color = colorResource(R.color.text_primary),
      style = RouteTypo.h5,
      modifier = Modifier.padding(horizontal = 40.dp)
    )

    // Unlike the title, the subtitle gets no horizontal padding here, so the slot content must
    // supply its own.
    subTitleContent?.invoke()

    Spacer(modifier = Modifier.height(16.dp))

    // An empty list leaves only the icon, title, subtitle and spacer on screen.
    for (option: ClaimBlockingOption in optionList) {
      // Modifier order sets the layout: the 16dp margins come before the background and click
      // area, so they stay outside both. The 24dp padding comes after them, so it sits inside the
      // tappable rounded background.
      Row(
        modifier = Modifier
          .padding(top = 16.dp)
          .padding(horizontal = 16.dp)
          .fillMaxWidth()
          .background(
            colorResource(R.color.button_tertiary),
            RoundedCornerShape(6.dp)
          )
          .clickable(onClick = option.callback)
          .padding(horizontal = 24.dp)
          .align(Alignment.Start),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
      ) {
        // The icon is tinted with the primary text color. Its null content description leaves the
        // label as the only text for accessibility services.
        if (option.startDrawable != null) {
          Image(
            painterResource(option.startDrawable),
            null,
            colorFilter = ColorFilter.tint(colorResource(R.color.text_primary)),
            modifier = Modifier
              .padding(end = 16.dp)
              .size(32.dp)
          )
        }
        // With no fixed row height, the 19dp vertical padding on the label sets the row height
        // unless the 32dp icon is taller.
        Text(
          stringResource(option.label),
          color = colorResource(R.color.text_primary),
          style = MaterialTheme.typography.labelMedium,
          modifier = Modifier.padding(vertical = 19.dp)
        )
      }
    }
  }
}
