/*
 * Pops the fragment's back stack on each call, ignoring its Unit argument.
 */
package com.soltezo.app.ui

import androidx.navigation.fragment.findNavController

internal class PopBackLambda(val fragment: CustomShareSheetFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        fragment.findNavController().popBackStack()
    }
}
