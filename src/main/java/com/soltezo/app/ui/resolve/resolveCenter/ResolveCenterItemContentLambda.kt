/*
 * Keeps the arguments of one ResolveCenterItemContent call so that call can be repeated when its
 * scope recomposes. Each replay ignores the flags it receives and resends the stored changed value
 * with bit 1 set.
 */
package com.soltezo.app.ui.resolve.resolveCenter

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.soltezo.app.ui.resolve.AllProtectedOrdersModel

/** Restarts ResolveCenterItemContent on recomposition. */
class ResolveCenterItemContentLambda(private val model: AllProtectedOrdersModel,
                                     private val extraOrdersVisible: Boolean,
                                     private val changed: Int) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, flags: Int) = ResolveCenterItemContent(model, extraOrdersVisible, composer, updateChangedFlags(changed or 1))
}
