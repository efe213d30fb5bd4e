package com.syvinor.shake.internal.view

import android.view.View

internal object ViewMatcher {
    /** The same view, or a view of the same class with the same id (e.g. a recreated screen's copy). */
    @JvmStatic
    fun matches(registered: View, view: View): Boolean =
        registered === view || (registered.id != View.NO_ID && registered.id == view.id && registered.javaClass == view.javaClass)
}
