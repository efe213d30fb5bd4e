/*
 * Replays MessageBubble with the captured modifier when its scope recomposes; the incoming flags
 * are ignored and the stored changed value is resent with bit 1 set.
 */
package com.soltezo.app.ui.resolve.resolveCenter

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/** Restarts MessageBubble on recomposition. */
class MessageBubbleLambda(private val modifier: Modifier,
                          private val changed: Int) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, flags: Int) = MessageBubble(modifier, composer, updateChangedFlags(changed or 1))
}
