package com.soltezo.app.ui.discover.engage

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Favorite
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.soltezo.app.R
import com.soltezo.app.database.model.Product
import com.soltezo.app.ui.compose.common.RouteImage

/**
 * A reusable composable for displaying a product in the engagement flow.
 *
 * This component includes the product's image, a save button (optional), the product name, and the price.
 *
 * @param product The product data model.
 * @param isProductSavable A flag to show or hide the save button.
 * @param alpha The transparency level of the component.
 * @param handleProductClick Callback triggered when the product is clicked.
 * @param handleSaveProductClick Callback triggered when the save button is clicked.
 * @param handleProductViewed Callback triggered with the product id when the product is shown.
 * @param horizontalPadding The horizontal padding around the component.
 * @param style The text style for the product name.
 * @param width The fixed width for the product card, name and price.
 * @param height The fixed height for the product card.
 */

@Composable
fun EngageProduct(
    product: Product,
    isProductSavable: Boolean,
    alpha: Float,
    handleProductClick: (Product) -> Unit,
    handleSaveProductClick: (Product) -> Unit,
    handleProductViewed: (String) -> Unit,
    horizontalPadding: Dp = 8.dp,
    style: TextStyle = MaterialTheme.typography.labelLarge,
    width: Dp = 120.dp,
    height: Dp = 120.dp,
) {
    // Keyed on productId, so the view is reported when the card enters composition and again only
    // if a different product is bound. Recompositions, such as an alpha change, do not report it
    // again. A card that leaves composition and comes back reports again.
    LaunchedEffect(product.productId) {
        // Track that the product card was viewed by the user.
        handleProductViewed(product.productId)
    }

    // --- UI State ---
    val interactionSource = remember { MutableInteractionSource() }

    // The click covers the whole column: image, name and price all call handleProductClick.
    // Passing null as the indication means no ripple shows. The alpha fades every child, the save
    // button included.
    Column(
        modifier = Modifier
            .padding(horizontal = horizontalPadding)
            .alpha(alpha = alpha)
            .clickable(
                indication = null,
                interactionSource = interactionSource,
                onClick = { handleProductClick(product) },
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Product Image Card
        Card(
            modifier = Modifier
                .height(height = height)
                .width(width = width),
            shape = RoundedCornerShape(12.dp),
            elevation = CardDefaults.cardElevation(0.dp),
        ) {
            // A 3% black tint fills the card behind the image, so the card area stays visible
            // while the image loads or where it is transparent.
            Box(
                modifier = Modifier.background(
                    color = colorResource(id = R.color.black).copy(alpha = 0.03f)
                )
            ) {
                // The model is null when images is null or empty; only the first image is ever
                // shown.
                RouteImage(
                    data = product.images?.firstOrNull()?.url,
                    modifier = Modifier.fillMaxSize(),
                    crossFade = true,
                )

                // --- Save Button ---
                if (isProductSavable) {
                    // Drawn after the image in the same Box, so it sits above it at the top end.
                    // Its own click handler takes the tap, so saving does not also open the
                    // product.
                    IconButton(
                        modifier = Modifier.align(Alignment.TopEnd),
                        onClick = { handleSaveProductClick(product) }
                    ) {
                        Icon(
                            imageVector = Icons.Outlined.Favorite,
                            contentDescription = null,
                            tint = colorResource(id = R.color.black)
                        )
                    }
                }
            }
        }

        // --- Product Name ---
        Text(
            modifier = Modifier
                .width(width = width)
                .padding(top = 8.dp),
            text = product.name ?: "",
            style = style,
            color = colorResource(id = R.color.text_primary),
            maxLines = 2,
        )

        // --- Price Display ---
        Row(
            modifier = Modifier.width(width = width),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // --- Current Price ---
            Text(
                text = product.price ?: "",
                style = MaterialTheme.typography.bodyMedium,
                color = if (product.compareAtPrice != null) colorResource(id = R.color.text_red)
                else colorResource(id = R.color.text_secondary),
                maxLines = 2,
            )

            // The spacer and the compare-at text are always laid out. With no compareAtPrice they
            // show an 8dp gap and empty text, and the current price uses the secondary colour
            // instead of red.
            Spacer(modifier = Modifier.width(8.dp))

            // --- Original Price (with strikethrough) ---
            Text(
                text = product.compareAtPrice ?: "",
                style = MaterialTheme.typography.bodyMedium.copy(textDecoration = TextDecoration.LineThrough),
                color = colorResource(id = R.color.text_secondary),
                maxLines = 2,
            )
        }
    }

}
