/*
 * Builds the list item that composes ResolveCenterScrollableHeader from the hero and logo in
 * uiState. It attaches an onGloballyPositioned modifier that writes the header's size and window
 * position into the holders passed in. The height holder is a plain Ref, so writing to it triggers
 * no recomposition. The two position holders are MutableState, so readers of them in composition
 * are told when they change.
 */
package com.soltezo.app.ui.resolve.resolveCenter

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import kotlin.jvm.internal.Ref

/** List item showing the scrollable header, measured as it is laid out. */
class ScrollableHeaderItemLambda(private val uiState: ResolveCenterUiState,
                                 private val scrollableHeaderHeight: Ref.FloatRef,
                                 private val scrollableHeaderTopPosition: MutableState<Float>,
                                 private val scrollableHeaderBottomPosition: MutableState<Float>) : Function3<LazyItemScope, Composer, Int, Unit> {
  override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
    if ((changed and 0x51) == 16 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      ResolveCenterScrollableHeader(
        uiState.storeHero,
        uiState.storeLogo,
        Modifier.onGloballyPositioned(
            ScrollableHeaderMeasureLambda(scrollableHeaderHeight, scrollableHeaderTopPosition, scrollableHeaderBottomPosition)),
        composer,
        0,
        0
      )
    }
  }
}
