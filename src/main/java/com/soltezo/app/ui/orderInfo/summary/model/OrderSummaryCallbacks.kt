/*
 * Groups nineteen function-typed properties for order summary interactions, such as taps, view
 * events, copy actions and expand or collapse changes, each supplied by whoever builds the value.
 * All of them return Unit except decodeDeliveryImage, which returns a Bitmap that may be null, so
 * callers must handle a missing image.
 */
package com.soltezo.app.ui.orderInfo.summary.model

import android.graphics.Bitmap
import com.soltezo.app.database.model.OrderInfo
import com.soltezo.app.database.model.PostPurchaseProtectRecord
import com.soltezo.app.database.model.Product
import com.soltezo.app.database.model.Shipment
import com.soltezo.app.tracker.model.WarningAlert

data class OrderSummaryCallbacks(
    val handleGoToMerchant: () -> Unit,
    val handleResolveCenterClick:
    (String, String, String, String, String, PostPurchaseProtectRecord?) -> Unit,
    val handleProductClick: (Product) -> Unit,
    val handleSaveProductClick: (Product) -> Unit,
    val handleProductViewed: (String) -> Unit,
    val handleAmazonSignInStarted: (String) -> Unit,
    val merchantPromoContentClickedCallback: (String, String, String) -> Unit,
    val merchantPromoContentViewedCallback: (String, String, String) -> Unit,
    val handleTrackingNumberClick: (Shipment) -> Unit,
    val handleTrackingNumberLongClick: (Shipment) -> Unit,
    val handleWarningLabelClick: (WarningAlert, Shipment?) -> Unit,
    val handleImageClick: (String, String) -> Unit,
    val copyOrderNumCallback: (String) -> Unit,
    val copyDevValueCallback: (String, String) -> Unit,
    val onUpdatesExpandedCollapsed: (Boolean, Shipment) -> Unit,
    val handleEngageCarouselViewed: () -> Unit,
    val contactClickedCallback: (OrderSummaryContactInfo, OrderInfo) -> Unit,
    val buyPostPurchaseProtectionTapped: (String, String) -> Unit,
    val decodeDeliveryImage: (String) -> Bitmap?
)
