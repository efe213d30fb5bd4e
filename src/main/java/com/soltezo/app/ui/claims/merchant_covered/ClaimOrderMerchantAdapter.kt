/*
 * Supplies the two pages of the merchant-covered claim pager. Position 0 builds the info page and
 * position 1 builds the action page, and both get the view model factory passed in here.
 */
package com.soltezo.app.ui.claims.merchant_covered

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.soltezo.app.di.factory.RouteViewModelFactory

class ClaimOrderMerchantAdapter(
    fragment: Fragment,
    val viewModelFactory: RouteViewModelFactory
) :
    FragmentStateAdapter(fragment) {
    override fun getItemCount() = 2
    /**
     * Any position other than 0 or 1 throws, so getItemCount and this when must be changed
     * together.
     */
    override fun createFragment(position: Int) =
        when (position) {
            0 -> ClaimsMerchantInfoFragment(viewModelFactory)
            1 -> ClaimsMerchantActionFragment(viewModelFactory)
            else -> throw Exception()
        }
}
