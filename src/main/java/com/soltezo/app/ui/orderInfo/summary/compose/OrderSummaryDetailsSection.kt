/*
 * Renders the collapsible details part of an order summary: a tappable header whose chevron
 * rotates as the section opens and closes, and, when open, a column of label/value rows followed
 * by contact buttons. OrderSummaryDetailsSection owns the expansion state and hands the info and
 * callbacks to ExpandedContent, which builds each row through DetailLineItem and each button
 * through OrderSummaryContactButton. DetailLineItem drops any row whose value is null or blank, so
 * callers pass optional fields straight through. Copy and contact taps are only forwarded to the
 * caller's callbacks, and extra developer rows appear when the info is flagged as dev mode.
 */
package com.soltezo.app.ui.orderInfo.summary.compose

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.soltezo.app.R
import com.soltezo.app.analytics.events.ShipmentSupportNavigationValues
import com.soltezo.app.extensions.HumanReadableDateFormats
import com.soltezo.app.extensions.humanReadable
import com.soltezo.app.ui.compose.theme.rmneue
import com.soltezo.app.ui.orderInfo.summary.model.OrderSummaryAdditionalInfo
import com.soltezo.app.ui.orderInfo.summary.model.OrderSummaryContactInfo
import java.util.Date

/**
 * Top-level section; the expansion state lives here, so toggling it recomposes both the chevron
 * and the conditional content below.
 */
@Composable
fun OrderSummaryDetailsSection(
    info: OrderSummaryAdditionalInfo,
    initiallyExpanded: Boolean,
    copyOrderNumCallback: (String) -> Unit,
    copyDevValueCallback: (String, String) -> Unit,
    contactClickedCallback: (OrderSummaryContactInfo) -> Unit,
    piercedData: List<Triple<String, String, String>> = emptyList(),
) {
    // Remembered once per composition, so initiallyExpanded is read only on first display and
    // later changes to it are ignored; setting targetState equal to the initial state means
    // nothing animates on first show.
    val expandedState = remember {
        MutableTransitionState(initiallyExpanded).apply { targetState = initiallyExpanded }
    }
    // The transition follows targetState, and animateFloat maps true to 180 and false to 0 over
    // 300 ms, so tapping while open animates the chevron from 180 down to 0, turning it back to
    // point down.
    val transition = updateTransition(expandedState)
    val rotationAngle by transition.animateFloat(
        transitionSpec = { tween(durationMillis = 300) },
    ) { state ->
        if (state) 180f else 0f
    }

    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Clickable header row
        Row(
            modifier = Modifier
                .fillMaxWidth(1.0f)
                .clickable(onClick = { expandedState.targetState = !expandedState.targetState }),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(id = R.string.details),
                color = colorResource(id = R.color.text_primary),
                style =
                    TextStyle(
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = rmneue,
                        letterSpacing = (-0.01).sp,
                    ),
            )
            Image(
                painter = painterResource(id = R.drawable.ic_cds_down_chevron_32),
                contentDescription = null,
                modifier = Modifier
                    .size(32.dp)
                    .rotate(rotationAngle),
                colorFilter = ColorFilter.tint(colorResource(id = R.color.text_secondary)),
            )
        }

        // Keyed on targetState rather than currentState, so the rows appear or vanish at once on
        // tap while only the chevron animates.
        if (expandedState.targetState) {
            ExpandedContent(
                info = info,
                onCopyOrderNum = copyOrderNumCallback,
                onCopyDevValue = copyDevValueCallback,
                onContactClicked = contactClickedCallback,
                piercedData = piercedData,
            )
        }
    }
}

/**
 * Lays out the fixed rows first, then the dev-only rows, then the contact buttons; ordering here
 * is the display order.
 */
@Composable
fun ExpandedContent(
    info: OrderSummaryAdditionalInfo,
    onCopyOrderNum: (String) -> Unit,
    onCopyDevValue: (String, String) -> Unit,
    onContactClicked: (OrderSummaryContactInfo) -> Unit,
    piercedData: List<Triple<String, String, String>> = emptyList(),
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // An empty Spacer with top padding takes 8dp of height, adding to the 16dp top padding of
        // the first visible row.
        Spacer(modifier = Modifier.padding(top = 8.dp))

        // Always include these first
        DetailLineItem(
            stringRes = if (info.isDelivered) R.string.delivered_to else R.string.shipping_to,
            value = info.destination,
        )
        // Passing null when the order is not carbon neutral makes DetailLineItem skip the row
        // entirely.
        DetailLineItem(
            stringRes = R.string.carbon_neutral_shipping,
            value = if (info.isCarbonNeutral) stringResource(id = R.string.included) else null,
        )
        DetailLineItem(
            stringRes = R.string.order_date,
            value = info.orderDate.humanReadable(
                HumanReadableDateFormats.ALL_SHORT_DOW_MON_DAY_YEAR,
                false,
            ),
        )
        DetailLineItem(
            stringRes = R.string.email,
            value = info.email,
        )
        // Only this row copies through the plain order-number callback; dev rows use the labelled
        // callback instead.
        DetailLineItem(
            stringRes = R.string.order_number_text,
            value = info.orderNumber,
            onCopy = onCopyOrderNum,
        )

        // Each dev row wraps onCopyDevValue with a fixed label, and remember keyed on the callback
        // rebuilds that wrapper only when the callback itself changes.
        if (info.isDevMode) {
            DetailLineItem(
                stringRes = R.string.order_id_dev_mode_only,
                value = info.orderId,
                onCopy = remember(onCopyDevValue) {
                    { v -> onCopyDevValue("Order Id", v) }
                },
            )
            // A null route order number becomes an empty string, which DetailLineItem treats as
            // blank and hides.
            DetailLineItem(
                stringRes = R.string.ron_dev_mode_only,
                value = info.routeOrderNum ?: "",
                onCopy = remember(onCopyDevValue) {
                    { v -> onCopyDevValue("RON", v) }
                },
            )
            DetailLineItem(
                stringRes = R.string.email_account_id_dev_mode_only,
                value = info.emailAccountId,
                onCopy = remember(onCopyDevValue) {
                    { v -> onCopyDevValue("Email Account Id", v) }
                },
            )
            DetailLineItem(
                stringRes = R.string.merchant_id_dev_mode_only,
                value = info.merchantId,
                onCopy = remember(onCopyDevValue) {
                    { v -> onCopyDevValue("Merchant Id", v) }
                },
            )

            // One group per shipment id: a copyable id row, then indented pierced-data rows for
            // that shipment.
            info.shipmentIds.forEach { shipmentId ->
                DetailLineItem(
                    stringRes = R.string.shipment_id_dev_mode_only,
                    value = shipmentId,
                    onCopy = remember(onCopyDevValue) {
                        { v -> onCopyDevValue("Shipment Id", v) }
                    },
                )

                // find returns the first triple whose first element equals the shipment id, so
                // duplicate ids in piercedData after the first are ignored.
                val pierceDataEntry = piercedData.find { it.first == shipmentId }
                // The value is the text "true" or "false", never blank, so this row is always
                // shown for each shipment.
                DetailLineItem(
                    stringRes = R.string.uses_pierced_data_dev_mode_only,
                    value = (pierceDataEntry != null).toString(),
                    startPadding = 16.dp,
                )
                // For a match such as ("1234", "A", "B") the next rows show "true" for a differing
                // status, then "A", then "B"; for ("1234", "A", "A") the first shows "false".
                if (pierceDataEntry != null) {
                    DetailLineItem(
                        stringRes = R.string.pierced_status_different_dev_mode_only,
                        value = (pierceDataEntry.second != pierceDataEntry.third).toString(),
                        startPadding = 16.dp,
                    )
                    DetailLineItem(
                        stringRes = R.string.calculated_status_dev_mode_only,
                        value = pierceDataEntry.second,
                        startPadding = 16.dp,
                    )
                    DetailLineItem(
                        stringRes = R.string.backend_status_dev_mode_only,
                        value = pierceDataEntry.third,
                        startPadding = 16.dp,
                    )
                }
            }
        }

        // The 16dp gap is added only when buttons follow; each button adds its own 8dp, so the
        // first button sits 24dp below the last row.
        if (info.contactInfo.isNotEmpty()) {
            Spacer(modifier = Modifier.height(16.dp))
        }
        info.contactInfo.forEach { contactInfo ->
            Spacer(modifier = Modifier.height(8.dp))
            // remember keyed on both the contact and the callback keeps one stable click lambda
            // per contact until either changes.
            OrderSummaryContactButton(
                name = contactInfo.name,
                onClick = remember(contactInfo, onContactClicked) {
                    { onContactClicked(contactInfo) }
                },
            )
        }
    }
}

/**
 * Shared row used by every entry above; it shows a secondary-coloured label over a
 * primary-coloured value, with an optional copy icon.
 */
@Composable
fun DetailLineItem(
    stringRes: Int,
    value: String?,
    onCopy: ((String) -> Unit)? = null,
    startPadding: Dp = 0.dp,
) {
    // Returning before the Row means a hidden row emits nothing, not even its top padding, so
    // hidden rows leave no gaps.
    if (value.isNullOrBlank()) return

    // The 16dp top padding on every row is what spaces consecutive rows; startPadding indents the
    // nested shipment rows.
    Row(
        modifier = Modifier
            .fillMaxWidth(1.0f)
            .padding(top = 16.dp, start = startPadding),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text(
                text = stringResource(id = stringRes),
                color = colorResource(id = R.color.text_secondary),
                style = MaterialTheme.typography.bodyMedium,
            )
            Text(
                text = value,
                modifier = Modifier.padding(top = 2.dp),
                color = colorResource(id = R.color.text_primary),
                style = MaterialTheme.typography.labelMedium,
            )
        }
        if (onCopy != null) {
            // The weighted spacer fills the leftover width, pushing the copy icon to the row's end
            // edge.
            Spacer(modifier = Modifier.weight(1.0f))
            Icon(
                painter = painterResource(id = R.drawable.ic_cds_copy),
                modifier = Modifier.clickable {
                    // The null-or-blank check above lets value be passed here as a non-null
                    // String.
                    onCopy(value)
                },
                contentDescription = null,
                tint = colorResource(id = R.color.text_primary),
            )
        }
    }
}

/**
 * Full-width rounded button that shows the contact name and a circled chevron and calls onClick on
 * tap.
 */
@Composable
fun OrderSummaryContactButton(name: String, onClick: () -> Unit) {
    // Modifier order matters: clip comes before background and clickable so the fill and the
    // ripple are both rounded, and padding comes after clickable so the padded area is still
    // tappable.
    Row(
        modifier = Modifier
            .fillMaxWidth(1.0f)
            .clip(RoundedCornerShape(6.dp))
            .background(colorResource(R.color.button_secondary), RectangleShape)
            .clickable(onClick = onClick)
            .padding(vertical = 8.dp)
            .padding(start = 16.dp, end = 10.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The name is inserted into the contact_x format string, so the resource must hold a
        // placeholder for it.
        Text(
            text = stringResource(id = R.string.contact_x, name),
            color = colorResource(id = R.color.text_reversed),
            style = MaterialTheme.typography.labelLarge,
        )
        Icon(
            painter = painterResource(id = R.drawable.ic_cds_chevron_right_24),
            contentDescription = null,
            modifier = Modifier.background(colorResource(R.color.button_primary), shape = CircleShape),
            tint = colorResource(R.color.black),
        )
    }
}

/**
 * Sample data built from positional arguments, so it depends on the parameter order of
 * OrderSummaryAdditionalInfo and must be updated if that order changes.
 */
private val SAMPLE_INFO = OrderSummaryAdditionalInfo(
    "123 Sample Street, Springfield",
    true,
    Date(),
    "example@gmail.com",
    "1234",
    false,
    "order_5678",
    "RT1234",
    "email_1234",
    listOf(
        OrderSummaryContactInfo(
            "UPS",
            "",
            ShipmentSupportNavigationValues.CARRIER,
        ),
        OrderSummaryContactInfo(
            "Sample Store",
            "",
            ShipmentSupportNavigationValues.MERCHANT,
        ),
    ),
    "merch",
    listOf("1234", "5678"),
    false,
)
