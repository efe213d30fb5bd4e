package com.soltezo.app.analytics.events

// Tracking events from MarkAsDelivered through OrderNumberCopied. Each one supplies its name,
// category, lazily built params and equality, hash and string helpers.
sealed class TrackEvent {

  data class MarkAsDelivered(
    val orderId: String,
    val shipmentId: String?,
    val merchantName: String?,
    val isMarkingMultipleShipments: Boolean = false,
    val baseShippingStatus: String?,
  ) : TrackEvent() {
    override val name: String = "Mark as Delivered"

    override val category: EventCategory = EventCategory.OTHER

    // Null values are left out of the params.
    private val paramsDelegate = lazy {
      buildMap<String, String> {
        put("order_id", orderId)
        shipmentId?.let { put("shipment_id", it) }
        merchantName?.let { put("merchant_name", it) }
        // Unlike the nullable fields, this key is always present, as "true" or "false".
        put("is_marking_multiple_shipments", isMarkingMultipleShipments.toString())
        baseShippingStatus?.let { put("base_shipping_status", it) }
      }
    }

    /**
     * The params map is built on first read and then cached. The delegate is declared in the class
     * body, not the constructor, so the data class leaves it out of equals, hashCode, toString and
     * copy.
     */
    override val params: Map<String, String>
      get() = paramsDelegate.value
  }

  data class MerchantProfileViewed(
    val merchant: String,
    val merchantId: String,
  ) : TrackEvent() {
    override val name: String = "Merchant Profile Viewed"

    override val category: EventCategory = EventCategory.NAVIGATION

    private val paramsDelegate = lazy {
      mapOf(
        "merchant" to merchant,
        "merchant_id" to merchantId,
      )
    }

    override val params: Map<String, String>
      get() = paramsDelegate.value
  }

  data class MerchantPromoContentTapped(
    val merchant: String,
    val merchantID: String,
    val type: MerchantPromoContentType,
  ) : TrackEvent() {
    override val name: String = "Merchant Promo Content Tapped"

    override val category: EventCategory = EventCategory.NAVIGATION

    private val paramsDelegate = lazy {
      mapOf(
        "merchant" to merchant,
        "merchant_id" to merchantID,
        "type" to type.name,
      )
    }

    override val params: Map<String, String>
      get() = paramsDelegate.value
  }

  data class MerchantPromoContentViewed(
    val merchant: String,
    val merchantID: String,
  ) : TrackEvent() {
    override val name: String = "Merchant Promo Content Viewed"

    override val category: EventCategory = EventCategory.NAVIGATION

    private val paramsDelegate = lazy {
      mapOf(
        "merchant" to merchant,
        "merchant_id" to merchantID,
      )
    }

    override val params: Map<String, String>
      get() = paramsDelegate.value
  }

  data class MerchantTagViewed(
    val tagName: String,
    val viewedFrom: MerchantTagViewedFromValues,
  ) : TrackEvent() {
    override val name: String = "Merchant Tag Viewed"

    override val category: EventCategory = EventCategory.OTHER

    private val paramsDelegate = lazy {
      mapOf(
        "tag_name" to tagName,
        "viewed_from" to viewedFrom.name,
      )
    }

    override val params: Map<String, String>
      get() = paramsDelegate.value
  }

  data class MerchantWebsiteViewed(
    val merchant: String,
    val merchantId: String,
  ) : TrackEvent() {
    override val name: String = "Merchant Website Viewed"

    override val category: EventCategory = EventCategory.NAVIGATION

    private val paramsDelegate = lazy {
      mapOf(
        "merchant" to merchant,
        "merchant_id" to merchantId,
      )
    }

    override val params: Map<String, String>
      get() = paramsDelegate.value
  }

  /**
   * This is a single shared instance with no fields, so every use is the same event and it
   * declares no params of its own.
   */
  object NotificationsDisabled : TrackEvent() {
    override val name: String = "Notifications Disabled"

    override val category: EventCategory = EventCategory.USER_PREFERENCES
  }

  data class NotificationsEnabled(
    val channel: Map<String, String>,
  ) : TrackEvent() {
    override val name: String = "Notifications Enabled"

    override val category: EventCategory = EventCategory.USER_PREFERENCES

    /**
     * The caller's map is returned as is, so its keys and values become the params directly, and
     * the same map reference is kept.
     */
    private val paramsDelegate = lazy { channel }

    override val params: Map<String, String>
      get() = paramsDelegate.value
  }

  data class OAuthConnectEmailFailed(
    val provider: EventProvider,
    val statusCode: String,
  ) : TrackEvent() {
    override val name: String = "OAuth Connect Email Failed"

    override val category: EventCategory = EventCategory.OTHER

    private val paramsDelegate = lazy {
      // The result is fixed, so this event only ever reports a failure.
      mapOf(
        "provider" to provider.value,
        "result" to "Failure",
        "status_code" to statusCode,
      )
    }

    override val params: Map<String, String>
      get() = paramsDelegate.value
  }

  data class OrderHistoryScroll(
    val ordersViewed: Int,
    val ordersInHistory: Int,
    val oldestOrderDate: String,
  ) : TrackEvent() {
    override val name: String = "Order History Scroll"

    override val category: EventCategory = EventCategory.OTHER

    private val paramsDelegate = lazy {
      mapOf(
        "orders_viewed" to ordersViewed.toString(),
        "orders_in_history" to ordersInHistory.toString(),
        "oldest_order_date" to oldestOrderDate,
      )
    }

    override val params: Map<String, String>
      get() = paramsDelegate.value
  }

  /**
   * This is a single shared instance with no fields, so it declares no params of its own.
   */
  object OrderNumberCopied : TrackEvent() {
    override val name: String = "Order Number Copied"

    override val category: EventCategory = EventCategory.OTHER
  }

}
