/*
 * Sealed set of map popup states, holding only NoPopup.
 */
package com.soltezo.app.ui.mapv2.ui

sealed class MapPopup {
  object NoPopup : MapPopup()
}
