/*
 * Stores the arguments of a ResolveCenterScrollableHeader call, including the defaults value, so
 * the call can be replayed on recomposition; the flags given to invoke are ignored.
 */
package com.soltezo.app.ui.resolve.resolveCenter

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/** Restarts ResolveCenterScrollableHeader on recomposition. */
class ScrollableHeaderLambda(
    private val storeHero: String, private val storeLogo: String, private val modifier: Modifier,
    private val changed: Int, private val defaults: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) =
        ResolveCenterScrollableHeader(storeHero, storeLogo, modifier, composer, updateChangedFlags(changed or 1), defaults)
}
