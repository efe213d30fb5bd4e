/*
 * Hides the loading indicator after a page load, and does nothing once the binding or view is
 * gone.
 */
package com.soltezo.app.ui.armorPiercer

import com.soltezo.app.extensions.visible

class PageLoadedCallback(private val fragment: ArmorPiercerFragment) : () -> Unit {
    override fun invoke() {
        fragment._binding?.loading?.visible(false)
    }
}
