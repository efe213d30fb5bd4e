/*
 * Draws one project item as a full-width image card, darkened by a vertical gradient, with
 * centered text and an optional button. A badge can sit on the card's top-left corner. Everything
 * shown comes from the item's imageMap, textMap and actionMap. The primary action reaches
 * actionHandler either by tapping the image or by pressing the button. The outer Box stacks the
 * Card and the badge so the badge draws above the card.
 */
package com.soltezo.app.ui.projectInfo

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.soltezo.app.R
import com.soltezo.app.database.model.ProjectAction
import com.soltezo.app.database.model.ProjectItem
import com.soltezo.app.ui.compose.common.RouteImage
import com.soltezo.app.ui.compose.common.SmallCarbonButton
import com.soltezo.app.ui.compose.theme.rmneue

/**
 * A null at any level of a map simply hides that element, except the title, which falls back to an
 * empty string.
 */
@Composable
fun ImageActionCardMain(
  item: ProjectItem,
  actionHandler: (ProjectAction) -> Unit
) {
  Box(modifier = Modifier
    .fillMaxWidth()
    .padding(16.dp),
    contentAlignment = Alignment.TopStart
  ) {
    Card(modifier = Modifier.fillMaxWidth().align(Alignment.Center), elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)) {
      Box(contentAlignment = Alignment.TopStart) {
        // The tap does nothing when actionMap or its primary entry is null.
        RouteImage(item.imageMap?.primary?.url,
          modifier = Modifier.fillMaxWidth().clickable { item.actionMap?.primary?.let { actionHandler(it) } }
        )
        // Drawn after the image and before the Column, so it shades the picture but stays under
        // the text. Black alpha rises from 0.05 at the top to 0.2 at 34% of the height and 0.7 at
        // the bottom. An infinite end offset stretches the vertical gradient to the full height of
        // the drawing area.
        Spacer(modifier = Modifier.matchParentSize().background(brush = Brush.linearGradient(colorStops = *arrayOf(
          0f to colorResource(id = R.color.black).copy(0.05f),
          0.34f to colorResource(id = R.color.black).copy(0.2f),
          1f to colorResource(id = R.color.black).copy(0.7f)),
          start = Offset(0f, 0f), end = Offset(0f, Float.POSITIVE_INFINITY))))
        // The 30dp spacer shifts the centered content slightly downward.
        Column(modifier = Modifier.align(Alignment.Center), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
          Spacer(modifier = Modifier.height(30.dp))
          // The secondary row and its 20dp gap appear only when secondary text exists. The icon is
          // added only when the decorator yields a resource.
          item.textMap?.secondary?.text?.let {
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
              item.textMap?.secondary?.decorator?.getRes()?.let { iconRes -> Icon(painter = painterResource(id = iconRes),
                contentDescription = null, tint = colorResource(id = R.color.sorrento_strong)) }
              Text(text = it, color = colorResource(id = R.color.white), style = MaterialTheme.typography.labelMedium)
            }
            Spacer(modifier = Modifier.height(20.dp))
          }
          // The title is always composed, so an item without primary text still keeps an empty
          // text slot.
          Text(text = item.textMap?.primary?.text?: "", color = colorResource(id = R.color.white), textAlign = TextAlign.Center,
            style = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.Bold, fontFamily = rmneue, letterSpacing = (-0.01).sp))
          // The button needs a title to appear. Its click re-reads the same primary action the
          // image tap uses.
          item.actionMap?.primary?.title?.let {
            SmallCarbonButton(text = it, modifier = Modifier.padding(top = 18.dp)) {
              item.actionMap?.primary?.let { action -> actionHandler(action) }
            }
          }
        }
      }
    }
    // This row is a sibling of the Card in the outer Box, so it overlays the card. The 12dp outer
    // padding insets the badge, and the 12dp inner horizontal padding sits inside its rounded
    // background.
    item.textMap?.tertiary?.text?.let {
      Row(modifier = Modifier
        .align(Alignment.TopStart)
        .padding(12.dp)
        .background(
          color = colorResource(id = R.color.scrim_secondary).copy(alpha = 0.7f),
          shape = RoundedCornerShape(6.dp)
        )
        .padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically) {
        item.textMap?.tertiary?.decorator?.getRes()?.let { iconRes -> Icon(painter = painterResource(id = iconRes),
          contentDescription = null, tint = colorResource(id = R.color.white)) }
        // The 4dp vertical padding sets the badge's height around the text.
        Text(text = it, modifier = Modifier.padding(vertical = 4.dp), color = colorResource(id = R.color.white), textAlign = TextAlign.Center, style = MaterialTheme.typography.titleMedium)
      }
    }
  }
}
