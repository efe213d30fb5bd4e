/*
 * Byte-array image item whose delete callback receives the item itself.
 */
package com.soltezo.app.ui.resolve

interface ResolveByteArrayItem {
  val image: ByteArray

  val isDeleteAvailable: Boolean

  val onDeleteCallback: (ResolveByteArrayItem) -> Unit
}
