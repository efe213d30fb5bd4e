/*
 * Renders one past-order search result as a rounded, tappable card. The card has optional
 * order-type and shared-by pills, a row with the merchant logo and a single-line title, then the
 * shipment statuses and item previews. OrderSearchPastOrderResult reads every value from
 * OrderSearchPastOrderModel and hands the shipment and item data to ShipmentsAndItems, which
 * stacks them in a fixed order. The only output is the onClick callback, which receives the
 * model's orderId.
 */
package com.soltezo.app.ui.orderSearch

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.soltezo.app.R
import com.soltezo.app.core.ImmutableList
import com.soltezo.app.ui.compose.components.ordertypepill.OrderTypeView
import com.soltezo.app.ui.compose.merchant.MerchantLogo
import com.soltezo.app.ui.compose.order.SharedByPill
import com.soltezo.app.ui.orderHistory.ItemThumbnails
import com.soltezo.app.ui.orderHistory.ItemTitleList
import com.soltezo.app.ui.orderHistory.OrderHistoryShipmentLineItem
import com.soltezo.app.ui.orderHistory.TextAndMissingImageLineItem
import com.soltezo.app.ui.orderHistory.model.OrderHistoryShipmentStatus
import com.soltezo.app.ui.orderHistory.model.OrderItemThumbnail

@Composable
fun OrderSearchPastOrderResult(
    model: OrderSearchPastOrderModel,
    onClick: (orderId: String) -> Unit
) {
    // Modifier order matters here. The background and clickable come before both paddings, so the
    // tinted rounded shape and the tap target cover the padded area too.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                colorResource(R.color.background_secondary),
                shape = RoundedCornerShape(6.dp)
            )
            .clickable {
                onClick(model.orderId)
            }
            .padding(top = 8.dp, bottom = 24.dp)
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // An empty orderType list draws no OrderTypeView at all, so its 3dp and 13dp padding
        // disappears with it.
        if (model.orderType.isNotEmpty()) {
            OrderTypeView(
                modifier = Modifier
                    .padding(top = 3.dp, bottom = 13.dp),
                orderTypeList = model.orderType
            )
        }
        
        // The pill is drawn only when sharedBy is non-null, and it shows just the sharer's name.
        model.sharedBy?.let {
            SharedByPill(
                modifier = Modifier
                    .padding(bottom = 8.dp),
                name = it.name,
                shared = true
            )
        }
        // This spacer gives the logo row top space only when neither pill is drawn. If either pill
        // is present, that pill's own padding supplies the gap instead.
        if (model.orderType.isEmpty() && model.sharedBy == null) {
            Spacer(Modifier.height(16.dp))
        }
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            MerchantLogo(
                modifier = Modifier.clip(CircleShape),
                merchantLogoUrl = model.logoUrl,
                size = 24.dp,
            )
            // A long title is cut to one line with an ellipsis, so the row never grows taller than
            // the 24dp logo needs.
            Text(
                text = model.title,
                modifier = Modifier
                    .padding(start = 6.dp),
                color = colorResource(R.color.text_primary),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.labelLarge
            )
        }
        // The four values are passed by position, in the same order as ShipmentsAndItems declares
        // its parameters.
        ShipmentsAndItems(
            model.shipmentStatuses,
            model.noItems,
            model.noImagesItemsTitleList,
            model.itemsThumbnailList,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
        )
    }
}

/**
 * Lays out shipment statuses, then an optional "not available" line, then title-only items, then
 * thumbnails, top to bottom. Each section is skipped when its input is empty or false.
 */
@Composable
fun ShipmentsAndItems(
    shipmentStatuses: ImmutableList<OrderHistoryShipmentStatus>,
    noItems: Boolean,
    noImagesItemsTitleList: ImmutableList<String>,
    itemsThumbnailList: ImmutableList<OrderItemThumbnail>,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Each status becomes one line item. Its string resource id is resolved to the title, its
        // date is the subtitle, and warningVisibility controls the alert.
        shipmentStatuses.items.forEach {
            OrderHistoryShipmentLineItem(
                statusTitle = stringResource(it.statusStringId),
                statusSubtitle = it.date,
                showAlert = it.warningVisibility,
                modifier = Modifier
                    .padding(top = 2.dp)
            )
        }
        // The 4dp gap is added only after at least one status, so an empty status list leaves no
        // extra space.
        if (shipmentStatuses.items.isNotEmpty()) {
            Spacer(Modifier.height(4.dp))
        }
        // noItems is checked on its own and not against the two lists, so this line can appear
        // alongside title or thumbnail items if both are set.
        if (noItems) {
            TextAndMissingImageLineItem(
                stringResource(R.string.item_details_not_available),
                colorResource(R.color.text_secondary),
                modifier = Modifier
                    .fillMaxWidth()
            )
        }
        if (noImagesItemsTitleList.items.isNotEmpty()) {
            ItemTitleList(
                itemList = noImagesItemsTitleList
            )
        }
        // Thumbnails always come after the title-only list. When both lists are empty, the column
        // ends after the statuses.
        if (itemsThumbnailList.items.isNotEmpty()) {
            ItemThumbnails(
                itemList = itemsThumbnailList
            )
        }
    }
}
