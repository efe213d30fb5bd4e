/*
 * Turns a click on any view into a call of the selection callback with the merchant fixed at
 * construction.
 */
package com.soltezo.app.ui.orderInfo.summary

import android.view.View
import com.soltezo.app.discover.repositories.model.RecommendedMerchant

class RecommendedMerchantClickListener(
    private val merchant: RecommendedMerchant,
    private val shopSelected: (RecommendedMerchant) -> Unit
) : View.OnClickListener {
    override fun onClick(v: View?) {
        shopSelected(merchant)
    }
}
