/*
 * Stops any load still running in the web view and, only while the fragment is still added, pops
 * it off the back stack.
 */
package com.soltezo.app.ui.armorPiercer

import androidx.navigation.fragment.findNavController

class ArmorPiercerCloseCallback(private val fragment: ArmorPiercerFragment) : () -> Unit {
    override fun invoke() {
        fragment._binding?.webView?.stopLoading()
        if (fragment.isAdded) {
            fragment.findNavController().popBackStack()
        }
    }
}
