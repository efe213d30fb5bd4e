/*
 * Renders a "shared with you" row as one lazy-list item when the order carries sharedBy data: a
 * rounded accent tag, an optional round profile image and the sharer's name, vertically centred on
 * a full-width background.
 */
package com.soltezo.app.ui.orderInfo.summary.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.soltezo.app.R
import com.soltezo.app.ui.compose.common.RouteImage
import com.soltezo.app.ui.compose.theme.RouteTypo
import com.soltezo.app.ui.orderInfo.summary.model.OrderSummaryUiState

internal class OrderSummarySharedByItem(
    private val uiState: OrderSummaryUiState,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // No order info or no sharedBy emits nothing.
        val sharedBy = uiState.orderInfo?.order?.sharedBy ?: return

        // Background comes before padding, so it fills the whole padded row: 16 dp at the sides
        // and 12 dp at top and bottom.
        Row(
            modifier = Modifier
                .background(color = colorResource(R.color.background_secondary))
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Clipping before the background gives the accent colour its 6 dp rounded corners; the
            // outer end padding spaces the tag from the next element, and the inner padding insets
            // the text.
            Text(
                modifier = Modifier
                    .padding(end = 6.dp)
                    .clip(shape = RoundedCornerShape(6.dp))
                    .background(color = colorResource(R.color.secondary_accent))
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                text = stringResource(R.string.shared_with_you),
                color = colorResource(R.color.secondary_accent_reversed),
                style = RouteTypo.paragraph3,
            )
            // The image appears only when profileImageURL is non-null; otherwise the name follows
            // the tag directly.
            sharedBy.profileImageURL?.let { imageUrl ->
                RouteImage(
                    modifier = Modifier
                        .padding(end = 6.dp)
                        .size(21.dp)
                        .clip(shape = CircleShape),
                    url = imageUrl,
                )
            }
            // The name uses the same paragraph3 style as the tag, with the secondary text colour.
            Text(
                text = sharedBy.name,
                color = colorResource(R.color.text_secondary),
                style = RouteTypo.paragraph3,
            )
        }
    }
}
