/*
 * Lets the map view model suspend on the deep link manager's deferred-deeplink navigation.
 */
package com.soltezo.app.ui.mapv2

suspend fun MapV2ViewModel.checkForDeferredDeeplink() {
    deepLinkManager.navigateToDeferredDeeplink()
}
