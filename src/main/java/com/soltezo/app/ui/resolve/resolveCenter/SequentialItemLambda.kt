/*
 * Composes ResolveCenterItemContent for the captured order with the extraOrdersVisible flag from
 * uiState, or skips when allowed; ItemsAnimatedItemLambda uses it as the animated content of each
 * order row.
 */
package com.soltezo.app.ui.resolve.resolveCenter

import androidx.compose.runtime.Composer
import com.soltezo.app.ui.resolve.AllProtectedOrdersModel

/** Content of one protected order row. */
class SequentialItemLambda(private val model: AllProtectedOrdersModel,
                           private val uiState: ResolveCenterUiState) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    if ((changed and 0xb) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      ResolveCenterItemContent(model, uiState.extraOrdersVisible, composer, 0)
    }
  }
}
