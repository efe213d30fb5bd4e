package com.soltezo.app.ui.mapv2

/**
 * @param fetchedOrdersFromServer Indicates whether the order card data deeplink handling has completed.
 */
data class MapDeeplinkData(
  val shouldOpenDrawer: Boolean = false,
  val orderId: String = "",
  val shipmentId: String = "",
  val projectId: String = "",
  val shouldOpenProjectDetails: Boolean = false,
  val shouldShowRYiREndedDialog: Boolean = false,
  val fetchedOrdersFromServer: Boolean = false,
  val postPurchaseProtectOrderId: String = ""
)
