/*
 * Turns orders and shipments into display values: courier names and logos, delivery sentences,
 * status string resource ids, sub-status text and warning alerts. The alert chosen by
 * getWarningAlertForOrderAndShipments is built from the OrderInfo predicates at the end, and can
 * then be passed to getStatus and ifShouldGetDateForShipment, which react to the same cancel and
 * hidden-tracking alerts. getSubStatusStringOrDate decides whether a sub-status is needed and
 * hands the date-based work to getNewOrderSubStatus. The functions hold no state of their own and
 * read only the models and the Context they are given.
 */
package com.soltezo.app.util

import android.content.Context
import android.text.format.DateUtils
import com.soltezo.app.R
import com.soltezo.app.api.extensions.generateLogo
import com.soltezo.app.database.model.Order
import com.soltezo.app.database.model.OrderInfo
import com.soltezo.app.database.model.Shipment
import com.soltezo.app.extensions.HumanReadableDateFormats
import com.soltezo.app.extensions.daysFromToday
import com.soltezo.app.extensions.humanReadable
import com.soltezo.app.extensions.overrideTimeZone
import com.soltezo.app.resources.utils.TextResourceOrString
import com.soltezo.app.tracker.model.WarningAlert
import com.soltezo.app.tracker.model.enums.DeliveryMethod
import com.soltezo.app.tracker.model.enums.ShipmentFeedEntryType
import com.soltezo.app.tracker.model.enums.ShippingStatus
import com.soltezo.app.tracker.model.enums.TrackingMethod
import com.soltezo.app.tracker.model.order.NetworkOrderSource
import com.soltezo.app.tracker.model.order.NetworkOrderStatus
import java.util.Date

/**
 * The id is lowercased before matching, so "DHL" and "dhl" give the same name; a missing courier,
 * a missing id or an id not listed here all give "". Both "dhl-ecommerce" and "dhl-global-mail"
 * map to the same string resource.
 */
fun Shipment.getCourierName(context: Context): String =
    when (courier?.id?.lowercase()) {
        "4px" -> context.getString(R.string.four_px)
        "apc" -> context.getString(R.string.apc)
        "dhl" -> context.getString(R.string.dhl)
        "dpd" -> context.getString(R.string.dpd)
        "gls" -> context.getString(R.string.gls)
        "tnt" -> context.getString(R.string.tnt)
        "ups" -> context.getString(R.string.ups)
        "usps" -> context.getString(R.string.usps)
        "fedex" -> context.getString(R.string.fedex)
        "brazil-correios" -> context.getString(R.string.brazil_correiros)
        "la-poste-colissimo" -> context.getString(R.string.la_poste_colissimo)
        "postnord" -> context.getString(R.string.postnord)
        "singapore-post" -> context.getString(R.string.singapore_post)
        "interlink-express" -> context.getString(R.string.interlink_express)
        "lasership" -> context.getString(R.string.lasership)
        "dhl-ecommerce" -> context.getString(R.string.dhl_global_mail)
        "canada-post" -> context.getString(R.string.canada_post)
        "yunexpress" -> context.getString(R.string.yunexpress)
        "japan-post" -> context.getString(R.string.japan_post)
        "taqbin-jp" -> context.getString(R.string.taqbin_jp)
        "globegistics" -> context.getString(R.string.globegistics)
        "new-zealand-post" -> context.getString(R.string.new_zealand_post)
        "dhl-global-mail" -> context.getString(R.string.dhl_global_mail)
        "dhl-global-mail-asia" -> context.getString(R.string.dhl_global_mail_asia)
        "australia-post" -> context.getString(R.string.australia_post)
        "purolator" -> context.getString(R.string.purolator)
        "amazon" -> context.getString(R.string.amazon)
        "dpd-uk" -> context.getString(R.string.dpd_uk)
        "china-post" -> context.getString(R.string.china_post)
        "newgistics" -> context.getString(R.string.newgistics)
        "ontrac" -> context.getString(R.string.ontrac)
        "postnl" -> context.getString(R.string.postnl)
        "wishpost" -> context.getString(R.string.wishpost)
        "sagawa" -> context.getString(R.string.sagawa)
        "whistl" -> context.getString(R.string.whistl)
        "sf-express-webhook" -> context.getString(R.string.sf_express_webhook)
        "bluedart" -> context.getString(R.string.bluedart)
        "delhivery" -> context.getString(R.string.delhivery)
        "fedex-uk" -> context.getString(R.string.fedex_uk)
        else -> ""
    }

/** The courier id fills the logo URL; without an id the name's generated logo, else "". */
fun Shipment.getCourierLogo(context: Context): String =
    courier?.id?.let { context.getString(R.string.courier_logo_url, it.lowercase()) }
        ?: courier?.name?.generateLogo ?: ""

/**
 * findLast picks the last DELIVERED entry in feed order, so with two delivered entries the later
 * one in the list is used; with none the nullable date still goes through overrideTimeZone.
 */
fun Shipment.getDeliveredDateFromFeed() =
    shipmentFeed.findLast {
        it.type == ShipmentFeedEntryType.DELIVERED
    }?.date.overrideTimeZone()

/**
 * Returns null when the feed has no DELIVERED entry, and otherwise picks one of three sentences.
 */
fun getDeliveredSentence(shipment: Shipment, context: Context): String? {
    val deliveredFeedDate = shipment.getDeliveredDateFromFeed()
    return deliveredFeedDate?.let { date ->
        when {
            DateUtils.isToday(date.time) -> context.getString(
                R.string.shipping_status_delivered_today_at,
                date.humanReadable(HumanReadableDateFormats.TIME, false),
            )
            // Adding one day tests for yesterday: a delivery at 23:00 yesterday plus 24 hours is
            // 23:00 today, so isToday is true. Older dates, and any date that is neither today nor
            // yesterday, fall to the month-day sentence.
            DateUtils.isToday(date.time + DateUtils.DAY_IN_MILLIS) -> context.getString(R.string.shipping_status_delivered_yesterday)
            else -> context.getString(R.string.shipping_status_delivered_sentence, date.humanReadable(HumanReadableDateFormats.SHORT_MONTH_DAY, false))
        }
    }
}

fun getNewOrderSubStatus(shipment: Shipment?, orderDate: Date): TextResourceOrString {
    // Falls back to the order date when there is no shipment or the shipment has no checkpoint.
    val actualDate = shipment?.mostRecentCheckpoint?.date ?: orderDate
    return when {
        // No update for more than a week
        actualDate.daysFromToday() < -7L -> {
            TextResourceOrString(resource = R.string.no_recent_updates_warning)
        }
        // Staleness is checked first, so a stale shipment with a tracking number still gets the
        // warning rather than the label-created text.
        shipment?.trackingNumber.isNullOrBlank().not() -> {
            TextResourceOrString(resource = R.string.shipping_status_label_created)
        }
        else -> {
            // A recent update without a tracking number gives an empty string instead of a
            // resource.
            TextResourceOrString(string = "")
        }
    }
}

/**
 * Only ACTIVE maps to the not-available title; every other status is shown as cancelled.
 */
internal fun Order.getNoShipmentInfoOrderStatus(): Int {
    return if (status == NetworkOrderStatus.ACTIVE) {
        ShippingStatus.NOT_AVAILABLE.title
    } else {
        ShippingStatus.CANCELLED.title
    }
}

/**
 * The defaults come from the shipment's own delivery method, but callers may override them.
 * Digital is checked before ship-to-store, and the alert is consulted only when neither applies.
 * INVALID_TRACKING is not handled here, so it falls through to the calculated status.
 */
internal fun Shipment.getStatus(
    isDigital: Boolean = deliveryMethod == DeliveryMethod.DIGITAL,
    isShipToStore: Boolean = deliveryMethod == DeliveryMethod.SHIP_TO_STORE,
    alert: WarningAlert? = null
): Int {
    return if (isDigital) {
        R.string.digital_order
    } else if (isShipToStore) {
        R.string.in_store_pick_up
    } else {
        when {
            alert == WarningAlert.ORDER_CANCELED_BY_EMAIL ||
                alert == WarningAlert.ORDER_CANCELED_BY_MERCHANT -> ShippingStatus.CANCELLED.title
            alert == WarningAlert.TRACKING_HIDDEN -> R.string.tracking_hidden
            else -> calculatedStatus.title
        }
    }
}

/**
 * Branch order sets precedence: a non-blank subStatus always wins. Next come order-placed
 * shipments sent home or with an unknown method, then an active order with no shipment. In that
 * last case getNewOrderSubStatus sees no checkpoint and no tracking number, so it returns either
 * the stale warning or "".
 */
internal fun getSubStatusStringOrDate(
    subStatus: String?,
    shipment: Shipment?,
    orderDate: Date,
    status: NetworkOrderStatus?
): TextResourceOrString {
    return when {
        !subStatus.isNullOrBlank() -> TextResourceOrString(string = subStatus)
        shipment?.calculatedStatus?.isOrderPlacedState() == true &&
            (shipment.deliveryMethod == DeliveryMethod.SHIP_TO_HOME || shipment.deliveryMethod == DeliveryMethod.UNKNOWN) -> {
            getNewOrderSubStatus(shipment, orderDate)
        }
        shipment == null && status == NetworkOrderStatus.ACTIVE -> {
            getNewOrderSubStatus(shipment, orderDate)
        }
        else -> TextResourceOrString(string = "")
    }
}

/**
 * A digital or ship-to-store shipment anywhere in the order suppresses every alert. The when order
 * sets priority, so a merchant cancellation beats an email cancellation, then invalid tracking,
 * then hidden tracking.
 */
internal fun OrderInfo.getWarningAlertForOrderAndShipments(checkShipments: Boolean): WarningAlert? =
    if (isDeliveryMethodDigitalOrder() || isDeliveryMethodShipToStore()) {
        null
    } else {
        when {
            isCanceledByMerchantWarning() -> WarningAlert.ORDER_CANCELED_BY_MERCHANT
            isCanceledByEmailWarning() -> WarningAlert.ORDER_CANCELED_BY_EMAIL
            isInvalidTrackingWarning() -> WarningAlert.INVALID_TRACKING
            isTrackingHiddenWarning() -> WarningAlert.TRACKING_HIDDEN
            // isNotEmpty is needed because all on an empty list is true. When every shipment is
            // cancelled the result is ORDER_CANCELED_BY_EMAIL whatever the order's source.
            checkShipments &&
                shipments.isNotEmpty() &&
                shipments.all { it.calculatedStatus == ShippingStatus.CANCELLED } -> WarningAlert.ORDER_CANCELED_BY_EMAIL
            else -> null
        }
    }

/**
 * getDate runs only when a date is wanted, so its work is skipped for digital, ship-to-store,
 * hidden-tracking and cancelled cases; INVALID_TRACKING still gets a date.
 */
internal fun ifShouldGetDateForShipment(
    isDigital: Boolean,
    isShipToStore: Boolean,
    alert: WarningAlert?,
    getDate: () -> String
) = if (isDigital
    || isShipToStore
    || alert == WarningAlert.TRACKING_HIDDEN
    || alert == WarningAlert.ORDER_CANCELED_BY_EMAIL
    || alert == WarningAlert.ORDER_CANCELED_BY_MERCHANT
) {
    null
} else {
    getDate()
}

/**
 * A single digital shipment is enough, so mixed orders count as digital.
 */
internal fun OrderInfo.isDeliveryMethodDigitalOrder() = shipments.any { it.deliveryMethod == DeliveryMethod.DIGITAL }

internal fun OrderInfo.isDeliveryMethodShipToHomeOrUnknown(): Boolean {
    return shipments.any {
        it.deliveryMethod == DeliveryMethod.SHIP_TO_HOME || it.deliveryMethod == DeliveryMethod.UNKNOWN
    }
}

/**
 * Like the digital check, one ship-to-store shipment marks the whole order.
 */
internal fun OrderInfo.isDeliveryMethodShipToStore() = shipments.any { it.deliveryMethod == DeliveryMethod.SHIP_TO_STORE }

internal fun OrderInfo.isCanceledByEmailWarning(): Boolean {
    return order.status == NetworkOrderStatus.CANCELED &&
        order.source == NetworkOrderSource.EMAIL
}

internal fun OrderInfo.isCanceledByMerchantWarning(): Boolean {
    return order.status == NetworkOrderStatus.CANCELED &&
        order.source == NetworkOrderSource.MERCHANT
}

/**
 * Applies only to undelivered shipments whose base status is NOT_TRACKABLE, and only for orders
 * from the app or email.
 */
internal fun OrderInfo.isInvalidTrackingWarning(): Boolean {
    return shipments.any {
        it.calculatedStatus != ShippingStatus.DELIVERED &&
            it.baseStatus == ShippingStatus.NOT_TRACKABLE &&
            (order.source == NetworkOrderSource.APP || order.source == NetworkOrderSource.EMAIL)
    }
}

/**
 * Applies only to undelivered login-wall shipments on email-sourced orders.
 */
internal fun OrderInfo.isTrackingHiddenWarning(): Boolean {
    return shipments.any {
        it.calculatedStatus != ShippingStatus.DELIVERED &&
            it.trackingMethod == TrackingMethod.LOGIN_WALL &&
            order.source == NetworkOrderSource.EMAIL
    }
}
