package com.soltezo.app.ui.resolve.resolveCenter

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/** List item whose content is only visible while the list is not scrolled. */
class ScrolledItemLambda(private val scrolled: MutableState<Boolean>) : Function3<LazyItemScope, Composer, Int, Unit> {
  override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
    if ((changed and 0x51) == 16 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      // Content shows only while scrolled is false; reading scrolled.value here recomposes the
      // item whenever scrolling starts or stops.
      SequentialAnimatedContent(0, 432, composer, `ComposableSingletons$ResolveCenterMainKt`.lambda_1, !scrolled.value)
    }
  }
}
