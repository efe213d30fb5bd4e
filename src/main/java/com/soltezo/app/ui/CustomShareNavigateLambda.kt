/*
 * Navigates to the given directions through the fragment's NavController, using the navigateSafe
 * extension rather than calling navigate directly.
 */
package com.soltezo.app.ui

import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.soltezo.app.core.extensions.navigateSafe

internal class CustomShareNavigateLambda(val fragment: CustomShareSheetFragment) : (NavDirections) -> Unit {
    override fun invoke(directions: NavDirections) {
        fragment.findNavController().navigateSafe(directions)
    }
}
