/*
 * Renders the order-tracking drawer as a scrollable list of tracker cells. MapDrawerMain collects
 * the view model's UI state and passes it to MapDrawerScrollableList along with three view-model
 * callbacks, so the list composable depends only on plain state and lambdas. The list picks a
 * composable for each cell by its TrackerCellModel subtype. One list state is shared by three
 * things: a one-off scroll request carried in the state, the lazy column itself, and a floating
 * "new" button. After each programmatic scroll finishes, the matching callback is reported back to
 * the view model.
 */
package com.soltezo.app.ui.map.ordertracker.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.soltezo.app.R
import com.soltezo.app.tracker.model.WarningAlert
import com.soltezo.app.tracker.model.enums.ShippingStatus
import com.soltezo.app.ui.compose.common.LargePrimaryButton
import com.soltezo.app.ui.compose.common.LargeTertiaryButton
import com.soltezo.app.ui.compose.common.RouteImage
import java.util.Date
import kotlinx.coroutines.launch

// Sample cells for previewing the drawer.
private val previewOrderTrackerModel =
    TrackerCellModel.OrderTrackerModel(
        orderId = "order_1",
        merchantName = "Sample Shop",
        merchantLogoUrl = "",
        shipmentProgressInfo =
            listOf(
                TrackerCellModel.OrderTrackerModel.ShipmentProgressInfo(
                    "ship_1",
                    "order_1ship_1",
                    false,
                    1,
                    1,
                    ShippingStatus.INFO_RECEIVED,
                    "Order Placed",
                    null,
                    null,
                    null,
                    null,
                ),
            ),
        orderDate = Date(),
        callbacks = TrackerCellModel.OrderTrackerModel.Callbacks({}, {}, {}, {}, {}),
    )

/**
 * Sample shipment cell with no thumbnails and an invalid-tracking warning, paired with the order
 * cell above.
 */
private val previewShipmentTrackerModel =
    TrackerCellModel.ShipmentTrackerModel(
        orderId = "order_1",
        shipmentId = "ship_1",
        merchantLogoUrl = "",
        safeMerchantLogoUrl = "",
        merchantName = "Sample Shop",
        merchantId = "merch_1",
        productThumbnails = emptyList(),
        status = "Order Placed",
        warningAlert = WarningAlert.INVALID_TRACKING,
    )

/**
 * Both the whole row and the sign-in button invoke signInButtonClickedCallback, so a tap anywhere
 * on the cell behaves the same as tapping the button.
 */
@Composable
internal fun MapDrawerAmazonSignInCell(model: TrackerCellModel.AmazonTrackerCellModel) {
    Column(
        modifier =
            Modifier.fillMaxWidth()
                .clickable(onClick = model.signInButtonClickedCallback),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // If the merchant logo cannot be loaded, the app icon is shown in its place, inside
            // the same 78dp rounded frame.
            RouteImage(
                modifier =
                    Modifier
                        .padding(16.dp)
                        .size(78.dp)
                        .clip(RoundedCornerShape(4.dp)),
                data = model.merchantLogoUrl,
                error = { Image(painter = painterResource(R.drawable.app_icon), contentDescription = null) },
            )
            Column {
                Text(
                    text = stringResource(R.string.amazon),
                    color = colorResource(R.color.text_primary),
                    style = MaterialTheme.typography.labelLarge,
                )
                // isAmountShipmentCount chooses between the package and order plurals.
                // amountAmazonHidden is passed twice: once as the quantity that selects the plural
                // form, and once as the format argument, so a value of 3 selects the "other" form
                // and prints 3.
                Text(
                    text =
                        pluralStringResource(
                            if (model.isAmountShipmentCount) R.plurals.num_packages_plural else R.plurals.num_orders,
                            model.amountAmazonHidden,
                            model.amountAmazonHidden,
                        ),
                    color = colorResource(R.color.text_primary),
                    style = MaterialTheme.typography.labelMedium,
                )
            }
            // The weighted spacer takes up all leftover width, which pushes the sign-in button to
            // the end edge of the row.
            Spacer(modifier = Modifier.weight(1f))
            LargePrimaryButton(
                modifier = Modifier.padding(horizontal = 24.dp),
                text = stringResource(R.string.sign_in),
                onClick = model.signInButtonClickedCallback,
            )
        }
        // A full-width 1dp separator closes off the cell from whatever follows it in the list.
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.dp,
            color = colorResource(R.color.separator),
        )
    }
}

/**
 * collectAsState recomposes this function each time uiState emits. The view-model functions are
 * passed as references, so MapDrawerScrollableList can also be driven by a hand-built
 * MapDrawerUiState.
 */
@Composable
fun MapDrawerMain(viewModel: OrderTrackingBottomSheetViewModel) {
    val uiState = viewModel.uiState.collectAsState()

    MapDrawerScrollableList(
        state = uiState.value,
        scrollHandled = viewModel::scrollHandled,
        newButtonTapped = viewModel::newButtonTapped,
        handleShipmentViewed = viewModel::handleShipmentViewed,
    )
}

@Composable
internal fun MapDrawerScrollableList(
    state: MapDrawerUiState,
    scrollHandled: () -> Unit,
    newButtonTapped: () -> Unit,
    handleShipmentViewed: (shipmentTrackerModel: TrackerCellModel.ShipmentTrackerModel) -> Unit,
) {
    val uiState = state

    // This single list state is used by the scroll-request effect, the LazyColumn and the new
    // button, so all three move the same list.
    val scrollState = rememberLazyListState()
    val composeView = LocalView.current
    // This connection shares the list's nested-scroll deltas with the hosting Android View
    // hierarchy, so a View-based parent can react to scrolling inside the Compose list.
    val nestedScrollInterop = rememberNestedScrollInteropConnection(composeView)
    val coroutineScope = rememberCoroutineScope()

    // The effect is keyed only on the requested index. It restarts when the index changes, but not
    // when only animatedScroll changes. Asking for the same index again does nothing unless the
    // state first moves to another value, such as null. The scroll runs in the composition's
    // coroutine scope rather than the effect's own scope, so a change of key does not cancel a
    // scroll that is already in progress.
    LaunchedEffect(state.scrollToIndex?.index) {
        uiState.scrollToIndex?.let { indexAnimated ->
            coroutineScope.launch {
                // animatedScroll chooses a smooth scroll over an instant jump to the target index.
                if (indexAnimated.animatedScroll) {
                    scrollState.animateScrollToItem(indexAnimated.index)
                } else {
                    scrollState.scrollToItem(indexAnimated.index)
                }
                // This is called only after the scroll completes, so the view model can clear the
                // request it issued.
                scrollHandled()
            }
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.background_secondary), RectangleShape),
    ) {
        LazyColumn(
            state = scrollState,
            modifier = Modifier
                .fillMaxWidth()
                .nestedScroll(nestedScrollInterop),
        ) {
            // Keying items by model.id keeps each item's state tied to its model when cells are
            // inserted or reordered. The ids must be unique across every cell type, because
            // LazyColumn throws on duplicate keys.
            items(
                items = uiState.cells,
                key = { model -> model.id },
            ) { model ->
                when (model) {
                    is TrackerCellModel.AmazonTrackerCellModel -> {
                        MapDrawerAmazonSignInCell(model = model)
                    }

                    is TrackerCellModel.OrderTrackerModel -> {
                        OrderTrackerCell(model = model)
                    }

                    is TrackerCellModel.ShipmentTrackerModel -> {
                        // Only shipment cells receive handleShipmentViewed, which they use to
                        // report a shipment back to the view model.
                        OrderTrackerShipment(model = model, handleShipmentViewed = handleShipmentViewed)
                    }

                    is TrackerCellModel.OrderHistoryButtonTrackerModel -> {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth(),
                            horizontalArrangement = Arrangement.Center,
                        ) {
                            // The large bottom padding leaves room below the last item in the
                            // list.
                            LargeTertiaryButton(
                                text = stringResource(R.string.order_history_title),
                                onClick = model.buttonTappedCallback,
                                modifier = Modifier.padding(top = 49.dp, bottom = 120.dp),
                            )
                        }
                    }
                }
            }
        }
        // The pill is drawn after the LazyColumn inside the Box, so it floats over the list at the
        // bottom end, and it appears only when a destination index is set. The outer padding sets
        // its margin, the background paints the pill, and the inner padding spaces its content.
        // Because clickable comes last, the tap area covers the whole painted pill.
        uiState.newButtonDestination?.let { acceptedDestination ->
            Row(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = 16.dp, bottom = 24.dp)
                    .background(
                        color = colorResource(R.color.button_primary),
                        shape = RoundedCornerShape(40.dp),
                    )
                    .padding(vertical = 8.dp)
                    .padding(start = 16.dp, end = 16.dp)
                    .clickable(
                        onClick = {
                            coroutineScope.launch {
                                // newButtonTapped runs only after the animated scroll to the
                                // destination has finished, so the view model learns of the tap
                                // once the target is on screen.
                                scrollState.animateScrollToItem(acceptedDestination)
                                newButtonTapped()
                            }
                        },
                    ),
                horizontalArrangement = Arrangement.Start,
            ) {
                Icon(
                    painter = painterResource(R.drawable.cds_down_arrow),
                    contentDescription = null,
                    tint = colorResource(R.color.black),
                )
                Text(
                    text = stringResource(R.string.new_button),
                    style = MaterialTheme.typography.titleMedium,
                    modifier = Modifier.padding(start = 6.dp),
                    color = colorResource(R.color.black),
                )
            }
        }
    }
}
