/*
 * Fields an issue row exposes: image, size, name and click callback.
 */
package com.soltezo.app.ui.resolve

interface EditQuantityItemObject {
  val imageUrl: String
  val itemSize: Int
  val itemName: String
  val onItemClickCallback: () -> Unit
}
