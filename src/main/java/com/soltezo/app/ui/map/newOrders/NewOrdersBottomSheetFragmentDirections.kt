/*
 * Offers no navigation actions: a private constructor and an empty companion.
 */
package com.soltezo.app.ui.map.newOrders

class NewOrdersBottomSheetFragmentDirections private constructor() {
  public companion object
}
