/*
 * Renders a carbon project entry as a fixed-height card, with a 57 dp icon on the left and title
 * and subtitle stacked beside it. Taps on the inner row call the card data's click callback. The
 * card keeps no state of its own.
 */
package com.soltezo.app.ui.mapv2.cards

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.soltezo.app.R
import com.soltezo.app.ui.compose.theme.RouteTypo
import com.soltezo.app.ui.mapv2.ui.MapContent

/**
 * Every value shown and the click action come from cardData, so recomposing with new data updates
 * the card.
 */
@Composable
fun CarbonNeutralCard(cardData: MapContent.Card.CarbonProject) {
    // Its 100 dp height matches the inner Row, so the Row's click target spans the card's full
    // height.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(100.dp),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = colorResource(R.color.sorrento_night),
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 4.dp,
        ),
    ) {
        // clickable comes before padding, so the padded margins still respond to taps; swapping
        // the order would shrink the touch area.
        Row(
            modifier = Modifier
                .height(100.dp)
                .clickable {
                    cardData.onCardClicked()
                }
                .padding(
                    start = 25.dp,
                    end= 8.dp
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Color.Unspecified turns off tinting so the drawable keeps its own colours, and the
            // null description keeps it out of accessibility text.
            Icon(
                painter = painterResource(id = R.drawable.ic_cds_carbon_neutral),
                contentDescription = null,
                modifier = Modifier
                    .width(57.dp)
                    .height(57.dp)
                    .align(Alignment.CenterVertically),
                tint = Color.Unspecified,
            )
            // weight(1f) gives the text all width left after the icon and 21 dp gap, so long
            // titles wrap rather than push past the end padding.
            Column(
                modifier = Modifier
                    .padding(start = 21.dp)
                    .align(Alignment.CenterVertically)
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // White is set on both texts, overriding the content colour the Card derives from
                // its container.
                Text(
                    text = cardData.title,
                    color = Color.White,
                    textAlign = TextAlign.Start,
                    style = RouteTypo.h5,
                )
                // With no textAlign given, the subtitle follows the Column's start alignment.
                Text(
                    text = cardData.subtitle,
                    color = Color.White,
                    style = RouteTypo.label2,
                )
            }
        }

    }
}
