/*
 * Function object whose classId picks its behaviour. Id 0 stores an Int startup destination in the
 * main view model's handle under STARTUP_DESTINATION. Any other id turns a proof-of-delivery
 * string into a bitmap and memoises the result in the order summary view model's map.
 */
package com.soltezo.app.ui

import android.graphics.BitmapFactory
import android.util.Base64
import com.soltezo.app.ui.orderInfo.summary.OrderSummaryViewModel

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
internal class MainActivityLambda0(
    private val classId: Int,
    private val receiver: Any,
) : (Any?) -> Any? {
  override fun invoke(value: Any?): Any? {
    when (classId) {
      0 -> {
        val startupDestination = value as Int
        (receiver as MainActivity).viewModel.handle.set("STARTUP_DESTINATION", startupDestination)
      }
      else -> {
        val base64String = value as String
        val viewModel = receiver as OrderSummaryViewModel
        // Lookups use the still-encoded string as the key, so a repeated string skips both
        // decodes.
        val cachedBitmap = viewModel.proofOfDeliveryBitmapMap[base64String]
        if (cachedBitmap != null) {
          return cachedBitmap
        }
        // The proof-of-delivery image is base64-encoded twice
        val bytes = Base64.decode(Base64.decode(base64String, Base64.DEFAULT), Base64.DEFAULT)
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        viewModel.proofOfDeliveryBitmapMap[base64String] = bitmap
        return bitmap
      }
    }
    return Unit
  }
}
