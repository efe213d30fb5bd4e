/*
 * Suspends collecting sign-in status strings and lets SignInStatusCollector close the screen for
 * each one.
 */
package com.soltezo.app.ui.armorPiercer

import kotlinx.coroutines.flow.Flow

suspend fun observeSignInResult(flow: Flow<String>, fragment: ArmorPiercerFragment) {
    flow.collect(SignInStatusCollector(fragment))
}
