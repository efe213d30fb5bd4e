/*
 * Each order type is a fixed object holding resource IDs for its labels, icon and description,
 * plus an icon size in dp.
 */
package com.soltezo.app.ui.compose.components.ordertypepill

import com.soltezo.app.R

sealed class OrderTypeStates(
  val text: Int,
  val smallText: Int,
  val icon: Int,
  val contentDescription: Int,
  val iconDpSize: Int
) {

  /**
   * Both labels use the same string, so this pill reads the same alone or beside others.
   */
  object Protected : OrderTypeStates(
    text = R.string.order_protected,
    smallText = R.string.order_protected,
    icon = R.drawable.protect_shield,
    contentDescription = R.string.description_order_protected,
    iconDpSize = 12
  )

  object Green : OrderTypeStates(
    text = R.string.order_green,
    smallText = R.string.order_protected_green,
    icon = R.drawable.ic_cds_carbon_tree,
    contentDescription = R.string.description_order_green,
    iconDpSize = 14
  )
}
