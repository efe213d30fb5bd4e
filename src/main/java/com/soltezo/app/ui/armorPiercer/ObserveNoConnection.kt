/*
 * Routes the no-connection flag flow into a NoConnectionCollector for this fragment.
 */
package com.soltezo.app.ui.armorPiercer

import kotlinx.coroutines.flow.Flow

suspend fun ArmorPiercerFragment.observeNoConnection(
  flow: Flow<Boolean>,
) {
  flow.collect(
    collector = NoConnectionCollector(
      fragment = this,
    )
  )
}
