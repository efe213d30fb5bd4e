// Stand-in for the Smartlook analytics SDK (not served): nothing is recorded, so stop() has nothing to end.
package com.smartlook.android.core.api

class Smartlook private constructor() {
    fun stop() {}

    companion object {
        @JvmStatic
        val instance: Smartlook = Smartlook()
    }
}
