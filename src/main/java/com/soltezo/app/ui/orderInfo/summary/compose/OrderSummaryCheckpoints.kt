/*
 * Draws a shipment feed as a vertical timeline, one row per entry. OrderSummaryCheckpoints walks
 * the list and tells each OrderSummaryCheckpointCell whether an entry exists before and after it.
 * The cell uses those flags to draw the rail on the left: a short connector above, a dot, and a
 * connector below. Checkpoint entries show plain title and message text. Any other entry is shown
 * as a rounded card with a clock icon.
 */
package com.soltezo.app.ui.orderInfo.summary.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.soltezo.app.R
import com.soltezo.app.tracker.model.ShipmentFeedEntry
import com.soltezo.app.ui.compose.theme.RouteColors

/**
 * hasPrevious and hasNext affect only the rail connectors. The text content depends solely on
 * entry.
 */
@Composable
fun OrderSummaryCheckpointCell(
    entry: ShipmentFeedEntry,
    hasPrevious: Boolean,
    hasNext: Boolean,
) {
    // With IntrinsicSize.Min height, the row is as tall as its content column, so the weighted
    // lower connector can stretch down to meet the next cell's upper connector.
    Row(
        modifier = Modifier.height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Timeline: connector from the previous entry, dot, connector to the next entry
        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // When there is no previous entry, a blank 3dp spacer replaces the connector, so the
            // dot sits at the same vertical offset in every cell.
            if (hasPrevious) {
                Spacer(
                    modifier = Modifier
                        .background(color = colorResource(R.color.primary_accent))
                        .width(2.dp)
                        .height(3.dp)
                )
            } else {
                Spacer(modifier = Modifier.height(3.dp))
            }

            // The dot is 8dp plus 2dp of padding on each side, which takes 12dp of rail height.
            Box(
                modifier = Modifier
                    .padding(vertical = 2.dp)
                    .size(8.dp)
                    .clip(CircleShape)
                    .background(color = RouteColors.primaryAccent)
            )

            // The last entry gets no lower connector, so the rail ends at its dot.
            if (hasNext) {
                // weight(1f) fills whatever rail height is left after the top piece and the dot.
                // That space exists only because of the row's intrinsic height.
                Spacer(
                    modifier = Modifier
                        .background(color = RouteColors.primaryAccent)
                        .width(2.dp)
                        .weight(1f)
                )
            }
        }

        Column(
            modifier = Modifier
                .padding(end = 16.dp)
                .fillMaxWidth(),
            horizontalAlignment = Alignment.Start,
        ) {
            val message = entry.message

            // Checkpoint entries render as bare text; every other entry takes the card branch
            // below.
            if (entry.isCheckpoint) {

                Text(
                    text = entry.title,
                    color = RouteColors.textPrimary,
                    style = MaterialTheme.typography.labelMedium
                )

                // isBlank also skips messages that contain only whitespace.
                if (!message.isBlank()) {
                    Text(
                        text = entry.message,
                        color = RouteColors.textSecondary,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }

                // The trailing 16dp gap separates entries and also sets the minimum length of the
                // lower connector.
                Spacer(modifier = Modifier.height(16.dp))
            } else {

                // The clip comes before the background, so the tertiary fill is drawn with 6dp
                // rounded corners.
                Column(
                    modifier = Modifier
                        .clip(shape = RoundedCornerShape(6.dp))
                        .background(color = colorResource(R.color.background_tertiary))
                        .padding(16.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_cds_clock),
                            contentDescription = null,
                            modifier = Modifier.size(16.dp)
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        Text(
                            text = entry.title,
                            color = RouteColors.textPrimary,
                            style = MaterialTheme.typography.labelMedium
                        )
                    }

                    // The spacer is added only together with the message, so a card without a
                    // message has no empty gap under its title.
                    if (!message.isBlank()) {
                        Spacer(modifier = Modifier.height(16.dp))
                        Text(
                            text = entry.message,
                            color = RouteColors.textSecondary,
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                }

                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}

@Composable
fun OrderSummaryCheckpoints(
    shipmentFeed: List<ShipmentFeedEntry>
) {
    Column(
        modifier = Modifier
            .background(color = colorResource(R.color.background_secondary))
            .padding(vertical = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // For three entries the flags are (false, true), (true, true), (true, false). A single
        // entry gets (false, false) and shows only a dot. An empty list leaves just the padded
        // background.
        shipmentFeed.forEachIndexed { index, entry ->
            OrderSummaryCheckpointCell(entry, index != 0, index != shipmentFeed.size - 1)
        }
    }
}
