package com.soltezo.app

import android.os.Bundle
import androidx.navigation.NavDirections
import com.soltezo.app.analytics.events.ScreenViewed

class OrderActionsNavGraphDirections private constructor() {
  data class ToOrderActionsNavGraph(
    val orderId: String,
    val merchantName: String,
    val merchantId: String,
    val openedFrom: ScreenViewed,
    val nickname: String?,
    val isMarkAsDeliveredVisible: Boolean = false,
    val isDeleteVisible: Boolean = true,
    val isSharedOrder: Boolean = false,
    val isRouteInsured: Boolean = false,
    val shipmentId: String = "",
    val isShowOnMapOption: Boolean = false,
    val isDelivered: Boolean = false,
    val isHomeDelivery: Boolean = false,
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.to_orderActionsNavGraph

    override val arguments: Bundle
      get() {
        val __result = Bundle()
        __result.putString("orderId", this.orderId)
        __result.putString("merchantName", this.merchantName)
        __result.putString("merchantId", this.merchantId)
        // ScreenViewed is an enum, so it goes in as Serializable.
        __result.putSerializable("openedFrom", this.openedFrom)
        __result.putString("nickname", this.nickname)
        __result.putBoolean("isMarkAsDeliveredVisible", this.isMarkAsDeliveredVisible)
        __result.putBoolean("isDeleteVisible", this.isDeleteVisible)
        __result.putBoolean("isSharedOrder", this.isSharedOrder)
        __result.putBoolean("isRouteInsured", this.isRouteInsured)
        __result.putString("shipmentId", this.shipmentId)
        __result.putBoolean("isShowOnMapOption", this.isShowOnMapOption)
        __result.putBoolean("isDelivered", this.isDelivered)
        __result.putBoolean("isHomeDelivery", this.isHomeDelivery)
        return __result
      }
  }

  private data class ToResolveWebFragment(
    val source: String,
    val orderId: String?,
    val email: String?,
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.to_resolveWebFragment

    override val arguments: Bundle
      get() {
        val __result = Bundle()
        __result.putString("orderId", this.orderId)
        __result.putString("email", this.email)
        __result.putString("source", this.source)
        return __result
      }
  }

  companion object {
    fun toOrderActionsNavGraph(
      orderId: String,
      merchantName: String,
      merchantId: String,
      openedFrom: ScreenViewed,
      nickname: String?,
      isMarkAsDeliveredVisible: Boolean = false,
      isDeleteVisible: Boolean = true,
      isSharedOrder: Boolean = false,
      isRouteInsured: Boolean = false,
      shipmentId: String = "",
      isShowOnMapOption: Boolean = false,
      isDelivered: Boolean = false,
      isHomeDelivery: Boolean = false,
    ): NavDirections = ToOrderActionsNavGraph(orderId, merchantName, merchantId, openedFrom, nickname,
        isMarkAsDeliveredVisible, isDeleteVisible, isSharedOrder, isRouteInsured, shipmentId,
        isShowOnMapOption, isDelivered, isHomeDelivery)

    fun toResolveWebFragment(source: String, orderId: String?, email: String?): NavDirections =
        ToResolveWebFragment(source, orderId, email)
  }
}
