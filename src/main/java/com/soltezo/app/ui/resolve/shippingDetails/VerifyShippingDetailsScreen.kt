/*
 * Renders a shipping-address confirmation screen: a gradient header with a back button, an
 * optional item-count badge and a product carousel, then a body that lists the current address
 * between separators, with edit and continue buttons. VerifyShippingDetailsScreen collects the
 * view model's uiState and passes plain values down to TopSection and CurrentShippingDetails,
 * which hold no state of their own. Every click goes back to a view model method as a function
 * reference. The whole screen sits in a single vertically scrolling column, so the header scrolls
 * away with the body.
 */
package com.soltezo.app.ui.resolve.shippingDetails

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.soltezo.app.R
import com.soltezo.app.ui.compose.common.LargeSecondaryButton
import com.soltezo.app.ui.compose.common.SmallTertiaryButton
import com.soltezo.app.ui.compose.imagebuttons.RoundedBackButton
import com.soltezo.app.ui.compose.resolve.ResolveProductCarousel
import com.soltezo.app.ui.compose.resolve.ResolveProductCarouselItem
import com.soltezo.app.ui.compose.theme.RouteTypo
import androidx.compose.ui.res.stringResource

@Composable
fun CurrentShippingDetails(
    fullName: String,
    addressLine1: String,
    addressLine2: String,
    phone: String,
    onEditClicked: () -> Unit,
) {
    // Only vertical padding is set here; the horizontal inset comes from the 40dp padding of the
    // body column in VerifyShippingDetailsScreen.
    Column(
        modifier =
            Modifier
                .padding(vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // An empty name drops the Text entirely, so no blank spacer line is left either.
        if (fullName.isNotEmpty()) {
            // Trailing newline leaves a blank line below the name.
            Text(
                text = fullName + "\n",
                color = colorResource(R.color.text_primary),
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        // Each line is drawn only when non-empty, so an empty addressLine2 collapses and the phone
        // sits directly under addressLine1. The name uses text_primary, while these lines use
        // text_secondary.
        listOf(addressLine1, addressLine2, phone).forEach { line ->
            if (line.isNotEmpty()) {
                Text(
                    text = line,
                    color = colorResource(R.color.text_secondary),
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
        // The label is uppercased in code from the string resource, so translated strings need not
        // be stored in capitals; Kotlin's uppercase() uses locale-invariant rules.
        SmallTertiaryButton(
            text = stringResource(R.string.edit).uppercase(),
            modifier = Modifier.padding(top = 16.dp),
            onClick = onEditClicked,
        )
    }
}

@Composable
fun Separator() {
    // Draws a 1dp full-width rule by filling a Spacer with the separator colour.
    Spacer(
        modifier =
            Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(colorResource(R.color.separator)),
    )
}

@Composable
fun TopSection(
    modifier: Modifier,
    numberOfItems: Int,
    products: List<ResolveProductCarouselItem>,
    onBackClicked: () -> Unit,
) {
    // The gradient spans the full height of the ConstraintLayout, so it also shows behind the
    // rounded corners of the bottom Spacer.
    val backgroundBrush =
        Brush.verticalGradient(
            listOf(
                colorResource(R.color.verify_shipping_address_gradient_start),
                colorResource(R.color.verify_shipping_address_gradient_end),
            ),
        )
    ConstraintLayout(
        modifier =
            modifier
                .background(
                    backgroundBrush,
                ),
    ) {
        val (backButton, itemsTitle) = createRefs()
        val product = createRef()
        val bottomSheet = createRef()
        // The back button is pinned 24dp from the top and 8dp from the start, and the other
        // children are positioned relative to it.
        RoundedBackButton(
            Modifier.constrainAs(backButton) {
                top.linkTo(parent.top, 24.dp)
                start.linkTo(parent.start, 8.dp)
            },
            onClick = onBackClicked,
        )
        // The title is centred across the parent and vertically centred on the back button's top
        // and bottom. ItemsTitle draws nothing for zero or one product, leaving this reference
        // empty.
        ItemsTitle(
            modifier =
                Modifier.constrainAs(itemsTitle) {
                    top.linkTo(backButton.top)
                    bottom.linkTo(backButton.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            numberOfItems = numberOfItems,
            numberOfProducts = products.size,
        )
        // The carousel is centred horizontally and placed 20dp below the back button.
        ResolveProductCarousel(
            modifier =
                Modifier.constrainAs(product) {
                    top.linkTo(backButton.bottom, 20.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            items = products,
        )
        // Filled with background_primary, the same colour as the body column, so the header seems
        // to end in a sheet with 16dp rounded top corners. It is linked both to product.bottom
        // plus 16dp and to parent.bottom, which places it at the foot of the header.
        Spacer(
            modifier =
                Modifier
                    .height(16.dp)
                    .fillMaxWidth()
                    .background(
                        colorResource(R.color.background_primary),
                        RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
                    ).constrainAs(bottomSheet) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                        top.linkTo(product.bottom, margin = 16.dp)
                    },
        )
    }
}

/**
 * The main screen where users can view and verify their current shipping details and edit them.
 *
 * This composable displays the user's current shipping address (full name, address lines, and phone)
 * and provides options to edit the shipping details or continue to the next step of the claims flow.
 * It also shows the products that are part of the claim.
 *
 * @param viewModel The ViewModel for this screen, managing the UI state and business logic.
 */
@Composable
fun VerifyShippingDetailsScreen(viewModel: VerifyShippingDetailsViewModel) {
    // collectAsState triggers recomposition on each emission. Every viewState.value read below
    // picks up the latest state.
    val viewState = viewModel.uiState.collectAsState()
    val scrollState = rememberScrollState()
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // numberOfItems becomes the badge text, while products.size decides whether the badge is
        // shown at all.
        TopSection(
            Modifier,
            viewState.value.numberOfItems,
            viewState.value.products,
            onBackClicked = viewModel::onBackClicked,
        )
        // The background matches the header's bottom Spacer so the two join without a seam. The
        // 40dp horizontal padding insets every child in this column.
        Column(
            modifier =
                Modifier
                    .background(colorResource(R.color.background_primary))
                    .padding(horizontal = 40.dp)
                    .fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The extra 16dp horizontal padding insets the title 56dp from each screen edge.
            // Centre alignment applies within that narrower box.
            Text(
                text = stringResource(R.string.verify_ship_address_title),
                modifier =
                    Modifier
                        .padding(horizontal = 16.dp)
                        .padding(top = 16.dp, bottom = 32.dp),
                color = colorResource(R.color.text_primary),
                style = RouteTypo.h5.copy(textAlign = TextAlign.Center),
            )
            // Together with the separator after CurrentShippingDetails, this brackets the address
            // block.
            Separator()
            CurrentShippingDetails(
                fullName = viewState.value.fullName,
                addressLine1 = viewState.value.addressLine1,
                addressLine2 = viewState.value.addressLine2,
                phone = viewState.value.phone,
                onEditClicked = viewModel::onEditClicked,
            )
            Separator()
            // The button fills the width left between the column's 40dp paddings.
            LargeSecondaryButton(
                stringResource(R.string.verify_ship_address_continue_button),
                Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp),
                onClick = viewModel::onContinueClicked,
            )
        }
    }
}

/**
 * Renders only when numberOfProducts > 1: for one product nothing is drawn, and for three a label
 * plus a circled count appears. The count shown is numberOfItems, a separate value from the number
 * checked.
 */
@Composable
private fun ItemsTitle(
    modifier: Modifier = Modifier,
    numberOfItems: Int,
    numberOfProducts: Int,
) {
    if (numberOfProducts > 1) {
        Row(
            modifier = modifier.wrapContentSize(),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.verify_ship_address_items_title),
                color = colorResource(R.color.text_primary),
                style = MaterialTheme.typography.labelLarge,
            )
            // The colour is resolved here because colorResource is composable and cannot be called
            // inside the drawBehind draw scope.
            val backgroundColor = colorResource(R.color.background_tertiary)
            Text(
                text = numberOfItems.toString(),
                modifier =
                    Modifier
                        .padding(5.dp)
                        .drawBehind {
                            // Because padding comes before drawBehind, size is the text's own
                            // bounds. The radius is 55% of the larger side: a 20x30 text gives
                            // radius 16.5 and diameter 33, so the circle spills past the text into
                            // the 5dp padding.
                            drawCircle(
                                color = backgroundColor,
                                radius = (maxOf(size.width, size.height) * 1.1f) / 2,
                            )
                        },
                color = colorResource(R.color.text_primary),
                style = MaterialTheme.typography.labelLarge,
            )
        }
    }
}
