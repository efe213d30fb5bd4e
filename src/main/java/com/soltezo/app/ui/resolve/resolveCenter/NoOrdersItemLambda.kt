/*
 * Provides a list item that renders ResolveCenterNoOrdersSection with the merchant name from
 * uiState, or skips composition when the changed flags and composer allow it.
 */
package com.soltezo.app.ui.resolve.resolveCenter

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

class NoOrdersItemLambda(private val uiState: ResolveCenterUiState) : Function3<LazyItemScope, Composer, Int, Unit> {
  override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
    if ((changed and 0x51) == 16 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      ResolveCenterNoOrdersSection(0, composer, uiState.merchantName)
    }
  }
}
