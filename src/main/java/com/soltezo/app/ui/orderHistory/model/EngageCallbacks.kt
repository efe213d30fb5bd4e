/*
 * Bundles the functions that a product engagement view calls back into: analytics when products
 * are viewed or tapped, chevron expansion, recommended product taps and bookmarks, and carousel
 * impressions. None has a default, so the caller must supply every function when building it. A
 * null order info or product id lets a callback fire without an order or a product.
 */
package com.soltezo.app.ui.orderHistory.model

import com.soltezo.app.analytics.events.EngageAccessPoint
import com.soltezo.app.analytics.events.EngageParentView
import com.soltezo.app.database.model.OrderInfo

/**
 * The carousel callback passes the ranking and expulsion lists as given, and each may be empty.
 */
data class EngageCallbacks(
  val productViewedAnalyticCallback: (
    productId: String,
    orderInfo: OrderInfo?,
    accessPoint: EngageAccessPoint
  ) -> Unit,
  val engageViewedAnalyticsCallback: (
    merchantId: String,
    parentView: EngageParentView,
    productId: String?
  ) -> Unit,
  val productTappedAnalyticCallback: (
    productId: String,
    orderInfo: OrderInfo?,
    accessPoint: EngageAccessPoint
  ) -> Unit,
  val expandChevronTapped: (
    orderInfo: OrderInfo?,
    accessPoint: EngageAccessPoint,
    isExpanded: Boolean
  ) -> Unit,
  val recommendedProductClicked: (
    productId: String,
    isSaved: Boolean
  ) -> Unit,
  val recommendedProductBookmarkClicked: (
    productId: String
  ) -> Unit,
  val trackEngageProductCarouselViewed: (
    engageParentView: EngageParentView,
    carouselProductType: String,
    carouselProductCount: Int,
    orderIdForMerchant: String,
    trigger: String,
    carouselExpulsionRules: List<String>,
    rankingsTypes: List<String>
  ) -> Unit
)
