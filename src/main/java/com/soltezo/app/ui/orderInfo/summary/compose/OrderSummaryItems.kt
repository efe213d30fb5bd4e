/*
 * Builds the "items" section of an order summary in Compose. A bold heading is followed by one row
 * per order item and an optional protection row. Every row goes through GenericOrderItemRow, which
 * puts a leading image slot beside a right-aligned title column. OrderItemRow fills that slot with
 * a remote image or a tinted placeholder, plus a quantity badge. Taps on a remote product image
 * are passed up through productImageClicked with that image's URL.
 */
package com.soltezo.app.ui.orderInfo.summary.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.soltezo.app.R
import com.soltezo.app.tracker.model.order.Item
import com.soltezo.app.ui.compose.common.RouteImage
import com.soltezo.app.ui.compose.order.CircleWithText
import com.soltezo.app.ui.compose.theme.rmneue

import java.text.NumberFormat
import java.util.Locale

/**
 * Renders the heading and the rows in a column with 5dp spacing. The protection row is appended
 * after any item rows when protection is true, so it also appears when orderItems is empty.
 */
@Composable
fun OrderSummaryItems(
    orderItems: List<Item>,
    protection: Boolean,
    productImageClicked: (String) -> Unit
) {
    Column(
        modifier = Modifier
            .padding(
                horizontal = 16.dp,
                vertical = 32.dp
            )
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Items Title
        Text(
            text = stringResource(R.string.items),
            color = colorResource(R.color.text_primary),
            style = TextStyle(
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = rmneue,
                letterSpacing = (-0.01).sp
            )
        )

        // Items List
        Column(
            modifier = Modifier
                .padding(top = 13.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(5.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // An empty list still gets one placeholder row. With a null image and a blank title,
            // it shows the no-image icon and the "no item details" text, and it has no price or
            // badge.
            if (orderItems.isEmpty()) {
                OrderItemRow(
                    imageUrl = null,
                    title = "",
                    price = "",
                    quantity = 1,
                    productImageClicked = productImageClicked
                )
            }

            // Actual Items
            orderItems.forEach { item ->
                val imageUrl = item.imageUrl
                // Prices are stored in cents
                val formattedPrice = NumberFormat
                    .getCurrencyInstance(Locale.US)
                    .let { format -> item.price?.let { format.format(it.toInt() / 100.0) } ?: "" }
                // A missing quantity counts as one, so that item gets no badge.
                val quantity = item.quantity ?: 1
                // Prices arrive in cents and are formatted as US currency. For example, 1999
                // becomes 19.99 and shows as "$19.99". A null price becomes an empty string, so
                // the row leaves out its price line.
                OrderItemRow(
                    imageUrl = imageUrl,
                    title = item.nameWithQuantity,
                    price = formattedPrice,
                    quantity = quantity,
                    productImageClicked = productImageClicked
                )
            }

            // Protection Row
            if (protection) {
                ProtectionItemRow()
            }
        }
    }
}

/**
 * Fills the generic row's image slot and its extra line. The price text is shown only when price
 * is not blank. It also disappears whenever the title is blank, because GenericOrderItemRow skips
 * itemContent in that case.
 */
@Composable
fun OrderItemRow(
    imageUrl: String?,
    title: String,
    price: String,
    quantity: Int,
    productImageClicked: (String) -> Unit
) {
    GenericOrderItemRow(
        content = {
            Box(
                contentAlignment = Alignment.TopEnd
            ) {
                // A null, empty or whitespace URL falls back to the local no-image drawable. That
                // drawable has no click handler, so only real product images report taps.
                if (imageUrl.isNullOrBlank()) {
                    ResItemImage(
                        R.drawable.ic_cds_no_image_40,
                        colorResource(R.color.text_tertiary),
                        16.dp
                    )
                } else {
                    // The 11dp top and end padding shifts the 72dp image away from the Box's
                    // top-end corner. The quantity badge is aligned to that same corner.
                    RouteImage(
                        imageUrl,
                        Modifier
                            .padding(top = 11.dp, end = 11.dp)
                            .size(72.dp)
                            .clip(RoundedCornerShape(6.dp))
                            .background(colorResource(R.color.background_primary))
                            .clickable {
                                // The click sends back the exact URL used to load the image.
                                // Inside this branch it is known to be non-blank.
                                productImageClicked(imageUrl)
                            },
                        crossFade = true
                    )
                }

                // The badge is drawn only for quantities of two or more. A quantity of 1, 0 or
                // below shows nothing.
                if (quantity > 1) {
                    CircleWithText(quantity.toString())
                }
            }
        },
        title,
        itemContent = {
            if (!price.isBlank()) Text(
                price,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 5.dp),
                textAlign = TextAlign.End,
                color = colorResource(R.color.text_secondary),
                style = MaterialTheme.typography.bodyMedium
            )
        }
    )
}

/**
 * Uses fixed string resources, so the title is never blank and the paid-protection line always
 * shows.
 */
@Composable
fun ProtectionItemRow() {
    GenericOrderItemRow(
        content = {
            val painter = painterResource(R.drawable.ic_cds_shield_32)
            Image(
                painter,
                null,
                Modifier
                    .padding(top = 11.dp, end = 11.dp)
                    .clip(RoundedCornerShape(6.dp))
                    .background(
                        colorResource(R.color.background_secondary)
                    )
                    .padding(11.dp)
            )
        },
        title = stringResource(R.string.route_package_protection),
        itemContent = {
            Text(
                stringResource(R.string.protection_insurance_paid_brokered),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = 5.dp,
                    ),
                textAlign = TextAlign.End,
                color = colorResource(R.color.text_secondary),
                style = MaterialTheme.typography.bodyMedium
            )
        }
    )
}

/**
 * Draws a drawable resource on a rounded secondary background. The padding argument sets the inset
 * between that background and the icon. SrcIn keeps the drawable's shape but paints its visible
 * pixels in the given color.
 */
@Composable
fun ResItemImage(
    resId: Int,
    color: Color,
    padding: Dp
) {
    val painter = painterResource(resId)
    // The outer 11dp top and end padding matches RouteImage, so placeholder and real images line
    // up in the row.
    Image(
        painter,
        null,
        Modifier
            .padding(
                top = 11.dp,
                end = 11.dp
            )
            .clip(RoundedCornerShape(6.dp))
            .background(colorResource(R.color.background_secondary))
            .padding(padding),
        colorFilter = BlendModeColorFilter(color, BlendMode.SrcIn)
    )
}

/**
 * Lays out the leading content first, then a column of right-aligned text that fills the rest of
 * the width.
 */
@Composable
fun GenericOrderItemRow(
    content: @Composable () -> Unit,
    title: String,
    itemContent: @Composable ColumnScope.() -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {

        // The leading slot takes only as much width as it needs. The text column that follows gets
        // the remaining width.
        content.invoke()

        Column(
            modifier = Modifier
                .padding(
                    start = 5.dp,
                    top = 11.dp
                )
                .fillMaxWidth()
                .align(Alignment.Top),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A blank title is replaced by the "no item details available" message. In that case
            // itemContent is not shown at all.
            if (title.isBlank()) Text(
                stringResource(R.string.no_item_details_available),
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(R.color.text_secondary),
                style = MaterialTheme.typography.labelMedium,
                textAlign = TextAlign.End,
            ) else {
                // Long titles are cut off after two lines with an ellipsis.
                Text(
                    title,
                    modifier = Modifier.fillMaxWidth(),
                    color = colorResource(R.color.text_primary),
                    style = MaterialTheme.typography.labelMedium,
                    textAlign = TextAlign.End,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )

                // Passes this column's scope as the receiver, so the caller's content can use
                // ColumnScope modifiers and is stacked below the title.
                itemContent.invoke(this)
            }
        }
    }
}
