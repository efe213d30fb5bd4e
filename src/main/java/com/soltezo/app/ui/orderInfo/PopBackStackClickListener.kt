package com.soltezo.app.ui.orderInfo

import android.view.View
import androidx.navigation.fragment.findNavController

/**
 * Click handler for leaving the fragment
 * @param menuFragment the fragment handling this kebab menu.
 */
internal class PopBackStackClickListener(private val menuFragment: OrderMenuFragment) : View.OnClickListener {

    /**
     * Pops one entry from this fragment's nav controller; the returned flag is ignored.
     */
    override fun onClick(v: View?) {
        menuFragment.findNavController().popBackStack()
    }
}
