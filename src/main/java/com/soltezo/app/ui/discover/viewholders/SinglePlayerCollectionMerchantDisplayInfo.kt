/*
 * Holds one merchant row's ID, plus an optional icon URL and name.
 */
package com.soltezo.app.ui.discover.viewholders

data class SinglePlayerCollectionMerchantDisplayInfo(
    val merchantID: String,
    val iconUrl : String?,
    val merchantName : String?
)
