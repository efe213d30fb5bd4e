/*
 * Draws a full-width, fixed-height card whose whole face is one clickable row. A click starts a
 * coroutine that looks up "rowIndex" and "tag" in the map from reusableMapCard.toMap() and prints
 * them only when both are non-null. Inside the row, a padded Box holds a Column that has no
 * children, so the card shows only its shape, colour and elevation.
 */
package com.soltezo.mapcard.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.soltezo.mapcard.R
import com.soltezo.mapcard.model.ReusableMapCard
import kotlinx.coroutines.launch

@Composable
fun MapCard(reusableMapCard: ReusableMapCard) {
    val context = LocalContext.current
    // The scope belongs to this composition, so coroutines started by clicks are cancelled once
    // MapCard leaves the composition.
    val scope = rememberCoroutineScope()
    val cardShape = RoundedCornerShape(16.dp)
    // The container colour comes from a colour resource rather than the Material theme, so
    // changing the resource changes every card.
    val cardColors = CardDefaults.cardColors(
        containerColor = colorResource(R.color.table_row_color_odd)
    )
    val cardElevation = CardDefaults.cardElevation(defaultElevation = 4.dp)

    // Use a Card as the main container
    Card(
        modifier = Modifier
            .height(100.dp)
            .padding(bottom = 12.dp)
            .fillMaxWidth(),
        shape = cardShape,
        colors = cardColors,
        elevation = cardElevation
    ) {
        reusableMapCard.toMap()
        // Use a clickable Row to hold the card content
        Row(
            modifier = Modifier
                .fillMaxSize()
                .clickable {
                    scope.launch {
                        // Print the row index and tag of the clicked item
                        reusableMapCard.toMap()!!["rowIndex"]?.let {
                            // The tag lookup sits inside the rowIndex lookup, so nothing is
                            // printed unless both keys map to non-null values.
                            reusableMapCard.toMap()!!["tag"]?.let { tag ->
                                println("it is $it $tag")
                            }
                        }
                    }
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            // Use a padded Box to position the column
            Box(
                modifier = Modifier.fillMaxSize().padding(8.dp),
                contentAlignment = Alignment.TopStart
            ) {

                // The align modifier overrides the Box's TopStart contentAlignment, so the Column
                // is centred vertically at the start edge.
                Column(
                    modifier = Modifier.align(Alignment.CenterStart),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                )
                {
                }
            }
        }
    }
}
