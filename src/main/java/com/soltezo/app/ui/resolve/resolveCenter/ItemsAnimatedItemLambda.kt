package com.soltezo.app.ui.resolve.resolveCenter

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import com.soltezo.app.ui.resolve.AllProtectedOrdersModel

/** List item for one protected order, only visible while the list is not scrolled. */
class ItemsAnimatedItemLambda(private val items: List<Any>,
                              private val scrolled: MutableState<Boolean>,
                              private val uiState: ResolveCenterUiState) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
  override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
    // Mark scope and index as changed unless the caller already knows their state.
    var dirty = changed
    // The scope bits read 4 when it changed and 2 when it stayed the same.
    if ((changed and 0xe) == 0) {
      dirty = dirty or (if (composer.changed(scope)) 4 else 2)
    }
    // The index bits read 32 when it changed and 16 when it stayed the same.
    if ((changed and 0x70) == 0) {
      dirty = dirty or (if (composer.changed(index)) 32 else 16)
    }
    // 146 includes 2 for an unchanged scope and 16 for an unchanged index.
    if ((dirty and 0x2db) == 146 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      // Throws ClassCastException if items holds anything but AllProtectedOrdersModel.
      val item = items[index] as AllProtectedOrdersModel
      SequentialAnimatedContent(
          1,
          432,
          composer,
          composableLambda(composer, -1332781159, true, SequentialItemLambda(item, uiState)),
          !scrolled.value)
    }
  }
}
