/*
 * Composes the store logo through RouteImage so that it fills all available space, acting as
 * content for a ColumnScope whose receiver it never reads.
 */
package com.soltezo.app.ui.resolve.resolveCenter

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.soltezo.app.ui.compose.common.RouteImage

/** Store logo drawn inside the circular background of the header. */
class ScrollableHeaderContentLambda(private val storeLogo: String) : Function3<ColumnScope, Composer, Int, Unit> {
  override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
    if ((changed and 0x51) == 16 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      // Only the logo source and a fill-size modifier are given; every other optional argument is
      // passed as null or false.
      RouteImage(
        storeLogo,
        Modifier.fillMaxSize(),
        false, null, null, null, null, null, false, null,
        null, null, null, null, null, null,
        composer, 48, 0, 65532
      )
    }
  }
}
