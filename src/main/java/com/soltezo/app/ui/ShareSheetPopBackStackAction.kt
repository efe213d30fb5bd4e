/*
 * Pops the fragment's navigation back stack when invoked, and ignores its Unit argument.
 */
package com.soltezo.app.ui

import androidx.navigation.fragment.findNavController

class ShareSheetPopBackStackAction(private val fragment: CustomShareSheetFragment) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        fragment.findNavController().popBackStack()
    }
}
