/*
 * Navigates the fragment's nav controller to each emitted Uri through navigateSafe, one
 * destination per emission.
 */
package com.soltezo.app.ui.mapv2

import android.net.Uri
import androidx.navigation.fragment.findNavController
import com.soltezo.app.core.extensions.navigateSafe
import kotlinx.coroutines.flow.FlowCollector

class ObserveUriCollector(private val fragment: MapV2Fragment) : FlowCollector<Uri> {
  override suspend fun emit(value: Uri) {
    fragment.findNavController().navigateSafe(value)
  }
}
