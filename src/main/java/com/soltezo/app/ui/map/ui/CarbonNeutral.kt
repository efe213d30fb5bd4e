/*
 * Renders a carbon-project map card as a fixed-height, dark Material 3 card with an icon on the
 * left and white title and subtitle text beside it. Taps on the row go to the card data's own
 * onCardClicked. The composable holds no state, and each recomposition reads title and subtitle
 * straight from the passed MapContent.Card.CarbonProject.
 */
package com.soltezo.app.ui.map.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import com.soltezo.app.ui.map.domain.mapContent.MapContent

@Composable
fun CarbonNeutralCard(
    cardData: MapContent.Card.CarbonProject
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(100.dp),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = colorResource(id = R.color.sorrento_night)
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        // Clickable comes before padding, so the touch target covers the full 100 dp row including
        // the 25 dp and 8 dp insets; the row height matches the card's, so taps anywhere on the
        // card register.
        Row(
            modifier = Modifier
                .height(100.dp)
                .clickable(onClick = {
                    cardData.onCardClicked()
                })
                .padding(start = 25.dp, end = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // A null content description leaves the icon out of accessibility, and
            // Color.Unspecified keeps the drawable's own colours instead of tinting it.
            Icon(
                painter = painterResource(id = R.drawable.ic_cds_carbon_neutral),
                contentDescription = null,
                modifier = Modifier
                    .size(57.dp)
                    .align(Alignment.CenterVertically),
                tint = Color.Unspecified,
            )
            // Weight 1f gives the text column all the width left after the 57 dp icon and 21 dp
            // gap, so long titles wrap instead of pushing past the card's end.
            Column(
                modifier = Modifier
                    .padding(start = 21.dp)
                    .align(Alignment.CenterVertically)
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = cardData.title,
                    color = Color.White,
                    style = RouteTypo.h5,
                    textAlign = TextAlign.Start
                )

                Text(
                    text = cardData.subtitle,
                    color = Color.White,
                    style = RouteTypo.label2
                )
            }
        }
    }
}
