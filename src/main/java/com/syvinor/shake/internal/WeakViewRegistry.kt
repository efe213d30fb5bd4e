/*
 * Holds views only through weak references, so registering a view does not keep it alive.
 * Collected views drop out of getViews, but their empty references stay until removal or clear.
 */
package com.syvinor.shake.internal

import android.view.View
import java.lang.ref.WeakReference

class WeakViewRegistry {

    private val viewRefs = mutableListOf<WeakReference<View>>()

    /**
     * Duplicates are checked by identity, so adding the same view twice keeps one reference.
     */
    fun addViews(vararg views: View) {
        views
            .forEach { if (!containsView(it)) viewRefs.add(WeakReference(it)) }
    }

    fun getViews(): List<View> {
        return viewRefs.mapNotNull { it.get() }
    }

    fun containsView(view: View): Boolean {
        return viewRefs.any { it.get() === view }
    }

    /**
     * Removes every reference to each given view, compared by identity.
     */
    fun removeViews(vararg views: View) {
        views.forEach { view ->
            viewRefs.listIterator().let { iterator ->
                while (iterator.hasNext()) {
                    if (iterator.next().get() === view) {
                        iterator.remove()
                    }
                }
            }
        }
    }

    fun clearViews() {
        viewRefs.clear()
    }
}
