package com.syvinor.shake.internal.helpers

/** Told when the whole app moves to the foreground or the background. */
interface AppStateListener {
    fun onAppForeground()

    fun onAppBackground()
}
