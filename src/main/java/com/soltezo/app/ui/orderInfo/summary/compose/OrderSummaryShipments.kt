/*
 * Renders an order summary's shipments in Jetpack Compose: OrderSummaryShipments stacks one
 * OrderSummaryShipmentRow per cell, and each row shows an optional package label, a header, an
 * optional warning banner and delivery images, then ends with OrderSummaryShipmentTrackingRow.
 * Most callbacks pass down unchanged. The expand/collapse callback is the exception:
 * OrderSummaryShipments wraps it so the parent also receives that cell's shipment. Each tracking
 * row keeps its own expanded flag in a remembered MutableTransitionState, which drives the chevron
 * rotation, the toggle label and whether checkpoints are listed. Encoded delivery images are
 * decoded through a caller-supplied function, and the fullscreen dialog for them is held in local
 * state.
 */
package com.soltezo.app.ui.orderInfo.summary.compose

import android.graphics.Bitmap
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import com.soltezo.app.R
import com.soltezo.app.database.model.Shipment
import com.soltezo.app.extensions.capitalize
import com.soltezo.app.tracker.model.ShipmentFeedEntry
import com.soltezo.app.tracker.model.WarningAlert
import com.soltezo.app.ui.compose.common.RouteImage
import com.soltezo.app.ui.compose.theme.RouteTypo
import com.soltezo.app.ui.compose.theme.rmneue
import com.soltezo.app.ui.orderInfo.summary.model.OrderSummaryShipmentCell

/**
 * Draws one shipment cell. A null packageIndex hides both the package label and the subheader.
 * decodeDeliveryImage is called directly during composition with no remember, so it runs again on
 * every recomposition of this row while image data is present.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OrderSummaryShipmentRow(
    packageIndex: Int?,
    cell: OrderSummaryShipmentCell,
    onUpdatesExpandedCollapsed: (Boolean) -> Unit,
    handleTrackingNumberPressed: (Shipment?) -> Unit,
    handleTrackingNumberLongPressed: (Shipment?) -> Unit,
    handleWarningLabelPressed: (WarningAlert, Shipment?) -> Unit,
    deliveryImageClicked: (url: String, name: String) -> Unit,
    decodeDeliveryImage: (String) -> Bitmap?,
) {
    Column {
        Column(modifier = Modifier.padding(horizontal = 16.dp)) {
            // packageIndex is zero-based, so idx + 1 is passed as the format argument: index 0 is
            // shown with 1 and index 2 with 3.
            packageIndex?.let { idx ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Image(
                        modifier = Modifier.padding(end = 8.dp),
                        painter = painterResource(id = R.drawable.ic_cds_package),
                        contentDescription = null,
                        colorFilter = ColorFilter.tint(colorResource(id = R.color.text_secondary)),
                    )
                    Text(
                        text = stringResource(R.string.package_number, idx + 1),
                        color = colorResource(id = R.color.text_secondary),
                        style = MaterialTheme.typography.labelMedium,
                    )
                }
            }
            // The header is lowercased before capitalize is applied, so capitalize always receives
            // an all-lowercase string. For example, "IN TRANSIT" becomes "in transit" first.
            Text(
                text = cell.header.lowercase().capitalize(),
                color = colorResource(id = R.color.text_primary),
                style = RouteTypo.h4,
            )
            // The subheader needs both a non-null subHeader and a non-null packageIndex. Because a
            // single-cell list passes a null index, a lone shipment never shows its subheader.
            cell.subHeader?.let { subHeader ->
                packageIndex?.let {
                    Text(
                        text = subHeader,
                        color = colorResource(id = R.color.text_secondary),
                        style = RouteTypo.paragraph1,
                    )
                }
            }
        }
        // The warning banner appears only when the cell has a warningLabel. The tap passes the
        // alert together with cell.shipment, which may be null.
        cell.warningLabel?.let { warningLabel ->
            Spacer(modifier = Modifier.height(16.dp))
            // Modifier order matters here. The first 16dp padding sits outside the orange border
            // and insets it from the screen edge, while the 10dp/8dp padding after the border
            // spaces the content inside it.
            Row(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .border(
                        width = 1.dp,
                        color = colorResource(id = R.color.orange),
                        shape = RoundedCornerShape(6.dp),
                    )
                    .padding(horizontal = 10.dp, vertical = 8.dp)
                    .clickable {
                        handleWarningLabelPressed(warningLabel, cell.shipment)
                    },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_warning_triangle),
                    contentDescription = null,
                )
                // warningLabel.title is a string resource id, so it is resolved with
                // stringResource rather than shown directly.
                Text(
                    modifier = Modifier.padding(horizontal = 6.dp),
                    text = stringResource(warningLabel.title),
                    color = colorResource(id = R.color.text_primary),
                    style = RouteTypo.label2,
                )
                Image(
                    modifier = Modifier.height(10.dp).width(7.dp),
                    painter = painterResource(id = R.drawable.ic_arrow_right_black),
                    contentDescription = null,
                )
            }
        }
        // A URL image is shown only for a non-null, non-blank URL. The 128dp size includes the
        // 16dp start and top padding, so the clipped image area is 112dp square.
        cell.shipment?.piercerShipmentInfo?.deliveryImageUrl?.takeIf { it.isNotBlank() }
            ?.let { deliveryImageUrl ->
                val deliveryImageName = stringResource(R.string.delivery_image)
                RouteImage(
                    deliveryImageUrl,
                    modifier = Modifier
                        .size(128.dp)
                        .padding(start = 16.dp, top = 16.dp)
                        .clip(RoundedCornerShape(6.dp))
                        .clickable { deliveryImageClicked(deliveryImageUrl, deliveryImageName) },
                    contentDescription = deliveryImageName,
                )
            }
        // Delivery image sent as encoded data instead of a URL
        cell.shipment?.piercerShipmentInfo?.deliveryImageData?.takeIf { it.isNotBlank() }
            ?.let { base64String ->
                val bitmap = decodeDeliveryImage(base64String)
                // If decoding returns null, nothing is drawn for the encoded data. A shipment that
                // has both a URL and data shows both thumbnails.
                if (bitmap != null) {
                    val deliveryImageName = stringResource(R.string.delivery_image)
                    // The fullscreen flag is remembered inside this conditional branch. If the
                    // bitmap becomes null and the branch leaves composition, the flag is forgotten
                    // and starts again as false.
                    var isFullscreen by remember { mutableStateOf(false) }
                    if (isFullscreen) {
                        // Either dismissing the dialog or tapping the image closes it.
                        // ContentScale.Fit shows the whole bitmap, while the thumbnail below crops
                        // it to a square.
                        BasicAlertDialog(
                            onDismissRequest = { isFullscreen = false },
                            properties = DialogProperties(),
                        ) {
                            Image(
                                bitmap = bitmap.asImageBitmap(),
                                contentDescription = deliveryImageName,
                                modifier = Modifier
                                    .fillMaxSize()
                                    .clickable { isFullscreen = false },
                                contentScale = ContentScale.Fit,
                            )
                        }
                    }
                    // Both this thumbnail and the dialog wrap the same decoded bitmap with
                    // asImageBitmap. Tapping the thumbnail only flips local state; no callback is
                    // invoked.
                    Image(
                        bitmap = bitmap.asImageBitmap(),
                        contentDescription = deliveryImageName,
                        modifier = Modifier
                            .size(128.dp)
                            .padding(start = 16.dp, top = 16.dp)
                            .clip(RoundedCornerShape(6.dp))
                            .clickable { isFullscreen = true },
                        contentScale = ContentScale.Crop,
                    )
                }
            }
        // The tracking row is always drawn, even when the cell has no shipment. In that case the
        // cell's emptyStateShipmentFeed supplies the checkpoints.
        OrderSummaryShipmentTrackingRow(
            cell.shipment,
            onUpdatesExpandedCollapsed,
            handleTrackingNumberPressed,
            handleTrackingNumberLongPressed,
            cell.emptyStateShipmentFeed,
        )
    }
}

/**
 * Shows the tracking number or a placeholder, plus a toggle that expands or collapses the
 * checkpoint list. Expansion lives entirely in this composable, and the caller is only notified
 * through onUpdatesExpandedCollapsed.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun OrderSummaryShipmentTrackingRow(
    shipment: Shipment?,
    onUpdatesExpandedCollapsed: (Boolean) -> Unit,
    handleTrackingNumberPressed: (Shipment?) -> Unit,
    handleTrackingNumberLongPressed: (Shipment?) -> Unit,
    fallbackFeed: List<ShipmentFeedEntry> = emptyList(),
) {
    // Starting with both the current and target state false means the row opens collapsed with no
    // initial animation. Because it is remembered, the flag survives recomposition for as long as
    // this row stays in composition.
    val expanded = remember {
        MutableTransitionState(false)
            .apply { targetState = false }
    }
    val transitionState = updateTransition(expanded)
    // Animates between 0 and 180 over 300 ms as targetState flips. elevation is used only as the
    // chevron's rotation angle.
    val elevation by transitionState.animateFloat(
        transitionSpec = { tween(300) }, label = "",
    ) {
        if (it) 180f else 0f
    }
    Column(
        modifier = Modifier.padding(
            start = 16.dp, end = 16.dp,
            top = 16.dp,
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The number counts as available when it is non-null and non-empty. A whitespace-only
        // string still counts as available.
        val isTrackingNumberAvailable = shipment?.trackingNumber.isNullOrEmpty().not()
        if (isTrackingNumberAvailable) {
            // When the courier name is null or empty, the generic tracking label is used instead
            // of the "via" label.
            val courier = shipment?.courier?.name
            val trackingViaText =
                if (!courier.isNullOrEmpty()) stringResource(
                    R.string.tracking_via,
                    courier,
                ) else stringResource(
                    R.string.tracking_number,
                )
            Text(
                text = trackingViaText,
                color = colorResource(id = R.color.text_primary),
                style = MaterialTheme.typography.labelMedium,
            )
        }

        // The 16dp bottom padding follows targetState, so it jumps at the moment of the tap rather
        // than animating with the chevron.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = if (expanded.targetState) 16.dp else 0.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (isTrackingNumberAvailable) {
                // weight(1f, true) makes the number fill the remaining width, which pushes the
                // toggle to the end. A long number is cut to one ellipsized line. Within this
                // branch trackingNumber is non-null, so toString yields the number itself.
                Text(
                    modifier = Modifier
                        .weight(1f, true)
                        .padding(end = 4.dp)
                        .combinedClickable(
                            onClick = {
                                handleTrackingNumberPressed(
                                    shipment,
                                )
                            },
                            onLongClick = {
                                handleTrackingNumberLongPressed(
                                    shipment,
                                )
                            },
                        ),
                    text = shipment?.trackingNumber.toString(),
                    color = colorResource(id = R.color.link_tertiary),
                    textDecoration = TextDecoration.Underline,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                    style = TextStyle(
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = rmneue,
                        letterSpacing = (-0.01).sp,
                        textDecoration = TextDecoration.Underline,
                        lineHeight = 18.sp,
                    ),
                )
            } else {
                // The placeholder takes the same weighted width, so the toggle stays in the same
                // position whether or not a number exists.
                Text(
                    modifier = Modifier.weight(1f, true),
                    text = stringResource(R.string.tracking_number_not_available),
                    color = colorResource(id = R.color.text_secondary),
                    style = MaterialTheme.typography.labelMedium,
                )
            }
            Row(
                modifier = Modifier.clickable {
                    // The callback gets the state from before this tap, so true means the row was
                    // expanded and is now collapsing. The toggle reads targetState, so a second
                    // tap during the 300 ms rotation reverses the first.
                    onUpdatesExpandedCollapsed(expanded.targetState)
                    // Writing targetState is an observable state change. It starts the transition
                    // and recomposes the row, the label and the checkpoint list.
                    expanded.targetState = !expanded.targetState
                },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The label reads targetState, so it switches at the tap instead of waiting for
                // the 300 ms rotation to finish.
                Text(
                    text = stringResource(if (expanded.targetState) R.string.collapse else R.string.all_updates),
                    color = colorResource(id = R.color.text_primary),
                    style = MaterialTheme.typography.labelMedium,
                )
                // The chevron's rotation comes from the animated value, 0 degrees when collapsed
                // and 180 degrees when expanded. The tint applies the secondary text color to the
                // drawable.
                Image(
                    painter = painterResource(id = R.drawable.ic_cds_down_chevron_32),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .rotate(elevation)
                        .padding(end = 1.dp),
                    colorFilter = ColorFilter.tint(colorResource(id = R.color.text_secondary)),
                )
            }
        }
    }
    // Checkpoints are emitted after the padded Column, so they do not get its 16dp insets. The
    // list appears and disappears at once; only the chevron animates.
    if (expanded.targetState) {
        // The fallback is used only when shipmentFeed is null. A non-null empty feed is passed as
        // is. The list is reversed before display, so its last entry appears first.
        val shipmentFeedEntries = shipment?.shipmentFeed ?: fallbackFeed
        OrderSummaryCheckpoints(
            shipmentFeedEntries.reversed(),
        )
    }
}

/**
 * Lays out every shipment cell, and OrderSummaryShipmentRow handles everything after that.
 */
@Composable
fun OrderSummaryShipments(
    shipmentCells: List<OrderSummaryShipmentCell>,
    onUpdatesExpandedCollapsed: (Boolean, Shipment?) -> Unit,
    handleTrackingNumberPressed: (Shipment?) -> Unit,
    handleTrackingNumberLongPressed: (Shipment?) -> Unit,
    handleWarningLabelPressed: (WarningAlert, Shipment?) -> Unit,
    deliveryImageClicked: (url: String, name: String) -> Unit,
    decodeDeliveryImage: (String) -> Bitmap?,
) {
    // Rows are separated by 40dp. An empty list still produces an empty column with its 16dp top
    // and 40dp bottom padding.
    Column(
        modifier = Modifier
            .padding(top = 16.dp, bottom = 40.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(40.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Indices are passed only when there is more than one cell. With three cells the rows get
        // 0, 1 and 2, labelled 1, 2 and 3; with one cell the row gets null and shows no package
        // label. Each row's expand callback captures that cell's shipment and forwards it
        // alongside the Boolean.
        shipmentCells.forEachIndexed { packageIndex, extension ->
            OrderSummaryShipmentRow(
                packageIndex = if (shipmentCells.size > 1) packageIndex else null,
                cell = extension,
                onUpdatesExpandedCollapsed = { onUpdatesExpandedCollapsed(it, extension.shipment) },
                handleTrackingNumberPressed = handleTrackingNumberPressed,
                handleTrackingNumberLongPressed = handleTrackingNumberLongPressed,
                handleWarningLabelPressed = handleWarningLabelPressed,
                deliveryImageClicked = deliveryImageClicked,
                decodeDeliveryImage = decodeDeliveryImage,
            )
        }
    }
}
