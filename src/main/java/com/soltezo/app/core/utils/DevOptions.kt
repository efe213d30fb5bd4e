/*
 * Holds developer toggles in one app-wide instance. They are plain in-memory fields, so every
 * process start resets them to false.
 */
package com.soltezo.app.core.utils

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DevOptions @Inject constructor() {
    var webViewDebuggable = false
    var loadDACCHeckoutPage = false
    var showDACEmptyScreen = false
    var showDACFullScreen = false
    var showProviderPicker = false
    var simulateEmailVerification = false
    var simulateEkeyToEmailCall = false
    var devOptions = false

    fun toggleDevOptionsVisible(visible: Boolean) { devOptions = visible }
}
